/*
 * Stand-in for the popup server that UrlDefine names, which can't be had here: a small working
 * replacement on the JDK's own HTTP server, run by the tests and the start. The app reaches it
 * through the JVM's proxy setting (http.proxyHost and http.proxyPort pointed at 127.0.0.1), so
 * UrlDefine stays as it is.
 *
 * POST .../popup/api/getIntro.php reads the posted app_seq and answers, in the shape that
 * GetIntroResult reads, with that app's lines of the data file (tab-separated, # for comments):
 *   app_seq  popup   image file  link  link type    one notice
 *   app_seq  result  code        message            the result code of the answer (else 0)
 * An app with no popup lines gets no popups. GET .../popup/img/FILE serves the files beside the
 * data file, the notice images.
 */
package popupserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PopupServer {

    private static final Pattern APP_SEQ = Pattern.compile("\"app_seq\"\\s*:\\s*(\\d+)");

    private final HttpServer server;
    private final File data;

    private PopupServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/popup/api/getIntro.php", this::getIntro);
        server.createContext("/popup/img/", this::image);
        server.start();
    }

    /** Starts the server on a free port of this machine and points this JVM's HTTP at it. */
    public static PopupServer start(File data) throws IOException {
        PopupServer popupServer = new PopupServer(data);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(popupServer.server.getAddress().getPort()));
        return popupServer;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void getIntro(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher matcher = APP_SEQ.matcher(body);
        String app = matcher.find() ? matcher.group(1) : "";
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/popup/img/";
        int code = 0;
        String message = "";
        List<String> popups = new ArrayList<>();
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] field = line.split("\t", -1);
            if (line.startsWith("#") || field.length < 4 || !field[0].equals(app)) {
                continue;
            }
            if (field[1].equals("result")) {
                code = Integer.parseInt(field[2]);
                message = field[3];
            } else if (field[1].equals("popup") && field.length >= 5) {
                popups.add("{\"image_url\":" + quote(images + field[2]) + ",\"link_url\":" + quote(field[3])
                        + ",\"link_type\":" + quote(field[4]) + "}");
            }
        }
        String json = "{\"resultCode\":" + code + ",\"resultMessage\":" + quote(message)
                + (popups.isEmpty() ? "" : ",\"popups\":[" + String.join(",", popups) + "]") + "}";
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(data.getParentFile(), path.substring(path.lastIndexOf('/') + 1));
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
