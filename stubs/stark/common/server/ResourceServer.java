// Stand-in for the maker's resource server, which can't be had: a small HTTP server that serves the
// resources of a JSON catalogue (tag -> list of {id, name, desc, thumbnail_url, read_url}) by tag and
// page. Relative URLs in the catalogue are prefixed with the server's own address.
//   GET /resource/getTagResourceList/<tag>?page=P&pageSize=N  page P (0 = first) of N resources
//   GET /thumb/<id>.png                                        a placeholder picture (thumb.png)
//   GET /read/<id>                                             an HTML page with the name and desc
// Replies to the list are {"code":200,"msg":"success","data":[...]}; errors carry code and msg.
package stark.common.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ResourceServer {

    private final HttpServer server;
    private final JsonObject catalogue;
    private final byte[] thumb;

    /** Serves the catalogue file; its thumb.png lies beside it. Port 0 takes any free port. */
    public ResourceServer(int port, File catalogueFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(catalogueFile.toPath(), StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(reader, JsonObject.class);
        }
        thumb = Files.readAllBytes(new File(catalogueFile.getAbsoluteFile().getParentFile(), "thumb.png").toPath());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/resource/getTagResourceList/", this::list);
        server.createContext("/thumb/", this::thumb);
        server.createContext("/read/", this::read);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void list(HttpExchange ex) throws IOException {
        String tag = ex.getRequestURI().getPath().substring("/resource/getTagResourceList/".length());
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonElement resources = catalogue.get(tag);
        int page;
        int pageSize;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "0"));
            pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        } catch (NumberFormatException e) {
            page = pageSize = -1;
        }
        if (resources == null || !resources.isJsonArray()) {
            sendJson(ex, 404, "unknown tag: " + tag, null);
            return;
        }
        if (page < 0 || pageSize <= 0) {
            sendJson(ex, 400, "bad page or pageSize", null);
            return;
        }
        JsonArray all = resources.getAsJsonArray();
        JsonArray data = new JsonArray();
        String base = "http://" + host(ex);
        for (long i = (long) page * pageSize; i < Math.min(all.size(), (long) (page + 1) * pageSize); i++) {
            JsonObject res = all.get((int) i).getAsJsonObject().deepCopy();
            for (String key : new String[]{"thumbnail_url", "read_url"}) {
                if (res.has(key) && res.get(key).getAsString().startsWith("/")) {
                    res.addProperty(key, base + res.get(key).getAsString());
                }
            }
            data.add(res);
        }
        sendJson(ex, 200, "success", data);
    }

    private void thumb(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/thumb/".length());
        if (!name.endsWith(".png") || find(name.substring(0, name.length() - 4)) == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", thumb);
    }

    private void read(HttpExchange ex) throws IOException {
        JsonObject res = find(ex.getRequestURI().getPath().substring("/read/".length()));
        if (res == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = escape(res.get("name").getAsString());
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>" + escape(res.get("desc").getAsString()) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The resource with this id in any tag, or null. */
    private JsonObject find(String id) {
        for (String tag : catalogue.keySet()) {
            for (JsonElement e : catalogue.getAsJsonArray(tag)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + getPort();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendJson(HttpExchange ex, int code, String msg, JsonArray data) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        send(ex, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: args[0] port (8765), args[1] catalogue (stubs/stark/common/server/resources.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File file = new File(args.length > 1 ? args[1] : "stubs/stark/common/server/resources.json");
        ResourceServer server = new ResourceServer(port, file);
        server.start();
        System.out.println("Resource server on http://127.0.0.1:" + server.getPort() + " serving " + file);
    }
}
