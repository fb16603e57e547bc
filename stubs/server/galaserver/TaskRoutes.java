// Stands in for the app's backend: the task centre, the daily sign-in and its gifts, the coin
// history and their two explanation pages (/api/task/task, /api/qiandao/qiandao, /api/my/gift_list,
// /api/Mygoldcoin/mygoldcoin, /api/details/task_agreement, /api/details/money_agreement).
package galaserver;

import static galaserver.GalaServer.page;
import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A sign-in continues the streak when the last one was yesterday. The week strip is the 7-day
 * cycle the streak is in (seed sign_week: each day's coins). On the streak day of a sign_gifts
 * entry the user gets that goods as a gift record, claimed through /api/qiandao/address
 * (ShopRoutes). The other tasks ("read", "look", "share", "fabu") are credited once a day by their
 * areas through GalaState.firstToday (RewardRoutes, VideoRoutes).
 */
public class TaskRoutes {

    /** The reward the task centre announces for an approved publication. */
    public static final int FABU_MONEY = 50;

    /** A sign-in gift: the record id, the goods id (gid) and name; is_have 1 once claimed. */
    public static class Gift {
        public int id;
        public String uid;
        public int gid;
        public String name;
        public String create_time;
        public int is_have;
    }

    private static class Streak {
        int days;
        LocalDate last;
    }

    private final GalaServer server;
    private final Map<String, Streak> streaks = new HashMap<>();
    private final List<Gift> gifts = new ArrayList<>();

    TaskRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/task/task", this::task);
        server.route("/api/qiandao/qiandao", this::signIn);
        server.route("/api/my/gift_list", this::giftList);
        server.route("/api/Mygoldcoin/mygoldcoin", this::coinHistory);
        server.route("/api/details/task_agreement", request -> AppRoutes.page("任务中心说明",
                "<p>每天签到可得金币，连续签到第7天和第30天另有礼品。</p><p>阅读资讯、观看视频、分享内容每天各奖励一次。</p>"));
        server.route("/api/details/money_agreement", request -> AppRoutes.page("什么是金币",
                "<p>金币是完成任务得到的奖励，可在金币商城兑换礼品。</p>"));
    }

    /** Sets the user's streak to the given number of days, the last of them yesterday. */
    public synchronized void signedBefore(String uid, int days) {
        Streak streak = new Streak();
        streak.days = days;
        streak.last = LocalDate.now().minusDays(1);
        streaks.put(uid, streak);
    }

    /** The running streak: its days when the last sign-in was today or yesterday, else 0. */
    public synchronized int streak(String uid) {
        Streak streak = streaks.get(uid);
        return streak != null && !streak.last.isBefore(LocalDate.now().minusDays(1)) ? streak.days : 0;
    }

    /** The user's gift records, newest first. */
    public synchronized List<Gift> gifts(String uid) {
        List<Gift> mine = new ArrayList<>();
        for (Gift gift : gifts) {
            if (gift.uid.equals(uid)) {
                mine.add(0, gift);
            }
        }
        return mine;
    }

    /** Marks the user's unclaimed gift record (of that goods) claimed; null when there is none. */
    public synchronized Gift claim(String uid, String id, int gid) {
        for (Gift gift : gifts(uid)) {
            if (String.valueOf(gift.id).equals(id) && gift.gid == gid && gift.is_have == 0) {
                gift.is_have = 1;
                return gift;
            }
        }
        return null;
    }

    /** A JSON object from names and values in turn. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private boolean signedToday(String uid) {
        Streak streak = streaks.get(uid);
        return streak != null && streak.last.equals(LocalDate.now());
    }

    /** The cycle day (1 to 7) of today's sign-in, made or to come. */
    private int cycleDay(String uid) {
        return signedToday(uid) ? (streak(uid) - 1) % 7 + 1 : streak(uid) % 7 + 1;
    }

    private int dayMoney(int day) {
        return server.state().seed("sign_week").get(day - 1).getAsJsonObject().get("money").getAsInt();
    }

    private int done(String uid, String task) {
        return server.state().doneToday(uid, task) ? 1 : 0;
    }

    /** uid, token: the state of the sign-in and of today's tasks. */
    private synchronized Object task(GalaServer.Request request) {
        User user = server.user(request);
        int streak = streak(user.id);
        int day = cycleDay(user.id);
        int signed = signedToday(user.id) ? day : day - 1;
        List<Map<String, Object>> week = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            week.add(map("day", String.valueOf(i), "money", String.valueOf(dayMoney(i)), "is_qian", i <= signed ? 1 : 0));
        }
        int prizeDay = streak;
        for (JsonElement entry : server.state().seed("sign_gifts")) {
            int giftDay = entry.getAsJsonObject().get("day").getAsInt();
            if (giftDay > streak && (prizeDay == streak || giftDay < prizeDay)) {
                prizeDay = giftDay;
            }
        }
        boolean finished = !user.nickname.isEmpty() && !user.userIcon.isEmpty() && user.sex != 0 && !user.birthday.isEmpty();
        return ok(map("status", signedToday(user.id) ? 1 : 0,
                "login", String.valueOf(dayMoney(day)),
                // The app shows it on the share row.
                "friend", String.valueOf(RewardRoutes.SHARE_MONEY),
                "qiandao_day", String.valueOf(streak),
                "lq_day", String.valueOf(prizeDay - streak),
                "read", map("money", String.valueOf(RewardRoutes.READ_MONEY), "number", done(user.id, "read") + "/1", "is_read", done(user.id, "read")),
                "look", map("money", String.valueOf(VideoRoutes.LOOK_MONEY), "num", done(user.id, "look") + "/1", "is_look", done(user.id, "look")),
                "share", map("num", done(user.id, "share") + "/1", "is_share", done(user.id, "share")),
                "fabu", map("money", String.valueOf(FABU_MONEY), "num", done(user.id, "fabu") + "/1", "is_fabu", done(user.id, "fabu")),
                "info", map("is_finish", finished ? 1 : 0),
                "card", map("is_card", user.isRenzheng ? 1 : 0),
                "week", week));
    }

    /** uid, token: once a day; credits the day's coins, and on a prize day grants the gift. */
    private synchronized Object signIn(GalaServer.Request request) {
        User user = server.user(request);
        if (signedToday(user.id)) {
            return fail("400", "今天已经签过啦");
        }
        Streak streak = new Streak();
        streak.days = streak(user.id) + 1;
        streak.last = LocalDate.now();
        streaks.put(user.id, streak);
        int money = dayMoney(cycleDay(user.id));
        server.state().addCoins(user.id, money, true, "签到奖励");
        server.area(ApprenticeRoutes.class).tribute(user, money);
        Gift gift = null;
        for (JsonElement entry : server.state().seed("sign_gifts")) {
            JsonObject prize = entry.getAsJsonObject();
            if (prize.get("day").getAsInt() == streak.days) {
                gift = new Gift();
                gift.id = gifts.size() + 1;
                gift.uid = user.id;
                gift.gid = prize.get("gid").getAsInt();
                gift.name = prize.get("qd_goods_name").getAsString();
                gift.create_time = GalaState.now();
                gifts.add(gift);
                server.area(MessageRoutes.class).add(user.id, "system",
                        "恭喜你已连续签到" + streak.days + "天，获得" + gift.name + "，请在礼品列表中领取。");
            }
        }
        String ad = server.state().seed("adverts").get(0).getAsJsonObject().get("ad_image").getAsString();
        return reply("200", "签到成功", map("money", money, "ad", ad,
                "qd_name", gift == null ? "-1" : gift.name,
                "gid", gift == null ? "-1" : String.valueOf(gift.gid),
                "qid", gift == null ? "-1" : String.valueOf(gift.id)));
    }

    /** uid, token, page: the gift records, {id = record id, qid = goods id} (as ListLiwuActivity swaps them back). */
    private synchronized Object giftList(GalaServer.Request request) {
        User user = server.user(request);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Gift gift : page(gifts(user.id), request.param("page"))) {
            data.add(map("id", String.valueOf(gift.id), "qid", String.valueOf(gift.gid), "qd_goods_name", gift.name,
                    "create_time", gift.create_time, "is_have", gift.is_have));
        }
        return ok(data);
    }

    /** uid, token, type (2 all, 1 income, 0 spending): the balance and the history, newest first. */
    private Object coinHistory(GalaServer.Request request) {
        User user = server.user(request);
        String type = request.param("type");
        List<GalaState.CoinEntry> log = new ArrayList<>();
        for (GalaState.CoinEntry entry : new ArrayList<>(server.state().coinLog(user.id))) {
            if (type.equals("2") || type.equals(String.valueOf(entry.is_income))) {
                log.add(0, entry);
            }
        }
        return ok(map("goldCoin", String.valueOf(server.state().coins(user.id)), "coinLog", log));
    }
}
