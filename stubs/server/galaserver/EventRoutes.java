// Stands in for the app's backend: events, their columns, pages, sign-ups and publishing
// (/api/activity/..., /api/details/activity_details, /api/mysignup/sign_up).
package galaserver;

import static galaserver.GalaServer.page;
import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Events start from the seed (approved); published ones wait in review. Times are
 * "yyyy-MM-dd HH:mm"; an event has ended once its end time is past.
 */
public class EventRoutes {

    public static class Event {
        public int id;
        /** The column (event type) it is listed under. */
        public int cid;
        public String activity_title;
        public String activity_cover;
        public String activity_start_time;
        public String activity_end_time;
        public String signup_start_time;
        public String signup_end_time;
        public String region = "";
        public String activity_address;
        public String number;
        public String fee;
        /** The chosen type names, comma separated. */
        public String type = "";
        /** Image links, comma separated. */
        public String images = "";
        public String content;
        /** The publisher, "" for seed events. */
        public String uid = "";
        /** 0 审核中, 1 approved (listed), 2 refused. */
        public int review = 1;
    }

    public static class SignUp {
        public String uid;
        public int eventId;
        /** The two head counts as the sign-up form sends them. */
        public String num1;
        public String num2;
        public String name;
        public String phone;
    }

    private final GalaServer server;
    private final List<Event> events;
    private final List<SignUp> signUps = new ArrayList<>();

    EventRoutes(GalaServer server) {
        this.server = server;
        events = new ArrayList<>(Arrays.asList(new Gson().fromJson(server.state().seed("events"), Event[].class)));
        server.route("/api/activity/column", this::columns);
        server.route("/api/activity/activity", this::list);
        server.route("/api/activity/enter", this::enter);
        server.route("/api/activity/is_collect", this::isCollect);
        server.route("/api/details/activity_details", this::details);
        server.route("/api/activity/add_enter", this::signUp);
        server.route("/api/activity/activity_contribute", this::publish);
        server.route("/api/mysignup/sign_up", this::mySignUps);
    }

    /** The event itself (tests may change it), or null. */
    public synchronized Event event(int id) {
        for (Event event : events) {
            if (event.id == id) {
                return event;
            }
        }
        return null;
    }

    public synchronized List<Event> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<SignUp> signUps() {
        return new ArrayList<>(signUps);
    }

    static boolean ended(Event event) {
        return event.activity_end_time.compareTo(GalaState.now()) < 0;
    }

    /** Whether the event starts on the day of the label (今天, 明天, 后天) or in the coming 7 days (近一周); other labels (全部, "") match all. */
    private static boolean within(Event event, String time) {
        String day = event.activity_start_time.substring(0, 10);
        int offset = Arrays.asList("今天", "明天", "后天").indexOf(time);
        if (time.equals("近一周")) {
            return day.compareTo(LocalDate.now().toString()) >= 0 && day.compareTo(LocalDate.now().plusDays(7).toString()) < 0;
        }
        return offset < 0 || day.equals(LocalDate.now().plusDays(offset).toString());
    }

