// Stands in for the app's backend: the videos (/api/video/...) and the watch reward (/api/task/task_look).
package galaserver;

import static galaserver.GalaServer.page;
import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Videos start from the seed (approved); published ones are added pending review. Only approved
 * videos are listed. Pages hold 10 videos; the feed puts an advert after every 3rd video.
 */
public class VideoRoutes {

    /** Coins for watching a video, once a day (task "look"). */
    public static final int LOOK_MONEY = 20;

    public static class Video {
        public int id;
        /** 1 for the featured video at the head of the feed and the topic. */
        public int head;
        /** The publisher's id, "" for the seed videos. */
        public String uid = "";
        public String title;
        public String image = "";
        public String path;
        public String content;
        public String nickname;
        public String user_icon = "";
        public String create_time;
        public String v_time = "";
        public int read_num;
        /** Collections and shares from before the server started; the users' own are added when shown. */
        public int collect_num;
        public int send_num;
        /** 0 pending review, 1 approved. */
        public int is_check = 1;
    }

    private final GalaServer server;
    private final List<Video> videos;

    VideoRoutes(GalaServer server) {
        this.server = server;
        videos = new ArrayList<>(Arrays.asList(new Gson().fromJson(server.state().seed("videos"), Video[].class)));
        server.route("/api/video/index", this::index);
        server.route("/api/video/big_details", this::topic);
        server.route("/api/video/videoDetial", this::details);
        server.route("/api/task/task_look", this::look);
    }

    public synchronized List<Video> videos() {
        return new ArrayList<>(videos);
    }

    public synchronized Video video(int id) {
        for (Video video : videos) {
            if (video.id == id) {
                return video;
            }
        }
        return null;
    }

    /** A video the user published, pending review (is_check 0), newest. */
    public synchronized Video add(User user, String title, String content, String path) {
        Video video = new Video();
        video.id = videos.get(videos.size() - 1).id + 1;
        video.uid = user.id;
        video.title = title;
        video.content = content;
        video.path = path;
        video.nickname = user.nickname;
        video.user_icon = user.userIcon;
        video.create_time = GalaState.now();
        video.is_check = 0;
        videos.add(video);
        return video;
    }

    static final Comparator<Video> MOST_WATCHED = (a, b) -> b.read_num - a.read_num;
    static final Comparator<Video> NEWEST = (a, b) -> b.id - a.id;
    static final Comparator<Video> OLDEST = (a, b) -> a.id - b.id;

    /** Approved videos in the given order. */
    synchronized List<Video> approved(Comparator<Video> order) {
        List<Video> list = new ArrayList<>();
        for (Video video : videos) {
            if (video.is_check == 1) {
                list.add(video);
            }
        }
        list.sort(order);
        return list;
    }

    int collects(Video video) {
        return video.collect_num + server.state().collectCount(2, String.valueOf(video.id));
    }

    int shares(Video video) {
        return video.send_num + server.area(RewardRoutes.class).shareCount(2, String.valueOf(video.id));
    }

    /** A video as the lists show it. */
    Map<String, Object> item(Video video) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", video.id);
        item.put("title", video.title);
        item.put("set_read_num", video.read_num);
        item.put("nickname", video.nickname);
        item.put("create_time", video.create_time);
        item.put("set_collect_num", collects(video));
        item.put("set_send_num", shares(video));
        item.put("v_time", video.v_time);
        item.put("path", video.path);
        item.put("image", video.image);
        return item;
    }

    /** uid, token, type (1 推荐: most watched, 2 全部: oldest first, 3 newest first), page: the featured video and a page of the others with adverts. */
    private Object index(GalaServer.Request request) {
        String type = request.param("type");
        List<Video> list = approved(type.equals("1") ? MOST_WATCHED : type.equals("2") ? OLDEST : NEWEST);
        Video head = null;
        for (Video video : videos()) {
            if (video.head == 1) {
                head = video;
            }
        }
        list.remove(head);
        int page = Integer.parseInt(request.param("page"));
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> adverts = new Gson().fromJson(server.state().seed("adverts"), List.class);
        int n = (page - 1) * 10;
        for (Video video : page(list, request.param("page"))) {
            Map<String, Object> row = item(video);
            row.put("is_type", 1);
            rows.add(row);
            if (++n % 3 == 0) {
                Map<String, Object> advert = new LinkedHashMap<>(adverts.get((n / 3 - 1) % adverts.size()));
                advert.put("is_type", 2);
                rows.add(advert);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("path", head.path);
        data.put("title", head.title);
        data.put("set_read_num", head.read_num);
        data.put("v_time", head.v_time);
        data.put("image", head.image);
        data.put("no_zhuanti", rows);
        return ok(data);
    }

    /** uid, token, type (1 most watched first, 2 newest first), page: the topic, all approved videos. */
    private Object topic(GalaServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Video video : page(approved(request.param("type").equals("1") ? MOST_WATCHED : NEWEST), request.param("page"))) {
            rows.add(item(video));
        }
        return ok(rows);
    }

    /** uid, token (uid -1 when logged out), cid: the video (counted as watched once more), an advert, its 3 newest comments and 4 other videos. */
    private Object details(GalaServer.Request request) {
        Video video = video(Integer.parseInt(request.param("cid")));
        if (video == null) {
            return fail("400", "视频不存在");
        }
        User user = server.state().user(request.param("uid"), request.param("token"));
        String uid = user == null ? "-1" : user.id;
        Map<String, Object> shown = new LinkedHashMap<>();
        synchronized (this) {
            video.read_num++;
            shown.put("title", video.title);
            shown.put("content", video.content);
            shown.put("image", video.image);
            shown.put("path", video.path);
            shown.put("read_num", video.read_num);
            shown.put("nickname", video.nickname);
            shown.put("create_time", video.create_time);
            shown.put("user_icon", video.user_icon);
        }
        shown.put("collect_num", String.valueOf(collects(video)));
        shown.put("send_num", String.valueOf(shares(video)));
        CommentRoutes comments = server.area(CommentRoutes.class);
        shown.put("comment_num", String.valueOf(comments.count("video", video.id)));
        shown.put("is_collect", collected(uid, video));
        List<Map<String, Object>> others = new ArrayList<>();
        for (Video other : approved(MOST_WATCHED)) {
            if (other != video && others.size() < 4) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", other.id);
                item.put("image", other.image);
                item.put("title", other.title);
                item.put("create_time", other.create_time);
                item.put("collect_num", String.valueOf(collects(other)));
                item.put("send_num", shares(other));
                item.put("is_collect", collected(uid, other));
                others.add(item);
            }
        }
        List<?> adverts = new Gson().fromJson(server.state().seed("adverts"), List.class);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("video", shown);
        data.put("ad", adverts.get(video.id % adverts.size()));
        List<Map<String, Object>> rows = comments.rows("video", video.id);
        data.put("comment", rows.subList(0, Math.min(3, rows.size())));
        data.put("tuijian", others);
        return ok(data);
    }

    private String collected(String uid, Video video) {
        return server.state().isCollected(uid, 2, String.valueOf(video.id)) ? "1" : "0";
    }

    /** uid, token, cid: the day's watch reward, once a day. */
    private Object look(GalaServer.Request request) {
        User user = server.user(request);
        if (video(Integer.parseInt(request.param("cid"))) == null) {
            return fail("400", "视频不存在");
        }
        if (!server.state().firstToday(user.id, "look")) {
            return fail("400", "今日观看奖励已领取");
        }
        server.state().addCoins(user.id, LOOK_MONEY, true, "观看视频");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("num", LOOK_MONEY);
        return ok(data);
    }
}
