package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app server and the ad servers, which cannot be had here: answers on
 * 127.0.0.1 from data.properties beside it (answers by path; ${base} is this server's address).
 * Collecting a location's coins adds its goldCount (from the bubble config) to a running total.
 * Run: java stubs/server/StubServer.java [port], from the project's root.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;
    public static final Path DIR = Paths.get("stubs", "server");
    private final Properties data;
    private final HttpServer server;
    private final String base;
    private int totalGoldCount;
    /** Paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public static Properties loadData() throws IOException {
        Properties data = new Properties();
        try (InputStream in = Files.newInputStream(DIR.resolve("data.properties"))) {
            data.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return data;
    }

    public static StubServer start(int port, Properties data) throws IOException {
        return new StubServer(port, data);
    }

    private StubServer(int port, Properties data) throws IOException {
        this.data = data;
        base = "http://127.0.0.1:" + port;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.startsWith("/img/")) {
            Path file = DIR.resolve("img").resolve(Paths.get(path).getFileName().toString());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        String answer;
        if (path.endsWith("/operation/info")) {
            answer = data.getProperty("operation." + param(query, "operationId"), data.getProperty("operation.unknown"));
        } else if (path.endsWith("/bubble/collect")) {
            answer = collect(param(body, "locationNum"));
        } else if (path.endsWith("/user/coinInfo")) {
            answer = "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"totalGoldCount\":" + totalGoldCount() + "}}";
        } else {
            answer = data.getProperty(path);
        }
        if (answer == null) {
            send(exchange, 404, "application/json", "{\"code\":\"404\",\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", answer.replace("${base}", base).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized int totalGoldCount() {
        return totalGoldCount;
    }

    private synchronized String collect(String locationNum) {
        String config = data.getProperty("/api/bubble/config", "");
        Matcher m = Pattern.compile("\"locationNum\":" + Pattern.quote(String.valueOf(locationNum)) + ",\"goldCount\":(\\d+)").matcher(config);
        if (!m.find()) {
            return "{\"code\":\"4001\",\"msg\":\"该位置没有金币\"}";
        }
        int goldCount = Integer.parseInt(m.group(1));
        totalGoldCount += goldCount;
        return "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"locationNum\":" + locationNum + ",\"goldCount\":" + goldCount
                + ",\"totalGoldCount\":" + totalGoldCount + "}}";
    }

    private static String param(String form, String name) {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port, loadData());
        System.out.println("stub server on http://127.0.0.1:" + port);
    }
}
