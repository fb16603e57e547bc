// Stands in for the app's backend: publishing articles and videos, the user's own publications
// (/api/article/article_column, /api/article/article_contribute, /api/video/video_contribute,
// /api/publish/publish) and the review that approves what was published (/admin/approve).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Published items start 审核中 (is_pass / is_check 0) and reach the feeds once approved (1):
 * POST /admin/approve?type=&id= (type 1 article, 2 video, 3 event), or approve(type, id) in tests.
 */
public class PublishRoutes {

    private final GalaServer server;

    PublishRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/article/article_column", this::columns);
        server.route("/api/article/article_contribute", this::contributeArticle);
        server.route("/api/video/video_contribute", this::contributeVideo);
        server.route("/api/publish/publish", this::publications);
        server.route("/admin/approve", this::approveRequest);
    }

    /** Approves the published item and credits the author's 发布 task, once a day; false when there is none of that type and id. */
    public boolean approve(int type, int id) {
        ArticleRoutes.Article article = type == 1 ? server.area(ArticleRoutes.class).article(id) : null;
        VideoRoutes.Video video = type == 2 ? server.area(VideoRoutes.class).video(id) : null;
        EventRoutes.Event event = type == 3 ? server.area(EventRoutes.class).event(id) : null;
        String uid;
        if (article != null) {
            article.is_pass = 1;
            uid = article.uid;
        } else if (video != null) {
            video.is_check = 1;
            uid = video.uid;
        } else if (event != null) {
            event.review = 1;
            uid = event.uid;
        } else {
            return false;
        }
        if (server.state().firstToday(uid, "fabu")) {
            server.state().addCoins(uid, TaskRoutes.FABU_MONEY, true, "发布投稿");
        }
        return true;
    }

    /** type, id. */
    private Object approveRequest(GalaServer.Request request) {
        if (!approve(Integer.parseInt(request.param("type")), Integer.parseInt(request.param("id")))) {
            return fail("400", "没有这条发布");
        }
        return reply("200", "审核通过", null);
    }

    /** uid, token: the columns an article can be filed under (all but -1 推荐), none selected. */
    private Object columns(GalaServer.Request request) {
        server.user(request);
        List<Map<String, Object>> data = new ArrayList<>();
        for (ArticleRoutes.Column column : server.area(ArticleRoutes.class).columns()) {
            if (column.id != -1) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", column.id);
                item.put("column", column.column);
                item.put("select", "0");
                data.add(item);
            }
        }
        return ok(data);
    }

    /**
     * uid, token, title, content, img (links, comma separated), cid (0 when none was picked): a new
     * article of the user, 审核中; its thumb is the first image, its page the text and the images.
     */
    private Object contributeArticle(GalaServer.Request request) {
        User user = server.user(request);
        ArticleRoutes articles = server.area(ArticleRoutes.class);
        int cid = Integer.parseInt(request.param("cid"));
        boolean known = false;
        for (ArticleRoutes.Column column : articles.columns()) {
            known |= column.id == cid && cid != -1;
        }
        if (!known) {
            return fail("400", "请选择栏目");
        }
        String[] images = request.param("img").isEmpty() ? new String[0] : request.param("img").split(",");
        StringBuilder content = new StringBuilder("<p>" + AppRoutes.escape(request.param("content")) + "</p>");
        for (String image : images) {
            content.append("<img src=\"").append(AppRoutes.escape(image)).append("\">");
        }
        ArticleRoutes.Article article = new ArticleRoutes.Article();
        article.uid = user.id;
        article.cid = cid;
        article.article_title = request.param("title");
        article.article_thumb = images.length == 0 ? "" : images[0];
        article.nickname = user.nickname;
        article.create_time = GalaState.today();
        article.content = content.toString();
        article.is_pass = 0;
        articles.add(article);
        return reply("200", "投稿成功，等待审核", null);
    }

    /** uid, token, title, content, path (the uploaded file's link): a new video of the user, 审核中, with a placeholder image. */
    private Object contributeVideo(GalaServer.Request request) {
        User user = server.user(request);
        server.area(VideoRoutes.class).add(user, request.param("title"), request.param("content"), request.param("path"))
                .image = "http://api.gala.example/static/published-video.jpg";
        return reply("200", "投稿成功，等待审核", null);
    }

    /** uid, type (1 articles, 2 videos, 3 events), status (-1 all, else the review state), token: the user's items, newest first. */
    private Object publications(GalaServer.Request request) {
        User user = server.user(request);
        int status = Integer.parseInt(request.param("status"));
        List<Map<String, Object>> data = new ArrayList<>();
        if (request.param("type").equals("1")) {
            for (ArticleRoutes.Article article : server.area(ArticleRoutes.class).articles()) {
                if (article.uid.equals(user.id) && (status == -1 || article.is_pass == status)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("article_id", article.id);
                    item.put("title", article.article_title);
                    item.put("image", article.article_thumb);
                    item.put("is_pass", article.is_pass);
                    data.add(0, item);
                }
            }
        } else if (request.param("type").equals("2")) {
            for (VideoRoutes.Video video : server.area(VideoRoutes.class).videos()) {
                if (video.uid.equals(user.id) && (status == -1 || video.is_check == status)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("video_id", video.id);
                    item.put("title", video.title);
                    item.put("video_image", video.image);
                    item.put("is_check", video.is_check);
                    data.add(0, item);
                }
            }
        } else if (request.param("type").equals("3")) {
            for (EventRoutes.Event event : server.area(EventRoutes.class).events()) {
                if (event.uid.equals(user.id) && (status == -1 || event.review == status)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("activity_id", event.id);
                    item.put("tg_title", event.activity_title);
                    item.put("start_time", event.activity_start_time);
                    item.put("tg_address", event.activity_address);
                    item.put("image", event.activity_cover);
                    item.put("is_pass", event.review);
                    item.put("is_guoqi", EventRoutes.ended(event) ? 1 : 0);
                    data.add(0, item);
                }
            }
        }
        return ok(data);
    }
}
