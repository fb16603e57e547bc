// Stands in for the app's backend: login, registration and SMS codes (/api/login/...).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.reply;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountRoutes {

    private final GalaServer server;

    AccountRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/Login/getCode", this::getCode);
        server.route("/api/login/register", this::register);
    }

    /** phone: a fresh code for it, read by tests through GalaState.smsCode(phone). */
    private Object getCode(GalaServer.Request request) {
        String phone = request.param("phone");
        if (phone.isEmpty()) {
            return fail("400", "请填写手机号");
        }
        server.state().sendCode(phone);
        return reply("200", "验证码已发送", null);
    }

    /**
     * phone, code (the last SMS code sent to it), password, invite_code (optional): a new user,
     * made the apprentice of the user whose invite code it is; data {uid, token}.
     */
    private Object register(GalaServer.Request request) {
        String phone = request.param("phone");
        if (server.state().userByPhone(phone) != null) {
            return fail("400", "该手机号已注册");
        }
        if (!request.param("code").equals(server.state().smsCode(phone))) {
            return fail("400", "验证码错误");
        }
        User user = server.state().createUser(phone, request.param("password"));
        User master = server.state().userByCode(request.param("invite_code"));
        if (master != null) {
            user.master = master.id;
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("uid", user.id);
        data.put("token", user.token);
        return reply("200", "注册成功", data);
    }
}
