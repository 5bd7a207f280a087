/*
 * Stand-in for the popup server that UrlDefine names, which can't be had here: a small working
 * replacement on the JDK's own HTTPS server, run by the tests and the start. The app reaches it
 * through the JVM's proxy setting (https.proxyHost and https.proxyPort pointed at a CONNECT tunnel
 * on 127.0.0.1), so UrlDefine stays as it is. Its certificate, made by the JDK's keytool for the
 * live host on first start, is what this JVM's HTTPS trusts while the server runs.
 *
 * POST /api/getIntro.php reads the posted app_seq and answers, in the shape that GetIntroResult
 * reads, with that app's lines of the data file (tab-separated, # for comments):
 *   app_seq  popup   image file  link  link type    one notice
 *   app_seq  result  code        message            the result code of the answer (else 0)
 * An app with no popup lines gets no popups. GET /img/FILE serves the files beside the data file,
 * the notice images.
 */
package popupserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class PopupServer {

    private static final Pattern APP_SEQ = Pattern.compile("\"app_seq\"\\s*:\\s*(\\d+)");
    private static final String HOST = "push.popup-server.example";
    private static final char[] PASSWORD = "popupserver".toCharArray();
    private static SSLContext tls;

    private final HttpsServer server;
    private final ServerSocket tunnel;
    private final SSLSocketFactory appSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final File data;

    private PopupServer(File data) throws Exception {
        this.data = data;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/api/getIntro.php", this::getIntro);
        server.createContext("/img/", this::image);
        server.start();
        tunnel = new ServerSocket(0, 50, server.getAddress().getAddress());
        Thread accept = new Thread(this::relay, "popup-server-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server on a free port of this machine and points this JVM's HTTPS at it. */
    public static PopupServer start(File data) throws Exception {
        PopupServer popupServer = new PopupServer(data);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(popupServer.tunnel.getLocalPort()));
        return popupServer;
    }

    public void stop() {
        server.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(appSockets);
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** A key and a self-signed certificate for the live host, made once, serving and trusted. */
    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            File store = File.createTempFile("popupserver", ".p12");
            store.delete();
            store.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12",
                    "-storepass", new String(PASSWORD), "-alias", "server", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "7", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST)
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool: " + output);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            tls = context;
        }
        return tls;
    }

    /** Answers each CONNECT and then joins the client to the HTTPS server, byte for byte. */
    private void relay() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                StringBuilder head = new StringBuilder();
                InputStream in = client.getInputStream();
                for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) != -1; ) {
                    head.append((char) b);
                }
                if (!head.toString().startsWith("CONNECT ")) {
                    client.close();
                    continue;
                }
                Socket upstream = new Socket(server.getAddress().getAddress(), server.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                pipe(in, upstream);
                pipe(upstream.getInputStream(), client);
            } catch (IOException closed) {
                // the tunnel was closed by stop(), or a client went away
            }
        }
    }

    private static void pipe(InputStream from, Socket to) {
        Thread copy = new Thread(() -> {
            try (Socket target = to) {
                from.transferTo(target.getOutputStream());
            } catch (IOException ignored) {
            }
        }, "popup-server-pipe");
        copy.setDaemon(true);
        copy.start();
    }

    private void getIntro(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher matcher = APP_SEQ.matcher(body);
        String app = matcher.find() ? matcher.group(1) : "";
        String images = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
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
