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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {

    /** 数据文件：stubs/backend/data.json */
    public static final File DATA = new File(System.getProperty("raz.backend.data", "stubs/backend/data.json"));

    private final HttpServer server;
    final JsonObject data;
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    final Map<String, Function<Request, Object>> routes = new HashMap<>();
    /** 文件（读本 zip、音频、视频、图片）：路径前缀 -> 内容，长的前缀先试（逆序） */
    private final Map<String, Function<String, byte[]>> files = new TreeMap<>(Comparator.reverseOrder());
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
        data = load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        routes();
    }

    private static JsonObject load() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(DATA.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** 重新载入种子数据（测试类之间），已有会话不变 */
    public void reset() throws IOException {
        JsonObject fresh = load();
        new ArrayList<>(data.keySet()).forEach(data::remove);
        fresh.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** 注册一个接口 */
    void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    /** 注册一类文件（按路径前缀，或一个文件的完整路径）：返回文件内容，null 为不是这一类 */
    void file(String prefix, Function<String, byte[]> handler) {
        files.put(prefix, handler);
    }

    private void routes() {
        // 登录：手机号或学号 + DES 加密的密码（密钥为请求的 device_id）
        routes.put("api/passport/v3/student/mobile-login", r -> login(r));
        routes.put("api/passport/v1/student/guest-login", r -> guestLogin());
        routes.put("api/passport/v3/student/info", r -> authed(r).get("student"));
        routes.put("api/student/v3/home/info", r -> homeInfo(authed(r)));
        routes.put("api/student/v3/home/dialog", r -> homeDialogs(authed(r)));
        // 作业：status 0 全部 / 1 未完成 / 2 已完成，按科目过滤，分页
        routes.put("api/student/v3/student/task-list", r -> taskPage(authed(r), r.getInt("status", 0),
                r.getInt("subject", 0), r.getInt("page", 1)));
        // 测评：有进行中的测评时 status = 1（"测评"标签上的红点）
        routes.put("api/student/v2/student-level/un-finish-test-status", r -> {
            JsonObject o = new JsonObject();
            int status = 0;
            for (JsonElement e : array(authed(r), "evaluations")) {
                if (evaluationStatus(e.getAsJsonObject()) == 2) {
                    status = 1;
                }
            }
            o.addProperty("status", status);
            return o;
        });
        routes.put("api/teacher/v2/student-level/test-level-list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(authed(r), "evaluations")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("status", evaluationStatus(t));
                t.remove("done");
                if (t.get("status").getAsInt() != 4) {
                    t.addProperty("report_url", "");
                }
                list.add(t);
            }
            JsonObject o = page(newestFirst(list, "start_time"), r.getInt("page", 1), PAGE_SIZE);
            o.addProperty("per_page", PAGE_SIZE);
            return o;
        });
        // 英语绘本馆封面：按级别分组，每组为该级别读本的封面
        routes.put("api/student/v3/book/english-book-list-cover", r -> {
            authed(r);
            JsonArray groups = new JsonArray();
            for (JsonElement level : array(data, "levels")) {
                JsonArray covers = new JsonArray();
                for (JsonElement e : array(data, "books")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("subject").getAsInt() == ENGLISH && level.getAsString().equals(b.get("level").getAsString())) {
                        covers.add(cdn(b.get("pic").getAsString()));
                    }
                }
                if (covers.size() > 0 && groups.size() < 5) {
                    groups.add(covers);
                }
            }
            return groups;
        });
        // 版本信息：最新发布的版本，app 比较 android_version 决定是否提示更新
        routes.put("api/student/v1/util/version-info", r -> data.get("app_version"));
        // 存储里的其余文件（static/ 下的封面、图标、横幅）：图片
        file("static/", path -> {
            try {
                return image(path);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        TaskRoutes.register(this);
        BookRoutes.register(this);
        WordRoutes.register(this);
        VipRoutes.register(this);
        ChineseRoutes.register(this);
        ReadingRoutes.register(this);
        EventRoutes.register(this);
        AccountRoutes.register(this);
        routes.put("u.gif", r -> null);
    }

    static final int PAGE_SIZE = 15;
    static final int ENGLISH = 3;

    JsonObject book(int bid) {
        for (JsonElement e : array(data, "books")) {
            if (e.getAsJsonObject().get("bid").getAsInt() == bid) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "读本不存在");
    }

    /** 读本详情（作业里的 book_detail）：锁定状态随学生是否激活 */
    JsonObject bookDetail(JsonObject book, JsonObject account) {
        JsonObject d = book.deepCopy();
        d.addProperty("pic", cdn(book.get("pic").getAsString()));
        d.addProperty("zipfile", cdn(book.get("zipfile").getAsString()));
        d.addProperty("is_locked", account.getAsJsonObject("student").get("is_active").getAsInt() == 1 ? 0 : 1);
        if (!d.has("quiz")) {
            d.add("quiz", new JsonArray());
        }
        return d;
    }

    /** 图片（封面、图标）：数据里存的是存储路径，返回给 app 的是本服务下的地址 */
    String cdn(String key) {
        return key.isEmpty() || key.startsWith("http") ? key : baseUrl() + "/" + key;
    }

    /** 存储里的图片：按路径生成一张纯色图（PNG） */
    static byte[] image(String key) throws IOException {
        // No stored picture is ever read: each one is generated as a 120×160 PNG of a single
        // colour, with the hue taken from the low 8 bits of the path's hash code, so the same path
        // always gets the same colour.
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    /** The stand-in's time format, as millis(String) reads it. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private JsonObject taskPage(JsonObject account, int status, int subject, int page) {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonElement e : array(account, "tasks")) {
            JsonObject task = e.getAsJsonObject();
            JsonObject book = book(task.get("bid").getAsInt());
            boolean finished = task.has("score_detail");
            if ((status == 1 && finished) || (status == 2 && !finished)
                    || (subject != 0 && book.get("subject").getAsInt() != subject)) {
                continue;
            }
            JsonObject t = task.deepCopy();
            t.remove("bid");
            t.addProperty("status", finished ? 2 : 1);
            t.addProperty("is_start", millis(task.get("begin_time").getAsString()) <= now ? 1 : 0);
            // 未完成且已过截止时间：过期
            t.addProperty("task_status", !finished && millis(task.get("end_time").getAsString()) < now ? 2 : 1);
            t.add("book_detail", bookDetail(book, account));
            list.add(t);
        }
        return page(newestFirst(list, "begin_time"), page, PAGE_SIZE);
    }

    /** 按时间字段倒序（新的在前） */
    static JsonArray newestFirst(JsonArray list, String key) {
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.sort((a, b) -> Long.compare(millis(b.getAsJsonObject().get(key).getAsString()),
                millis(a.getAsJsonObject().get(key).getAsString())));
        JsonArray sorted = new JsonArray();
        items.forEach(sorted::add);
        return sorted;
    }

    /** 测评状态：1 未开始 2 进行中 3 过期 4 已完成 */
    static int evaluationStatus(JsonObject t) {
        long now = System.currentTimeMillis();
        if (t.has("done") && t.get("done").getAsBoolean()) {
            return 4;
        }
        if (millis(t.get("start_time").getAsString()) > now) {
            return 1;
        }
        return millis(t.get("end_time").getAsString()) < now ? 3 : 2;
    }

    private static int levelIndex(JsonArray levels, String level) {
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getAsString().equals(level)) {
                return i;
            }
        }
        return levels.size();
    }

    /** 首页：配置（banner、功能入口、榜单）+ 按学生级别挑选的每日推荐 */
    private JsonObject homeInfo(JsonObject account) {
        JsonObject student = account.getAsJsonObject("student");
        JsonObject home = data.getAsJsonObject("home").deepCopy();
        for (String key : new String[]{"banner", "small_function_icons", "big_function_icons", "selected_list"}) {
            for (JsonElement e : array(home, key)) {
                e.getAsJsonObject().addProperty("img", cdn(e.getAsJsonObject().get("img").getAsString()));
            }
        }
        JsonArray levels = array(data, "levels");
        int own = levelIndex(levels, student.get("level").getAsString());
        Set<Integer> done = new HashSet<>();
        for (JsonElement e : array(account, "tasks")) {
            if (e.getAsJsonObject().has("score_detail")) {
                done.add(e.getAsJsonObject().get("bid").getAsInt());
            }
        }
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : array(data, "books")) {
            JsonObject b = e.getAsJsonObject();
            if (!done.contains(b.get("bid").getAsInt())) {
                books.add(b);
            }
        }
        // 英语按与学生级别的距离排在前，中文读本在后
        books.sort(Comparator.comparingInt(b -> b.get("subject").getAsInt() == ENGLISH
                ? Math.abs(levelIndex(levels, b.get("level").getAsString()) - own) : levels.size()));
        JsonArray list = new JsonArray();
        for (JsonObject b : books) {
            if (list.size() == 9) {
                break;
            }
            JsonObject item = bookDetail(b, account);
            item.remove("quiz");
            list.add(item);
        }
        home.getAsJsonObject("recommend_list").add("list", list);
        return home;
    }

    /** 首页弹窗：顺序 + 未激活学生的激活提示 */
    private JsonObject homeDialogs(JsonObject account) {
        JsonObject student = account.getAsJsonObject("student");
        JsonObject o = new JsonObject();
        o.add("dialog_sort", array(data, "dialog_sort"));
        JsonObject activate = new JsonObject();
        activate.addProperty("is_popup", student.get("is_active").getAsInt() == 1 ? 0 : 1);
        activate.addProperty("pop_type", 1);
        activate.addProperty("tips", "试用已到期，请购买正式版");
        activate.addProperty("left_button", "以后再说");
        activate.addProperty("right_button", "立即激活");
        o.add("user_activate_dialog", activate);
        return o;
    }

    JsonObject login(Request r) {
        String user = r.get("user_id");
        String password = decrypt(r.get("password"), r.get("device_id"));
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            JsonObject student = account.getAsJsonObject("student");
            if (user.equals(account.get("phone").getAsString())
                    || user.equals(student.get("student_number").getAsString())
                    || user.equals(student.get("username").getAsString())) {
                if (!account.get("password").getAsString().equals(password)) {
                    throw new Failure(1001, "密码错误，请重新输入");
                }
                return session(account);
            }
        }
        throw new Failure(1000, "账号不存在");
    }

    /** 游客：每次一个新的游客账号（未激活） */
    private JsonObject guestLogin() {
        JsonObject account = data.getAsJsonObject("guest").deepCopy();
        account.getAsJsonObject("student").addProperty("username", String.valueOf(9000 + sessions.size()));
        return session(account);
    }

    JsonObject session(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        // Tokens live only in this in-memory map and never expire; expires_in is reported as 7200,
        // but no entry is ever removed.
        sessions.put(token, account);
        JsonObject t = new JsonObject();
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", 7200);
        t.addProperty("token", token);
        return t;
    }

    /** 需要登录的接口：token 参数或 Authorization 头 */
    JsonObject authed(Request r) {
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
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        requests.add(path);
        for (Map.Entry<String, Function<String, byte[]>> f : files.entrySet()) {
            byte[] content = path.startsWith(f.getKey()) ? f.getValue().apply(path) : null;
            if (content != null) {
                ex.sendResponseHeaders(200, content.length);
                try (OutputStream os = ex.getResponseBody()) {
                    int sent = 0;
                    java.util.concurrent.CountDownLatch gate = path.startsWith("files/book/") ? BookRoutes.filesGate : null;
                    // 闸门关着时读本 zip 每秒只送出一个字节：下载一直在进行，不会读超时
                    while (gate != null && sent < content.length - 1 && !gate.await(1, java.util.concurrent.TimeUnit.SECONDS)) {
                        os.write(content[sent++]);
                        os.flush();
                    }
                    os.write(content, sent, content.length - sent);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
        }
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
}
