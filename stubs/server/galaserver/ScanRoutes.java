// Stands in for the app's backend: logging in on the web by scanning the web page's QR code with
// the app (/api/my/scanningEwm, /api/my/scanninLogin), and the web page's side (/api/web/...).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A web login session goes "new" (the page shows its id as a QR code) -> "scanned" (the app read
 * it) -> "confirmed" (the user confirmed in the app; the page is then logged in as that user).
 */
public class ScanRoutes {

    private static class Session {
        String status = "new";
        String uid = "";
    }

    private final GalaServer server;
    private final Map<String, Session> sessions = new HashMap<>();

    ScanRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/web/qrlogin", this::create);
        server.route("/api/web/qrstatus", this::poll);
        server.route("/api/my/scanningEwm", this::scanned);
        server.route("/api/my/scanninLogin", this::confirmed);
    }

    /** A new session; its id is what the web page shows as the QR code. */
    public synchronized String newSession() {
        String id = server.state().newToken();
        sessions.put(id, new Session());
        return id;
    }

    /** "new", "scanned" or "confirmed"; null for an unknown id. */
    public synchronized String status(String id) {
        Session session = sessions.get(id);
        return session == null ? null : session.status;
    }

    /** The id of the user who scanned or confirmed the session, "" before. */
    public synchronized String uid(String id) {
        return sessions.get(id).uid;
    }

    /** The web page: no parameters; data {str} = the session id to show as a QR code. */
    private Object create(GalaServer.Request request) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("str", newSession());
        return ok(data);
    }

    /** The web page's poll: str; data {status, uid}. */
    private synchronized Object poll(GalaServer.Request request) {
        Session session = sessions.get(request.param("str"));
        if (session == null) {
            return fail("400", "二维码已失效");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("status", session.status);
        data.put("uid", session.uid);
        return ok(data);
    }

    /** The app after reading the code: uid, token, str. */
    private synchronized Object scanned(GalaServer.Request request) {
        return mark(request, "scanned", "扫描成功");
    }

    /** The app's confirm button: uid, token, str (W_RequestParams.saoOne). */
    private synchronized Object confirmed(GalaServer.Request request) {
        return mark(request, "confirmed", "登录成功");
    }

    private Object mark(GalaServer.Request request, String status, String msg) {
        User user = server.user(request);
        Session session = sessions.get(request.param("str"));
        if (session == null) {
            return fail("400", "二维码已失效");
        }
        session.status = status;
        session.uid = user.id;
        return reply("200", msg, null);
    }
}
