/*
 * Stand-in for the Orange app's server, which cannot be had here: https://app.example/api/v1/...
 * (every endpoint of api/ApiService.kt), the STS hosts MyApp and EditInfoA fetch credentials from
 * (samplefinance.example, sts.example), and the http:// article pages the WebViews open. Written
 * from the app's own calls; not part of the app's build. stubs/server/start.sh compiles and starts
 * it (HTTPS on 443, HTTP on 80, loopback only); state lives in memory, seeded from data.json.
 *
 * Main: the listeners, routing, the {code, msg, data} envelope (1 = success; 10001 = not logged
 * in; 11002 = WeChat account not bound), the raw STS JSON, files and OSS objects, drawn images,
 * HTML pages, and the TEST-ONLY endpoints under /test/ that stand in for the SMS gateway and the
 * payment provider (no app code calls them).
 */
package orangeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Main {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static Path dataFile;
    private static Store store;
    private static Map<String, Handler> api;

    /** A JSON object from key/value pairs, keys in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** Args: data.json keystore.p12 storepass [httpsPort=443] [httpPort=80] [filesPort=8443]. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        dataFile = Path.of(args[0]);
        load();
        int httpsPort = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        int httpPort = args.length > 4 ? Integer.parseInt(args[4]) : 80;
        int filesPort = args.length > 5 ? Integer.parseInt(args[5]) : 8443;
        InetAddress loopback = InetAddress.getLoopbackAddress();

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            ks.load(in, args[2].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, args[2].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", Main::handle);
        https.setExecutor(Executors.newFixedThreadPool(4));
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", Main::handle);
        http.setExecutor(Executors.newFixedThreadPool(2));
        https.start();
        http.start();
        ServerSocket files = ssl.getServerSocketFactory().createServerSocket(filesPort, 50, loopback);
        new Thread(() -> {
            while (true) {
                try {
                    Socket s = files.accept();
                    new Thread(() -> file(s)).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "files").start();
        System.out.println("orange stand-in server: https " + loopback.getHostAddress() + ":" + httpsPort
                + ", http " + loopback.getHostAddress() + ":" + httpPort + ", files https " + filesPort + ", data " + dataFile);
    }

    private static void load() throws Exception {
        Store st = new Store(dataFile);
        Map<String, Handler> m = new HashMap<>();
        UserApi.register(m, st);
        ContentApi.register(m, st);
        OrderApi.register(m, st);
        st.objects.put("/files/orange.apk", new Req.Upload("orange.apk", "application/vnd.android.package-archive", apk()));
        store = st;
        api = m;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String outcome;
        try {
            Req r = new Req(ex);
            synchronized (LOCK) {
                outcome = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            outcome = "500";
            send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
        System.out.println(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " " + ex.getRequestMethod() + " "
                + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " -> " + outcome);
    }

    private static String route(Req r) throws Exception {
        String p = r.path;
        // Requests to the bucket host are answered from the same object store as /oss/ paths. A
        // PUT is stored without checking any request signature, which real OSS requires unless the
        // bucket allows anonymous writes.
        if ("demo-bucket.example".equals(r.host)) return object(r, "/oss" + p);
        if (p.startsWith("/api/v1/")) {
            String name = p.substring(8);
            if ("uploadSTS".equals(name) && !"app.example".equals(r.host)) {
                // samplefinance.example / sts.example: the bare STS JSON (OssBean), no envelope
                return sendJson(r, ContentApi.sts(), "sts");
            }
            if ("articleInfo".equals(name)) {
                JsonObject a = store.seed.getAsJsonObject("articles").getAsJsonObject(r.p("document_type"));
                if (a == null) return html(r, 404, "未找到", "文章不存在");
                return html(r, 200, Store.s(a, "title"), Store.s(a, "content"));
            }
            Handler h = api.get(name);
            if (h == null) return envelope(r, 404, "接口不存在", null);
            try {
                Object data = h.handle(r);
                return envelope(r, 1, r.msg, data);
            } catch (Req.Fail f) {
                return envelope(r, f.code, f.getMessage(), null);
            }
        }
        if (p.startsWith("/test/")) return test(r, p.substring(6));
        if (p.startsWith("/img/")) return image(r, p.substring(5));
        if (p.startsWith("/files/")) return object(r, p);
        if (p.startsWith("/oss/")) return object(r, p);
        if (p.startsWith("/pages/")) return page(r, p.substring(7));
        send(r.ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        return "404";
    }

    private static String envelope(Req r, int code, String msg, Object data) throws IOException {
        Map<String, Object> m = obj("code", code, "msg", msg, "data", data);
        sendJson(r, m, null);
        return code + " " + msg;
    }

    private static String sendJson(Req r, Object body, String label) throws IOException {
        send(r.ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        return label;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ------------------------------------------------------------------ TEST-ONLY endpoints
    // Called by tests only, never by the app: they stand in for the phone that receives the SMS
    // and for the payment provider's confirmation.

    private static String test(Req r, String what) throws IOException {
        if ("sms".equals(what)) { // GET /test/sms?mobile=&type=  -> the last code sent
            Store.SmsCode c = store.lastCode(r.p("mobile"), r.p("type"));
            if (c == null) return envelope(r, 0, "没有发送过验证码", null);
            return envelope(r, 1, "ok", obj("mobile", r.p("mobile"), "type", r.p("type"), "code", c.code));
        }
        if ("markPaid".equals(what)) { // POST /test/markPaid?order_id=[&pay_type=1|2]
            Store.Order o = store.orders.get(r.p("order_id"));
            if (o == null) return envelope(r, 0, "订单不存在", null);
            if (!"1".equals(o.status)) return envelope(r, 0, "订单不是待付款状态", null);
            String payType = !r.p("pay_type").isEmpty() ? r.p("pay_type") : o.payType.isEmpty() ? "1" : o.payType;
            store.markPaid(o, payType);
            return envelope(r, 1, "ok", obj("order_id", o.id, "status", o.status));
        }
        if ("closeOrder".equals(what)) { // POST /test/closeOrder?order_id=  (an unpaid order times out)
            Store.Order o = store.orders.get(r.p("order_id"));
            if (o == null) return envelope(r, 0, "订单不存在", null);
            if (!"1".equals(o.status)) return envelope(r, 0, "订单不是待付款状态", null);
            store.close(o);
            return envelope(r, 1, "ok", obj("order_id", o.id, "status", o.status));
        }
        if ("version".equals(what)) { // POST /test/version?device_version=&is_force_update=  (a new release)
            JsonObject v = store.seed.getAsJsonObject("version");
            v.addProperty("device_version", r.p("device_version"));
            v.addProperty("is_force_update", r.p("is_force_update"));
            return envelope(r, 1, "ok", v);
        }
        if ("reset".equals(what)) { // POST /test/reset  -> state back to data.json
            try {
                load();
            } catch (Exception e) {
                return envelope(r, 500, String.valueOf(e), null);
            }
            return envelope(r, 1, "ok", obj());
        }
        return envelope(r, 404, "接口不存在", null);
    }

    // ------------------------------------------------------------------ files, OSS objects, images, pages

    /** GET/HEAD (Range honoured; POST too, for the app's streamed-download declaration) and, under
     * /oss/, PUT to store and DELETE to remove. */
    private static String object(Req r, String key) throws IOException {
        if (key.startsWith("/oss/") && "PUT".equals(r.method)) {
            String type = r.header("Content-Type");
            store.objects.put(key, new Req.Upload(key.substring(key.lastIndexOf('/') + 1), type == null ? "application/octet-stream" : type, r.body));
            // A PutObject reply from OSS carries an ETag header, but this one sends none.
            send(r.ex, 200, "text/plain; charset=utf-8", new byte[0]);
            return "stored " + r.body.length;
        }
        if (key.startsWith("/oss/") && "DELETE".equals(r.method)) {
            store.objects.remove(key);
            send(r.ex, 204, "text/plain", new byte[0]);
            return "deleted";
        }
        Req.Upload o = store.objects.get(key);
        if (o == null) {
            send(r.ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return "404";
        }
        byte[] b = o.bytes();
        long[] span = span(r.header("Range"), b.length);
        if (span != null && span.length == 0) {
            r.ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
            send(r.ex, 416, o.contentType(), new byte[0]);
            return "416";
        }
        if (span != null) {
            byte[] part = java.util.Arrays.copyOfRange(b, (int) span[0], (int) span[1] + 1);
            r.ex.getResponseHeaders().set("Content-Range", "bytes " + span[0] + "-" + span[1] + "/" + b.length);
            r.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            send(r.ex, 206, o.contentType(), part);
            return "206";
        }
        r.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(r.ex, 200, o.contentType(), b);
        return "200 " + b.length;
    }

    /** The part a Range header asks of a body of [length] bytes: null for the whole body (no range,
     * or a malformed one such as "bytes=0--1" from a client that saw no length, which real servers
     * ignore too), an empty array when it can't be satisfied, else {start, end}. */
    private static long[] span(String range, long length) {
        // A request for several ranges, such as "bytes=0-1,4-5", fails this pattern and gets the
        // whole body with 200. HTTP allows a server to ignore Range that way.
        if (range == null || !range.matches("bytes=(\\d+-\\d*|-\\d+)")) return null;
        String[] se = range.substring(6).split("-", 2);
        long start = se[0].isEmpty() ? Math.max(0, length - Long.parseLong(se[1])) : Long.parseLong(se[0]);
        long end = se[0].isEmpty() || se.length < 2 || se[1].isEmpty() ? length - 1 : Math.min(length - 1, Long.parseLong(se[1]));
        return start >= length || start > end ? new long[0] : new long[] {start, end};
    }

    /** GET/HEAD of a file under /files/ on the files port (the update package's url). Written by
     * hand, not by the JDK's server, because the app's downloader (Aria) looks up "Content-Length"
     * and "Content-Range" in HttpURLConnection.getHeaderFields() with that exact spelling, which the
     * JDK's server does not write ("Content-length"), and the JVM's map matches names by case. */
    private static void file(Socket socket) {
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String range = null;
            // Only the Range header is read. Other headers and any request body are ignored, and
            // the connection is closed after one reply rather than kept alive as HTTP/1.1 allows.
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                if (line.regionMatches(true, 0, "Range:", 0, 6)) range = line.substring(6).trim();
            }
            Req.Upload o;
            synchronized (LOCK) {
                o = request.length > 1 && request[1].startsWith("/files/") ? store.objects.get(request[1]) : null;
            }
            byte[] b = o == null ? "not found".getBytes(StandardCharsets.UTF_8) : o.bytes();
            long[] span = o == null ? null : span(range, b.length);
            String status = o == null ? "404 Not Found" : span == null ? "200 OK" : span.length == 0 ? "416 Range Not Satisfiable" : "206 Partial Content";
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status + "\r\nContent-Type: "
                    + (o == null ? "text/plain; charset=utf-8" : o.contentType()) + "\r\nAccept-Ranges: bytes\r\nConnection: close\r\n");
            if (span != null) {
                head.append("Content-Range: bytes ").append(span.length == 0 ? "*" : span[0] + "-" + span[1]).append('/').append(b.length).append("\r\n");
                b = span.length == 0 ? new byte[0] : java.util.Arrays.copyOfRange(b, (int) span[0], (int) span[1] + 1);
            }
            head.append("Content-Length: ").append(b.length).append("\r\n\r\n");
            OutputStream out = socket.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            // Every method but HEAD gets the body, so POST or any other verb is answered like GET
            // here.
            if (!"HEAD".equals(request[0])) out.write(b);
            out.flush();
            System.out.println(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " files " + String.join(" ", request)
                    + (range == null ? "" : " " + range) + " -> " + status);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A small PNG drawn for any /img/<name>.png, its colour taken from the name. */
    private static String image(Req r, String name) throws IOException {
        int rgb = name.hashCode();
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x80 | (rgb & 0x7f), 0x80 | ((rgb >> 8) & 0x7f), 0x80 | ((rgb >> 16) & 0x7f)));
        g.fillRect(0, 0, 64, 64);
        g.setColor(new Color(0xff8c00));
        g.fillOval(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(r.ex, 200, "image/png", out.toByteArray());
        return "png";
    }

    /** /pages/<kind>/<id>.html: the WebView pages behind content_url and invite_url. */
    private static String page(Req r, String rest) throws IOException {
        String[] parts = rest.split("/", 2);
        String id = parts.length < 2 ? "" : parts[1].replaceAll("\\.html$", "");
        Map<String, Map<String, JsonObject>> kinds = new HashMap<>();
        kinds.put("lesson", store.lessons);
        kinds.put("live", store.lives);
        kinds.put("expert", store.experts);
        kinds.put("news", store.news);
        kinds.put("activity", store.activities);
        Map<String, JsonObject> m = kinds.get(parts[0]);
        JsonObject o = m != null ? m.get(id)
                : "article".equals(parts[0]) ? store.seed.getAsJsonObject("articles").getAsJsonObject(id) : null;
        if (o == null) return html(r, 404, "未找到", "页面不存在");
        return html(r, 200, Store.s(o, "title"), Store.s(o, "content"));
    }

    private static String html(Req r, int status, String title, String content) throws IOException {
        String body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3><p>" + esc(content) + "</p></body></html>";
        send(r.ex, status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        return "html " + status;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The update package the version reply points at: a small zip, enough for a downloader. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/ORANGE.txt"));
            zip.write("Orange update package served by the local stand-in server.\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
