/*
 * Plays the ad server over real sockets on 127.0.0.1. Only one instance runs at a time: start
 * stops the previous one so the fixed ports are free again, and the new instance begins with empty
 * counters. Every request goes to handle, which either serves a file from the icons folder or
 * reads the form body and picks an answer by the last path segment. A call naming no known package
 * (or, for a click, no clicked package) gets success 0, and an unknown endpoint gets a 404. The
 * counters are written on the servers' threads and read by tests, so each map is locked while in
 * use.
 */
package adservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the ad service the app calls (a server that can't be had here). It listens on this
 * machine's ports 80 (http) and 443 (https, with the key in the keystore that the system property
 * adservice.keystore names) and answers the app's four calls from its own data file, per package
 * name: getalladswithadid.php (ad settings and promoted apps), getadexit.php (promoted apps),
 * updatedownloadcount.php and updatecount.php (installs and clicks, counted here). It also serves
 * the promoted apps' icons from the icons folder beside the data file. The JVM's hosts file points
 * adservice.example at this machine.
 */
public class AdService {
    private static AdService running;

    private final Path dataFile;
    private final JsonObject data;
    private final Map<String, Integer> downloads = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;

    private AdService(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts the service on the data file that the system property adservice.data names. */
    public static AdService start() throws Exception {
        return start(System.getProperty("adservice.data"));
    }

    /** Starts the service on the given data file, in place of any that is running; counts start at 0. */
    public static synchronized AdService start(String dataFile) throws Exception {
        stop();
        AdService service = new AdService(Paths.get(dataFile));
        service.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        service.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        service.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[] {service.http, service.https}) {
            server.createContext("/", service::handle);
            server.start();
        }
        running = service;
        return service;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.https.stop(0);
            running = null;
        }
    }

    public int downloads(String packageName) {
        synchronized (downloads) {
            return downloads.getOrDefault(packageName, 0);
        }
    }

    public int clicks(String packageName) {
        synchronized (clicks) {
            return clicks.getOrDefault(packageName, 0);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "adservice").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("adservice.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/icons/")) {
            Path icon = dataFile.resolveSibling("icons").resolve(Paths.get(path).getFileName().toString());
            if (Files.isRegularFile(icon)) {
                send(exchange, "image/png", Files.readAllBytes(icon));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
            return;
        }
        Map<String, String> form = readForm(exchange);
        JsonObject answer = new JsonObject();
        JsonObject entry = data.has(form.getOrDefault("packagename", "")) ? data.getAsJsonObject(form.get("packagename")) : null;
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "getalladswithadid.php":
                if (entry != null) {
                    answer.addProperty("success", 1);
                    answer.add("is_ad_screen_active", entry.get("is_ad_screen_active"));
                    answer.add("ad_data", entry.get("ad_data"));
                    answer.add("data", apps(entry));
                }
                break;
            case "getadexit.php":
                if (entry != null) {
                    answer.addProperty("success", 1);
                    answer.add("data", apps(entry));
                }
                break;
            case "updatedownloadcount.php":
                if (entry != null) {
                    count(downloads, form.get("packagename"));
                    answer.addProperty("success", 1);
                }
                break;
            case "updatecount.php":
                if (form.containsKey("clickedpackagename")) {
                    count(clicks, form.get("clickedpackagename"));
                    answer.addProperty("success", 1);
                }
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        if (!answer.has("success")) {
            answer.addProperty("success", 0);
        }
        send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray apps(JsonObject entry) {
        return entry.has("apps") ? entry.getAsJsonArray("apps") : new JsonArray();
    }

    private static void count(Map<String, Integer> counts, String packageName) {
        synchronized (counts) {
            counts.merge(packageName, 1, Integer::sum);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
