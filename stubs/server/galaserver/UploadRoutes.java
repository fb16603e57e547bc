// Stands in for Qiniu's upload host and the file host behind the app's image and video links.
package galaserver;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

class UploadRoutes {

    private final GalaServer server;

    UploadRoutes(GalaServer server) {
        this.server = server;
        server.route("/upload", this::upload);
        server.routePrefix("/file/", this::file);
    }

    /** Multipart token, key, file: stores the bytes under key; answers as Qiniu does, {hash, key}. */
    private Object upload(GalaServer.Request request) throws Exception {
        byte[] bytes = request.files.get("file");
        String key = request.param("key");
        server.state().putFile(key, bytes);
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
            hash.append(String.format("%02x", b));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("hash", hash.toString());
        answer.put("key", key);
        return answer;
    }

    /** GET /file/<key>: the stored bytes, or 404. */
    private Object file(GalaServer.Request request) {
        return server.state().file(request.path.substring("/file/".length()));
    }
}
