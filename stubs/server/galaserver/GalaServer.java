// Stands in for the app's backend: an in-memory HTTP server on loopback (JDK httpserver + Gson).
package galaserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes by path, case-insensitively and whatever the host. Each area of the API is a route class
 * whose constructor registers its paths here (see the constructor below). A handler answers with
 * an object sent as JSON (usually one of the envelopes ok/fail/reply), a String sent as HTML, a
 * byte[] sent as a file, or null for 404. A Refusal thrown by a handler is answered as
 * fail(code, msg).
 */
public class GalaServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refusal in the app's envelope, e.g. "500" for a missing or stale login. */
    public static class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final GalaState state = new GalaState();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();

    private GalaServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        new AccountRoutes(this);
        new SettingsRoutes(this);
        new SafeRoutes(this);
        new UploadRoutes(this);
        keep(new ArticleRoutes(this));
        keep(new AppRoutes(this));
        keep(new MessageRoutes(this));
        new MyRoutes(this);
        keep(new ScanRoutes(this));
        keep(new PublishRoutes(this));
        keep(new VideoRoutes(this));
        keep(new SearchRoutes(this));
        new CollectRoutes(this);
        keep(new CommentRoutes(this));
        keep(new RewardRoutes(this));
        keep(new TaskRoutes(this));
        keep(new ShopRoutes(this));
        keep(new ApprenticeRoutes(this));
        new MyCollectRoutes(this);
        new MessageListRoutes(this);
        keep(new EventRoutes(this));
    }

    /** Starts on the given loopback port, 0 for a free one. */
    public static GalaServer start(int port) throws IOException {
        GalaServer server = new GalaServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        GalaServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("galaserver on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public GalaState state() {
        return state;
    }

    /** A route class that keeps state, e.g. server.area(MessageRoutes.class).add(uid, kind, content). */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    private void keep(Object area) {
        areas.put(area.getClass(), area);
    }

    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** For paths that carry a key after the prefix, e.g. /file/<key>. */
    public void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix.toLowerCase(Locale.ROOT), handler);
    }

    /** The user the request's uid and token belong to; a Refusal "500" when there is none. */
    public User user(Request request) {
        User user = state.user(request.param("uid"), request.param("token"));
        if (user == null) {
            throw new Refusal("500", "登录已失效，请重新登录");
        }
        return user;
    }

    /** Page n (from "1"; anything else is 1) of 10 items. */
    public static <T> List<T> page(List<T> list, String page) {
        int n = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        return new ArrayList<>(list.subList(Math.min((n - 1) * 10, list.size()), Math.min(n * 10, list.size())));
    }

    public static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    public static Map<String, Object> ok() {
        return reply("200", "成功", null);
    }

    public static Map<String, Object> ok(Object data) {
        return reply("200", "成功", data);
    }

    public static Map<String, Object> fail(String code, String msg) {
        return reply(code, msg, null);
    }

    private Handler find(String path) {
        String key = path.toLowerCase(Locale.ROOT);
        if (routes.containsKey(key)) {
            return routes.get(key);
        }
        for (Map.Entry<String, Handler> prefix : prefixRoutes.entrySet()) {
            if (key.startsWith(prefix.getKey())) {
                return prefix.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.path);
            Object answer;
            try {
                answer = handler == null ? null : handler.handle(request);
            } catch (Refusal refusal) {
                answer = fail(refusal.code, refusal.getMessage());
            }
            if (answer == null) {
                System.out.println("[galaserver] 404 " + request.method + " " + request.path);
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                String type = URLConnection.guessContentTypeFromName(request.path);
                send(exchange, 200, type == null ? "application/octet-stream" : type, (byte[]) answer);
            } else if (answer instanceof String) {
                send(exchange, 200, "text/html; charset=utf-8", here(exchange, (String) answer));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", here(exchange, GSON.toJson(answer)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Links in the seed name http://api.gala.example; they are sent as the host:port the request reached. */
    private static byte[] here(HttpExchange exchange, String text) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return text.replace("http://api.gala.example", "http://" + host).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** One request: its path and its parameters from the query string and the form or multipart body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (type != null && type.startsWith("multipart/") && boundary.find()) {
                parseMultipart(body, boundary.group(1));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The parameter's value, "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            // ISO-8859-1 maps bytes to chars one to one, so file parts keep their bytes.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
