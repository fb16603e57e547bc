// Stands in for the app's backend: account settings, the profile, feedback and the agreement and FAQ lists (/api/set/...).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SettingsRoutes {

    private final GalaServer server;

    SettingsRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/set/set_idea", this::feedback);
        server.route("/api/Set/logout", this::logout);
        server.route("/api/set/set_update_login", this::changePassword);
        server.route("/api/set/editpassword", this::firstPassword);
        server.route("/api/Set/personalCenter", this::profile);
        server.route("/api/set/editIcon", this::editIcon);
        server.route("/api/Set/editNickName", this::editNickname);
        server.route("/api/Set/editSex", this::editSex);
        server.route("/api/Set/editBirthday", this::editBirthday);
        server.route("/api/Set/userAgreement", request -> pages("agreements"));
        server.route("/api/Set/commonProblem", request -> pages("faq"));
    }

    /** uid, token: the token stops working. */
    private Object logout(GalaServer.Request request) {
        server.user(request).token = server.state().newToken();
        return reply("200", "退出成功", null);
    }

    /** uid, token, oldpass, newpass. */
    private Object changePassword(GalaServer.Request request) {
        User user = server.user(request);
        if (!user.password.equals(request.param("oldpass"))) {
            return fail("400", "原密码错误");
        }
        user.password = request.param("newpass");
        return reply("200", "密码修改成功", null);
    }

    /** uid, token, password: the first password of an account made by a third-party login. */
    private Object firstPassword(GalaServer.Request request) {
        User user = server.user(request);
        if (!user.password.isEmpty()) {
            return fail("400", "已设置过登录密码");
        }
        user.password = request.param("password");
        return reply("200", "密码设置成功", null);
    }

    /** uid, token: data {user_icon, nickname, birthday, sex}; an unset text is "null", as the app reads it. */
    private Object profile(GalaServer.Request request) {
        User user = server.user(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_icon", user.userIcon.isEmpty() ? "null" : user.userIcon);
        data.put("nickname", user.nickname.isEmpty() ? "null" : user.nickname);
        data.put("birthday", user.birthday.isEmpty() ? "null" : user.birthday);
        data.put("sex", user.sex);
        return ok(data);
    }

    /** uid, token, user_icon (the uploaded file's link). */
    private Object editIcon(GalaServer.Request request) {
        server.user(request).userIcon = request.param("user_icon");
        return reply("200", "头像修改成功", null);
    }

    /** uid, token, nickname. */
    private Object editNickname(GalaServer.Request request) {
        User user = server.user(request);
        String nickname = request.param("nickname").trim();
        if (nickname.isEmpty()) {
            return fail("400", "请输入昵称");
        }
        user.nickname = nickname;
        return reply("200", "昵称修改成功", null);
    }

    /** uid, token, sex "1" male or "2" female. */
    private Object editSex(GalaServer.Request request) {
        server.user(request).sex = Integer.parseInt(request.param("sex"));
        return reply("200", "性别修改成功", null);
    }

    /** uid, token, birthday "yyyy-MM-dd". */
    private Object editBirthday(GalaServer.Request request) {
        server.user(request).birthday = request.param("birthday");
        return reply("200", "生日修改成功", null);
    }

    /** The seed list's entries as data [{title, url}]; each url is a /page/ the server serves. */
    private Object pages(String list) {
        List<Map<String, String>> data = new ArrayList<>();
        for (JsonElement entry : server.state().seed(list)) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("title", entry.getAsJsonObject().get("title").getAsString());
            item.put("url", entry.getAsJsonObject().get("url").getAsString());
            data.add(item);
        }
        return ok(data);
    }

    /** uid, token, content, contact. */
    private Object feedback(GalaServer.Request request) {
        User user = server.user(request);
        if (request.param("content").isEmpty()) {
            return fail("400", "反馈内容不能为空");
        }
        server.state().addFeedback(user.id, request.param("content"), request.param("contact"));
        return reply("200", "提交成功", null);
    }
}
