// Stands in for the app's backend: account settings and feedback (/api/set/...).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.reply;

class SettingsRoutes {

    private final GalaServer server;

    SettingsRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/set/set_idea", this::feedback);
    }

    /** uid, token, content, contact. */
    private Object feedback(GalaServer.Request request) {
        User user = server.user(request);
        if (request.param("content").isEmpty()) {
            return fail("400", "反馈内容不能为空");
        }
        server.state().addFeedback(user.id, request.param("content"), request.param("contact"));
        return reply("200", "提交成功", null);
    }
}
