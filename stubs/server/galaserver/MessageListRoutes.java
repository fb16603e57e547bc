// Stands in for the app's backend: the lists of the user's messages (/api/message/systemMessage,
// /api/message/commentMessage); listing marks the listed messages read.
package galaserver;

import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.page;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The messages themselves are kept by MessageRoutes. */
class MessageListRoutes {

    private static final Gson GSON = new Gson();

    private final GalaServer server;

    MessageListRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/message/systemMessage", request -> list(request, "system"));
        server.route("/api/message/commentMessage", request -> list(request, request.param("type").equals("2") ? "reply" : "comment"));
    }

    /** uid, token, page (and type 1 comments on my content, 2 replies to my comments): newest first. */
    private Object list(GalaServer.Request request, String kind) {
        User user = server.user(request);
        MessageRoutes messages = server.area(MessageRoutes.class);
        List<JsonObject> data = new ArrayList<>();
        synchronized (messages) {
            List<MessageRoutes.Message> mine = new ArrayList<>();
            for (MessageRoutes.Message message : messages.messages(user.id)) {
                if (message.kind.equals(kind)) {
                    mine.add(0, message);
                }
            }
            for (MessageRoutes.Message message : page(mine, request.param("page"))) {
                message.read = true;
                JsonObject item = GSON.toJsonTree(message).getAsJsonObject();
                item.remove("kind");
                item.remove("read");
                data.add(item);
            }
        }
        return ok(data);
    }
}
