// Stand-in for the frames server that the gallery pages from (it can't be had here). JDK only.
// GET /api/all_photo_frame_new/?key=<portrait/|square/|landscape/>&page=N&limit=M answers
// {"data":["name.png",...],"last_page":K} from the files in its folder <key>, sorted by name;
// GET /<key><name> answers that file. Run alone: java stubs/frames-server/FramesServer.java [port]
package frames;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class FramesServer {
    private final Path root;
    private final HttpServer server;

    public FramesServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        FramesServer server = new FramesServer(Paths.get("stubs/frames-server"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Frames server at " + server.address() + " (set -Dframes.server=" + server.address() + ")");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the app as its `frames.server` setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api/all_photo_frame_new/")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                List<String> names = list(query.getOrDefault("key", ""));
                int limit = Math.max(1, Integer.parseInt(query.getOrDefault("limit", "12")));
                int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
                int lastPage = Math.max(1, (names.size() + limit - 1) / limit);
                List<String> data = names.stream().skip((long) (page - 1) * limit).limit(limit)
                        .map(name -> "\"" + name + "\"").collect(Collectors.toList());
                String json = "{\"data\":[" + String.join(",", data) + "],\"last_page\":" + lastPage + "}";
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = root.resolve(path.substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file) && file.toString().endsWith(".png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", "bad page or limit".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The PNG names in the folder of key ("portrait/"), sorted; none for an unknown key. */
    private List<String> list(String key) throws IOException {
        Path folder = root.resolve(key).normalize();
        if (key.isEmpty() || !folder.startsWith(root) || folder.equals(root) || !Files.isDirectory(folder)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(folder)) {
            return files.map(file -> file.getFileName().toString()).filter(name -> name.endsWith(".png")).sorted()
                    .collect(Collectors.toList());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
