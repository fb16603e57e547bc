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
        /** "system"; "comment" (on my content: commentMessage type 1) or "reply" (to my comment: type 2). */
        public String kind;
        public String content;
        public String time;
        public boolean read;
        /** Comment and reply messages (MessagePingBean): 1 on an article (wid), 2 on a video (vid). */
        public int kinds;
        public String wid = "";
        public String vid = "";
        /** The commenter or replier and what they wrote; self_comment is my comment replied to. */
        public String user_icon = "";
        public String nickname = "";
        public String comment_content = "";
        public String self_comment = "";
        public String article_title = "";
        public String article_thumb = "";
        public String video_title = "";
        public String video_thumb = "";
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
