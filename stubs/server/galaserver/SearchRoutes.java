// Stands in for the app's backend: search (/api/select/...), articles (type 1) and videos (type 2).
package galaserver;

import static galaserver.GalaServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Titles are matched by substring, newest first; each searched word is counted, and the most searched are the hot words. */
public class SearchRoutes {

    private final GalaServer server;
    /** type -> word -> times searched, the seed's hot words first (at 0). */
    private final Map<String, Map<String, Integer>> counts = new HashMap<>();

    SearchRoutes(GalaServer server) {
        this.server = server;
        for (JsonElement element : server.state().seed("hot_words")) {
            JsonObject word = element.getAsJsonObject();
            words(word.get("type").getAsString()).put(word.get("word").getAsString(), 0);
        }
        server.route("/api/select/hot_select", this::hot);
        server.route("/api/select/select_finsh", this::search);
    }

    private Map<String, Integer> words(String type) {
        return counts.computeIfAbsent(type, key -> new LinkedHashMap<>());
    }

    /** The 10 most searched words of the type (1 articles, 2 videos), most searched first. */
    public synchronized List<String> hotWords(String type) {
        List<String> words = new ArrayList<>(words(type).keySet());
        words.sort((a, b) -> words(type).get(b) - words(type).get(a));
        return words.subList(0, Math.min(10, words.size()));
    }

    private synchronized void count(String type, String word) {
        words(type).merge(word, 1, Integer::sum);
    }

    /** uid, token, type. */
    private Object hot(GalaServer.Request request) {
        return ok(hotWords(request.param("type")));
    }

    /** uid, page, type (1 articles, 2 videos), keyword, token: a page of 10 approved ones whose titles contain the keyword. */
    private Object search(GalaServer.Request request) {
        String type = request.param("type");
        String keyword = request.param("keyword");
        if (!keyword.isEmpty() && request.param("page").equals("1")) {
            count(type, keyword);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        if (type.equals("2")) {
            VideoRoutes videos = server.area(VideoRoutes.class);
            for (VideoRoutes.Video video : videos.approved(VideoRoutes.NEWEST)) {
                if (video.title.contains(keyword)) {
                    found.add(videos.item(video));
                }
            }
        } else if (type.equals("1")) {
            List<ArticleRoutes.Article> articles = server.area(ArticleRoutes.class).articles();
            articles.sort((a, b) -> b.id - a.id);
            for (ArticleRoutes.Article article : articles) {
                if (article.is_pass == 1 && article.article_title.contains(keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", article.id);
                    item.put("article_title", article.article_title);
                    item.put("article_thumb", article.article_thumb);
                    item.put("nickname", article.nickname);
                    item.put("create_time", article.create_time);
                    found.add(item);
                }
            }
        }
        return ok(GalaServer.page(found, request.param("page")));
    }
}
