// Stands in for the app's backend: the user's collections listed by type, and removing several at
// once (/api/mycollect/collect, /api/mycollect/collect_manage).
package galaserver;

import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;
import static galaserver.TaskRoutes.map;
import static galaserver.GalaServer.page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** GalaState keeps the collected ids; the items come from the article and video areas. */
class MyCollectRoutes {

    private final GalaServer server;

    MyCollectRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/mycollect/collect", this::list);
        server.route("/api/mycollect/collect_manage", this::remove);
    }

    /** uid, token, page, type (1 article, 2 video): data.page, newest collected first; type 0 is the app's own check state. */
    private Object list(GalaServer.Request request) {
        User user = server.user(request);
        int type = Integer.parseInt(request.param("type"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : server.state().collected(user.id, type)) {
            Map<String, Object> item = item(type, Integer.parseInt(id));
            if (item != null) {
                items.add(item);
            }
        }
        return ok(map("page", page(items, request.param("page"))));
    }

    private Map<String, Object> item(int type, int id) {
        if (type == 1) {
            ArticleRoutes.Article article = server.area(ArticleRoutes.class).article(id);
            return article == null ? null : map("id", String.valueOf(id), "article_title", article.article_title,
                    "article_thumb", article.article_thumb, "nickname", article.nickname, "create_time", article.create_time, "type", 0);
        }
        VideoRoutes.Video video = type == 2 ? server.area(VideoRoutes.class).video(id) : null;
        return video == null ? null : map("id", String.valueOf(id), "title", video.title, "image", video.image,
                "nickname", video.nickname, "create_time", video.create_time, "type", 0);
    }

    /** uid, token, ids (comma-separated content ids), type: removes them from the user's collection. */
    private Object remove(GalaServer.Request request) {
        User user = server.user(request);
        for (String id : request.param("ids").split(",")) {
            server.state().uncollect(user.id, Integer.parseInt(request.param("type")), id);
        }
        return reply("200", "已取消收藏", null);
    }
}
