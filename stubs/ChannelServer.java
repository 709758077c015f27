// Stand-in for the channel API server: GET /live answers the JSON list in stubs/channels.json.
// Run from the project root: java stubs/ChannelServer.java [port]. It listens on 127.0.0.1 only.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ChannelServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/live", exchange -> {
            byte[] body = Files.readAllBytes(Path.of("stubs/channels.json"));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Channel server on http://127.0.0.1:" + port + "/live");
    }
}
