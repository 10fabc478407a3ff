package com.eltetix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the two gateways, Google geocoding, the lock vendor's REST API and the
 * remote string bundles), which can't be had. It serves on localhost, in-process, every endpoint a job of the
 * app calls, answering from in-memory state seeded from seed.json. Point the app at it with the system property
 * {@code eltetix.baseUrl} ({@link #startLocal()} does both).
 */
public final class BackendServer {

    /** One endpoint's work: reads the request, changes or reads the state, returns the answer (null: no body). */
    public interface Handler { Object handle(Req req) throws Exception; }

    /** An answer with an HTTP error status. */
    public static final class HttpError extends RuntimeException {
        final int status;
        /** The server-side exception name the app's ApiResponseError reads ("exception"), or null. */
        final String exception;
        public HttpError(int status, String message) { this(status, message, null); }
        public HttpError(int status, String message, String exception) { super(message); this.status = status; this.exception = exception; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Paths the app calls without a JWT (ApiService's whitelist), plus hosts that are not the app's backend. */
    private static final String[] OPEN = {
        "customer-service/v1/auth/jwt/generate", "customer-service/v1/customers/signup",
        "customer-service/v1/password/reset", "administrative-service/", "provider-assignment-service/v1/provider/",
        "platform-phone-verification-service/", "maps/api/", "v1.1/me/", "android/", "Countries.json",
        "UrgencyConfiguration.json", "customer-service/v1/auth/jwt/refresh", "uploads/"
    };

    private record Route(String method, String[] parts, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    public final State state;

    private BackendServer(State state) throws IOException {
        this.state = state;
        CustomerRoutes.register(this);
        PaymentRoutes.register(this);
        ShopRoutes.register(this);
        LaundrySubscriptions.register(this);
        OrderRoutes.register(this);
        ProviderRoutes.register(this);
        FitRoutes.register(this);
        WorksRoutes.register(this);
        ExternalRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; }));
        server.start();
    }

    /** Starts a server with the shipped seed on a free localhost port. */
    public static BackendServer start() throws IOException { return new BackendServer(State.seeded()); }

    /** Starts a server and points the app's base-URL setting at it. */
    public static BackendServer startLocal() throws IOException {
        BackendServer s = start();
        System.setProperty("eltetix.baseUrl", s.url());
        return s;
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** Registers a handler; {name} segments are path variables. */
    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.replaceAll("^/+", "").split("/"), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Req req = match(ex, path);
            if (req == null) throw new HttpError(404, "No endpoint " + ex.getRequestMethod() + " /" + path);
            boolean open = false;
            for (String p : OPEN) open |= path.startsWith(p);
            if (!open && req.customerId() == null) throw new HttpError(401, "Missing or invalid token");
            answer = req.handler.handle(req);
        } catch (HttpError e) {
            status = e.status;
            answer = State.obj("status", e.status, "code", e.status, "message", String.valueOf(e.getMessage()), "exception", e.exception);
        } catch (Exception e) {
            status = 500;
            answer = Map.of("status", 500, "message", String.valueOf(e));
        }
        byte[] out = answer == null ? new byte[0]
            : (answer instanceof String s ? s : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        String type = answer instanceof String s && s.startsWith("<") ? "application/xml" : "application/json";
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The matching route with the most literal segments, so "turns/cancel/{id}" wins over "turns/{customerId}/{providerId}". */
    private Req match(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Route best = null;
        Map<String, String> bestVars = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (!r.method.equals(ex.getRequestMethod()) || r.parts.length != parts.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = r.parts[i];
                String v = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), v);
                else ok = p.equals(v);
            }
            int literals = parts.length - vars.size();
            if (ok && literals > bestLiterals) { best = r; bestVars = vars; bestLiterals = literals; }
        }
        return best == null ? null : new Req(this, ex, best.handler, bestVars);
    }

    /** One request: path variables, query, JSON body and the customer of its JWT. */
    public static final class Req {
        final BackendServer server;
        final HttpExchange exchange;
        final Handler handler;
        final Map<String, String> vars;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        public final String rawBody;
        public final String path;

        Req(BackendServer server, HttpExchange ex, Handler handler, Map<String, String> vars) throws IOException {
            this.server = server;
            this.exchange = ex;
            this.handler = handler;
            this.vars = vars;
            this.path = ex.getRequestURI().getRawPath();
            this.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                String[] p = kv.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(p[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }

        public State state() { return server.state; }

        public String var(String name) { return vars.get(name); }

        /** A query value, or null. Comma-joined lists and repeated parameters read alike through {@link #params}. */
        public String param(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public List<String> params(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            return out;
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        public JsonElement body() {
            return rawBody.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(rawBody);
        }

        /** The body read into one of the app's request classes. */
        public <T> T body(Class<T> type) { return com.melnemex.core.domain.adapter.JsonBuilder.INSTANCE.getGson().fromJson(rawBody, type); }

        /** The customer id of a valid bearer JWT, else null. */
        public String customerId() { return server.state.tokens.customerOf(header("Authorization"), false); }

        /** The customer id of the JWT, or 401. */
        public String customer() {
            String id = customerId();
            if (id == null) throw new HttpError(401, "Missing or invalid token");
            return id;
        }
    }
}
