package settings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's remote-settings server, which can't be reached here: a local HTTP server
 * that answers POST /newapps/api.php with the text of the file &lt;package&gt;.json in its folder,
 * for the package posted as form parameter "package", and with an empty body when it has no such
 * file.
 */
public class SettingsServer {
    private final HttpServer server;

    public SettingsServer(final Path folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/newapps/api.php", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String answer = "";
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && URLDecoder.decode(field[0], StandardCharsets.UTF_8).equals("package")) {
                    Path file = folder.resolve(URLDecoder.decode(field[1], StandardCharsets.UTF_8) + ".json");
                    if (Files.isRegularFile(file)) {
                        answer = Files.readString(file);
                    }
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to post to, on this machine. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/newapps/api.php";
    }

    public void stop() {
        server.stop(0);
    }
}
