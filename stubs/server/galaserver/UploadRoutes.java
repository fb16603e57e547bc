// Stands in for Qiniu's upload host and the file host behind the app's image and video links.
package galaserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class UploadRoutes {

    private static final String ACCESS_KEY = "gala-ak";

    private final GalaServer server;
    private final String secretKey = UUID.randomUUID().toString();

    UploadRoutes(GalaServer server) {
        this.server = server;
        server.route("/api/safe/uploadToken", this::uploadToken);
        server.route("/upload", this::upload);
        server.routePrefix("/file/", this::file);
    }

    /**
     * uid, token: a Qiniu-style upload token at the top level, QNtoken = access key : signature :
     * policy, the policy being URL-safe Base64 of {"scope","deadline"} (seconds, an hour on).
     */
    private Object uploadToken(GalaServer.Request request) throws Exception {
        server.user(request);
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "gala");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "200");
        answer.put("msg", "成功");
        answer.put("QNtoken", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
        return answer;
    }

    /**
     * Multipart token, key, file: stores the bytes under key; answers as Qiniu does, {hash, key}.
     * A token this server did not sign, or one past its deadline, gets no answer (404), which fails
     * the upload as Qiniu's 401 does.
     */
    private Object upload(GalaServer.Request request) throws Exception {
        String[] token = request.param("token").split(":");
        if (token.length != 3 || !token[0].equals(ACCESS_KEY) || !token[1].equals(sign(token[2]))
                || new JsonParser().parse(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8))
                .getAsJsonObject().get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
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

    private String sign(String encodedPolicy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }
}
