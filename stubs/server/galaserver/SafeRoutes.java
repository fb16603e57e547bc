// Stands in for the app's backend: the security centre, changing the bound phone and real-name verification.
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class SafeRoutes {

    private final GalaServer server;
    /** Users who passed the code check of their current phone and may bind a new one. */
    private final Set<String> phoneChangeAllowed = new HashSet<>();

    SafeRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/set/center", this::center);
        server.route("/api/set/checkCode", this::checkOldPhone);
        server.route("/api/Set/editPhone", this::editPhone);
        server.route("/api/Set/realName", this::realName);
    }

    /** uid, token: data {phone, is_phone (0 none bound), is_card (0 not verified)}. */
    private Object center(GalaServer.Request request) {
        User user = server.user(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", user.phone);
        data.put("is_phone", user.phone.isEmpty() ? 0 : 1);
        data.put("is_card", user.isRenzheng ? 1 : 0);
        return ok(data);
    }

    /** uid, token, phone (the bound one), code: allows binding a new phone. */
    private Object checkOldPhone(GalaServer.Request request) {
        User user = server.user(request);
        if (!user.phone.equals(request.param("phone"))) {
            return fail("400", "不是当前绑定的手机号");
        }
        AccountRoutes.checkCode(server, user.phone, request.param("code"));
        phoneChangeAllowed.add(user.id);
        return reply("200", "验证成功", null);
    }

    /** uid, token, phone (the new one), code sent to it; after checkCode. */
    private Object editPhone(GalaServer.Request request) {
        User user = server.user(request);
        String phone = request.param("phone");
        if (!phoneChangeAllowed.contains(user.id)) {
            return fail("400", "请先验证原手机号");
        }
        AccountRoutes.checkCode(server, phone, request.param("code"));
        if (server.state().userByPhone(phone) != null) {
            return fail("400", "该手机号已被绑定");
        }
        phoneChangeAllowed.remove(user.id);
        user.phone = phone;
        return reply("200", "手机号绑定成功", null);
    }

    /** uid, token, name, idcard: verifies the user by real name (User.isRenzheng). */
    private Object realName(GalaServer.Request request) {
        User user = server.user(request);
        if (user.isRenzheng) {
            return fail("400", "已实名认证");
        }
        user.realName = request.param("name");
        user.idCard = request.param("idcard");
        user.isRenzheng = true;
        return reply("200", "实名认证成功", null);
    }
}
