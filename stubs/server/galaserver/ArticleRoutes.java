// Stands in for the app's backend: the home feed, its columns and the article pages (/api/article/..., /api/details/details).
package galaserver;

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
    }

    private final GalaServer server;
    private final List<Column> columns;
    private final List<Article> articles;
    /** uid -> the ids of the columns the user chose, in order (without -1, which always comes first). */
    private final Map<String, List<Integer>> columnOrders = new HashMap<>();

    ArticleRoutes(GalaServer server) {
        this.server = server;
        Gson gson = new Gson();
        columns = new ArrayList<>(Arrays.asList(gson.fromJson(server.state().seed("columns"), Column[].class)));
        articles = new ArrayList<>(Arrays.asList(gson.fromJson(server.state().seed("articles"), Article[].class)));
        server.route("/api/article/index", this::index);
        server.route("/api/article/consult", this::consult);
        server.route("/api/details/details", this::details);
    }

    public synchronized List<Column> columns() {
        return new ArrayList<>(columns);
    }

    public synchronized List<Article> articles() {
        return new ArrayList<>(articles);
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

    /** Newest first; cid -1 means all columns. */
    private synchronized List<Article> newest(int cid) {
        List<Article> list = new ArrayList<>();
        for (Article article : articles) {
            if (cid == -1 || article.cid == cid) {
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
        int page = request.param("page").isEmpty() ? 1 : Integer.parseInt(request.param("page"));
        List<Article> list = newest(Integer.parseInt(request.param("cid")));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Article article : list.subList(Math.min((page - 1) * 10, list.size()), Math.min(page * 10, list.size()))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", article.id);
            item.put("article_title", article.article_title);
            item.put("article_thumb", article.article_thumb);
            item.put("nickname", article.nickname);
            item.put("create_time", article.create_time);
            data.add(item);
        }
        return ok(data);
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
