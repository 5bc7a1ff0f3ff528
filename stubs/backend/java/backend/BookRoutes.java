// Stand-in for the app's backend (not available here): the English book room, book lists, search, subjects,
// the student's shelf and collection, and the books' files for download.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class BookRoutes {

    /** 闸门（测试自己设置）：未打开时，读本 zip 的下载停在途中，直到打开 */
    public static volatile java.util.concurrent.CountDownLatch filesGate;

    private BookRoutes() {
    }

    static void register(BackendServer s) {
        // 英语级别（旧版）：各级别的分类、级别名和读本数
        s.route("api/student/v1/book/level", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonObject level : levels(s)) {
                level.add("name", level.get("cat_name"));
                level.addProperty("book_num", books(s, s.authed(r), b -> b.get("cid").getAsInt() == level.get("cid").getAsInt()).size());
                list.add(level);
            }
            return list;
        });
        // 同学段（phase）、同年级（grade_code，可空）的学生读得最多的书，前 10 本
        s.route("api/student/v1/book/most-read-list", r -> {
            JsonObject account = s.authed(r);
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonElement a : BackendServer.array(s.data, "accounts")) {
                JsonObject student = a.getAsJsonObject().getAsJsonObject("student");
                if (student.get("phase_code").getAsString().equals(r.get("phase"))
                        && (r.get("grade_code").isEmpty() || student.get("grade_code").getAsString().equals(r.get("grade_code")))) {
                    for (JsonElement e : BackendServer.array(EventRoutes.person(a.getAsJsonObject()), "reads")) {
                        counts.merge(e.getAsJsonObject().get("bid").getAsInt(), 1, Integer::sum);
                    }
                }
            }
            List<JsonObject> list = new ArrayList<>();
            books(s, account, b -> counts.containsKey(b.get("bid").getAsInt())).forEach(e -> list.add(e.getAsJsonObject()));
            list.sort((a, b) -> counts.get(b.get("bid").getAsInt()) - counts.get(a.get("bid").getAsInt()));
            JsonArray out = new JsonArray();
            list.stream().limit(10).forEach(out::add);
            return out;
        });
        // 读完的书：书架上进度满 100 的（最近读的在前）
        s.route("api/student/v1/student/book-done-list", r -> BackendServer.page(shelf(s, s.authed(r),
                e -> e.get("progress").getAsInt() >= 100), r.getInt("page", 1), BackendServer.PAGE_SIZE));
        // 在收藏里按书名搜索（最新收藏在前）
        s.route("api/student/v3/collect/search", r -> {
            JsonObject account = s.authed(r);
            String name = r.get("name").trim().toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(account, "collects")) {
                JsonObject book = s.book(e.getAsInt());
                if (book.get("book_name").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                    JsonObject item = s.bookDetail(book, account);
                    item.remove("quiz");
                    item.addProperty("is_collection", 1);
                    list.add(item);
                }
            }
            return BackendServer.page(list, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        s.file("files/book/", path -> bookZip(s, path));
        s.file("files/voice/", path -> voice(s, path));
        // 英语级别：data.levels 的顺序，cid 为该级别读本的分类
        s.route("api/student/v3/book/english-cat-list", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonObject level : levels(s)) {
                JsonObject o = new JsonObject();
                o.add("cid", level.get("cid"));
                o.add("name", level.get("cat_name"));
                list.add(o);
            }
            return list;
        });
        // 旧版分类（选择分类页的级别标签）
        s.route("api/student/v2/book/cat-list", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonObject level : levels(s)) {
                level.addProperty("has_right", 1);
                list.add(level);
            }
            return list;
        });
        // 主题
        s.route("api/student/v1/kind/list", r -> {
            s.authed(r);
            return BackendServer.array(s.data, "kinds");
        });
        // 读本列表：科目、级别（cid）、主题（tid，逗号分隔）、书名
        s.route("api/student/v3/book/book-list", r -> {
            JsonObject account = s.authed(r);
            String subject = r.get("subject");
            String name = r.get("name").toLowerCase(Locale.ROOT);
            Set<String> themes = themes(s, r.get("tid"));
            return BackendServer.page(books(s, account, b -> (subject.isEmpty() || subject.equals(b.get("subject").getAsString()))
                    && (r.getInt("cid", 0) == 0 || r.getInt("cid", 0) == b.get("cid").getAsInt())
                    && (themes == null || themes.contains(b.get("theme").getAsString()))
                    && b.get("book_name").getAsString().toLowerCase(Locale.ROOT).contains(name)), r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        // 按级别和主题过滤
        s.route("api/student/v2/book/filter", r -> {
            JsonObject account = s.authed(r);
            Set<String> themes = themes(s, r.get("tid"));
            return BackendServer.page(books(s, account, b -> r.getInt("cid", 0) == b.get("cid").getAsInt()
                    && (themes == null || themes.contains(b.get("theme").getAsString()))), r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        s.route("api/student/v3/book/new-book-list", r -> BackendServer.page(
                books(s, s.authed(r), b -> b.get("is_new").getAsInt() == 1), r.getInt("page", 1), BackendServer.PAGE_SIZE));
        // 推荐：hot 按阅读数，new 新书
        s.route("api/student/v3/recommend/list", r -> {
            JsonObject account = s.authed(r);
            String subject = r.get("subject");
            boolean fresh = "new".equals(r.get("type"));
            List<JsonObject> list = new ArrayList<>();
            books(s, account, b -> subject.equals(b.get("subject").getAsString())
                    && (!fresh || b.get("is_new").getAsInt() == 1)).forEach(e -> list.add(e.getAsJsonObject()));
            if (!fresh) {
                list.sort((a, b) -> Integer.compare(b.get("read_num").getAsInt(), a.get("read_num").getAsInt()));
            }
            JsonArray all = new JsonArray();
            list.forEach(all::add);
            return BackendServer.page(all, r.getInt("page", 1), BackendServer.PAGE_SIZE).get("data");
        });
        // 搜索：书名或简介含关键词的英语读本，可按级别（level_name，逗号分隔）筛选
        s.route("api/v1/es/search-as-you-type-new", r -> {
            JsonObject account = s.authed(r);
            String key = r.get("key_words").trim().toLowerCase(Locale.ROOT);
            JsonArray hits = books(s, account, b -> b.get("subject").getAsInt() == BackendServer.ENGLISH && !key.isEmpty()
                    && (b.get("book_name").getAsString().toLowerCase(Locale.ROOT).contains(key)
                    || b.get("intro").getAsString().toLowerCase(Locale.ROOT).contains(key)));
            Set<String> levelNames = new LinkedHashSet<>();
            JsonArray filtered = new JsonArray();
            List<String> wanted = r.get("level_name").isEmpty() ? null : Arrays.asList(r.get("level_name").split(","));
            for (JsonElement e : hits) {
                JsonObject b = e.getAsJsonObject();
                levelNames.add(b.get("level").getAsString());
                if (wanted == null || wanted.contains(b.get("level").getAsString())) {
                    b.add("name", b.get("book_name"));
                    b.add("brief_des", b.get("intro"));
                    filtered.add(b);
                }
            }
            JsonObject o = new JsonObject();
            JsonArray names = new JsonArray();
            levelNames.forEach(names::add);
            o.add("level_name", names);
            o.add("list", BackendServer.page(filtered, r.getInt("page", 1), BackendServer.PAGE_SIZE).get("data"));
            return o;
        });
        // 输入时的建议：书名中有以输入开头的词
        s.route("api/v1/es/search-recommend", r -> {
            s.authed(r);
            String key = r.get("key_words").trim().toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(s.data, "books")) {
                JsonObject b = e.getAsJsonObject();
                String name = b.get("book_name").getAsString();
                if (b.get("subject").getAsInt() == BackendServer.ENGLISH && !key.isEmpty()
                        && (" " + name.toLowerCase(Locale.ROOT)).contains(" " + key) && list.size() < 10) {
                    list.add(name);
                }
            }
            return list;
        });
        // 自然拼读（book-list-unit）与高频词（book-list-setx）：按读本的 phonics / hf_set 分组
        s.route("api/teacher/v1/book/book-list-unit", r -> sections(s, s.authed(r), "phonics"));
        s.route("api/teacher/v1/book/book-list-setx", r -> sections(s, s.authed(r), "hf_set"));
        // 我的书架：status 1 在学 / 2 已学完
        s.route("api/student/v3/shelf/read-list", r -> {
            JsonObject account = s.authed(r);
            int status = r.getInt("status", 1);
            return BackendServer.page(shelf(s, account, e -> (e.get("progress").getAsInt() >= 100) == (status == 2)
                    && r.get("subject").equals(s.book(e.get("bid").getAsInt()).get("subject").getAsString())), r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        s.route("api/student/v3/shelf/search", r -> {
            JsonObject account = s.authed(r);
            String name = r.get("name").trim().toLowerCase(Locale.ROOT);
            return BackendServer.page(shelf(s, account, e -> s.book(e.get("bid").getAsInt()).get("book_name").getAsString()
                    .toLowerCase(Locale.ROOT).contains(name)), r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        // 收藏：存于学生的 collects（最新在前）
        s.route("api/student/v3/collect/list", r -> {
            JsonObject account = s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(account, "collects")) {
                JsonObject book = s.book(e.getAsInt());
                if (r.get("subject").isEmpty() || r.get("subject").equals(book.get("subject").getAsString())) {
                    JsonObject t = new JsonObject();
                    JsonObject detail = s.bookDetail(book, account);
                    detail.addProperty("is_collection", 1);
                    t.add("book_detail", detail);
                    list.add(t);
                }
            }
            return BackendServer.page(list, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        s.route("api/student/v3/collect/add", r -> {
            JsonObject account = s.authed(r);
            int bid = s.book(r.getInt("book_id", 0)).get("bid").getAsInt();
            JsonArray collects = BackendServer.array(account, "collects");
            JsonArray updated = new JsonArray();
            updated.add(bid);
            collects.forEach(e -> {
                if (e.getAsInt() != bid) {
                    updated.add(e);
                }
            });
            account.add("collects", updated);
            return null;
        });
        s.route("api/student/v3/collect/del", r -> {
            JsonObject account = s.authed(r);
            int bid = r.getInt("book_id", 0);
            JsonArray updated = new JsonArray();
            boolean found = false;
            for (JsonElement e : BackendServer.array(account, "collects")) {
                if (e.getAsInt() == bid) {
                    found = true;
                } else {
                    updated.add(e);
                }
            }
            if (!found) {
                throw new BackendServer.Failure(1002, "该读本未收藏");
            }
            account.add("collects", updated);
            return null;
        });
    }

    /** 读本的 zip 包：封面图与封底音频，各页的图与音频（app 下载后解压到 book_<bid>_/） */
    static byte[] bookZip(BackendServer s, String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("files/book/(\\d+)\\.zip").matcher(path);
        if (!m.matches()) {
            return null;
        }
        try {
            return ReadingRoutes.zip(s.book(Integer.parseInt(m.group(1))));
        } catch (BackendServer.Failure e) {
            return null;
        }
    }

    /** 一段 MP3：若干个静音帧（MPEG-1 Layer III，128kbps，44.1kHz），帧数随内容 */
    static byte[] mp3(String content) {
        // Only silent frames are built here, so every clip has no sound and its length (4 to 11
        // frames, from the text's hash modulo 8) says nothing about the text; the real backend's
        // audio would be actual speech, not a fixed frame pattern.
        int frames = 4 + Math.abs(content.hashCode() % 8);
        byte[] out = new byte[frames * 417];
        for (int i = 0; i < frames; i++) {
            out[i * 417] = (byte) 0xFF;
            out[i * 417 + 1] = (byte) 0xFB;
            out[i * 417 + 2] = (byte) 0x90;
            out[i * 417 + 3] = (byte) 0x64;
        }
        return out;
    }

    /** 学生的录音（书架上的 voices） */
    static byte[] voice(BackendServer s, String path) {
        for (JsonElement a : BackendServer.array(s.data, "accounts")) {
            for (JsonElement e : BackendServer.array(a.getAsJsonObject(), "shelf")) {
                for (JsonElement v : BackendServer.array(e.getAsJsonObject(), "voices")) {
                    if (v.getAsString().equals(path)) {
                        // Any path that appears in some account's shelf voices gets generated
                        // silence from mp3 in this stub, not the audio the student recorded; there
                        // is no per-account check, so one student's path is served to anyone who
                        // asks for it.
                        return mp3(path);
                    }
                }
            }
        }
        return null;
    }

    /** 英语各级别：cid、级别名 */
    private static List<JsonObject> levels(BackendServer s) {
        Map<String, JsonObject> byLevel = new LinkedHashMap<>();
        for (JsonElement level : BackendServer.array(s.data, "levels")) {
            for (JsonElement e : BackendServer.array(s.data, "books")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("subject").getAsInt() == BackendServer.ENGLISH && level.getAsString().equals(b.get("level").getAsString())
                        && !byLevel.containsKey(level.getAsString())) {
                    JsonObject o = new JsonObject();
                    o.add("cid", b.get("cid"));
                    o.add("cat_name", level);
                    o.addProperty("school_phase", "");
                    byLevel.put(level.getAsString(), o);
                }
            }
        }
        return new ArrayList<>(byLevel.values());
    }

    /** 主题 id（逗号分隔）对应的主题名；为空时不筛选 */
    private static Set<String> themes(BackendServer s, String tids) {
        if (tids.isEmpty()) {
            return null;
        }
        Set<String> names = new LinkedHashSet<>();
        List<String> ids = Arrays.asList(tids.split(","));
        for (JsonElement e : BackendServer.array(s.data, "kinds")) {
            if (ids.contains(e.getAsJsonObject().get("id").getAsString())) {
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        return names;
    }

    /** 符合条件的读本（列表项：封面地址、按学生激活状态锁定） */
    private static JsonArray books(BackendServer s, JsonObject account, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendServer.array(s.data, "books")) {
            JsonObject b = e.getAsJsonObject();
            if (filter.test(b)) {
                JsonObject item = s.bookDetail(b, account);
                item.remove("quiz");
                list.add(item);
            }
        }
        return list;
    }

    private static JsonArray sections(BackendServer s, JsonObject account, String key) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : books(s, account, b -> b.has(key))) {
            groups.computeIfAbsent(e.getAsJsonObject().get(key).getAsString(), k -> new JsonArray()).add(e);
        }
        JsonArray list = new JsonArray();
        groups.forEach((section, books) -> {
            JsonObject o = new JsonObject();
            o.addProperty("section", section);
            o.add("list", books);
            list.add(o);
        });
        return list;
    }

    /** 书架上的读本（最近读的在前）：book_detail + score_detail（进度） */
    private static JsonArray shelf(BackendServer s, JsonObject account, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendServer.newestFirst(BackendServer.array(account, "shelf"), "update_time")) {
            JsonObject entry = e.getAsJsonObject();
            if (!filter.test(entry)) {
                continue;
            }
            JsonObject book = s.book(entry.get("bid").getAsInt());
            JsonObject score = new JsonObject();
            score.add("book_id", entry.get("bid"));
            score.add("subject", book.get("subject"));
            score.add("progress", entry.get("progress"));
            score.addProperty("status", entry.get("progress").getAsInt() >= 100 ? 1 : 0);
            score.add("update_time", entry.get("update_time"));
            List<String> voices = new ArrayList<>();
            BackendServer.array(entry, "voices").forEach(v -> voices.add(s.cdn(v.getAsString())));
            if (!voices.isEmpty()) {
                score.addProperty("voice_paths", String.join(",", voices));
            }
            JsonObject detail = s.bookDetail(book, account);
            detail.addProperty("zipfile", s.cdn("files/book/" + book.get("bid").getAsInt() + ".zip"));
            JsonObject t = new JsonObject();
            t.add("book_detail", detail);
            t.add("score_detail", score);
            list.add(t);
        }
        return list;
    }
}
