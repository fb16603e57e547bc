// Stands in for the app's backend: the server's data, in memory.
package galaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Users and SMS codes come from requests (or tests); start content comes from seed.json beside
 * this class. Methods are synchronized: the server thread writes while tests read.
 */
public class GalaState {

    /** One line of a user's gold-coin history. */
    public static class CoinEntry {
        public String remarks;
        public int money;
        /** 1 income, 0 spending. */
        public int is_income;
        public String create_time;
    }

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
    private final Map<String, List<CoinEntry>> coinLogs = new HashMap<>();
    /** uid -> tasks done today, as "yyyy-MM-dd/task". */
    private final Map<String, Set<String>> doneToday = new HashMap<>();
    /** uid -> collected items as "type:id" (type 1 article, 2 video, 3 event), in collecting order. */
    private final Map<String, Set<String>> collections = new HashMap<>();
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
        user.nickname = "用户" + user.code;
        users.put(user.id, user);
        return user;
    }

    /** The user with this id and token, or null. */
    public synchronized User user(String uid, String token) {
        User user = users.get(uid);
        return user != null && user.token.equals(token) ? user : null;
    }

    /** All users, in joining order. */
    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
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

    /** The user a third-party login ("type:openid", see User.openids) is bound to, or null. */
    public synchronized User userByOpenid(String openid) {
        for (User user : users.values()) {
            if (user.openids.contains(openid)) {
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

    /** The user's coin balance: the sum of the history. */
    public synchronized int coins(String uid) {
        int sum = 0;
        for (CoinEntry entry : coinLog(uid)) {
            sum += entry.is_income == 1 ? entry.money : -entry.money;
        }
        return sum;
    }

    /** Adds to the history: income when money is earned, spending when it is paid. */
    public synchronized void addCoins(String uid, int money, boolean income, String remarks) {
        CoinEntry entry = new CoinEntry();
        entry.remarks = remarks;
        entry.money = money;
        entry.is_income = income ? 1 : 0;
        entry.create_time = now();
        coinLog(uid).add(entry);
    }

    /** The user's coin history, oldest first (the live list). */
    public synchronized List<CoinEntry> coinLog(String uid) {
        return coinLogs.computeIfAbsent(uid, key -> new ArrayList<>());
    }

    /** Marks the task done today; false when it already was. */
    public synchronized boolean firstToday(String uid, String task) {
        return doneToday.computeIfAbsent(uid, key -> new HashSet<>()).add(today() + "/" + task);
    }

    public synchronized boolean doneToday(String uid, String task) {
        return doneToday.computeIfAbsent(uid, key -> new HashSet<>()).contains(today() + "/" + task);
    }

    public synchronized void collect(String uid, int type, String id) {
        collections.computeIfAbsent(uid, key -> new LinkedHashSet<>()).add(type + ":" + id);
    }

    public synchronized void uncollect(String uid, int type, String id) {
        collections.computeIfAbsent(uid, key -> new LinkedHashSet<>()).remove(type + ":" + id);
    }

    public synchronized boolean isCollected(String uid, int type, String id) {
        return collections.computeIfAbsent(uid, key -> new LinkedHashSet<>()).contains(type + ":" + id);
    }

    /** The ids the user collected of one type, newest first. */
    public synchronized List<String> collected(String uid, int type) {
        List<String> ids = new ArrayList<>();
        for (String item : collections.computeIfAbsent(uid, key -> new LinkedHashSet<>())) {
            if (item.startsWith(type + ":")) {
                ids.add(0, item.substring(item.indexOf(':') + 1));
            }
        }
        return ids;
    }

    /** How many users collected the item. */
    public synchronized int collectCount(int type, String id) {
        int count = 0;
        for (Set<String> items : collections.values()) {
            if (items.contains(type + ":" + id)) {
                count++;
            }
        }
        return count;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
