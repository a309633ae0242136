// Stand-in for the app's API server and its SMS gateway: a small HTTP server on 127.0.0.1 whose state
// (members, orders, cases, coupons, messages, ...) is kept in memory and seeded from stubserver/seed.json.
// This file is the HTTP side (request parsing, answers); Store holds the data and the endpoints.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static volatile ApiServer running;
    private final HttpServer http;
    public final Store store;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : Integer.getInteger("ehealth.port", 8088);
        ApiServer server = start(port);
        System.out.println("API server stand-in on http://127.0.0.1:" + server.port() + "/");
        try {
            Thread.currentThread().join(); // the server's threads are daemons; keep the program running
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) and returns it running. */
    public static synchronized ApiServer start(int port) throws IOException {
        running = new ApiServer(port);
        return running;
    }

    /** The server last started in this class loader, or null. */
    public static ApiServer running() {
        return running;
    }

    /** Text of the last SMS sent to the mobile, or null (asks over HTTP when the server runs in another class loader). */
    public static String lastSms(String mobile) {
        if (running != null) {
            return running.store.lastSms(mobile);
        }
        try {
            URL url = new URL(System.getProperty("ehealth.host") + "stand-in/sms?mobile=" + URLEncoder.encode(mobile, "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                return o.has("content") ? o.get("content").getAsString() : null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    private ApiServer(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        // Started from a daemon thread so that the dispatcher thread is a daemon too and a test JVM can end.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Object out;
            try {
                out = store.handle(parse(ex));
            } catch (Store.Fail f) {
                out = f.json();
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = Store.J("code", 0, "msg", "服务器错误");
            }
            send(ex, out);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Object out) throws IOException {
        byte[] body;
        String type;
        int status = 200;
        if (out instanceof JsonElement) {
            body = new GsonBuilder().disableHtmlEscaping().create().toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (out instanceof Store.Blob) {
            body = ((Store.Blob) out).bytes;
            type = ((Store.Blob) out).type;
        } else if (out instanceof String) {
            body = ((String) out).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            status = 404;
            body = "{\"code\":404,\"msg\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: normalised path (no leading slash), parameters and uploaded files. */
    public static final class Req {
        public final String path, host;
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, Store.Blob> files = new HashMap<>();

        Req(String path, String host) {
            this.path = path;
            this.host = host;
        }

        /** The parameter, "" when absent or the text "null". */
        public String s(String key) {
            String v = p.get(key);
            return v == null || v.equals("null") ? "" : v;
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().toString();
        if (raw.startsWith("http://") || raw.startsWith("https://")) {
            int slash = raw.indexOf('/', raw.indexOf("//") + 2);
            raw = slash < 0 ? "/" : raw.substring(slash);
        }
        int q = raw.indexOf('?');
        String path = URLDecoder.decode((q < 0 ? raw : raw.substring(0, q)).replace("+", "%2B"), StandardCharsets.UTF_8);
        path = path.replaceAll("/+", "/").replaceAll("^/", "").strip();
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(path, host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        if (q >= 0) {
            form(raw.substring(q + 1).replace('?', '&'), r.p);
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (body.length == 0) {
            return r;
        }
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(ct);
            if (m.find()) {
                multipart(body, m.group(1) != null ? m.group(1) : m.group(2), r);
            }
        } else if (ct.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "(?:^|[;\\s])name=\"([^\"]*)\""), file = attr(head, "filename=\"([^\"]*)\"");
                if (file != null) {
                    String type = attr(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                    r.files.put(name, new Store.Blob(content, type != null ? type.trim() : "application/octet-stream", file));
                } else if (name != null) {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A small PNG for image paths that hold no uploaded file (colour taken from the path). */
    static byte[] png(String path) {
        try {
            System.setProperty("java.awt.headless", "true");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x406080 | (path.hashCode() & 0x3f3f3f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? rgb : rgb + 0x202020);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException | RuntimeException | Error e) {
            return null;
        }
    }
}
