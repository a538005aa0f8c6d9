/*
 * Stand-in for the loan server (the app's back end, not rebuilt here): a small HTTP server on
 * loopback, reached through the app's proxy setting (AppConfig.proxyAddress), so the addresses in the
 * code are never contacted. It keeps what it is sent and answers from it, as {code, msg, data}:
 * tracking and install reports, uploaded files, each token's application (decrypted from what
 * CryptoUtils encrypts), face comparisons computed from the two images, its bank list, and files
 * published for download (a GET for any other path is 404, as a file server answers). Calls other
 * than reports and file downloads need a token; without one the answer is 401, login expired.
 */
package loanserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class LoanServer {
    public static final int OK = 200;
    public static final int LOGIN_EXPIRED = 401;
    public static final int NOT_FOUND = 404;
    public static final int FAILED = 500;
    public static final List<String> BANKS = Arrays.asList("BCA", "BNI", "BRI", "Mandiri", "CIMB Niaga", "Permata");

    /** One request as received: path, query, headers and body. */
    public static final class Received {
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        Received(HttpExchange exchange, byte[] body) {
            URI uri = exchange.getRequestURI();
            path = uri.getPath();
            query = parseQuery(uri.getRawQuery());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final String key;
    private final HttpServer server;
    public final List<Received> received = new CopyOnWriteArrayList<>();
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    public final List<Received> installs = new CopyOnWriteArrayList<>();
    public final Map<String, JsonObject> applications = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** cryptoKey: the AES key the app encrypts with (AppConfig.CRYPTO_KEY). */
    public LoanServer(String cryptoKey) throws IOException {
        key = cryptoKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port, for the app's proxy setting. */
    public String address() {
        return server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes a file available for download at path (for instance an update's APK). */
    public void publish(String path, byte[] content) {
        files.put(path, content);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Received request = new Received(exchange, body);
        received.add(request);
        String token = request.query.getOrDefault("token", "");
        try {
            if (files.containsKey(request.path)) {
                send(exchange, 200, "application/octet-stream", files.get(request.path));
                return;
            }
            if ("GET".equals(exchange.getRequestMethod())) {
                send(exchange, NOT_FOUND, "text/plain", ("Not found: " + request.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            switch (request.path) {
                case "/app/report/bury":
                    for (JsonElement event : JsonParser.parseString(request.bodyText()).getAsJsonArray()) {
                        JsonObject kept = event.getAsJsonObject();
                        kept.addProperty("token", token);
                        kept.add("headers", new Gson().toJsonTree(request.headers));
                        events.add(kept);
                    }
                    answer(exchange, OK, "success", String.valueOf(events.size()));
                    return;
                case "/app/report/install":
                    installs.add(request);
                    answer(exchange, OK, "success", String.valueOf(installs.size()));
                    return;
                default:
            }
            if (token.isEmpty()) {
                answer(exchange, LOGIN_EXPIRED, "Sesi telah berakhir, silakan masuk kembali", null);
                return;
            }
            switch (request.path) {
                case "/app/apply/queryApplyInfo": {
                    JsonObject application = applications.get(token);
                    if (application == null) {
                        answer(exchange, NOT_FOUND, "Belum ada pengajuan", null);
                    } else {
                        JsonObject copy = application.deepCopy();
                        copy.addProperty("ip", address());
                        answer(exchange, OK, "success", copy);
                    }
                    return;
                }
                case "/app/common/upload": {
                    byte[] file = multipartFile(request);
                    String path = "/files/" + token + "/" + request.query.getOrDefault("fileType", "FILE") + "-" + files.size() + ".jpg";
                    files.put(path, file);
                    JsonObject data = new JsonObject();
                    data.addProperty("identityImg", path);
                    answer(exchange, OK, "success", data);
                    return;
                }
                case "/api/user/faceComparison": {
                    JsonObject json = JsonParser.parseString(request.bodyText()).getAsJsonObject();
                    byte[] ktp = files.get(json.get("ktpUrl").getAsString());
                    byte[] face = Base64.getDecoder().decode(json.get("facePhotoBase64Code").getAsString());
                    Float similarity = ktp == null ? null : similarity(ktp, face);
                    if (similarity == null) {
                        answer(exchange, FAILED, "Foto tidak dapat dibandingkan", null);
                        return;
                    }
                    String path = "/files/" + token + "/FACE-" + files.size() + ".jpg";
                    files.put(path, face);
                    JsonObject data = new JsonObject();
                    data.addProperty("similarity", similarity);
                    data.addProperty("facePhotoUrl", path);
                    answer(exchange, OK, "success", data);
                    return;
                }
                case "/api/bank/queryLoanBanks":
                    answer(exchange, OK, "success", new Gson().toJsonTree(BANKS));
                    return;
                case "/loan/apply/submitUserInfo":
                case "/service/apply/submitUserInfo": {
                    JsonObject application = JsonParser.parseString(decrypt(request.bodyText())).getAsJsonObject();
                    applications.put(token, application);
                    answer(exchange, OK, "success", new JsonObject());
                    return;
                }
                default:
                    answer(exchange, NOT_FOUND, "Not found: " + request.path, null);
            }
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            answer(exchange, FAILED, e.toString(), null);
        }
    }

    /** Reverses CryptoUtils: {"data": Base64(IV + AES/CBC ciphertext)}. */
    public String decrypt(String body) throws java.security.GeneralSecurityException {
        byte[] all = Base64.getDecoder().decode(JsonParser.parseString(body).getAsJsonObject().get("data").getAsString());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    /** 0 to 100: how alike the two images are, as 16x16 grey thumbnails; null when one is no image. */
    static Float similarity(byte[] a, byte[] b) {
        int[] x = thumbnail(a);
        int[] y = thumbnail(b);
        if (x == null || y == null) {
            return null;
        }
        long diff = 0;
        for (int i = 0; i < x.length; i++) {
            diff += Math.abs(x[i] - y[i]);
        }
        return Math.round(10000f * (1f - diff / (255f * x.length))) / 100f;
    }

    private static int[] thumbnail(byte[] image) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
            if (img == null) {
                return null;
            }
            int[] grey = new int[256];
            for (int i = 0; i < 256; i++) {
                int rgb = img.getRGB((i % 16) * img.getWidth() / 16, (i / 16) * img.getHeight() / 16);
                grey[i] = (((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF)) / 3;
            }
            return grey;
        } catch (IOException e) {
            return null;
        }
    }

    /** The first file part of a multipart/form-data body. */
    private static byte[] multipartFile(Received request) {
        String type = request.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new IllegalArgumentException("multipart body expected");
        }
        byte[] boundary = ("\r\n--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(request.body, headerEnd, 0) + headerEnd.length;
        int end = indexOf(request.body, boundary, start);
        return Arrays.copyOfRange(request.body, start, end);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        throw new IllegalArgumentException("malformed multipart body");
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void answer(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        if (data instanceof JsonElement) {
            json.add("data", (JsonElement) data);
        } else if (data != null) {
            json.addProperty("data", data.toString());
        }
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
