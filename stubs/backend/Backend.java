/*
 * Stand-in for the app's REST backend, which can't be had here. It serves both of the app's hosts
 * (HOST under /sl/, HOSTNEW at the root) on 127.0.0.1 from memory, with the products, shops,
 * categories, articles and live rooms of data.json beside it. What a user adds is what later
 * lists show; payment stays unpaid unless a test calls markPaid. Each SMS code it issues is
 * printed, so a person trying the app can read it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    /** One endpoint: the request's parameters in, the JSON answer out (a Map, List or bean), or a PNG's bytes. */
    public interface Route {
        Object handle(Req req);
    }

    /** A request: query and form parameters together, and the user its access_token names. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public Store.User user;

        Req(String path) {
            this.path = path;
        }

        /** The parameter, or "" when it was not sent. */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int i(String name, int otherwise) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    private static final Gson GSON = new Gson();
    public final Store store;
    public AccountRoutes account;
    public ShopRoutes shop;
    public SocialRoutes social;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public Backend() {
        JsonObject data;
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store = new Store(data);
        Routes.register(this);
    }

    /** Registers a path as the app's ApiService names it, with its host's prefix ("sl/" or ""). */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts serving on 127.0.0.1; port 0 takes a free one. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Req req = new Req(path);
        parse(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(type, body, req.params);
        }
        req.user = store.userByToken(req.p("access_token"));
        Route route = routes.get(path);
        int status = 200;
        Object answer;
        synchronized (store) {
            if (route == null) {
                status = 404;
                answer = Map.of("msg", "no such endpoint: " + path);
            } else {
                answer = route.handle(req);
            }
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on the port given (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port());
    }
}
