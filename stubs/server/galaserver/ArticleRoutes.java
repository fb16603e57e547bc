// Stands in for the app's backend: the home feed, its columns and the article pages (/api/article/..., /api/article_column/..., /api/details/...).
package galaserver;

import static galaserver.GalaServer.page;
import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Columns and articles start from the seed; newer articles have higher ids and come first. */
public class ArticleRoutes {

    public static class Column {
        public int id;
        public String column;
    }

    public static class Article {
        public int id;
        public int cid;
        public String article_title;
        public String article_thumb;
        public String nickname;
        public String create_time;
        public String content;
        /** The author's id; "" for the seeded articles. */
        public String uid = "";
        /** Review state: 0 审核中, 1 已通过 (seeded articles), 2 未通过. Only approved ones are in the feeds. */
        public int is_pass = 1;
    }

    private final GalaServer server;
    private final List<Column> columns;
    private final List<Article> articles;
    /** uid -> the ids of the columns the user chose, in order (without -1, which always comes first). */
    private final Map<String, List<Integer>> columnOrders = new HashMap<>();
    /** Article id -> how often its page counts were asked for (each opening of the article). */
    private final Map<Integer, Integer> reads = new HashMap<>();

    ArticleRoutes(GalaServer server) {
        this.server = server;
        Gson gson = new Gson();
        columns = new ArrayList<>(Arrays.asList(gson.fromJson(server.state().seed("columns"), Column[].class)));
        articles = new ArrayList<>(Arrays.asList(gson.fromJson(server.state().seed("articles"), Article[].class)));
        server.route("/api/article/index", this::index);
        server.route("/api/article/consult", this::consult);
        server.route("/api/details/details", this::details);
        server.route("/api/details/articleInfoNum", this::infoNum);
        server.route("/api/details/articleTui", this::tui);
        server.route("/api/article_column/column", this::columnList);
        server.route("/api/article_column/editColumn", this::editColumn);
    }

    public synchronized List<Column> columns() {
        return new ArrayList<>(columns);
    }

    public synchronized List<Article> articles() {
        return new ArrayList<>(articles);
    }

    /** Adds a published article under the next id. */
    public synchronized Article add(Article article) {
        int max = 0;
        for (Article other : articles) {
            max = Math.max(max, other.id);
        }
        article.id = max + 1;
        articles.add(article);
        return article;
    }

    public synchronized Article article(int id) {
        for (Article article : articles) {
            if (article.id == id) {
                return article;
            }
        }
        return null;
    }

    /** The user's columns in order, -1 推荐 first; all columns until the user saves an order. */
    public synchronized List<Column> columns(String uid) {
        List<Integer> order = columnOrders.get(uid);
        if (order == null) {
            return columns();
        }
        List<Column> chosen = new ArrayList<>();
        chosen.add(column(-1));
        for (int id : order) {
            chosen.add(column(id));
        }
        return chosen;
    }

    public synchronized int reads(int id) {
        return reads.getOrDefault(id, 0);
    }

    public synchronized void setColumnOrder(String uid, List<Integer> ids) {
        columnOrders.put(uid, new ArrayList<>(ids));
    }

    private Column column(int id) {
        for (Column column : columns) {
            if (column.id == id) {
                return column;
            }
        }
        return null;
    }

