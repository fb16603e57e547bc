// Stands in for the app's backend: comments and replies on articles and videos (/api/comment/...).
package galaserver;

import static galaserver.GalaServer.page;
import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One store for both kinds ("article", "video"). A reply is kept under its thread's top-level
 * comment, whatever it answered. Comments on a user's content and replies to a user's comment
 * become that user's messages (kinds "comment" and "reply").
 */
public class CommentRoutes {

    public static class Comment {
        public int id;
        /** "article" or "video". */
        public String kind;
        /** The article or video. */
        public int cid;
        /** The thread's top-level comment; 0 for a top-level comment. */
        public int root;
        public String uid;
        /** The author of the comment answered; "" for a top-level comment. */
        public String p_nickname = "";
        public String content;
        public String time;
    }

    private final GalaServer server;
    private final List<Comment> comments = new ArrayList<>();

    CommentRoutes(GalaServer server) {
        this.server = server;
        for (String kind : new String[]{"article", "video"}) {
            String name = kind.equals("article") ? "Article" : "Video";
            server.route("/api/comment/add" + name + "Comment", request -> comment(request, kind));
            server.route("/api/comment/add" + name + "Reply", request -> replyTo(request, kind));
            server.route("/api/comment/" + kind + "Comment", request -> list(request, kind));
        }
        server.route("/api/comment/replyDetail", request -> thread(request, "article"));
        server.route("/api/comment/replyVideoDetail", request -> thread(request, "video"));
    }

    /** All comments and replies, oldest first. */
    public synchronized List<Comment> comments() {
        return new ArrayList<>(comments);
    }

    /** How many comments and replies the article or video has. */
    public synchronized int count(String kind, int cid) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.kind.equals(kind) && comment.cid == cid) {
                count++;
            }
        }
        return count;
    }

    /** The top-level comments of an article or video, newest first, as rows (c_comment_num int, huifu_num string). */
    public synchronized List<Map<String, Object>> rows(String kind, int cid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.kind.equals(kind) && comment.cid == cid && comment.root == 0) {
                rows.add(0, row(comment));
            }
        }
        return rows;
    }

    private synchronized Map<String, Object> row(Comment comment) {
        User author = server.state().userById(comment.uid);
        int replies = 0;
        for (Comment other : comments) {
            if (other.root == comment.id) {
                replies++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.id);
        row.put("user_icon", author.userIcon);
        row.put("nickname", author.nickname);
        row.put("p_nickname", comment.p_nickname);
        row.put("content", comment.content);
        row.put("like_num", "0");
        row.put("time", comment.time);
        row.put("c_comment_num", replies);
        row.put("huifu_num", String.valueOf(replies));
        return row;
    }

    private synchronized Comment find(String kind, int id) {
        for (Comment comment : comments) {
            if (comment.kind.equals(kind) && comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    private synchronized Comment add(User user, String kind, int cid, int root, String pNickname, String content) {
        Comment comment = new Comment();
        comment.id = comments.size() + 1;
        comment.kind = kind;
        comment.cid = cid;
        comment.root = root;
        comment.uid = user.id;
        comment.p_nickname = pNickname;
        comment.content = content;
        comment.time = GalaState.now();
        comments.add(comment);
        return comment;
    }

    /** The article's or video's author ("" for none), title and thumb; null when there is no such content. */
    private String[] content(String kind, int id) {
        if (kind.equals("article")) {
            ArticleRoutes.Article article = server.area(ArticleRoutes.class).article(id);
            return article == null ? null : new String[]{article.uid, article.article_title, article.article_thumb};
        }
        VideoRoutes.Video video = server.area(VideoRoutes.class).video(id);
        return video == null ? null : new String[]{video.uid, video.title, video.image};
    }

    /** A comment or reply message for the owner (none for one's own content or comment, nor for content without an owner). */
    private void notify(String owner, String kind, User from, Comment comment, String selfComment) {
        if (owner.isEmpty() || owner.equals(from.id)) {
            return;
        }
        String[] content = content(comment.kind, comment.cid);
        MessageRoutes.Message message = server.area(MessageRoutes.class).add(owner, kind, comment.content);
        message.user_icon = from.userIcon;
        message.nickname = from.nickname;
        message.comment_content = comment.content;
        message.self_comment = selfComment;
        if (comment.kind.equals("article")) {
            message.kinds = 1;
            message.wid = String.valueOf(comment.cid);
            message.article_title = content[1];
            message.article_thumb = content[2];
        } else {
            message.kinds = 2;
            message.vid = String.valueOf(comment.cid);
            message.video_title = content[1];
            message.video_thumb = content[2];
        }
    }

    /** A top-level comment, and a message for the content's author; null when there is no such content. */
    public Comment addComment(User user, String kind, int cid, String text) {
        String[] content = content(kind, cid);
        if (content == null) {
            return null;
        }
        Comment comment = add(user, kind, cid, 0, "", text);
        notify(content[0], "comment", user, comment, "");
        return comment;
    }

    /** A reply to a comment or reply (pid) in its thread, and a message for pid's author; null when there is no such pid. */
    public Comment addReply(User user, String kind, int pid, String text) {
        Comment target = find(kind, pid);
        if (target == null) {
            return null;
        }
        Comment comment = add(user, kind, target.cid, target.root == 0 ? target.id : target.root,
                server.state().userById(target.uid).nickname, text);
        notify(target.uid, "reply", user, comment, target.content);
        return comment;
    }

    private static int number(String param) {
        return param.matches("\\d+") ? Integer.parseInt(param) : 0;
    }

    /** uid, token, cid, content: a new top-level comment. */
    private Object comment(GalaServer.Request request, String kind) {
        User user = server.user(request);
        String text = request.param("content").trim();
        if (text.isEmpty()) {
            return fail("400", "请先输入内容");
        }
        return addComment(user, kind, number(request.param("cid")), text) == null
                ? fail("400", "内容不存在") : reply("200", "评论成功", null);
    }

    /** uid, token, content, pid (a comment or a reply): a reply in pid's thread. */
    private Object replyTo(GalaServer.Request request, String kind) {
        User user = server.user(request);
        String text = request.param("content").trim();
        if (text.isEmpty()) {
            return fail("400", "请先输入内容");
        }
        return addReply(user, kind, number(request.param("pid")), text) == null
                ? fail("400", "评论不存在") : reply("200", "回复成功", null);
    }

    /** id (the article or video), page: ten top-level comments, newest first. */
    private Object list(GalaServer.Request request, String kind) {
        return ok(page(rows(kind, number(request.param("id"))), request.param("page")));
    }

    /** id (a comment), page: the thread's top-level comment as louzhu and ten of its replies, newest first. */
    private Object thread(GalaServer.Request request, String kind) {
        Comment comment = find(kind, number(request.param("id")));
        if (comment == null) {
            return fail("400", "评论不存在");
        }
        Comment head = comment.root == 0 ? comment : find(kind, comment.root);
        List<Map<String, Object>> replies = new ArrayList<>();
        synchronized (this) {
            for (Comment reply : comments) {
                if (reply.root == head.id) {
                    replies.add(0, row(reply));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("louzhu", row(head));
        data.put("huifu", page(replies, request.param("page")));
        return ok(data);
    }
}
