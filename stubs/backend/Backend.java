package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend server: an in-memory HTTP server on this machine, at the port of
 * the app's base_url setting (src/main/res/values/config.xml), answering the paths of
 * api.APIInterface and app.api.ApiService. Each area registers its routes in a *Routes class
 * (stubs/README-routes.txt). Sign-in codes are made per request and printed to the log; payments
 * stay unpaid unless a test calls setPaid.
 */
public final class Backend {

    /** Answers one call; the returned object is sent as JSON with HTTP 200. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** Thrown for a call whose token is missing or unknown: answered with HTTP 500. */
    public static final class SessionExpired extends RuntimeException {
    }

    public static final Store store = new Store();
    public static final Gson gson = new Gson();
    private static final Map<String, Route> routes = new LinkedHashMap<>();
    private static final List<String> log = new ArrayList<>();
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer server;

    private Backend() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) return;
        AccountRoutes.register();
        MatchingRoutes.register();
        ShopRoutes.register();
        CommandRoutes.register();
        PunishmentRoutes.register();
        DashboardRoutes.register();
        ProfileRoutes.register();
        SigninRoutes.register();
        ChatRoutes.register();
        LocationRoutes.register();
        LovenseRoutes.register();
        // Area routes: one line each, above this comment.
        // Robolectric loads this class once per sandbox: the one server of the JVM, kept where every
        // class loader sees it, answers through the copy started last.
        server = (HttpServer) System.getProperties().get(HttpServer.class.getName());
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend: cannot listen on port " + port(), e);
            }
            server.start();
            System.getProperties().put(HttpServer.class.getName(), server);
        } else {
            try {
                server.removeContext("/");
            } catch (IllegalArgumentException noContextYet) {
                // started by a test's own server, with no stand-in answering yet
            }
        }
        server.createContext("/", Backend::handle);
        log("backend listening on http://127.0.0.1:" + port() + "/ with " + routes.size() + " routes");
    }

    /** The start command: runs the server until the process is ended. */
    public static void main(String[] args) {
        start();
    }

    /** The port of the base_url setting, 8089 when the setting cannot be read. */
    static int port() {
        Path config = Paths.get("src/main/res/values/config.xml");
        try {
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>https?://[^:/]+:(\\d+)").matcher(Files.readString(config));
            if (m.find()) return Integer.parseInt(m.group(1));
        } catch (IOException ignored) {
        }
        return 8089;
    }

    /** Registers the answer of one path, e.g. "api/user_my_profile". */
    public static synchronized void route(String path, Route route) {
        if (routes.put(path, route) != null) log("route " + path + " registered twice: the later one answers");
    }

    /** Prints a line and keeps it for log(). */
    public static void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[backend] " + line);
    }

    /** Every line logged so far. */
    public static List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** A fresh six-digit code kept under key (e.g. "mobile:+3161234") and logged. */
    public static String newCode(String key) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        synchronized (store) {
            store.codes.put(key, code);
        }
        log("code for " + key + ": " + code);
        return code;
    }

    /** Whether code is the one last made under key; a matching code is used up. */
    public static boolean checkCode(String key, String code) {
        synchronized (store) {
            if (code == null || !code.equals(store.codes.get(key))) return false;
            store.codes.remove(key);
            return true;
        }
    }

    /** A new unpaid payment for what it pays; returns its id (logged). */
    public static String newPayment(String what) {
        String id = "pay-" + store.nextId();
        synchronized (store) {
            store.payments.put(id, false);
        }
        log("payment " + id + " for " + what + ": unpaid");
        return id;
    }

    /** For a test's own call only: marks a payment paid. */
    public static void setPaid(String paymentId) {
        synchronized (store) {
            store.payments.put(paymentId, true);
        }
        log("payment " + paymentId + ": paid");
    }

    public static boolean isPaid(String paymentId) {
        synchronized (store) {
            return Boolean.TRUE.equals(store.payments.get(paymentId));
        }
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public static String saveUpload(Request.Upload file) {
        String path = "uploads/" + store.nextId() + "/" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        synchronized (store) {
            store.uploads.put(path, file);
        }
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    /** {"status":1,"statuscode":200,"msg":msg}: the fields of the app's CommonResponseInfo. */
    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("statuscode", 200);
        o.addProperty("msg", msg);
        return o;
    }

    /** A refusal the app shows: status 0 and its msg, with HTTP 200. */
    public static JsonObject fail(String msg) {
        JsonObject o = ok(msg);
        o.addProperty("status", 0);
        o.addProperty("statuscode", 400);
        return o;
    }

    /** ok(msg) with one more field holding value as JSON. */
    public static JsonObject ok(String msg, String field, Object value) {
        JsonObject o = ok(msg);
        o.add(field, gson.toJsonTree(value));
        return o;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Request.Upload upload;
        synchronized (store) {
            upload = store.uploads.get(exchange.getRequestURI().getPath().substring(1));
        }
        if (upload != null) {
            exchange.getRequestBody().readAllBytes();
            if (upload.contentType != null) exchange.getResponseHeaders().set("Content-Type", upload.contentType);
            exchange.sendResponseHeaders(200, upload.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload.bytes);
            }
            return;
        }
        int code = 200;
        Object answer;
        String path = exchange.getRequestURI().getPath();
        try {
            Request request = new Request(exchange);
            path = request.path;
            Route route;
            synchronized (Backend.class) {
                route = routes.get(request.path);
            }
            if (request.authorization != null && !request.authorization.isEmpty()) {
                synchronized (store) {
                    request.user = store.userByToken(request.authorization);
                }
                if (request.user == null) throw new SessionExpired();
            }
            if (route == null) {
                code = 404;
                answer = fail("No route " + request.path);
            } else {
                synchronized (store) {
                    answer = route.answer(request);
                }
            }
        } catch (SessionExpired e) {
            code = 500;
            JsonObject expired = fail("Unauthenticated.");
            expired.addProperty("statuscode", 500);
            answer = expired;
        } catch (Exception e) {
            code = 400;
            answer = fail(e.toString());
            e.printStackTrace();
        }
        log(exchange.getRequestMethod() + " " + path + " -> " + code);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
