// Stand-in for the frame feed hosts frames.example and cdn.frames.example: serves the files of a folder
// (twibbon.json, frames.json and the images they name) through StandInServer.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public final class FeedServer {

    private FeedServer() {
    }

    public static void start() {
        start(new File("stubs/feed"));
    }

    public static void start(File folder) {
        StandInServer.route("frames.example", exchange -> serve(folder, exchange));
        StandInServer.route("cdn.frames.example", exchange -> serve(folder, exchange));
    }

    private static void serve(File folder, HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath());
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
