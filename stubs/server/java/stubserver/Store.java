// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend, which can't be had here: the in-memory JSON store. Collections
 * of JSON objects (keys = the app's response field names) start from seed.json and take the user
 * data written through the API. Seed strings "@+3d 19:00" / "@-2d" are dates relative to today.
 */
public final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern REL_DATE = Pattern.compile("@([+-]\\d+)d(?: (\\d\\d:\\d\\d))?");
    private final Map<String, List<JsonObject>> cols = new HashMap<>();
    JsonObject config = new JsonObject();
    private int nextId = 100000;

    Store(File seed) throws IOException {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("config")) config = e.getValue().getAsJsonObject();
            else for (JsonElement x : e.getValue().getAsJsonArray()) all(e.getKey()).add(x.getAsJsonObject());
        }
        for (List<JsonObject> l : cols.values()) for (JsonObject o : l) derive(o);
        for (JsonObject u : all("users")) setPassword(u, str(u, "password"));
    }

    /** Dates relative to today, money strings from fen, subject names from codes; nested objects too. */
    private void derive(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                Matcher m = REL_DATE.matcher(v.getAsString());
                if (m.matches()) {
                    String d = LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString();
                    e.setValue(GSON.toJsonTree(m.group(2) == null ? d : d + " " + m.group(2) + ":00"));
                }
            } else if (v.isJsonObject()) {
                derive(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) derive(x.getAsJsonObject());
            }
        }
        money(o, "price", "priceStr", "priceYuanStr");
        money(o, "discountPrice", "discountPriceStr", "courseDiscountPriceYuanStr");
        money(o, "tuangouPrice", "tuangouPriceStr", null);
        if (o.has("subjectCode") && !o.has("subjectName")) o.addProperty("subjectName", subjectName(str(o, "subjectCode")));
    }

    private static void money(JsonObject o, String fen, String a, String b) {
        if (!o.has(fen)) return;
        if (!o.has(a)) o.addProperty(a, yuan(num(o, fen)));
        if (b != null && !o.has(b)) o.addProperty(b, yuan(num(o, fen)));
    }

    void setPassword(JsonObject u, String plain) {
        u.remove("password");
        u.addProperty("pwHash", hash(str(u, "id") + ":" + plain));
    }

    boolean checkPassword(JsonObject u, String plain) {
        return hash(str(u, "id") + ":" + plain).equals(str(u, "pwHash"));
    }

    private static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- collections ----

    public List<JsonObject> all(String col) {
        return cols.computeIfAbsent(col, k -> new ArrayList<>());
    }

    JsonObject first(String col, String field, Object value) {
        for (JsonObject o : all(col)) if (eq(get(o, field), value)) return o;
        return null;
    }

    List<JsonObject> where(String col, String field, Object value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(col)) if (eq(get(o, field), value)) l.add(o);
        return l;
    }

    /** Adds the object, giving it a new id when it has none. */
    JsonObject add(String col, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", newId());
        all(col).add(o);
        return o;
    }

    synchronized int newId() {
        return ++nextId;
    }

    // ---- subjects ----

    JsonObject subject(String code) {
        return code == null || code.isEmpty() ? null : first("subjects", "code", code);
    }

    String subjectName(String code) {
        JsonObject s = subject(code);
        return s == null ? "" : str(s, "name");
    }

    /** The code, its parent's code, and so on up. */
    List<String> lineUp(String code) {
        List<String> l = new ArrayList<>();
        for (JsonObject s = subject(code); s != null && l.size() < 10; s = first("subjects", "id", num(s, "parentId"))) l.add(str(s, "code"));
        if (l.isEmpty()) l.add(code);
        return l;
    }

    /** Same subject, or one is an ancestor of the other (a child subject's list includes its parent's items). */
    boolean sameLine(String itemCode, String asked) {
        return itemCode.equals(asked) || lineUp(itemCode).contains(asked) || lineUp(asked).contains(itemCode);
    }

    // ---- JSON helpers ----

    /** A value by dotted path, or null. */
    static JsonElement get(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String f) {
        JsonElement e = get(o, f);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String f) {
        try {
            return (long) Double.parseDouble(str(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String f) {
        String s = str(o, f);
        return s.equals("true") || s.equals("Y");
    }

    /** Equal as text; an array matches when any element does. */
    static boolean eq(JsonElement e, Object v) {
        if (e == null || v == null) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (eq(x, v)) return true;
            return false;
        }
        String a = e.isJsonPrimitive() ? e.getAsString() : e.toString(), b = String.valueOf(v);
        if (a.equals(b)) return true;
        return a.matches("-?\\d+(\\.\\d+)?") && b.matches("-?\\d+(\\.\\d+)?") && new java.math.BigDecimal(a).compareTo(new java.math.BigDecimal(b)) == 0;
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(tree(x));
        return a;
    }

    static List<JsonObject> objs(JsonElement e) {
        List<JsonObject> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) l.add(x.getAsJsonObject());
        return l;
    }

    /** Fen as yuan text, e.g. 19900 → "199.00". */
    static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, Math.abs(fen % 100));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
