// Stand-in for the app's backend (not available here): a small in-memory HTTP server that answers the
// endpoints the app calls, in the app's own response shapes ({"code","message","data"}), seeded from
// stubs/backend/data.json. It checks passwords, keeps sessions, and pages lists.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class BackendServer {

    /** 数据文件：stubs/backend/data.json */
    public static final File DATA = new File(System.getProperty("raz.backend.data", "stubs/backend/data.json"));

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    /** 收到的请求路径，按到达顺序 */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** 一次请求：路径、参数（查询串与表单合并）、当前学生 */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final JsonObject account;

        Request(String path, Map<String, String> params, JsonObject account) {
            this.path = path;
            this.params = params;
            this.account = account;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** 业务错误：以 code/message 返回给 app */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public BackendServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(DATA.toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        routes();
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject data() {
        return data;
    }

    private void routes() {
        // 登录：手机号或学号 + DES 加密的密码（密钥为请求的 device_id）
        routes.put("api/passport/v3/student/mobile-login", r -> login(r));
        routes.put("api/passport/v3/student/info", r -> authed(r).get("student"));
        routes.put("api/student/v3/home/info", r -> {
            authed(r);
            return data.get("home");
        });
        routes.put("api/student/v3/home/dialog", r -> {
            authed(r);
            return new JsonObject();
        });
        routes.put("api/student/v1/notice/unread-count", r -> {
            JsonObject account = authed(r);
            JsonObject o = new JsonObject();
            o.addProperty("count", array(account, "notices").size());
            return o;
        });
        routes.put("api/student/v1/util/version-info", r -> {
            throw new Failure(1002, "已是最新版本");
        });
        routes.put("u.gif", r -> null);
    }

    private JsonObject login(Request r) {
        String user = r.get("user_id");
        String password = decrypt(r.get("password"), r.get("device_id"));
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            JsonObject student = account.getAsJsonObject("student");
            if (user.equals(account.get("phone").getAsString())
                    || user.equals(student.get("student_number").getAsString())) {
                if (!account.get("password").getAsString().equals(password)) {
                    throw new Failure(1001, "密码错误，请重新输入");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, account);
                JsonObject t = new JsonObject();
                t.addProperty("token_type", "Bearer");
                t.addProperty("expires_in", 7200);
                t.addProperty("token", token);
                return t;
            }
        }
        throw new Failure(1000, "账号不存在");
    }

    /** 需要登录的接口：token 参数或 Authorization 头 */
    private JsonObject authed(Request r) {
        if (r.account == null) {
            throw new Failure(100, "登录已失效，请重新登录");
        }
        return r.account;
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** 分页：page 从 1 开始 */
    static JsonObject page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < all.size() && list.size() < size; i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("data", list);
        return o;
    }

    static String decrypt(String hex, String deviceId) {
        try {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(deviceId.getBytes())));
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        if ("POST".equals(ex.getRequestMethod())) {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        requests.add(path);
        String token = params.get("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring(7);
        }
        Request r = new Request(path, params, token == null ? null : sessions.get(token));
        JsonObject body = new JsonObject();
        int status = 200;
        Function<Request, Object> route = routes.get(path);
        if (route == null) {
            status = 404;
            System.err.println("backend stand-in: no endpoint " + path);
            body.addProperty("code", 404);
            body.addProperty("message", "接口不存在: " + path);
        } else {
            try {
                Object result = route.apply(r);
                body.addProperty("code", 0);
                body.addProperty("message", "success");
                body.add("data", result instanceof JsonElement ? (JsonElement) result
                        : result == null ? JsonNull.INSTANCE : new JsonPrimitive(result.toString()));
            } catch (Failure f) {
                body.addProperty("code", f.code);
                body.addProperty("message", f.getMessage());
            }
        }
        // 统计打点：app 读的是一个 JSON 字符串，不是 {code,message,data}
        byte[] out = ("u.gif".equals(path) ? "\"ok\"" : new Gson().toJson(body)).getBytes(StandardCharsets.UTF_8);
        if ("u.gif".equals(path)) {
            status = 200;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** 单独运行：java backend.BackendServer [port] */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + s.baseUrl());
    }
}
