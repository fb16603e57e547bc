// Stands in for the app's backend: the "My" page (/api/my/my).
package galaserver;

import static galaserver.GalaServer.ok;

import java.util.LinkedHashMap;
import java.util.Map;

class MyRoutes {

    private final GalaServer server;

    MyRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/my/my", this::my);
    }

    /** uid, token ("500" when stale): the user's invite code, nickname and avatar, and the service QQ list. */
    private Object my(GalaServer.Request request) {
        User user = server.user(request);
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("code", user.code);
        me.put("nickname", user.nickname);
        me.put("user_icon", user.userIcon);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", me);
        data.put("qq", server.state().seed("qq"));
        return ok(data);
    }
}