    private static Map<String, Object> item(Event event) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", event.id);
        item.put("activity_title", event.activity_title);
        item.put("activity_cover", event.activity_cover);
        item.put("activity_start_time", event.activity_start_time);
        item.put("activity_address", event.activity_address);
        return item;
    }

    /** uid, token (both "-1" from the callers): the columns; type is the client's selection mark, 0. */
    private Object columns(GalaServer.Request request) {
        JsonArray columns = server.state().seed("event_columns");
        for (JsonElement column : columns) {
            column.getAsJsonObject().addProperty("type", 0);
        }
        return ok(columns);
    }

    /**
     * uid, token (uid -1 when logged out), page (from 1), cid (column id), time (a label, see
     * within): a page of 10 approved events of the column, coming ones first by start time, then
     * the ended ones (is_pass "1"); an advert (is_type 2) follows every second event.
     */
    private synchronized Object list(GalaServer.Request request) {
        List<Event> found = new ArrayList<>();
        for (Event event : events) {
            if (event.review == 1 && String.valueOf(event.cid).equals(request.param("cid")) && within(event, request.param("time"))) {
                found.add(event);
            }
        }
        found.sort(Comparator.comparing(EventRoutes::ended).thenComparing(event -> event.activity_start_time));
        JsonArray adverts = server.state().seed("adverts");
        List<Object> data = new ArrayList<>();
        List<Event> shown = page(found, request.param("page"));
        for (int i = 0; i < shown.size(); i++) {
            Event event = shown.get(i);
            Map<String, Object> item = item(event);
            item.put("week", "周" + "一二三四五六日".charAt(LocalDate.parse(event.activity_start_time.substring(0, 10)).getDayOfWeek().getValue() - 1));
            item.put("is_pass", ended(event) ? "1" : "0");
            item.put("is_type", 1);
            data.add(item);
            if (i % 2 == 1) {
                JsonObject advert = adverts.get(i / 2 % adverts.size()).getAsJsonObject();
                advert.addProperty("is_pass", "0");
                advert.addProperty("is_type", 2);
                data.add(advert);
            }
        }
        return ok(data);
    }

    /** uid, token: is_renzheng "1" when verified by real name, is_type 0 when no phone is bound; logged out (uid -1) "0" and 0. */
    private Object enter(GalaServer.Request request) {
        User user = request.param("uid").equals("-1") ? null : server.user(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_renzheng", user != null && user.isRenzheng ? "1" : "0");
        data.put("is_type", user == null || user.phone.isEmpty() ? 0 : 1);
        return ok(data);
    }

    /** uid, token, cid: is_collect "2" when the user collected the event, else "1" (the reverse of the other is_collect flags, as HuoDongDetailsActivity reads it). */
    private Object isCollect(GalaServer.Request request) {
        User user = server.state().user(request.param("uid"), request.param("token"));
        boolean collected = user != null && server.state().isCollected(user.id, 3, request.param("cid"));
        return ok(Collections.singletonMap("is_collect", collected ? "2" : "1"));
    }

    /** GET ?uid=&tid=: the event as a page, telling the user when signed up already; 404 when unknown. */
    private synchronized Object details(GalaServer.Request request) {
        Event event = event(Integer.parseInt(request.param("tid")));
        if (event == null) {
            return null;
        }
        StringBuilder body = new StringBuilder("<p>时间：" + event.activity_start_time + " 至 " + event.activity_end_time + "</p>"
                + "<p>报名：" + event.signup_start_time + " 至 " + event.signup_end_time + "</p>"
                + "<p>地点：" + AppRoutes.escape(event.region + " " + event.activity_address) + "</p>"
                + "<p>人数：" + AppRoutes.escape(event.number) + "　费用：" + AppRoutes.escape(event.fee) + "</p>");
        if (ended(event)) {
            body.append("<p>活动已结束</p>");
        } else if (signUp(request.param("uid"), event.id) != null) {
            body.append("<p>你已报名</p>");
        }
        body.append(event.content);
        for (String image : event.images.split(",")) {
            if (!image.isEmpty()) {
                body.append("<img src=\"").append(AppRoutes.escape(image)).append("\">");
            }
        }
        return AppRoutes.page(event.activity_title, body.toString());
    }

    private SignUp signUp(String uid, int eventId) {
        for (SignUp signUp : signUps) {
            if (signUp.uid.equals(uid) && signUp.eventId == eventId) {
                return signUp;
            }
        }
        return null;
    }

    /** uid, token, cid, num1, num2, name, phone: signs the user up; refused without real name, for an ended or unknown event and a second time. */
    private synchronized Object signUp(GalaServer.Request request) {
        User user = server.user(request);
        Event event = request.param("cid").matches("\\d+") ? event(Integer.parseInt(request.param("cid"))) : null;
        if (event == null || event.review != 1) {
            return fail("400", "活动不存在");
        }
        if (!user.isRenzheng) {
            return fail("400", "请先实名认证");
        }
        if (ended(event)) {
            return fail("400", "活动已结束");
        }
        if (signUp(user.id, event.id) != null) {
            return fail("400", "你已报名该活动");
        }
        SignUp signUp = new SignUp();
        signUp.uid = user.id;
        signUp.eventId = event.id;
        signUp.num1 = request.param("num1");
        signUp.num2 = request.param("num2");
        signUp.name = request.param("name");
        signUp.phone = request.param("phone");
        signUps.add(signUp);
        return reply("200", "报名成功", null);
    }

    /**
     * uid, token, title, start_time, end_time, signup_start, signup_end, region, address, number,
     * fee, type (names), aid (ids), images (links), content: a new event of the user in review,
     * listed under its first type, its cover the first image; refused without real name.
     */
    private synchronized Object publish(GalaServer.Request request) {
        User user = server.user(request);
        if (!user.isRenzheng) {
            return fail("400", "请先实名认证");
        }
        Event event = new Event();
        for (Event other : events) {
            event.id = Math.max(event.id, other.id);
        }
        event.id++;
        event.cid = Integer.parseInt(request.param("aid").split(",")[0]);
        event.activity_title = request.param("title");
        event.activity_start_time = request.param("start_time");
        event.activity_end_time = request.param("end_time");
        event.signup_start_time = request.param("signup_start");
        event.signup_end_time = request.param("signup_end");
        event.region = request.param("region");
        event.activity_address = request.param("address");
        event.number = request.param("number");
        event.fee = request.param("fee");
        event.type = request.param("type");
        event.images = request.param("images");
        event.activity_cover = event.images.split(",")[0];
        event.content = "<p>" + AppRoutes.escape(request.param("content")) + "</p>";
        event.uid = user.id;
        event.review = 0;
        events.add(event);
        return reply("200", "发布成功，等待审核", null);
    }

    /** uid, type ("1" coming, "2" ended), token: the events the user signed up for, latest sign-up first. */
    private synchronized Object mySignUps(GalaServer.Request request) {
        User user = server.user(request);
        List<Map<String, Object>> data = new ArrayList<>();
        for (SignUp signUp : signUps) {
            Event event = event(signUp.eventId);
            if (signUp.uid.equals(user.id) && ended(event) == request.param("type").equals("2")) {
                data.add(0, item(event));
            }
        }
        return ok(data);
    }
}
