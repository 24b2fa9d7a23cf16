// Stand-in for the app's own server (not available): a small HTTP server on 127.0.0.1 that answers the
// app's endpoints from in-memory state and small data files, each answer computed from the request.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves POST form requests at /api/<name> and /legacy/<name>. Every reply is the envelope
 * {status, msg, result}: status 200 with the route's result, or the route's error status and message.
 * Forms must carry a valid sign (SHA-1 over the sorted fields), as the app's RequestParams writes it.
 */
public final class AppServer {

    /** One endpoint: computes the result object (turned into JSON) from the request and the state. */
    public interface Route {
        Object handle(Request request) throws ServerError;
    }

    /** A refused request: its status and message go back in the envelope. */
    public static final class ServerError extends Exception {
        public final int status;

        public ServerError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final ServerState state;

        Request(String path, Map<String, String> params, Map<String, String> headers, ServerState state) {
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.state = state;
        }

        public String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int intParam(String key, int defValue) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        /** The address this request came to ("http://host:port/"), for the links and images an answer names. */
        public String base() {
            return "http://" + headers.get("host") + "/";
        }

        /** The signed-in user of this request (by its uid); unknown uids are refused. */
        public ServerState.User user() throws ServerError {
            ServerState.User user = state.users.get(param("uid"));
            if (user == null) throw new ServerError(80001, "登录已失效，请重新登录");
            user.usedApp = true;
            return user;
        }
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final java.util.Set<String> plainRoutes = ConcurrentHashMap.newKeySet();
    public final ServerState state = new ServerState();
    private HttpServer server;

    public AppServer() {
        StartRoutes.register(this);
        DriveRoutes.register(this);
        MeRoutes.register(this);
        IdiomRoutes.register(this);
        LoginRoutes.register(this);
        WithdrawRoutes.register(this);
        QuizRoutes.register(this);
        HomeRoutes.register(this);
        TaskRoutes.register(this);
        RedEnvelopeRoutes.register(this);
        DramaRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered at path (null if none), e.g. to answer before it. */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    /** A route's answer sent as it is (a web page, an image) instead of the JSON envelope. */
    public static final class Page {
        final String contentType;
        final byte[] body;

        public Page(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /**
     * A route of an outside API that answers its result as it is, without the envelope; a refusal
     * answers {errcode, errmsg}, as the WeChat API does.
     */
    public void routePlain(String path, Route route) {
        routes.put(path, route);
        plainRoutes.add(path);
    }

    /** Answers the next count requests to path with a server error, as an outage would. */
    public void failNext(String path, int count) {
        failures.put(path, count);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL ("http://127.0.0.1:port/"). */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> params = parseForm(readBody(exchange.getRequestBody()));
        if (exchange.getRequestURI().getRawQuery() != null) params.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        Map<String, Object> envelope = new HashMap<>();
        Route route = routes.get(path);
        try {
            if (route == null) throw new ServerError(404, "no such endpoint: " + path);
            Integer failing = failures.get(path);
            if (failing != null && failing > 0) {
                failures.put(path, failing - 1);
                throw new ServerError(500, "服务繁忙，请稍后再试");
            }
            if (params.containsKey("sign") && !params.get("sign").equals(sign(params))) {
                throw new ServerError(403, "签名错误");
            }
            Object result;
            synchronized (state) {
                result = route.handle(new Request(path, params, headers, state));
            }
            if (result instanceof Page) {
                Page page = (Page) result;
                exchange.getResponseHeaders().set("Content-Type", page.contentType);
                exchange.sendResponseHeaders(200, page.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(page.body);
                }
                return;
            }
            envelope.put("status", 200);
            envelope.put("msg", "success");
            envelope.put("result", result);
        } catch (ServerError e) {
            envelope.put("status", e.status);
            envelope.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.put("status", 500);
            envelope.put("msg", String.valueOf(e));
        }
        Object reply = envelope;
        if (plainRoutes.contains(path)) {
            if (Integer.valueOf(200).equals(envelope.get("status"))) {
                reply = envelope.get("result");
            } else {
                Map<String, Object> error = new HashMap<>();
                error.put("errcode", envelope.get("status"));
                error.put("errmsg", envelope.get("msg"));
                reply = error;
            }
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON form of an object, for routes that answer with data files. */
    public static JsonElement json(String resource) {
        try (InputStream in = AppServer.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing data file " + resource);
            return GSON.fromJson(new String(readAll(in), StandardCharsets.UTF_8), JsonElement.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(e.getKey())) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) return map;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
