// Stands in for the app's backend: collecting articles, videos and events (/api/collect/...).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.reply;

/** The collections themselves live in GalaState (collect, uncollect, isCollected, collectCount). */
class CollectRoutes {

    private final GalaServer server;

    CollectRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/collect/collect", request -> collect(request, true));
        server.route("/api/collect/nocollect", request -> collect(request, false));
    }

    /** uid, token, cid, type (1 article, 2 video, 3 event): adds the item to the user's collection or removes it. */
    private Object collect(GalaServer.Request request, boolean add) {
        User user = server.user(request);
        if (!request.param("type").matches("[123]") || request.param("cid").isEmpty()) {
            return fail("400", "收藏失败");
        }
        int type = Integer.parseInt(request.param("type"));
        if (add) {
            server.state().collect(user.id, type, request.param("cid"));
            return reply("200", "收藏成功", null);
        }
        server.state().uncollect(user.id, type, request.param("cid"));
        return reply("200", "取消收藏成功", null);
    }
}
