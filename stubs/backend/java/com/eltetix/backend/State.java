package com.eltetix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * In-memory state of the backend stand-in: named collections of JSON records in the shapes the app's DTOs read,
 * seeded from seed.json, plus the JWT issuer. Records are handed out as copies so the app never shares them.
 */
public final class State {

    static final String SEED = "stubs/backend/resources/seed.json";

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    public final Tokens tokens = new Tokens();
    /** SMS codes sent by the phone-verification service, by phone number (no SMS leaves this machine). */
    public final Map<String, String> smsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    /** The card payment provider's refusal of new payment intents (e.g. "CURRENCY_NOT_SUPPORTED"), only where a test sets it; else none. */
    public volatile String cardRefusal;

    State(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) list.add(el.getAsJsonObject());
            collections.put(e.getKey(), list);
        }
    }

    /** The state of the shipped seed: the classpath copy (seed.json beside this class), else the source file. */
    static State seeded() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in != null) return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return new State(JsonParser.parseString(Files.readString(file(SEED))).getAsJsonObject());
    }

    /** A value the app's Remote Config publishes: the stand-in's server value, else the values file's (src/main/res/xml/remote_config_defaults.xml), or null. */
    public static String remoteConfig(String key) throws IOException {
        if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.server.containsKey(key)) return com.google.firebase.remoteconfig.FirebaseRemoteConfig.server.get(key);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<key>" + java.util.regex.Pattern.quote(key) + "</key>\\s*<value>([^<]*)</value>")
            .matcher(Files.readString(file("src/main/res/xml/remote_config_defaults.xml")));
        return m.find() ? m.group(1) : null;
    }

    /** A project file, looked up from the working directory upwards. */
    static Path file(String relative) {
        Path p = Path.of(relative);
        for (Path dir = Path.of("").toAbsolutePath(); !Files.exists(p) && dir != null; dir = dir.getParent()) p = dir.resolve(relative);
        return p;
    }

    public synchronized String newId(String prefix) { return prefix + ids.incrementAndGet(); }

    public synchronized List<JsonObject> all(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : collections.computeIfAbsent(coll, k -> new ArrayList<>())) out.add(o.deepCopy());
        return out;
    }

    /** Records whose field (a dotted path) has the given value; a null value matches everything. */
    public List<JsonObject> where(String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(coll)) if (value == null || value.equals(str(o, field))) out.add(o);
        return out;
    }

    public JsonObject find(String coll, String field, String value) {
        List<JsonObject> l = where(coll, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The record with that id, or 404. */
    public JsonObject get(String coll, String id) {
        JsonObject o = find(coll, "id", id);
        if (o == null) throw new BackendServer.HttpError(404, coll + " " + id + " not found");
        return o;
    }

    /** Adds or replaces (by id) a record; gives it an id when it has none. */
    public synchronized JsonObject put(String coll, JsonObject o) {
        if (!o.has("id") || o.get("id").isJsonNull()) o.addProperty("id", newId(coll.substring(0, 3)));
        List<JsonObject> list = collections.computeIfAbsent(coll, k -> new ArrayList<>());
        list.removeIf(x -> str(x, "id").equals(str(o, "id")));
        list.add(o.deepCopy());
        return o;
    }

    public synchronized boolean remove(String coll, String id) {
        return collections.computeIfAbsent(coll, k -> new ArrayList<>()).removeIf(x -> id.equals(str(x, "id")));
    }

    // ---- JSON helpers ----

    /** A field's value as text (dotted path into nested objects), "" when absent. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o;
        for (String f : field.split("\\.")) {
            if (e == null || !e.isJsonObject()) return "";
            e = e.getAsJsonObject().get(f);
        }
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String field) {
        String s = str(o, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** Builds an object from name/value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], BackendServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** The HAL wrapper the app's Spring Data endpoints answer with: {"_embedded": {name: [...]}}. */
    public static JsonObject embedded(String name, List<? extends JsonElement> l) {
        return obj("_embedded", obj(name, arr(l)));
    }

    public static double round2(double v) { return Math.round(v * 100) / 100.0; }

    // ---- dates in the forms the app's parsers read ----

    /** An instant as "yyyy-MM-dd'T'HH:mm:ss.SSSZ" in this machine's zone (Transaction.dateTime's Joda pattern). */
    public static String stamp(java.time.Instant at) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx").format(at.atZone(java.time.ZoneId.systemDefault()));
    }

    /** A slot code as the app reads it ("HH:mm-HH:mm"), from that form or the hour-only "09-11". */
    public static String slot(String code) {
        String[] h = code.split("-");
        try {
            if (h.length == 2) return hhmm(h[0]) + "-" + hhmm(h[1]);
        } catch (NumberFormatException e) { /* answered below */ }
        throw new BackendServer.HttpError(400, "INVALID_TIME_SLOT " + code);
    }

    /** "9", "09", "09:00" or "09:00:00" as "09:00". */
    public static String hhmm(String t) {
        String[] p = t.trim().split(":");
        return String.format("%02d:%02d", Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }

    // ---- passwords and JWTs ----

    public static String hash(String password) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** HS256 JWTs whose payload carries what the app reads: id, sub, name, email and exp (seconds), and a jti
     *  of their own, so that a token refreshed within the second it was issued is still a new token. */
    public final class Tokens {
        private final byte[] key = new byte[32];
        static final long LIFETIME_S = 30L * 24 * 3600;

        Tokens() { new SecureRandom().nextBytes(key); }

        public String issue(JsonObject customer) {
            long now = System.currentTimeMillis() / 1000;
            JsonObject payload = obj("id", str(customer, "id"), "sub", str(customer, "email"),
                "name", str(customer, "name"), "email", str(customer, "email"), "iat", now, "exp", now + LIFETIME_S, "jti", newId("jwt-"));
            String head = b64(obj("alg", "HS256", "typ", "JWT").toString().getBytes(StandardCharsets.UTF_8));
            String body = b64(payload.toString().getBytes(StandardCharsets.UTF_8));
            return head + "." + body + "." + b64(sign(head + "." + body));
        }

        /** The customer id of "Bearer <jwt>" when signed here and (unless allowExpired) not expired, else null. */
        public String customerOf(String authorization, boolean allowExpired) {
            if (authorization == null || !authorization.startsWith("Bearer ")) return null;
            String[] p = authorization.substring(7).trim().split("\\.");
            if (p.length != 3 || !MessageDigest.isEqual(b64(sign(p[0] + "." + p[1])).getBytes(), p[2].getBytes())) return null;
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!allowExpired && num(payload, "exp") * 1000 < System.currentTimeMillis()) return null;
            return find("customers", "id", str(payload, "id")) == null ? null : str(payload, "id");
        }

        private byte[] sign(String data) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) { throw new IllegalStateException(e); }
        }

        private String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
    }
}
