// Stand-in server (not the real service): answers the app's endpoints on 127.0.0.1 from stubs/server/data.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts with start() / start(port) (tests) or main([port]) (prints the port); stop() ends it.
 * The app is pointed at it with -Dapp.server=http://127.0.0.1:PORT. Routes match the end of the
 * request path, since every host of the app is sent here with its path and query kept.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final Map<String, Route> ROUTES = new HashMap<>();
    static JsonObject data;
    private static HttpServer server;

    // state, reset on start() and reset()
    static final Map<String, JsonObject> users = new LinkedHashMap<>();        // email -> user
    static final Map<String, String> sessions = new HashMap<>();               // usessionid -> email
    static final Map<String, String[]> codes = new HashMap<>();                // sessionid -> {email, code, businessid}
    static final Map<String, String> lastCodes = new HashMap<>();              // email -> last code sent
    static final Map<String, Map<String, String>> purchases = new HashMap<>(); // email -> resource -> expiry
    static final Map<String, List<Map<String, String>>> stored = new LinkedHashMap<>(); // path -> forms kept
    static final Map<String, Map<String, JsonObject>> favs = new HashMap<>();  // owner -> key -> item
    static final Map<String, Integer> counts = new HashMap<>();                // praise / click counters
    static final List<String> requests = new ArrayList<>();

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static final class Req {
        String method, path;
        final Map<String, String> p = new HashMap<>();

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static {
        Accounts.register();
        Catalog.register();
        Sports.register();
    }

    public static synchronized int start() throws IOException {
        return start(0);
    }

    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            reset();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubServer::serve);
            server.start();
        }
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The value for the app.server property, e.g. http://127.0.0.1:PORT. */
    public static synchronized String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Reloads the data file and forgets users, sessions, favourites, purchases and stored forms. */
    public static synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map<?, ?> m : new Map<?, ?>[]{users, sessions, codes, lastCodes, purchases, stored, favs, counts}) m.clear();
        requests.clear();
    }

    /** Test hook: the user (email) holds resource ("vip", "nba" or a match contId) until expiry (yyyy-MM-dd). */
    public static synchronized void setPurchase(String email, String resource, String expiry) {
        purchases.computeIfAbsent(email, k -> new HashMap<>()).put(resource, expiry);
    }

    public static synchronized void clearPurchases() {
        purchases.clear();
    }

    /** Test hook: the code last "mailed" to this address by emailValidation, or null. */
    public static synchronized String lastEmailCode(String email) {
        return lastCodes.get(email);
    }

    /** Test hook: forms posted to paths ending with pathEnd (feedback, reports, orders, statistics). */
    public static synchronized List<Map<String, String>> stored(String pathEnd) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> e : stored.entrySet())
            if (e.getKey().endsWith(pathEnd)) out.addAll(e.getValue());
        return out;
    }

    /** Test hook: "METHOD path?query" of every request received, oldest first. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    static File dataFile() {
        String prop = System.getProperty("app.server.data");
        if (prop != null) return new File(prop);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/data.json");
            if (f.isFile()) return f;
        }
        return new File("stubs/server/data.json");
    }

    static void route(Route r, String... pathEnds) {
        for (String k : pathEnds) ROUTES.put(k, r);
    }

    /** The longest key the path ends with; a key ending in "/*" stands for any last segment. */
    static Route find(String path) {
        String parent = path.substring(0, path.lastIndexOf('/') + 1) + "*";
        Route best = null;
        int len = -1;
        for (Map.Entry<String, Route> e : ROUTES.entrySet()) {
            String k = e.getKey();
            if ((path.endsWith(k) || parent.endsWith(k)) && k.length() > len) {
                best = e.getValue();
                len = k.length();
            }
        }
        return best;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Resp resp;
        synchronized (StubServer.class) {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String query = ex.getRequestURI().getRawQuery();
            requests.add(r.method + " " + r.path + (query == null ? "" : "?" + query));
            parse(query, r.p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0 && (type == null || type.contains("form-urlencoded")))
                parse(new String(body, StandardCharsets.UTF_8), r.p);
            Route route = find(r.path);
            try {
                resp = route == null ? null : toResp(route.handle(r));
            } catch (Exception e) {
                e.printStackTrace();
                resp = new Resp(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            if (resp == null) resp = new Resp(404, "text/plain", ("not found: " + r.path).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.body);
        }
    }

    private static Resp toResp(Object o) {
        if (o == null || o instanceof Resp) return (Resp) o;
        if (o instanceof byte[]) return new Resp(200, "application/octet-stream", (byte[]) o);
        if (o instanceof String) {
            String s = (String) o;
            String type = s.startsWith("<?xml") || s.startsWith("<root") ? "text/xml; charset=utf-8"
                    : s.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
            return new Resp(200, type, s.getBytes(StandardCharsets.UTF_8));
        }
        String json = o instanceof JsonElement ? GSON.toJson((JsonElement) o) : GSON.toJson(o);
        return new Resp(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String part : s.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s; // not valid percent-encoding: taken as sent
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- helpers shared by the route classes

    static JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    static List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject byId(String key, String idField, String id) {
        for (JsonObject o : list(key)) if (o.has(idField) && o.get(idField).getAsString().equals(id)) return o;
        return null;
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The usual envelope of the mg APIs: code 10000 is success. */
    static JsonObject result(int code, String message, Object data) {
        JsonObject o = obj("code", code, "success", code == 10000, "message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return result(10000, "success", data);
    }

    static JsonObject store(Req r) {
        stored.computeIfAbsent(r.path, k -> new ArrayList<>()).add(new HashMap<>(r.p));
        return ok(null);
    }

    /** One page of items: page numbers start at 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int maxPage(int count, int size) {
        return size <= 0 ? 1 : Math.max(1, (count + size - 1) / size);
    }

    static String img(String name) {
        // Image links point to the reserved .example top-level domain, which never resolves, so
        // unlike a live service this stub hands out picture URLs that the app cannot load; only
        // the name is taken from the request or data.
        return "http://img.example/img/" + name + ".png";
    }

    static String media(Object name) {
        // Media links likewise point to the reserved .example domain, so the playlist URLs this
        // stub returns name an .m3u8 file but cannot be fetched or played.
        return "http://cdn.example/media/" + name + ".m3u8";
    }

    /** Email of a user given by email or passid; "" if none. */
    static String userOf(String emailOrPassId) {
        if (users.containsKey(emailOrPassId)) return emailOrPassId;
        for (JsonObject u : users.values()) if (str(u, "passid").equals(emailOrPassId)) return str(u, "email");
        return emailOrPassId;
    }

    /** Expiry date of a resource the user holds, or null. */
    static String entitled(String user, String resource) {
        Map<String, String> m = purchases.get(userOf(user));
        return m == null ? null : m.get(resource);
    }
}
