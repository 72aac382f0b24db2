// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend, which can't be had here: one HTTP root serving the paths of all
 * the app's hosts from a JSON store (seed.json plus the user data written through the API).
 * Every outcome is HTTP 200 with {success, resultCode, resultMsg, model}.
 * In-process: {@code StubServer.start(0)} (sets system property server_url); standalone: main(port).
 */
public final class StubServer {
    /** Last SMS code per phone, for tests (no SMS is sent). */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    static boolean verbose;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final File filesDir;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failed call: answered as success:false with this resultCode and message. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A model plus an extraDataMap (BaseModelExtraDataMap). */
    static final class Extra {
        final Object model, extra;

        Extra(Object model, Object extra) {
            this.model = model;
            this.extra = extra;
        }
    }

    /** A non-JSON answer (pages, files). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public StubServer(File seed) throws IOException {
        store = new Store(seed);
        filesDir = new File(seed.getAbsoluteFile().getParentFile(), "files");
        Catalog.register(this);
        Account.register(this);
        Orders.register(this);
        Practice.register(this);
        Records.register(this);
        Articles.register(this);
        Books.register(this);
        Installments.register(this);
        Misc.register(this);
        Live.register(this);
        Video.register(this);
        Interact.register(this);
        Mock.register(this);
        Terms.register(this);
    }

    /** Binds 127.0.0.1 on the port (0 = any free one), sets server_url and returns the running server. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(seedFile());
        s.listen(port);
        System.setProperty("server_url", s.url());
        return s;
    }

    public static void main(String[] args) throws IOException {
        verbose = true;
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on " + s.url());
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** The last SMS code generated for this phone (any purpose), or null. */
    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    /** A field value encrypted as the app's AESTools does (loginName/password of doLogin, phone/password of doReg, password of resetPwd). */
    public static String encryptField(String plain) throws Exception {
        return Account.encrypt(plain);
    }

    static void smsSent(String phone, String code) {
        System.out.println("SMS code for " + phone + ": " + code);
        SMS.put(phone, code);
    }

    /** System property stub.seed, else stubs/server/seed.json under the working directory or a parent of it. */
    static File seedFile() throws IOException {
        String p = System.getProperty("stub.seed");
        if (p != null && !p.isEmpty()) return new File(p);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) return f;
            f = new File(d, "main/stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        throw new IOException("stubs/server/seed.json not found (set -Dstub.seed)");
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    String saveUpload(String name, byte[] data) {
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".bin";
        String key = "up/" + store.newId() + ext;
        uploads.put(key, data);
        return "/files/" + key;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceFirst("^/", "");
            Object out;
            if (path.startsWith("files/")) {
                out = file(path.substring(6));
            } else {
                Req r = new Req(this, ex, path);
                out = answer(r);
                if (verbose) System.out.println(ex.getRequestMethod() + " /" + path + " " + r.p);
            }
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw("application/json;charset=utf-8", Store.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.body == null ? 404 : 200, raw.body == null ? -1 : raw.body.length);
            if (raw.body != null) try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        } finally {
            ex.close();
        }
    }

    private Object answer(Req r) {
        JsonObject env = new JsonObject();
        Object result;
        try {
            Handler h = routes.get(r.path);
            if (h == null) throw new ApiError("NOT_SUPPORTED", "本地替代服务不支持此接口：/" + r.path);
            synchronized (store) {
                result = h.handle(r);
            }
            if (result instanceof Raw) return result;
            Object model = result instanceof Extra ? ((Extra) result).model : result;
            env.addProperty("success", true);
            env.addProperty("resultCode", "SUCCESS");
            env.addProperty("resultMsg", "");
            env.add("model", absolute(model == null ? new JsonObject() : Store.GSON.toJsonTree(model), r.base()));
            if (result instanceof Extra) env.add("extraDataMap", absolute(Store.GSON.toJsonTree(((Extra) result).extra), r.base()));
        } catch (ApiError e) {
            env = fail(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env = fail("SERVER_ERROR", "本地替代服务出错：" + e);
        }
        return env;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("success", false);
        env.addProperty("resultCode", code);
        env.addProperty("resultMsg", msg);
        env.add("model", null);
        return env;
    }

    /** Strings naming served files ("/files/x.png") become absolute URLs on the request's host. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        }
        return e;
    }

    Raw file(String name) throws IOException {
        byte[] data = uploads.get(name);
        File f = new File(filesDir, name);
        if (data == null && !name.contains("..") && f.isFile()) data = Files.readAllBytes(f.toPath());
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".html") ? "text/html;charset=utf-8" : name.endsWith(".txt") ? "text/plain;charset=utf-8" : "application/octet-stream";
        return new Raw(type, data);
    }

    /** One request: its path, parameters (query string and urlencoded or multipart body alike), uploaded files and token. */
    public static final class Req {
        final StubServer srv;
        final Store st;
        final String path;
        final HttpExchange ex;
        final Map<String, String> p = new LinkedHashMap<>();
        final List<String[]> fileNames = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();

        Req(StubServer srv, HttpExchange ex, String path) throws IOException {
            this.srv = srv;
            this.st = srv.store;
            this.ex = ex;
            this.path = path;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (!type.contains("json")) form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (kv.isEmpty()) continue;
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    fileNames.add(new String[]{name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")});
                    files.add(bytes);
                } else {
                    p.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** The parameter, or null. */
        String s(String k) {
            return p.get(k);
        }

        /** The parameter, or def when absent or empty. */
        String s(String k, String def) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() ? def : v.trim();
        }

        /** A required parameter. */
        String need(String k) {
            String v = s(k, null);
            if (v == null) throw new ApiError("PARAM_ERROR", "缺少参数 " + k);
            return v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /** The first of these parameters that holds an int. */
        int firstInt(int def, String... keys) {
            for (String k : keys) if (i(k, Integer.MIN_VALUE) != Integer.MIN_VALUE) return i(k, def);
            return def;
        }

        /** The token RetrofitClient sends under cstkdev (test hosts) or cstk: header, cookie, query or form field. */
        String token() {
            for (String name : new String[]{"cstkdev", "cstk"}) {
                String v = ex.getRequestHeaders().getFirst(name);
                if (v == null) v = p.get(name);
                if (v == null) {
                    for (String c : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
                        for (String kv : c.split(";")) {
                            if (kv.trim().startsWith(name + "=")) v = kv.trim().substring(name.length() + 1);
                        }
                    }
                }
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        /** The logged-in user, or null. */
        JsonObject userOrNull() {
            return Account.sessionUser(st, token());
        }

        /** The logged-in user; NOT_LOGON without a valid token. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new ApiError("NOT_LOGON", "请先登录");
            return u;
        }

        int uid() {
            return (int) Store.num(user(), "id");
        }

        /** http://host:port/ as the client addressed this server. */
        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host == null ? "127.0.0.1:" + srv.port() : host) + "/";
        }
    }
}