    /** Approved articles, newest first; cid -1 means all columns. */
    private synchronized List<Article> newest(int cid) {
        List<Article> list = new ArrayList<>();
        for (Article article : articles) {
            if (article.is_pass == 1 && (cid == -1 || article.cid == cid)) {
                list.add(article);
            }
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    /** uid, token (uid -1 when logged out): columns, banners, newest titles and the file host. */
    private Object index(GalaServer.Request request) {
        User user = server.state().user(request.param("uid"), request.param("token"));
        List<Article> newest = newest(-1);
        List<Map<String, Object>> xin = new ArrayList<>();
        for (Article article : newest.subList(0, Math.min(5, newest.size()))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", article.id);
            item.put("article_title", article.article_title);
            xin.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("domin", "http://api.gala.example/file/");
        data.put("column", user == null ? columns() : columns(user.id));
        data.put("banner", server.state().seed("banners"));
        data.put("xin_article", xin);
        return ok(data);
    }

    /** uid, token, page (from 1), cid (-1 all): a page of 10 articles. */
    private Object consult(GalaServer.Request request) {
        List<Article> list = newest(Integer.parseInt(request.param("cid")));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Article article : page(list, request.param("page"))) {
            // The counts and is_collect are read by CeshiActivity only.
            Map<String, Object> item = item(article);
            String id = String.valueOf(article.id);
            item.put("set_collect_num", server.state().collectCount(1, id));
            item.put("set_send_num", server.area(RewardRoutes.class).shareCount(1, id));
            item.put("is_collect", server.state().isCollected(request.param("uid"), 1, id) ? "1" : "0");
            data.add(item);
        }
        return ok(data);
    }

    private static Map<String, Object> item(Article article) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", article.id);
        item.put("article_title", article.article_title);
        item.put("article_thumb", article.article_thumb);
        item.put("nickname", article.nickname);
        item.put("create_time", article.create_time);
        return item;
    }

    private Article article(GalaServer.Request request) {
        return request.param("cid").matches("\\d+") ? article(Integer.parseInt(request.param("cid"))) : null;
    }

    /** uid (-1 for a visitor), cid: counts a read; the comment and collect counts and whether the user collected it. */
    private Object infoNum(GalaServer.Request request) {
        Article article = article(request);
        if (article == null) {
            return fail("400", "资讯不存在");
        }
        synchronized (this) {
            reads.merge(article.id, 1, Integer::sum);
        }
        String id = String.valueOf(article.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commentNum", String.valueOf(server.area(CommentRoutes.class).count("article", article.id)));
        data.put("collectNum", String.valueOf(server.state().collectCount(1, id)));
        data.put("userIsCollect", server.state().isCollected(request.param("uid"), 1, id) ? "1" : "0");
        return ok(data);
    }

    /** uid, cid: up to four other approved articles of its column, newest first. */
    private Object tui(GalaServer.Request request) {
        Article article = article(request);
        if (article == null) {
            return fail("400", "资讯不存在");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Article other : newest(article.cid)) {
            if (other.id != article.id && data.size() < 4) {
                data.add(item(other));
            }
        }
        return ok(data);
    }

    /** uid, token: the user's columns in order (-1 推荐 first) and the others. */
    private Object columnList(GalaServer.Request request) {
        User user = server.user(request);
        List<Column> mine = columns(user.id);
        List<Column> others = columns();
        others.removeAll(mine);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yes_column", mine);
        data.put("no_column", others);
        return ok(data);
    }

    /** uid, token, ids (the user's column ids in order, comma separated): saves the order; -1 推荐 stays first whatever is sent. */
    private Object editColumn(GalaServer.Request request) {
        User user = server.user(request);
        List<Integer> ids = new ArrayList<>();
        for (String id : request.param("ids").split(",")) {
            if (id.isEmpty() || id.equals("-1")) {
                continue;
            }
            if (!id.matches("\\d+") || column(Integer.parseInt(id)) == null || ids.contains(Integer.parseInt(id))) {
                return fail("400", "栏目有误");
            }
            ids.add(Integer.parseInt(id));
        }
        setColumnOrder(user.id, ids);
        return ok();
    }

    /** GET ?tid=: the article as a page, or 404. */
    private Object details(GalaServer.Request request) {
        Article article = article(Integer.parseInt(request.param("tid")));
        if (article == null) {
            return null;
        }
        return AppRoutes.page(article.article_title,
                "<p class=\"meta\">" + AppRoutes.escape(article.nickname) + " · " + article.create_time + "</p>" + article.content);
    }
}
