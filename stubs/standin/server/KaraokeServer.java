package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the karaoke API server, which can't be had here: the app's open-API, upload and
 * vehicle-centre hosts and the SDK's api, upload and feedback hosts all come here when the system
 * property karaoke.server.uri names it (RequestClient.getApi, GatewayEngine.setGateway). A small
 * HTTP server on the JDK's com.sun.net.httpserver that answers every path from catalogue.json and
 * from what it keeps in memory (Accounts). Each route group registers its paths in its own class.
 * Start: {@code java standin.server.KaraokeServer [port]} (README).
 */
public final class KaraokeServer {
    /** The system property that points the app and the SDK at this server. */
    public static final String PROPERTY = "karaoke.server.uri";

    /** One path's handler. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final Catalogue catalogue;
    public final Accounts accounts;

    private KaraokeServer(int port) throws IOException {
        catalogue = Catalogue.load();
        accounts = new Accounts(catalogue);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "karaoke-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        ContentRoutes.register(this);
        AccountRoutes.register(this);
        VehicleCentreRoutes.register(this);
        SongRoutes.register(this);
        ReportRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 at the port (0: a free one). */
    public static KaraokeServer start(int port) throws IOException {
        KaraokeServer server = new KaraokeServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        KaraokeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("karaoke server stand-in at " + server.uri() + " (-D" + PROPERTY + "=" + server.uri() + ")");
    }

    /** This server's base URI, "http://127.0.0.1:port/". */
    public String uri() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** An absolute URL on this server for a path that catalogue.json gives relative (images, media). */
    public String url(String relative) {
        return relative == null || relative.isEmpty() || relative.contains("://") ? relative : uri() + relative;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Registers a handler for a path, given without its leading slash; a path that ends with "/"
     * takes every path below it.
     */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.path);
            for (String prefix = request.path; route == null && prefix.lastIndexOf('/') > 0; ) {
                prefix = prefix.substring(0, prefix.lastIndexOf('/'));
                route = routes.get(prefix + "/");
            }
            reply = route == null ? Reply.status(404, "no such path: " + request.path) : route.handle(request);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    /** A JSON object's member as a string; null when it is absent or null. */
    public static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    /** The business envelope: {"code":0,"msg":"","data":data}. */
    public static Reply ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "");
        body.add("data", data);
        return Reply.json(body);
    }

    /** A business error in the envelope: {"code":code,"msg":msg}, HTTP 200 as the callers read it. */
    public static Reply error(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return Reply.json(body);
    }
}
