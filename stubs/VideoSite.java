// Stand-in for the video site, which tests and runs cannot reach: a JDK-only HTTP server that
// serves the works found in a folder. Run: java stubs/VideoSite.java <folder> [port]  (0 = a free
// port; the bound address is printed on stdout). In the folder, <id>.mp4 is a video, <id>.jpg an
// image post, and <id>.ad a video whose play address does not redirect (an ad).
//   GET /<id>/                          share link: 302 to the work's page, 404 for an unknown id
//   GET /share/video/<id>/, /share/note/<id>/   the work's page
//   GET /aweme/v1/play/?video_id=<id>   302 to the file for a held video, 200 otherwise
//   GET|HEAD /file/<id>.mp4             the file, with its length
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;

/**
 * Each work's page is only a one-line plain-text body such as "video 42" or "image post 42", not a
 * real page. The play address answers every id without a matching .mp4 file, including unknown
 * ones, with 200 and a text body rather than an error. Every HEAD request gets no body.
 */
public class VideoSite {
    static Path folder;

    public static void main(String[] args) throws IOException {
        folder = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", VideoSite::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    static boolean has(String id, String ext) {
        return !id.isEmpty() && !id.contains("/") && !id.startsWith(".") && Files.isRegularFile(folder.resolve(id + ext));
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        String[] parts = path.split("/");
        if (path.equals("/aweme/v1/play/")) {
            String id = query != null && query.startsWith("video_id=") ? query.substring(9) : "";
            if (has(id, ".mp4")) redirect(ex, "/file/" + id + ".mp4");
            else send(ex, 200, "video " + id + " cannot be played");
        } else if (path.startsWith("/file/") && parts.length == 3 && parts[2].endsWith(".mp4")
                && has(parts[2].substring(0, parts[2].length() - 4), ".mp4")) {
            Path file = folder.resolve(parts[2]);
            ex.getResponseHeaders().add("Content-Type", "video/mp4");
            if (ex.getRequestMethod().equals("HEAD")) {
                ex.getResponseHeaders().add("Content-Length", String.valueOf(Files.size(file)));
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = ex.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
        } else if (parts.length == 4 && parts[1].equals("share") && parts[2].equals("video")
                && (has(parts[3], ".mp4") || has(parts[3], ".ad"))) {
            send(ex, 200, "video " + parts[3]);
        } else if (parts.length == 4 && parts[1].equals("share") && parts[2].equals("note") && has(parts[3], ".jpg")) {
            send(ex, 200, "image post " + parts[3]);
        } else if (parts.length == 2 && (has(parts[1], ".mp4") || has(parts[1], ".ad"))) {
            redirect(ex, "/share/video/" + parts[1] + "/");
        } else if (parts.length == 2 && has(parts[1], ".jpg")) {
            redirect(ex, "/share/note/" + parts[1] + "/");
        } else {
            send(ex, 404, "not found");
        }
        ex.close();
    }

    static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().add("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
        }
    }
}
