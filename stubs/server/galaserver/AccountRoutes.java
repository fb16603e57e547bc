// Stands in for the app's backend: login, registration, third-party login, password reset and SMS codes (/api/login/...).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.reply;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class AccountRoutes {

    private final GalaServer server;
    /** Phones whose password may be reset (forget_password passed). */
    private final Set<String> resetAllowed = new HashSet<>();

    AccountRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/Login/getCode", this::getCode);
        server.route("/api/login/register", this::register);
        server.route("/api/Login/passwordLogin", this::passwordLogin);
        server.route("/api/login/passwordCode", this::codeLogin);
        server.route("/api/login/forget_password", this::forgetPassword);
        server.route("/api/login/update_password", this::resetPassword);
        server.route("/api/login/three_login", this::threeLogin);
        server.route("/api/login/bind_phone", this::bindPhone);
    }

    /** Refuses ("400") a code that is not the last one sent to the phone. */
    static void checkCode(GalaServer server, String phone, String code) {
        if (!code.equals(server.state().smsCode(phone))) {
            throw new GalaServer.Refusal("400", "验证码错误");
        }
    }

    /** Logs the user in with a fresh token (the old one stops working): data {uid, token}. */
    static Map<String, String> login(GalaServer server, User user) {
        user.token = server.state().newToken();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("uid", user.id);
        data.put("token", user.token);
        return data;
    }

    /** The account of the phone; accounts made by a third-party login have the phone "" until they bind one. */
    private User registered(String phone) {
        User user = phone.isEmpty() ? null : server.state().userByPhone(phone);
        if (user == null) {
            throw new GalaServer.Refusal("400", "该手机号未注册");
        }
        return user;
    }

    /** phone, password: data {uid, token}. An account without a password yet (third-party) cannot log in so. */
    private Object passwordLogin(GalaServer.Request request) {
        User user = registered(request.param("phone"));
        if (user.password.isEmpty() || !user.password.equals(request.param("password"))) {
            return fail("400", "密码错误");
        }
        return reply("200", "登录成功", login(server, user));
    }

    /** phone, code (the last SMS code sent to it): data {uid, token}. */
    private Object codeLogin(GalaServer.Request request) {
        User user = registered(request.param("phone"));
        checkCode(server, user.phone, request.param("code"));
        return reply("200", "登录成功", login(server, user));
    }

    /** phone, code: allows one password reset for the phone; data {phone}. */
    private Object forgetPassword(GalaServer.Request request) {
        User user = registered(request.param("phone"));
        checkCode(server, user.phone, request.param("code"));
        resetAllowed.add(user.phone);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("phone", user.phone);
        return reply("200", "验证成功", data);
    }

    /** phone, password, repassword: the new password, once forget_password verified the phone. */
    private Object resetPassword(GalaServer.Request request) {
        String phone = request.param("phone");
        if (!resetAllowed.contains(phone)) {
            return fail("400", "请先验证手机号");
        }
        if (!request.param("password").equals(request.param("repassword"))) {
            return fail("400", "两次密码不一致");
        }
        resetAllowed.remove(phone);
        server.state().userByPhone(phone).password = request.param("password");
        return reply("200", "密码重置成功", null);
    }

    /**
     * nickname, sex, user_icon, openid, type (1 QQ, 2 Weibo, 3 WeChat): the account bound to that
     * login, made on first use from the platform profile. data {type "0" (no phone yet: bind one,
     * no token), uid, token}, or type "1" logged in.
     */
    private Object threeLogin(GalaServer.Request request) {
        String openid = request.param("type") + ":" + request.param("openid");
        User user = server.state().userByOpenid(openid);
        if (user == null) {
            user = server.state().createUser("", "");
            user.nickname = request.param("nickname");
            user.sex = Integer.parseInt(request.param("sex"));
            user.userIcon = request.param("user_icon");
            user.openids.add(openid);
        }
        if (user.phone.isEmpty()) {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("type", "0");
            data.put("uid", user.id);
            data.put("token", "");
            return reply("200", "请绑定手机号", data);
        }
        Map<String, String> data = login(server, user);
        data.put("type", "1");
        return reply("200", "登录成功", data);
    }

    /**
     * uid, phone, code (no token: the account may not have one yet): binds the phone to the
     * account; data {is_phone "0" (a new phone: set a password next), uid, token}. A phone that
     * already has an account takes the third-party logins over: data is that account's, is_phone "1".
     */
    private Object bindPhone(GalaServer.Request request) {
        User user = server.state().userById(request.param("uid"));
        if (user == null) {
            return fail("400", "用户不存在");
        }
        String phone = request.param("phone");
        checkCode(server, phone, request.param("code"));
        User owner = server.state().userByPhone(phone);
        if (owner != null && owner != user) {
            owner.openids.addAll(user.openids);
            user.openids.clear();
            user = owner;
        }
        user.phone = phone;
        Map<String, String> data = login(server, user);
        data.put("is_phone", user.password.isEmpty() ? "0" : "1");
        return reply("200", "绑定成功", data);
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
