// Stands in for the app's backend: apprentices (users who registered with my invite code), the
// invite-code page and the invitees' sign-up page (/api/Aprentice/aprentice, /api/details/code,
// /api/details/register).
package galaserver;

import static galaserver.GalaServer.ok;
import static galaserver.TaskRoutes.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A master earns a tenth of each sign-in reward of an apprentice (the apprentice's topmoney). */
public class ApprenticeRoutes {

    private final GalaServer server;
    /** apprentice id -> the coins the apprentice brought the master. */
    private final Map<String, Integer> tributes = new HashMap<>();

    ApprenticeRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/Aprentice/aprentice", this::apprentices);
        server.route("/api/details/code", this::codePage);
        server.route("/api/details/register", this::registerPage);
    }

    /** Credits the apprentice's master with a tenth of money. */
    public synchronized void tribute(User apprentice, int money) {
        User master = server.state().userById(apprentice.master);
        if (master != null && money / 10 > 0) {
            server.state().addCoins(master.id, money / 10, true, "徒弟进贡");
            tributes.merge(apprentice.id, money / 10, Integer::sum);
        }
    }

    public synchronized int topmoney(String uid) {
        return tributes.getOrDefault(uid, 0);
    }

    /** uid, token, type ("0" newest first, "1" most tribute first, "2" earliest first). */
    private synchronized Object apprentices(GalaServer.Request request) {
        User user = server.user(request);
        List<User> apprentices = new ArrayList<>();
        for (User other : server.state().users()) {
            if (other.master.equals(user.id)) {
                apprentices.add(request.param("type").equals("2") ? apprentices.size() : 0, other);
            }
        }
        if (request.param("type").equals("1")) {
            apprentices.sort((a, b) -> topmoney(b.id) - topmoney(a.id));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (User apprentice : apprentices) {
            data.add(map("user_icon", apprentice.userIcon, "nickname", apprentice.nickname,
                    "create_time", apprentice.createTime, "topmoney", String.valueOf(topmoney(apprentice.id))));
        }
        return ok(data);
    }

    /** GET ?uid=: the user's invite code and link, or 404. */
    private Object codePage(GalaServer.Request request) {
        User user = server.state().userById(request.param("uid"));
        if (user == null) {
            return null;
        }
        String link = "http://api.gala.example/api/details/register?code=" + user.code;
        return AppRoutes.page("我的邀请码", "<h1>" + user.code + "</h1><p>好友注册时填写你的邀请码，就成了你的徒弟；"
                + "徒弟每次签到，你都能得到十分之一的金币。</p><p>邀请链接：<a href=\"" + link + "\">" + link + "</a></p>");
    }

    /** GET ?code=: a sign-up form for an invited friend, posting to the app's own endpoints. */
    private Object registerPage(GalaServer.Request request) {
        String code = AppRoutes.escape(request.param("code"));
        return AppRoutes.page("注册领金币", "<p>邀请码：" + code + "</p><form method=\"post\" action=\"/api/login/register\">"
                + "<p><input name=\"phone\" placeholder=\"手机号\"></p>"
                + "<p><input name=\"code\" placeholder=\"验证码\"> <button formaction=\"/api/Login/getCode\">获取验证码</button></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"密码\"></p>"
                + "<input type=\"hidden\" name=\"invite_code\" value=\"" + code + "\"><p><button>注册</button></p></form>");
    }
}
