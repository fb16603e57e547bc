// Stands in for the app's backend: each user's messages (/api/message/...).
package galaserver;

import static galaserver.GalaServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageRoutes {

    public static class Message {
        /** e.g. "system"; later areas add their own kinds. */
        public String kind;
        public String content;
        public String time;
        public boolean read;
    }

    private final GalaServer server;
    private final Map<String, List<Message>> messages = new HashMap<>();

    MessageRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/message/checkHavaNoRead", this::unread);
    }

    /** A new unread message for the user, timed now. */
    public synchronized Message add(String uid, String kind, String content) {
        Message message = new Message();
        message.kind = kind;
        message.content = content;
        message.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        messages(uid).add(message);
        return message;
    }

    /** The user's messages, oldest first (the live list: mark them read through it). */
    public synchronized List<Message> messages(String uid) {
        return messages.computeIfAbsent(uid, key -> new ArrayList<>());
    }

    public synchronized int unreadCount(String uid) {
        int count = 0;
        for (Message message : messages(uid)) {
            if (!message.read) {
                count++;
            }
        }
        return count;
    }

    /** uid, token: the unread count as a string, "0" for none (and for a visitor, whose uid is -1). */
    private Object unread(GalaServer.Request request) {
        User user = server.state().user(request.param("uid"), request.param("token"));
        return ok(user == null ? "0" : String.valueOf(unreadCount(user.id)));
    }
}
