/*
 * Stand-in for the remote ad-settings server that SplashActivity reads through ConfigFetcher.
 * A small replacement written for this project: a local HTTP server on 127.0.0.1 serving
 * /ads_config.json from a data file (stubs/adsettings/ads_config.json by default).
 *
 * Alone:  java adsettings.AdSettingsServer [port=8765] [data file]
 * Tests:  AdSettingsServer.start(port); setBody(..) / setStatus(..) / reset(); stop().
 */
package adsettings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AdSettingsServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String PATH = "/ads_config.json";
    /** Data file used when none is given; relative to the project root. */
    public static final String DEFAULT_DATA_FILE = "stubs/adsettings/ads_config.json";

    private static HttpServer server;
    private static volatile String body;
    private static volatile int status = 200;
    private static volatile int requestCount;

    private AdSettingsServer() {
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port) and returns the port in use. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        if (body == null) {
            body = readDefaultBody();
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", AdSettingsServer::handle);
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    /** Stops the server (its thread keeps the JVM alive until then). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The URL to put in AdCounter.configUrl (or the ads.config.url property). */
    public static synchronized String url() {
        int port = server != null ? server.getAddress().getPort() : DEFAULT_PORT;
        return "http://127.0.0.1:" + port + PATH;
    }

    /** Body served from now on (any text: changed values, malformed JSON, empty). */
    public static void setBody(String newBody) {
        body = newBody;
    }

    public static String getBody() {
        return body;
    }

    /** Serves the contents of a data file from now on. */
    public static void setBodyFromFile(File file) throws IOException {
        body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** HTTP status sent with the body from now on (e.g. 404, 500). */
    public static void setStatus(int newStatus) {
        status = newStatus;
    }

    /** Back to the shipped data file, status 200 and a zero request count. */
    public static void reset() throws IOException {
        body = readDefaultBody();
        status = 200;
        requestCount = 0;
    }

    /** How many requests reached /ads_config.json since start or reset. */
    public static int getRequestCount() {
        return requestCount;
    }

    private static String readDefaultBody() throws IOException {
        File file = new File(DEFAULT_DATA_FILE);
        if (file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = AdSettingsServer.class.getResourceAsStream("ads_config.json")) {
            if (in == null) {
                throw new IOException("ad settings data file not found: " + file.getAbsolutePath());
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] bytes;
            int code;
            if (PATH.equals(exchange.getRequestURI().getPath())) {
                requestCount++;
                String current = body;
                bytes = (current == null ? "" : current).getBytes(StandardCharsets.UTF_8);
                code = status;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                bytes = "Not Found".getBytes(StandardCharsets.UTF_8);
                code = 404;
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            }
            boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
            exchange.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
            if (!head && bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** Runs the server alone: args [port] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        if (args.length > 1) {
            setBodyFromFile(new File(args[1]));
        }
        start(port);
        System.out.println("Ad settings served at " + url() + " (Ctrl+C to stop)");
    }
}
