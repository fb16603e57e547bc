// Stands in for the app's backend: the server's data, in memory.
package galaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Users and SMS codes come from requests (or tests); start content comes from seed.json beside
 * this class. Methods are synchronized: the server thread writes while tests read.
 */
public class GalaState {

    public static class Feedback {
        public String uid;
        public String content;
        public String contact;
    }

    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1;

    GalaState() {
        try (Reader reader = new InputStreamReader(GalaState.class.getResourceAsStream("/galaserver/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("galaserver/seed.json is not on the class path", e);
        }
    }

    /** A list of start content from seed.json (columns, articles, ...); empty when the file has none. */
    public synchronized JsonArray seed(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    public synchronized User createUser(String phone, String password) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.phone = phone;
        user.password = password;
        user.token = newToken();
        do {
            user.code = String.valueOf(100000 + random.nextInt(900000));
        } while (userByCode(user.code) != null);
        users.put(user.id, user);
        return user;
    }

    /** The user with this id and token, or null. */
    public synchronized User user(String uid, String token) {
        User user = users.get(uid);
        return user != null && user.token.equals(token) ? user : null;
    }

    public synchronized User userById(String uid) {
        return users.get(uid);
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByCode(String code) {
        for (User user : users.values()) {
            if (code.equals(user.code)) {
                return user;
            }
        }
        return null;
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Makes a fresh code for the phone and "sends" it by logging it. */
    public synchronized String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[galaserver] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void addFeedback(String uid, String content, String contact) {
        Feedback item = new Feedback();
        item.uid = uid;
        item.content = content;
        item.contact = contact;
        feedback.add(item);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }
}
