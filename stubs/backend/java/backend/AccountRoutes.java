// Stand-in for the app's backend (not available here): account and settings endpoints — SMS codes, register,
// profile completion with the region/school lists, forgotten/changed password, bound mobile, student info,
// feedback, and the OSS temporary credentials that the upload SDK asks for.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes {

    /** 已发出的短信验证码：手机号 -> 验证码 */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** 已通过验证码校验、可以重设密码的手机号 */
    private static final Set<String> VERIFIED = ConcurrentHashMap.newKeySet();
    private static final Random RANDOM = new Random();

    /** 对象存储里的对象：对象路径 -> 内容 */
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
    private static String objectStore;

    private AccountRoutes() {
    }

    /** 上传到对象存储的对象（测试读它） */
    public static byte[] object(String key) {
        return OBJECTS.get(key);
    }

    /**
     * 对象存储（OSS）的替身，返回它的终点地址。终点为 IP 时 SDK 把对象 PUT 到 "//对象路径"，
     * JDK 的 HttpServer 不收这种请求目标，所以这里是一个只收 PUT 的最小 HTTP 监听。
     */
    public static synchronized String objectStore() throws IOException {
        if (objectStore == null) {
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread t = new Thread(() -> {
                while (true) {
                    try (Socket c = server.accept()) {
                        put(c);
                    } catch (IOException | RuntimeException e) {
                        System.err.println("object store stand-in: " + e);
                    }
                }
            }, "object store stand-in");
            t.setDaemon(true);
            t.start();
            objectStore = "http://127.0.0.1:" + server.getLocalPort();
        }
        return objectStore;
    }

    private static void put(Socket c) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
        String[] request = line(in).split(" ");
        int length = 0;
        for (String h = line(in); !h.isEmpty(); h = line(in)) {
            if (h.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(h.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        in.readFully(body);
        String status = "PUT".equals(request[0]) ? "200 OK" : "405 Method Not Allowed";
        if ("PUT".equals(request[0])) {
            OBJECTS.put(URLDecoder.decode(request[1].replaceFirst("^/+", ""), StandardCharsets.UTF_8), body);
        }
        c.getOutputStream().write(("HTTP/1.1 " + status + "\r\nETag: \"" + UUID.randomUUID() + "\"\r\n"
                + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch = in.read(); ch != -1 && ch != '\n'; ch = in.read()) {
            if (ch != '\r') {
                b.write(ch);
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    /** 后端发给该手机号的最近一条验证码（测试里代替收短信） */
    public static String smsCode(String phone) {
        return CODES.get(phone);
    }

    /** 后端保存的数据（测试读它保存了什么，或发布一个新版本） */
    public static JsonObject data(BackendServer s) {
        return s.data;
    }

    static void register(BackendServer s) {
        // 学生信息：手机号下有学校开通、还没绑定的阅读号时 is_popup 为 1（"我的"页显示"一键绑定"）
        java.util.function.Function<BackendServer.Request, Object> info = s.routes.get("api/passport/v3/student/info");
        s.route("api/passport/v3/student/info", r -> {
            JsonObject student = ((JsonObject) info.apply(r)).deepCopy();
            student.addProperty("is_popup", schoolAccount(s, r.account) != null && !r.account.has("bound_reading_number") ? 1 : 0);
            return student;
        });
        // 绑定学校阅读号的弹窗：学校账号本身 show_type 1（已绑定），手机号下有学校阅读号时 show_type 2 带阅读号
        s.route("api/passport/v3/student/user-from-c-dialog", r -> {
            JsonObject account = s.authed(r);
            JsonObject student = account.getAsJsonObject("student");
            JsonObject school = schoolAccount(s, account);
            JsonObject o = new JsonObject();
            o.addProperty("show_type", 0);
            o.addProperty("b_num", "");
            o.addProperty("tips", "");
            o.addProperty("is_popup", 0);
            if (student.get("is_b_terminal").getAsInt() == 1 || account.has("bound_reading_number")) {
                JsonObject own = school == null ? student : school.getAsJsonObject("student");
                o.addProperty("show_type", 1);
                o.addProperty("tips", "已绑定" + own.get("school_name").getAsString() + own.get("class_name").getAsString()
                        + "的阅读号 " + own.get("username").getAsString());
                o.addProperty("is_popup", 1);
            } else if (school != null) {
                JsonObject other = school.getAsJsonObject("student");
                o.addProperty("show_type", 2);
                o.addProperty("b_num", other.get("username").getAsString());
                o.addProperty("tips", "你的手机号下有" + other.get("school_name").getAsString() + other.get("class_name").getAsString()
                        + "开通的阅读号 " + other.get("username").getAsString() + "，绑定后可以收到老师布置的作业");
                o.addProperty("is_popup", 1);
            }
            return o;
        });
        // 一键绑定：阅读号须是本手机号下的学校账号，记下绑定，返回学校账号的登录 token
        s.route("api/passport/v1/user/bind-reading-number", r -> {
            JsonObject account = s.authed(r);
            JsonObject school = schoolAccount(s, account);
            if (school == null || !school.getAsJsonObject("student").get("username").getAsString().equals(r.get("reading_number"))) {
                throw new BackendServer.Failure(1030, "该阅读号不属于你的手机号");
            }
            account.addProperty("bound_reading_number", r.get("reading_number"));
            return s.session(school);
        });
        // 绑定手机的提示：账号还没有手机号时弹出
        s.route("api/passport/v1/user/bind-phone-dialog", r -> {
            JsonObject account = s.authed(r);
            JsonObject o = new JsonObject();
            o.addProperty("is_pop", !account.has("phone") || account.get("phone").getAsString().isEmpty() ? 1 : 0);
            o.addProperty("type", 1);
            o.addProperty("name", "绑定手机");
            o.addProperty("content", "绑定手机号后，可以用手机号登录和找回密码");
            o.addProperty("left_button", "以后再说");
            o.addProperty("right_button", "去绑定");
            o.addProperty("route", "");
            o.addProperty("top_img", s.cdn("static/dialog/phone.png"));
            return o;
        });
        // 设备：记下学生用过的设备号（idfa），不重复
        s.route("api/passport/v1/device/add", r -> {
            JsonObject account = s.authed(r);
            if (r.get("idfa").isEmpty()) {
                throw new BackendServer.Failure(1031, "设备号为空");
            }
            if (!account.has("devices")) {
                account.add("devices", new JsonArray());
            }
            if (!account.getAsJsonArray("devices").contains(new com.google.gson.JsonPrimitive(r.get("idfa")))) {
                account.getAsJsonArray("devices").add(r.get("idfa"));
            }
            return null;
        });
        // 验证码：type 1 找回密码（手机号须已注册），type 2 注册、绑定手机（手机号须未注册）
        s.route("api/passport/v1/user/get-verify-code", r -> {
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Failure(1010, "手机号格式不正确");
            }
            JsonObject owner = byPhone(s, phone);
            if ("1".equals(r.get("type")) && owner == null) {
                throw new BackendServer.Failure(1003, "该手机号未注册");
            }
            if (!"1".equals(r.get("type")) && owner != null) {
                throw new BackendServer.Failure(1002, "该手机号已注册");
            }
            CODES.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return null;
        });
        s.route("api/passport/v1/user/check-verify-code", r -> {
            checkCode(r.get("phone"), r.get("captcha"));
            VERIFIED.add(r.get("phone"));
            return null;
        });
        // 注册：手机号 + 验证码 + 密码（明文），新学生为未激活，返回登录 token
        s.route("api/passport/v1/user/create-student", r -> {
            String phone = r.get("phone");
            if (byPhone(s, phone) != null) {
                throw new BackendServer.Failure(1002, "该手机号已注册");
            }
            checkCode(phone, r.get("captcha"));
            JsonObject account = s.data.getAsJsonObject("guest").deepCopy();
            account.addProperty("phone", phone);
            account.addProperty("password", r.get("password"));
            JsonObject student = account.getAsJsonObject("student");
            int n = s.data.getAsJsonArray("accounts").size() + 1;
            student.addProperty("student_number", String.format("2019%08d", n));
            student.addProperty("username", String.valueOf(1000 + n));
            student.addProperty("name", "unknown"); // 未完善信息：首页会要求完善
            student.addProperty("phone", phone);
            student.addProperty("deadline", LocalDate.now().plusDays(10).toString());
            s.data.getAsJsonArray("accounts").add(account);
            return s.session(account);
        });
        // 完善信息：姓名、学校、年级
        s.route("api/passport/v1/user/update-student-info-v2", r -> {
            JsonObject student = s.authed(r).getAsJsonObject("student");
            complete(s, student, r);
            JsonObject o = new JsonObject();
            o.addProperty("message", "恭喜您已成功注册！可免费试用10天，体验全套读本哦！");
            return o;
        });
        s.route("api/passport/v1/user/complete-student-info", r -> {
            complete(s, s.authed(r).getAsJsonObject("student"), r);
            return null;
        });
        // 手机号下是否还有别的（学校开通的）阅读号可以绑定：1 有，3 没有
        s.route("api/passport/v1/user/phone-to-username", r -> {
            JsonObject account = s.authed(r);
            JsonObject o = new JsonObject();
            o.addProperty("type", 3);
            for (JsonElement e : s.data.getAsJsonArray("accounts")) {
                JsonObject other = e.getAsJsonObject().getAsJsonObject("student");
                if (e != account && other.get("is_b_terminal").getAsInt() == 1
                        && other.get("phone").getAsString().equals(account.get("phone").getAsString())) {
                    o.addProperty("type", 1);
                    o.addProperty("reading_number", other.get("username").getAsString());
                    JsonObject tips = new JsonObject();
                    tips.addProperty("content", "该手机号下有学校开通的阅读号 " + other.get("username").getAsString() + "，是否绑定？");
                    tips.addProperty("left_button", "暂不绑定");
                    tips.addProperty("right_button", "立即绑定");
                    o.add("tips", tips);
                }
            }
            return o;
        });
        // 地区与学校：省 -> 市 -> 区县 -> 学校，取自 schools
        s.route("api/student/v1/util/province", r -> distinct(s, null, null, "province"));
        s.route("api/student/v1/util/city", r -> distinct(s, r.get("province"), null, "city"));
        s.route("api/student/v1/util/district", r -> {
            JsonArray list = new JsonArray();
            Set<Integer> seen = ConcurrentHashMap.newKeySet();
            for (JsonElement e : BackendServer.array(s.data, "schools")) {
                JsonObject school = e.getAsJsonObject();
                if (school.get("province").getAsString().equals(r.get("province"))
                        && school.get("city").getAsString().equals(r.get("city"))
                        && seen.add(school.get("area_code").getAsInt())) {
                    JsonObject area = new JsonObject();
                    area.addProperty("district", school.get("district").getAsString());
                    area.addProperty("area_code", school.get("area_code").getAsInt());
                    list.add(area);
                }
            }
            return list;
        });
        s.route("api/student/v1/util/school", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(s.data, "schools")) {
                JsonObject school = e.getAsJsonObject();
                if (school.get("area_code").getAsInt() == r.getInt("area_code", -1)) {
                    JsonObject o = new JsonObject();
                    for (String key : new String[]{"id", "schoolname", "sctype", "area_code"}) {
                        o.add(key, school.get(key));
                    }
                    list.add(o);
                }
            }
            return list;
        });
        // 修改密码（已登录）：旧密码、新密码均以 device_id 为密钥 DES 加密
        s.route("api/passport/v3/user/change-password", r -> {
            JsonObject account = s.authed(r);
            if (!account.get("password").getAsString().equals(BackendServer.decrypt(r.get("old_password"), r.get("device_id")))) {
                throw new BackendServer.Failure(1005, "原密码错误");
            }
            account.addProperty("password", BackendServer.decrypt(r.get("new_password"), r.get("device_id")));
            return null;
        });
        // 找回密码第二步：手机号须先通过验证码校验
        s.route("api/passport/v3/user/change-password-step2", r -> {
            JsonObject account = byPhone(s, r.get("phone"));
            if (account == null || !VERIFIED.remove(r.get("phone"))) {
                throw new BackendServer.Failure(1006, "请先验证手机号");
            }
            account.addProperty("password", BackendServer.decrypt(r.get("password"), r.get("device_id")));
            return null;
        });
        // 绑定 / 更换手机号
        s.route("api/passport/v1/user/change-phone", r -> {
            JsonObject account = s.authed(r);
            String phone = r.get("phone");
            JsonObject owner = byPhone(s, phone);
            if (owner != null && owner != account) {
                throw new BackendServer.Failure(1002, "该手机号已被其他账号绑定");
            }
            checkCode(phone, r.get("captcha"));
            account.addProperty("phone", phone);
            account.getAsJsonObject("student").addProperty("phone", phone);
            return null;
        });
        s.route("api/passport/v1/user/set-sex", r -> {
            int sex = r.getInt("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new BackendServer.Failure(1007, "性别不正确");
            }
            s.authed(r).getAsJsonObject("student").addProperty("sex", sex);
            return null;
        });
        s.route("api/passport/v1/user/set-birthday", r -> {
            try {
                LocalDate.parse(r.get("birthday"));
            } catch (RuntimeException e) {
                throw new BackendServer.Failure(1008, "生日格式不正确");
            }
            s.authed(r).getAsJsonObject("student").addProperty("birthday", r.get("birthday"));
            return null;
        });
        // 头像：app 提交的是对象在 OSS 桶子域名下的地址；对象存在本替身的对象存储里时，保存本服务下的地址（见下面的 image/）
        s.route("api/passport/v1/user/set-portrait", r -> {
            String key = r.get("portrait").replaceFirst("^\\w+://[^/]+/+", "");
            s.authed(r).getAsJsonObject("student").addProperty("portrait", OBJECTS.containsKey(key) ? s.cdn(key) : r.get("portrait"));
            return null;
        });
        // 意见反馈：联系方式、内容、图片地址（逗号分隔），存入 feedback
        s.route("api/student/v1/misc/feed-back", r -> {
            if (r.get("content").isEmpty()) {
                throw new BackendServer.Failure(1009, "请输入反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("username", r.account == null ? "" : r.account.getAsJsonObject("student").get("username").getAsString());
            feedback.addProperty("contact", r.get("contact"));
            feedback.addProperty("content", r.get("content"));
            feedback.addProperty("imgs_url", r.get("imgs_url"));
            if (!s.data.has("feedback")) {
                s.data.add("feedback", new JsonArray());
            }
            s.data.getAsJsonArray("feedback").add(feedback);
            return null;
        });
        // OSS 临时凭证（上传头像、反馈图片、录音前 SDK 来取）
        s.route("api/passport/v1/user/oss-tmp-auth", r -> {
            s.authed(r);
            JsonObject o = new JsonObject();
            o.addProperty("accessKeyId", "STS.stand-in");
            o.addProperty("accessKeySecret", "stand-in-secret");
            o.addProperty("securityToken", "stand-in-token-" + System.nanoTime());
            o.addProperty("outtime", System.currentTimeMillis() / 1000 + 3600);
            return o;
        });
        // 上传到对象存储的图片，按对象路径原样返回（头像在“我的”里显示）
        s.file("image/", OBJECTS::get);
    }

    /** 与学生同一手机号、学校开通的另一个阅读号（is_b_terminal 1，在 accounts 或 school_accounts 里），没有时为 null */
    private static JsonObject schoolAccount(BackendServer s, JsonObject account) {
        String phone = account == null || !account.has("phone") ? "" : account.get("phone").getAsString();
        for (String key : new String[]{"accounts", "school_accounts"}) {
            for (JsonElement e : BackendServer.array(s.data, key)) {
                JsonObject other = e.getAsJsonObject().getAsJsonObject("student");
                if (e != account && !phone.isEmpty() && other.get("is_b_terminal").getAsInt() == 1
                        && phone.equals(other.get("phone").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject byPhone(BackendServer s, String phone) {
        for (JsonElement e : s.data.getAsJsonArray("accounts")) {
            if (!phone.isEmpty() && phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(CODES.get(phone))) {
            throw new BackendServer.Failure(1004, "验证码错误");
        }
        CODES.remove(phone);
    }

    private static final String[] GRADES = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "七年级", "八年级", "九年级", "高一年级", "高二年级", "高三年级"};

    private static void complete(BackendServer s, JsonObject student, BackendServer.Request r) {
        int grade = r.getInt("grade", 0);
        if (r.get("name").isEmpty() || grade < 1 || grade >= GRADES.length) {
            throw new BackendServer.Failure(1011, "请填写姓名并选择年级");
        }
        JsonObject school = null;
        for (JsonElement e : BackendServer.array(s.data, "schools")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.getInt("school_id", -1)) {
                school = e.getAsJsonObject();
            }
        }
        if (school == null) {
            throw new BackendServer.Failure(1012, "学校不存在");
        }
        student.addProperty("name", r.get("name"));
        student.addProperty("school_id", school.get("id").getAsString());
        student.addProperty("school_name", school.get("schoolname").getAsString());
        student.addProperty("phase_code", school.get("sctype").getAsInt());
        student.addProperty("grade_code", String.valueOf(grade));
        student.addProperty("grade_number", String.valueOf(grade));
        student.addProperty("grade_name", GRADES[grade]);
    }

    /** 学校表里某一列的不同取值（按出现顺序），可限定省、市 */
    private static JsonArray distinct(BackendServer s, String province, String city, String key) {
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendServer.array(s.data, "schools")) {
            JsonObject school = e.getAsJsonObject();
            if ((province == null || school.get("province").getAsString().equals(province))
                    && (city == null || school.get("city").getAsString().equals(city))
                    && !list.contains(school.get(key))) {
                list.add(school.get(key));
            }
        }
        return list;
    }
}
