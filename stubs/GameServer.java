// Stand-in for the game server, which is not part of this program. Run it with
// `java stubs/GameServer.java PORT DIR`: POST /user/access_key answers a new random key;
// GET /ui/status and GET /config answer DIR/ui_status.json and DIR/config.json as the data of the
// envelope {code, message, data}, 404 when absent.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

public class GameServer {

    public static void main(String[] args) throws IOException {
        Path dir = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/user/access_key", exchange -> {
            String key = UUID.randomUUID().toString().replace("-", "");
            answer(exchange, 200, envelope("{\"accessKey\":\"" + key + "\"}"));
        });
        server.createContext("/ui/status", exchange -> answerFile(exchange, dir.resolve("ui_status.json")));
        server.createContext("/config", exchange -> answerFile(exchange, dir.resolve("config.json")));
        server.start();
        System.out.println("GameServer on port " + server.getAddress().getPort() + " serving " + dir);
    }

    private static void answerFile(HttpExchange exchange, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            answer(exchange, 200, envelope(Files.readString(file)));
        } else {
            answer(exchange, 404, "{\"code\":404,\"message\":\"not found\"}");
        }
    }

    private static String envelope(String data) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}";
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
