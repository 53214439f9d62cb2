// Stand-in for the app's backend HTTP API (the routes that data/net/ApiService.java calls): in-memory state, for tests only.
package com.zendavel.pa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class StandInServer {

    public static final String COOKIE = "sid";
    public static final int NOT_LOGGED_IN = 10001, BAD_REQUEST = 10002, REFUSED = 10003;

    /** Receives what the server emits outside HTTP: signalling channel messages (Base64 text) and IM messages. */
    public interface Sink {
        void signal(String channelId, String message);

        void im(int toUserId, String objectName, String json);
    }

    public volatile Sink sink;
    /** Value of {@code feedback} answered by channel quit. */
    public volatile boolean feedbackOnQuit;

    static class U {
        int id, gender, giftCount;
        String mobile, cc, nickname, avatar = "", intro = "", paid, location = "", wx, wb, rong, sig, channel;
        boolean paidSet, importContact;
        double balance;
        byte[] photo;
        List<Ct> contacts = new ArrayList<>();
        List<JsonObject> records = new ArrayList<>();
    }

    static class Ct {
        int id;
        String name, mobile;
    }

    static class Ch {
        String id;
        int type;
        boolean lock, game, hidden;
        long created = System.currentTimeMillis();
        List<Integer> members = new ArrayList<>();
    }

    static class Order {
        int user;
        double amount;
        boolean paid;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        Map<String, String> p = new HashMap<>();
        U me;
        String token, setCookie, type, host;
        byte[] body;
    }

    interface H {
        JsonElement run(Req q) throws Exception;
    }

    private static final String[][] GIFTS = {{"1", "Rose", "1", "1"}, {"2", "Heart", "5", "2"}, {"3", "Star", "10", "9"},
            {"4", "Cake", "20", "4"}, {"5", "Crown", "50", "5"}, {"6", "Car", "100", "6"}, {"7", "Yacht", "200", "7"},
            {"8", "Castle", "500", "8"}};
    private static final String[] TOPICS = {"Your most embarrassing moment?", "Who here would you date?",
            "Your worst habit?", "The last lie you told?"};
    private static final String[] WORDS = {"apple", "guitar", "rainbow", "penguin", "volcano"};

    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<Integer, U> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>(), lastSms = new HashMap<>(), verified = new HashMap<>();
    private final Map<Integer, String[]> tempThird = new HashMap<>();
    private final Map<String, Long> requests = new LinkedHashMap<>();
    private final Set<String> friends = new HashSet<>(), push = new HashSet<>(), invisible = new HashSet<>(),
            invitePush = new HashSet<>(), hints = new HashSet<>(), ignores = new HashSet<>();
    private final Map<String, Ch> channels = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<String> feedback = new ArrayList<>(), reports = new ArrayList<>(), kills = new ArrayList<>();
    private final Map<String, Integer> hits = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private int seq, userSeq;
    private HttpServer http;

    public StandInServer() {
        routes();
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- seeding and inspection for tests ----

    public synchronized int addUser(String mobile, String nickname) {
        if (byMobile(mobile) != null) throw new IllegalArgumentException("mobile taken: " + mobile);
        return newUser(mobile, "86", nickname).id;
    }

    /** Opens a session for the user and returns the value of the {@link #COOKIE} cookie. */
    public synchronized String login(int userId) {
        return newSession(user(userId));
    }

    public synchronized void makeFriends(int a, int b) {
        befriend(user(a), user(b));
    }

    /** A friend request from one user to another, as if sent from the first one's app. */
    public synchronized void askFriend(int from, int to) {
        requests.put(k(from, to), System.currentTimeMillis());
    }

    /** Creates a channel of the type with the given members (the first one creates it); returns its id. */
    public synchronized String createParty(int type, int... memberIds) {
        Ch ch = newChannel(type);
        for (int id : memberIds) enter(user(id), ch);
        return ch.id;
    }

    /** A pending friend request from one user to another, as user/friend/invite/ makes it. */
    public synchronized void requestFriend(int from, int to) {
        requests.put(k(user(from).id, user(to).id), System.currentTimeMillis());
    }

    public synchronized boolean areFriends(int a, int b) {
        return isFriend(a, b);
    }

    /** Adds an entry to the user's uploaded address book, as the contact upload stores it. */
    public synchronized void addContact(int userId, String name, String mobile) {
        Ct c = new Ct();
        c.id = ++seq;
        c.name = name;
        c.mobile = mobile;
        user(userId).contacts.add(c);
        user(userId).importContact = true;
    }

    /** The user as the user's own session reads it. */
    public synchronized JsonObject self(int userId) {
        return self(user(userId));
    }

    /** The stored avatar picture, or null. */
    public synchronized byte[] avatar(int userId) {
        return user(userId).photo;
    }

    /** Whether a friend request from one user to another is pending. */
    public synchronized boolean requested(int from, int to) {
        return requests.containsKey(k(from, to));
    }

    public synchronized List<Integer> members(String channelId) {
        Ch ch = channels.get(channelId);
        return ch == null ? new ArrayList<Integer>() : new ArrayList<>(ch.members);
    }

    public synchronized void setBalance(int userId, double amount) {
        user(userId).balance = amount;
    }

    public synchronized double balance(int userId) {
        return user(userId).balance;
    }

    /** How many sessions of the user are open. */
    public synchronized int sessions(int userId) {
        int n = 0;
        for (int id : sessions.values()) if (id == userId) n++;
        return n;
    }

    /** The id of the user's bound "wx" (WeChat) or "wb" (Weibo) account, null when unbound. */
    public synchronized String thirdId(int userId, String name) {
        return "wx".equals(name) ? user(userId).wx : user(userId).wb;
    }

    /** The grades sent to user/feedback/, each as "userId:grade:metrics". */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The last SMS code sent to this mobile, as the phone would receive it. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The id of the user the IM token was issued for, null for a token never issued. */
    public synchronized String rongUser(String token) {
        for (U u : users.values()) if (u.rong.equals(token)) return String.valueOf(u.id);
        return null;
    }

    /** How many requests reached the route, e.g. "POST user/contact/update/". */
    public synchronized int hits(String route) {
        return hits.getOrDefault(route, 0);
    }

    /** The user as the viewer gets it from the server (relation, switches, hint). */
    public synchronized JsonObject view(int viewerId, int userId) {
        return user(user(userId), user(viewerId));
    }

    /** The user's home list as the server would answer it now. */
    public synchronized JsonObject homeList(int userId) {
        return partyList(user(userId), true, 0);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String key = ex.getRequestMethod() + " " + path;
        byte[] out;
        String type = "application/json";
        int status = 200;
        Req q = new Req();
        if (path.startsWith("avatar/")) {
            U u = path.matches("avatar/\\d{1,9}-\\d+\\.jpg") ? users.get(Integer.valueOf(path.substring(7, path.indexOf('-')))) : null;
            out = u == null || u.photo == null ? new byte[0] : u.photo;
            status = out.length == 0 ? 404 : 200;
            type = "image/jpeg";
        } else if (!routes.containsKey(key)) {
            status = 404;
            out = new byte[0];
        } else {
            hits.merge(key, 1, Integer::sum);
            JsonObject env = new JsonObject();
            try {
                parse(ex.getRequestURI().getRawQuery(), q.p);
                q.type = ex.getRequestHeaders().getFirst("Content-Type");
                q.host = ex.getRequestHeaders().getFirst("Host");
                q.body = read(ex.getRequestBody());
                if (q.type != null && q.type.startsWith("application/x-www-form-urlencoded")) {
                    parse(new String(q.body, StandardCharsets.UTF_8), q.p);
                }
                List<String> cookies = ex.getRequestHeaders().get("Cookie");
                if (cookies != null) {
                    for (String c : String.join(";", cookies).split(";")) {
                        c = c.trim();
                        if (c.startsWith(COOKIE + "=") && sessions.containsKey(c.substring(COOKIE.length() + 1))) {
                            q.token = c.substring(COOKIE.length() + 1);
                            q.me = users.get(sessions.get(q.token));
                        }
                    }
                }
                if (q.me == null && !open.contains(key)) throw new Fail(NOT_LOGGED_IN, "Not logged in");
                env.add("data", routes.get(key).run(q));
            } catch (Fail f) {
                JsonObject e = new JsonObject();
                e.addProperty("code", f.code);
                e.addProperty("msg", f.getMessage());
                env.add("error", e);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
            }
            out = env.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (q.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", q.setCookie);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            into.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static byte[] part(Req q, String name) {
        int b = q.type == null ? -1 : q.type.indexOf("boundary=");
        if (b < 0) throw new Fail(BAD_REQUEST, "multipart body expected");
        String boundary = "--" + q.type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        for (String p : new String(q.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = p.indexOf("\r\n\r\n");
            if (h > 0 && p.substring(0, h).contains("name=\"" + name + "\"")) {
                String data = p.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Fail(BAD_REQUEST, "missing part " + name);
    }

    private void r(String key, H h) {
        routes.put(key, h);
    }

    private void open(String key, H h) {
        routes.put(key, h);
        open.add(key);
    }

    // ---- request helpers ----

    private static String s(Req q, String name) {
        String v = q.p.get(name);
        return v == null ? "" : v.trim();
    }

    private static int i(Req q, String name) {
        try {
            return Integer.parseInt(s(q, name));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_REQUEST, "bad " + name);
        }
    }

    private static JsonObject ok() {
        return new JsonObject();
    }

    private static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, String.valueOf(v));
        return o;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String k(int a, int b) {
        return a + ">" + b;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private static String digits(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        return d.startsWith("00") ? d.substring(2) : d;
    }

    private U user(int id) {
        U u = users.get(id);
        if (u == null) throw new Fail(BAD_REQUEST, "no such user");
        return u;
    }

    private U other(Req q, String name) {
        U u = user(i(q, name));
        if (u == q.me) throw new Fail(BAD_REQUEST, "not allowed on yourself");
        return u;
    }

    private U byMobile(String m) {
        for (U u : users.values()) if (u.mobile.equals(m)) return u;
        return null;
    }

    private U byThird(String name, String id) {
        for (U u : users.values()) if (id.equals("wx".equals(name) ? u.wx : u.wb)) return u;
        return null;
    }

    private static boolean samePhone(String p1, String p2) {
        String a = digits(p1), b = digits(p2);
        if (a.length() < b.length()) return samePhone(p2, p1);
        return !b.isEmpty() && a.endsWith(b) && a.length() - b.length() <= (b.length() >= 7 ? 3 : 0);
    }

    private static boolean phoneOf(String phone, U u) {
        return samePhone(phone, u.mobile);
    }

    // ---- state operations ----

    private U newUser(String mobile, String cc, String nickname) {
        U u = new U();
        u.id = ++userSeq;
        u.mobile = mobile;
        u.cc = cc;
        u.nickname = nickname;
        u.paid = "pa" + u.id;
        u.rong = "rong-" + u.id + "-" + hex(8);
        u.sig = "sig-" + u.id + "-" + hex(8);
        users.put(u.id, u);
        return u;
    }

    private String newSession(U u) {
        String token = hex(16);
        sessions.put(token, u.id);
        return token;
    }

    private JsonObject loggedIn(Req q, U u) {
        String exp = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusYears(1));
        q.setCookie = COOKIE + "=" + newSession(u) + "; Path=/; Max-Age=31536000; Expires=" + exp + "; HttpOnly";
        return self(u);
    }

    private boolean isFriend(int a, int b) {
        return friends.contains(pair(a, b));
    }

    private List<U> friendsOf(U me) {
        List<U> l = new ArrayList<>();
        for (U u : users.values()) if (isFriend(me.id, u.id)) l.add(u);
        return l;
    }

    private List<U> common(U a, U b) {
        List<U> l = new ArrayList<>();
        for (U u : friendsOf(a)) if (isFriend(u.id, b.id)) l.add(u);
        return l;
    }

    private static String names(Collection<U> l) {
        StringBuilder sb = new StringBuilder();
        for (U u : l) sb.append(sb.length() == 0 ? "" : ", ").append(u.nickname);
        return sb.toString();
    }

    private int rel(U me, U o) {
        if (isFriend(me.id, o.id)) return 6;
        if (requests.containsKey(k(me.id, o.id))) return 4;
        return requests.containsKey(k(o.id, me.id)) ? 5 : 1;
    }

    private void befriend(U a, U b) {
        friends.add(pair(a.id, b.id));
        requests.remove(k(a.id, b.id));
        requests.remove(k(b.id, a.id));
        refresh(a.id, b.id);
    }

    private boolean ignored(U me, int type, int id) {
        return ignores.contains(me.id + ":" + type + ":" + id);
    }

    private Ch newChannel(int type) {
        if (type != 1 && type != 2) throw new Fail(BAD_REQUEST, "bad channel_type");
        Ch ch = new Ch();
        ch.id = "c" + (++seq);
        ch.type = type;
        channels.put(ch.id, ch);
        return ch;
    }

    private void leave(U u) {
        Ch ch = u.channel == null ? null : channels.get(u.channel);
        u.channel = null;
        if (ch == null) return;
        ch.members.remove(Integer.valueOf(u.id));
        if (ch.members.isEmpty()) channels.remove(ch.id);
        around(u, ch);
    }

    private void enter(U u, Ch ch) {
        if (ch.id.equals(u.channel)) return;
        leave(u);
        ch.members.add(u.id);
        u.channel = ch.id;
        around(u, ch);
    }

    private JsonObject key(U u, Ch ch) {
        JsonObject o = obj("channel_id", ch.id);
        // The channel key is a plain string made from the channel and user ids. Agora channel
        // keys, by contrast, are generated with the project's app certificate.
        o.addProperty("channel_key", "key-" + ch.id + "-" + u.id);
        return o;
    }

    private Ch memberCh(Req q) {
        Ch ch = channels.get(s(q, "channel_id"));
        if (ch == null || !ch.members.contains(q.me.id)) throw new Fail(REFUSED, "You are not in this party");
        return ch;
    }

    private void record(U u, int type, String title, double amount, String icon) {
        JsonObject o = obj("type", type);
        o.addProperty("title", title);
        o.addProperty("amount", (amount > 0 ? "+" : "") + amount);
        o.addProperty("icon", icon);
        o.addProperty("create_time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(ZonedDateTime.now()));
        u.records.add(0, o);
    }

    private void signal(Ch ch, int type, JsonElement data) {
        JsonObject o = obj("type", type);
        o.add("data", data);
        Sink s = sink;
        if (s != null) s.signal(ch.id, Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private void im(int to, String objectName, int type, JsonObject data) {
        JsonObject o = obj("type", type);
        o.addProperty("time", System.currentTimeMillis());
        o.add("data", data);
        Sink s = sink;
        if (s != null) s.im(to, objectName, o.toString());
    }

    private void refresh(Integer... ids) {
        JsonObject d = obj("message", "");
        d.addProperty("sign", "");
        for (int id : new LinkedHashSet<>(java.util.Arrays.asList(ids))) im(id, "IDA:InnerMsg", 4, d);
    }

    private void around(U u, Ch ch) {
        Set<Integer> ids = new LinkedHashSet<>(ch.members);
        for (U f : friendsOf(u)) ids.add(f.id);
        refresh(ids.toArray(new Integer[0]));
    }

    // ---- payloads ----

    private JsonObject base(U u) {
        JsonObject o = obj("id", u.id);
        o.addProperty("paid", u.paid);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar_url", u.avatar);
        o.addProperty("gender", u.gender);
        o.addProperty("intro", u.intro);
        o.addProperty("gift_count", u.giftCount);
        o.addProperty("location", u.location);
        return o;
    }

    private JsonObject self(U u) {
        JsonObject o = base(u);
        o.addProperty("mobile", u.mobile);
        o.addProperty("is_new_user", false);
        o.addProperty("is_import_contact", u.importContact);
        o.addProperty("is_bind_wechat", u.wx == null ? 0 : 1);
        o.addProperty("is_bind_weibo", u.wb == null ? 0 : 1);
        o.addProperty("is_paid", u.paidSet);
        return o;
    }

    private JsonObject user(U u, U me) {
        if (u == me) return self(u);
        JsonObject o = base(u);
        int r = rel(me, u);
        o.addProperty("user_relation", r);
        if (r == 6) {
            o.addProperty("is_push", push.contains(k(me.id, u.id)));
            o.addProperty("is_invisible", invisible.contains(k(me.id, u.id)));
            o.addProperty("is_hint", hints.contains(k(u.id, me.id)));
            o.addProperty("dynamic", u.channel != null && !invisible.contains(k(u.id, me.id)) ? "In a party" : "");
        } else {
            o.addProperty("common_friends", names(common(me, u)));
        }
        return o;
    }

    private JsonArray users(Collection<U> l, U me) {
        JsonArray a = new JsonArray();
        for (U u : l) a.add(user(u, me));
        return a;
    }

    private List<U> inApp(U me) {
        List<U> l = new ArrayList<>();
        for (U u : users.values()) {
            if (u == me || ignored(me, 1, u.id)) continue;
            for (Ct c : me.contacts) {
                if (phoneOf(c.mobile, u)) {
                    l.add(u);
                    break;
                }
            }
        }
        return l;
    }

    private JsonArray outApp(U me) {
        JsonArray a = new JsonArray();
        for (Ct c : me.contacts) {
            boolean onApp = false;
            for (U u : users.values()) onApp |= phoneOf(c.mobile, u);
            if (onApp || ignored(me, 2, c.id)) continue;
            JsonObject o = obj("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("mobile", c.mobile);
            a.add(o);
        }
        return a;
    }

    private JsonArray mayKnow(U me) {
        List<U> contacts = inApp(me);
        JsonArray a = new JsonArray();
        for (U u : users.values()) {
            if (u == me || isFriend(me.id, u.id) || ignored(me, 1, u.id)) continue;
            int n = common(me, u).size();
            if (n == 0 && !contacts.contains(u)) continue;
            JsonObject o = user(u, me);
            // the list rows offer "accept" for relation 2, where the cards read 5
            if (o.get("user_relation").getAsInt() == 5) o.addProperty("user_relation", 2);
            o.addProperty("reason", n > 0 ? n + " friends in common" : "In your contacts");
            a.add(o);
        }
        return a;
    }

    private JsonObject party(Ch ch) {
        List<U> m = new ArrayList<>();
        for (int id : ch.members) m.add(users.get(id));
        JsonObject o = obj("channel_id", ch.id);
        o.addProperty("title", names(m));
        o.addProperty("icon", m.isEmpty() ? "" : m.get(0).avatar);
        o.addProperty("duration_time", (System.currentTimeMillis() - ch.created) / 60000 + " min");
        o.addProperty("member_count", ch.members.size());
        o.addProperty("is_lock", ch.lock);
        o.addProperty("channel_type", ch.type);
        return o;
    }

    private JsonObject partyList(U me, boolean all, int type) {
        JsonArray parties = new JsonArray();
        for (Ch ch : channels.values()) {
            if (ch.hidden && !ch.members.contains(me.id)) continue;
            boolean show = type != 0 ? ch.type == type : ch.members.contains(me.id);
            for (int id : ch.members) show |= type == 0 && isFriend(me.id, id) && !invisible.contains(k(id, me.id));
            if (show) parties.add(party(ch));
        }
        JsonObject o = new JsonObject();
        o.add("party_list", parties);
        o.add("friend_list", users(friendsOf(me), me));
        if (all) {
            o.add("user_list", mayKnow(me));
            o.add("contact_list", outApp(me));
        }
        return o;
    }

    private JsonObject page(String listName, List<JsonElement> all, int page) {
        if (page < 1) throw new Fail(BAD_REQUEST, "bad page");
        JsonArray a = new JsonArray();
        for (int j = (page - 1) * 10; j < Math.min(all.size(), page * 10); j++) a.add(all.get(j));
        JsonObject pg = obj("page_no", page);
        pg.addProperty("has_next", all.size() > page * 10);
        JsonObject o = new JsonObject();
        o.add(listName, a);
        o.add("paginator", pg);
        return o;
    }

    // ---- routes ----

    private void routes() {
        // session and login
        r("GET user/check_login/", q -> self(q.me));
        H request = q -> {
            String m = s(q, "mobile"), cc = cc(q);
            if (!m.matches("\\d{4,15}") || !cc.matches("\\d{1,4}")) throw new Fail(BAD_REQUEST, "Invalid mobile number");
            if (q.p.containsKey("third_name") && !s(q, "third_name").matches("wx|wb")) throw new Fail(BAD_REQUEST, "bad third_name");
            // No SMS is sent: the four-digit code is only stored, under the country code plus
            // number for the verify routes and under the bare number for lastSmsCode.
            String code = String.format("%04d", rnd.nextInt(10000));
            sms.put(cc + " " + m, code);
            lastSms.put(m, code);
            return ok();
        };
        open("POST user/login/sms_code/request/", request);
        open("POST user/third_login/sms_code/request/", request);
        open("POST user/login/sms_code/verify/", q -> {
            String m = checkCode(q);
            U u = byMobile(m);
            if (u != null) return loggedIn(q, u);
            verified.put(m, cc(q));
            return obj("is_new_user", true);
        });
        open("POST user/register/", q -> {
            String m = s(q, "mobile"), nick = s(q, "nickname");
            if (!verified.containsKey(m)) throw new Fail(BAD_REQUEST, "Mobile number not verified");
            if (byMobile(m) != null) throw new Fail(REFUSED, "Mobile number already registered");
            checkNick(nick);
            U u = newUser(m, verified.remove(m), nick);
            return loggedIn(q, u);
        });
        // The WeChat code is used as the account id itself. WeChat's OAuth flow instead exchanges
        // a one-time code for the user's openid, so there the code changes on every login while
        // the id stays the same.
        open("POST user/login/wechat/", q -> thirdLogin(q, "wx", s(q, "code")));
        // The Weibo access token is only checked for being non-empty, and the client's third_id is
        // taken as the Weibo id. Nothing asks Weibo whether the token belongs to that id.
        open("POST user/login/weibo/", q -> thirdLogin(q, "wb", s(q, "access_token").isEmpty() ? "" : s(q, "third_id")));
        open("POST user/third_login/sms_code/verify/", q -> {
            String[] t = tempThird.get(i(q, "temp_third_id"));
            if (t == null) throw new Fail(BAD_REQUEST, "Third-party login expired, please log in again");
            String m = checkCode(q);
            U u = byMobile(m), owner = byThird(t[0], t[1]);
            if (owner != null && owner != u) throw new Fail(REFUSED, "This account is bound to another user");
            if (u == null) u = newUser(m, cc(q), "User" + m.substring(m.length() - 4));
            bind(u, t[0], t[1]);
            tempThird.remove(i(q, "temp_third_id"));
            return loggedIn(q, u);
        });
        r("POST user/logout/", q -> {
            sessions.remove(q.token);
            q.setCookie = COOKIE + "=; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT";
            return ok();
        });
        r("POST user/kill_app/", q -> {
            kills.add(q.me.id + "@" + System.currentTimeMillis());
            return ok();
        });
        r("GET user/rong_token/", q -> obj("token", q.me.rong));
        r("GET agora/signaling_key/", q -> obj("signaling_key", q.me.sig));

        // own profile
        r("GET user/profile/", q -> {
            U me = q.me;
            List<U> inviters = new ArrayList<>();
            for (String key : requests.keySet()) {
                if (key.endsWith(">" + me.id)) inviters.add(0, users.get(Integer.valueOf(key.split(">")[0])));
            }
            JsonObject o = obj("friend_count", friendsOf(me).size());
            o.addProperty("friend_invite_count", inviters.size());
            o.add("user", self(me));
            o.add("invite_friends", users(inviters, me));
            o.add("two_degree", mayKnow(me));
            o.add("out_app_contacts", outApp(me));
            return o;
        });
        r("POST user/paid/update/", q -> {
            String p = s(q, "paid");
            if (q.me.paidSet) throw new Fail(REFUSED, "The PA id can be changed only once");
            if (!p.matches("[A-Za-z0-9_]{2,20}")) throw new Fail(BAD_REQUEST, "2-20 letters, digits or _");
            for (U u : users.values()) if (u != q.me && u.paid.equalsIgnoreCase(p)) throw new Fail(REFUSED, "This PA id is taken");
            q.me.paid = p;
            q.me.paidSet = true;
            return ok();
        });
        r("POST user/nickname/update/", q -> {
            checkNick(s(q, "nickname"));
            q.me.nickname = s(q, "nickname");
            return ok();
        });
        r("POST user/gender/update/", q -> {
            int g = i(q, "gender");
            if (g != 0 && g != 1) throw new Fail(BAD_REQUEST, "bad gender");
            q.me.gender = g;
            return ok();
        });
        r("POST user/intro/update/", q -> {
            if (s(q, "intro").length() > 26) throw new Fail(BAD_REQUEST, "Intro too long");
            q.me.intro = s(q, "intro");
            return ok();
        });
        r("POST user/avatar/update/", q -> {
            q.me.photo = part(q, "photo");
            q.me.avatar = "http://" + q.host + "/avatar/" + q.me.id + "-" + (++seq) + ".jpg";
            return ok();
        });
        r("GET user/detail_info/", q -> user(user(i(q, "user_id")), q.me));
        r("GET user/basic_info/", q -> user(user(i(q, "user_id")), q.me));

        // friends
        r("POST user/friend/invite/", q -> {
            U t = other(q, "invited_id");
            if (isFriend(q.me.id, t.id)) throw new Fail(REFUSED, "Already friends");
            if (requests.containsKey(k(t.id, q.me.id))) {
                befriend(q.me, t);
                return ok();
            }
            requests.remove(k(q.me.id, t.id));
            requests.put(k(q.me.id, t.id), System.currentTimeMillis());
            JsonObject d = obj("type", 1);
            d.addProperty("message", q.me.nickname + " wants to be your friend");
            d.addProperty("icon_url", q.me.avatar);
            d.addProperty("from_user_id", q.me.id);
            im(t.id, "IDA:InstMsg", 1, d);
            return ok();
        });
        r("POST user/friend/agree/", q -> {
            U t = other(q, "invited_id");
            if (!requests.containsKey(k(t.id, q.me.id))) throw new Fail(REFUSED, "No friend request from this user");
            befriend(q.me, t);
            return ok();
        });
        r("POST user/friend/delete/", q -> {
            U f = friend(q);
            friends.remove(pair(q.me.id, f.id));
            for (Set<String> s : java.util.Arrays.asList(push, invisible, hints)) {
                s.remove(k(q.me.id, f.id));
                s.remove(k(f.id, q.me.id));
            }
            refresh(q.me.id, f.id);
            return ok();
        });
        r("POST user/friend/push/", q -> flag(push, k(q.me.id, friend(q).id), i(q, "push")));
        r("POST user/friend/invisible/", q -> flag(invisible, k(q.me.id, friend(q).id), i(q, "invisible")));
        r("POST user/friend/invite_push/update/", q -> flag(invitePush, k(user(i(q, "user_id")).id, user(i(q, "invited_id")).id), i(q, "is_push")));
        r("GET user/unagree_count/", q -> {
            int n = 0;
            for (String key : requests.keySet()) if (key.endsWith(">" + q.me.id)) n++;
            return obj("unagree_count", n);
        });
        r("GET user/friend/pinyin/", q -> {
            // A-Z, then "#", as the app's letter array runs
            Map<String, JsonArray> groups = new TreeMap<>((a, b) -> ("#".equals(a) ? "[" : a).compareTo("#".equals(b) ? "[" : b));
            for (U f : friendsOf(q.me)) {
                char c = f.nickname.isEmpty() ? '#' : Character.toUpperCase(f.nickname.charAt(0));
                groups.computeIfAbsent(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#", x -> new JsonArray()).add(user(f, q.me));
            }
            JsonArray keys = new JsonArray();
            JsonObject list = new JsonObject();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                keys.add(e.getKey());
                list.add(e.getKey(), e.getValue());
            }
            JsonObject o = new JsonObject();
            o.add("keys", keys);
            o.add("friend_list", list);
            return o;
        });
        r("GET user/friend/relation/", q -> {
            U t = user(i(q, "user_id"));
            JsonObject o = obj("is_friend", isFriend(q.me.id, t.id));
            o.addProperty("common_friend", t == q.me ? "" : names(common(q.me, t)));
            return o;
        });
        r("POST user/search/", q -> {
            String c = s(q, "content").toLowerCase();
            List<JsonElement> hits = new ArrayList<>(), fr = new ArrayList<>();
            for (U u : c.isEmpty() ? new ArrayList<U>() : users.values()) {
                if (u != q.me && (u.nickname.toLowerCase().contains(c) || u.paid.equalsIgnoreCase(c) || u.mobile.equals(c))) {
                    (isFriend(q.me.id, u.id) ? fr : hits).add(user(u, q.me));
                }
            }
            int split = hits.size();
            hits.addAll(fr);
            JsonObject o = page("user_list", hits, i(q, "page"));
            JsonArray all = o.getAsJsonArray("user_list"), ul = new JsonArray(), fl = new JsonArray();
            int from = (i(q, "page") - 1) * 10;
            for (int j = 0; j < all.size(); j++) (from + j < split ? ul : fl).add(all.get(j));
            o.add("user_list", ul);
            o.add("friend_list", fl);
            return o;
        });
        r("POST user/poke/", q -> {
            U t = other(q, "user_id");
            hints.add(k(q.me.id, t.id));
            hints.remove(k(t.id, q.me.id));
            JsonObject d = obj("type", 0);
            d.addProperty("message", q.me.nickname + " poked you");
            d.addProperty("icon_url", q.me.avatar);
            im(t.id, "IDA:InstMsg", 0, d);
            return ok();
        });
        r("POST user/ignore/", q -> {
            int type = i(q, "ignore_type");
            if (type != 1 && type != 2) throw new Fail(BAD_REQUEST, "bad ignore_type");
            ignores.add(q.me.id + ":" + type + ":" + i(q, "ignore_id"));
            // an ignored request is closed, so the profile does not list it again
            if (type == 1) requests.remove(k(i(q, "ignore_id"), q.me.id));
            return ok();
        });
        r("POST user/report/", q -> {
            reports.add(q.me.id + ">" + user(i(q, "user_id")).id);
            return ok();
        });

        // contacts
        H contacts = q -> {
            JsonArray a;
            try {
                a = new JsonParser().parse(s(q, "contact")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail(BAD_REQUEST, "bad contact");
            }
            List<Ct> list = new ArrayList<>();
            for (JsonElement el : a) {
                JsonObject c = el.getAsJsonObject();
                String name = c.has("name") ? c.get("name").getAsString() : "";
                for (JsonElement ph : c.has("phones") ? c.getAsJsonArray("phones") : new JsonArray()) {
                    Ct ct = null;
                    for (Ct old : q.me.contacts) if (old.name.equals(name) && old.mobile.equals(ph.getAsString())) ct = old;
                    for (Ct dup : list) if (dup.name.equals(name) && samePhone(dup.mobile, ph.getAsString())) ct = dup;
                    if (ct == null) {
                        ct = new Ct();
                        ct.id = ++seq;
                        ct.name = name;
                        ct.mobile = ph.getAsString();
                    }
                    if (!list.contains(ct) && !digits(ct.mobile).isEmpty()) list.add(ct);
                }
            }
            q.me.contacts = list;
            q.me.importContact = true;
            return ok();
        };
        r("POST user/contact/add/", contacts);
        r("POST user/contact/update/", contacts);
        r("GET user/contact/list/", q -> {
            JsonObject o = new JsonObject();
            o.add("contact_list", outApp(q.me));
            o.add("contact_in_app_list", users(inApp(q.me), q.me));
            return o;
        });
        H commonContact = q -> {
            int n = 0;
            for (U f : friendsOf(q.me)) {
                for (Ct c : f.contacts) {
                    if (samePhone(c.mobile, s(q, "mobile"))) {
                        n++;
                        break;
                    }
                }
            }
            return obj("common_contact", String.valueOf(n));
        };
        r("GET user/contact/common_friend/", commonContact);

        // home list and parties
        r("GET livemedia/home_list/", q -> partyList(q.me, true, 0));
        r("GET livemedia/home_list/refresh/", q -> partyList(q.me, false, 0));
        r("GET livemedia/list/", q -> partyList(q.me, true, 0));
        r("GET livemedia/list/refresh/", q -> partyList(q.me, false, 0));
        r("GET livemedia/channel/near/list/", q -> partyList(q.me, true, i(q, "channel_type")));
        r("GET livemedia/subject/list/", q -> {
            JsonArray a = new JsonArray();
            for (String n : new String[]{"Nearby", "Games", "Music", "Chat"}) {
                JsonObject o = obj("name", n);
                o.addProperty("type", 2);
                a.add(o);
            }
            return a;
        });
        r("POST livemedia/channel/create/", q -> {
            Ch ch = newChannel(i(q, "channel_type"));
            enter(q.me, ch);
            return key(q.me, ch);
        });
        r("POST livemedia/channel/join/", q -> {
            Ch ch = channels.get(s(q, "channel_id"));
            if (ch == null) throw new Fail(REFUSED, "This party has ended");
            if (!ch.members.contains(q.me.id)) {
                if (ch.lock) throw new Fail(REFUSED, "This party is locked");
                if (ch.members.size() >= 6) throw new Fail(REFUSED, "This party is full");
                enter(q.me, ch);
            }
            return key(q.me, ch);
        });
        r("POST livemedia/channel/quit/", q -> {
            memberCh(q);
            leave(q.me);
            return obj("feedback", feedbackOnQuit);
        });
        r("POST livemedia/channel/delete/", q -> {
            Ch ch = channels.remove(s(q, "channel_id"));
            if (ch == null) throw new Fail(BAD_REQUEST, "No such party");
            for (int id : ch.members) users.get(id).channel = null;
            around(q.me, ch);
            return ok();
        });
        r("POST livemedia/channel/lock/", q -> lock(q, true));
        r("POST livemedia/channel/unlock/", q -> lock(q, false));
        r("POST livemedia/channel/hide/", q -> {
            memberCh(q).hidden = true;
            return ok();
        });
        r("POST livemedia/dirty_game/", q -> {
            JsonObject t = obj("content", TOPICS[rnd.nextInt(TOPICS.length)]);
            t.addProperty("from", q.me.nickname);
            signal(memberCh(q), 2, t);
            return ok();
        });
        r("POST livemedia/guess_word/", q -> {
            Ch ch = memberCh(q);
            ch.game = true;
            JsonObject g = obj("user_id", q.me.id);
            g.addProperty("word", WORDS[rnd.nextInt(WORDS.length)]);
            signal(ch, 3, g);
            return ok();
        });
        r("POST livemedia/close_guess_word/", q -> {
            Ch ch = memberCh(q);
            ch.game = false;
            signal(ch, 4, obj("user_id", q.me.id));
            return ok();
        });
        r("POST livemedia/emoji/send/", q -> {
            JsonObject e = obj("user_id", q.me.id);
            e.addProperty("emoji_id", String.valueOf(i(q, "emoji_id")));
            signal(memberCh(q), 9, e);
            return ok();
        });
        r("POST user/feedback/", q -> {
            feedback.add(q.me.id + ":" + i(q, "grade") + ":" + s(q, "metrics"));
            return ok();
        });

        // gifts and wallet
        r("GET gift/list/", q -> {
            JsonArray a = new JsonArray();
            for (String[] g : GIFTS) {
                JsonObject o = obj("id", Integer.parseInt(g[0]));
                o.addProperty("name", g[1]);
                o.addProperty("amount", g[2]);
                o.addProperty("icon", Integer.parseInt(g[3]));
                a.add(o);
            }
            return a;
        });
        r("POST gift/send/", q -> {
            U to = other(q, "to_user_id");
            int id = i(q, "gift_id");
            if (id < 1 || id > GIFTS.length) throw new Fail(BAD_REQUEST, "No such gift");
            String[] g = GIFTS[id - 1];
            double price = Double.parseDouble(g[2]);
            Ch ch = memberCh(q);
            if (q.me.balance < price) throw new Fail(REFUSED, "Balance too low");
            q.me.balance -= price;
            to.balance += price;
            to.giftCount++;
            record(q.me, 3, "Sent " + g[1] + " to " + to.nickname, -price, to.avatar);
            record(to, 4, "Got " + g[1] + " from " + q.me.nickname, price, q.me.avatar);
            JsonObject m = obj("title", q.me.nickname + " sent " + to.nickname);
            m.addProperty("sub_title", g[1]);
            m.addProperty("avatar_url", q.me.avatar);
            m.addProperty("icon", Integer.parseInt(g[3]));
            m.addProperty(price < 10 ? "is_small" : price < 100 ? "is_middle" : "is_large", true);
            signal(ch, 1, m);
            return ok();
        });
        r("GET wallet/", q -> obj("amount", q.me.balance));
        r("POST wallet/wechat_recharge/", q -> {
            double amount;
            try {
                amount = Double.parseDouble(s(q, "amount"));
            } catch (NumberFormatException e) {
                throw new Fail(BAD_REQUEST, "Invalid amount");
            }
            if (!(amount > 0 && amount <= 10000)) throw new Fail(BAD_REQUEST, "Amount must be 0-10000");
            Order order = new Order();
            order.user = q.me.id;
            order.amount = amount;
            String no = "T" + System.currentTimeMillis() + (++seq), nonce = hex(8);
            orders.put(no, order);
            JsonObject o = obj("appid", "wx-standin");
            o.addProperty("partnerid", "standin");
            o.addProperty("prepayid", "prepay-" + no);
            o.addProperty("package", "Sign=WXPay");
            o.addProperty("noncestr", nonce);
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the hex of Java's hashCode of the order number plus nonce. A WeChat Pay
            // sign is instead a hash of the sorted parameters together with the merchant key. The
            // prepay id is likewise made up here rather than returned by WeChat's unified order.
            o.addProperty("sign", Integer.toHexString((no + nonce).hashCode()));
            o.addProperty("out_trade_no", no);
            return o;
        });
        r("POST wallet/client_recharge_callback/", q -> {
            Order o = orders.get(s(q, "out_trade_no"));
            if (o == null || o.user != q.me.id || o.paid) throw new Fail(REFUSED, "Unknown or already paid order");
            o.paid = true;
            q.me.balance += o.amount;
            record(q.me, 1, "Recharge", o.amount, "");
            return ok();
        });
        r("POST wallet/withdrawal/wechat/apply/", q -> {
            if (s(q, "code").isEmpty()) throw new Fail(BAD_REQUEST, "WeChat authorisation failed");
            double amount;
            try {
                amount = Double.parseDouble(s(q, "amount"));
            } catch (NumberFormatException e) {
                throw new Fail(BAD_REQUEST, "Please enter a valid amount");
            }
            if (!(amount >= 1)) throw new Fail(BAD_REQUEST, "The minimum withdrawal is 1");
            if (amount > q.me.balance) throw new Fail(REFUSED, "Balance too low");
            q.me.balance -= amount;
            record(q.me, 2, "Withdrawal", -amount, "");
            return obj("message", "Withdrawal of " + amount + " submitted");
        });
        r("GET wallet/record/list/", q -> page("record_list", new ArrayList<JsonElement>(q.me.records), i(q, "page")));

        // third-party binding
        r("POST user/bind/wx/", q -> {
            bindChecked(q, "wx", s(q, "code"));
            return ok();
        });
        r("POST user/bind/wb/", q -> {
            bindChecked(q, "wb", s(q, "access_token").isEmpty() ? "" : s(q, "third_id"));
            return ok();
        });
        r("POST user/unbind/wx/", q -> {
            q.me.wx = null;
            return ok();
        });
        r("POST user/unbind/wb/", q -> {
            q.me.wb = null;
            return ok();
        });
    }

    private String cc(Req q) {
        return s(q, "country_code").isEmpty() ? "86" : s(q, "country_code").replace("+", "");
    }

    private String checkCode(Req q) {
        String m = s(q, "mobile"), key = cc(q) + " " + m, want = sms.get(key);
        if (want == null || !want.equals(s(q, "code"))) throw new Fail(BAD_REQUEST, "Wrong verification code");
        sms.remove(key);
        return m;
    }

    private static void checkNick(String nick) {
        if (nick.isEmpty() || nick.length() > 16) throw new Fail(BAD_REQUEST, "Nickname must be 1-16 characters");
    }

    private JsonObject thirdLogin(Req q, String name, String id) {
        if (id.isEmpty()) throw new Fail(NOT_LOGGED_IN, "Login failed, please try again");
        U u = byThird(name, id);
        if (u != null) return loggedIn(q, u);
        int t = ++seq;
        tempThird.put(t, new String[]{name, id});
        JsonObject o = obj("is_new_user", true);
        o.addProperty("temp_third_id", t);
        return o;
    }

    private static void bind(U u, String name, String id) {
        if ("wx".equals(name)) u.wx = id;
        else u.wb = id;
    }

    private void bindChecked(Req q, String name, String id) {
        if (id.isEmpty()) throw new Fail(BAD_REQUEST, "Authorisation failed");
        U owner = byThird(name, id);
        if (owner != null && owner != q.me) throw new Fail(REFUSED, "This account is bound to another user");
        bind(q.me, name, id);
    }

    private U friend(Req q) {
        U f = user(i(q, "friend_id"));
        if (!isFriend(q.me.id, f.id)) throw new Fail(REFUSED, "Not friends");
        return f;
    }

    private static JsonObject flag(Set<String> set, String key, int on) {
        if (on != 0 && on != 1) throw new Fail(BAD_REQUEST, "bad flag");
        if (on == 1) set.add(key);
        else set.remove(key);
        return ok();
    }

    private JsonObject lock(Req q, boolean lock) {
        Ch ch = memberCh(q);
        ch.lock = lock;
        signal(ch, 6, obj("is_lock", lock));
        return ok();
    }
}
