// Stands in for the app's backend: the reading and sharing rewards (/api/task/read_acticle, /api/task/task_share).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Each reward is credited once a day (GalaState tasks "read" and "share") with a line in the coin history. */
public class RewardRoutes {

    public static final int READ_MONEY = 10;
    public static final int SHARE_MONEY = 10;

    private final GalaServer server;
    /** "type:id" -> how often it was shared (type 1 article, 2 video, 3 event). */
    private final Map<String, Integer> shares = new HashMap<>();

    RewardRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/task/read_acticle", this::read);
        server.route("/api/task/task_share", this::share);
    }

    public synchronized int shareCount(int type, String id) {
        return shares.getOrDefault(type + ":" + id, 0);
    }

    /** uid, token, cid: the day's reading reward as data.num, "400" when it was already credited today. */
    private Object read(GalaServer.Request request) {
        User user = server.user(request);
        if (!server.state().firstToday(user.id, "read")) {
            return fail("400", "今日阅读奖励已领取");
        }
        server.state().addCoins(user.id, READ_MONEY, true, "阅读资讯");
        return ok(Collections.singletonMap("num", String.valueOf(READ_MONEY)));
    }

    /** uid, token, cid, type (1 article, 2 video, 3 event): counts the share; the day's first also earns coins. */
    private Object share(GalaServer.Request request) {
        User user = server.user(request);
        if (!request.param("type").matches("[123]") || request.param("cid").isEmpty()) {
            return fail("400", "分享失败");
        }
        synchronized (this) {
            shares.merge(request.param("type") + ":" + request.param("cid"), 1, Integer::sum);
        }
        if (!server.state().firstToday(user.id, "share")) {
            return reply("200", "分享成功", null);
        }
        server.state().addCoins(user.id, SHARE_MONEY, true, "分享内容");
        return reply("200", "分享成功，金币+" + SHARE_MONEY, null);
    }
}
