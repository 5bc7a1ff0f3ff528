// Backend stand-in, Chinese books: the book room (themes, book lists, categories), a book's detail with its
// chapters and quiz and its zip of page pictures, reading and quiz records, notes, the audio and video modules.
// Seed data: the "chinese" key of stubs/backend/data.json (chapters, quiz, themes, audio, video by book / module).
package backend;

import static backend.BackendServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ChineseRoutes {

    private ChineseRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject ch = s.data.getAsJsonObject("chinese");
        // 语文绘本馆首页：主题分类 + 显示的书单
        s.route("api/student/v3/book/chinese-book-list-cover", r -> {
            s.authed(r);
            JsonObject o = new JsonObject();
            JsonArray themes = new JsonArray();
            for (JsonElement e : BackendServer.array(ch, "themes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("books");
                t.addProperty("pic", s.cdn(t.get("pic").getAsString()));
                t.addProperty("background", s.cdn(t.get("background").getAsString()));
                themes.add(t);
            }
            JsonArray lists = new JsonArray();
            for (JsonElement e : BackendServer.array(ch, "booklists")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                if (b.get("is_show").getAsInt() == 1) {
                    b.remove("books");
                    b.addProperty("background", s.cdn(b.get("background").getAsString()));
                    lists.add(b);
                }
            }
            o.add("theme_list", themes);
            o.add("booklist", lists);
            return o;
        });
        // 语文绘本分类：语文读本的分类，按出现顺序
        s.route("api/student/v3/book/chinese-cat-list", r -> {
            s.authed(r);
            return categories(s, null);
        });
        // 书单的分类：该学段书单里读本的分类
        s.route("api/student/v3/book/booklist-category", r -> {
            s.authed(r);
            Set<Integer> bids = new HashSet<>();
            for (JsonElement e : BackendServer.array(ch, "booklists")) {
                if (e.getAsJsonObject().get("school_level").getAsInt() == r.getInt("school_level", 0)) {
                    BackendServer.array(e.getAsJsonObject(), "books").forEach(b -> bids.add(b.getAsInt()));
                }
            }
            return categories(s, bids);
        });
        // 读本列表：按科目、分类、主题、书名过滤，分页（英语读本由 BookRoutes 的列表回答）
        java.util.function.Function<BackendServer.Request, Object> english = s.routes.get("api/student/v3/book/book-list");
        s.route("api/student/v3/book/book-list", r -> {
            if (english != null && (r.get("subject").isEmpty() || r.getInt("subject", 0) == BackendServer.ENGLISH)) {
                return english.apply(r);
            }
            JsonObject account = s.authed(r);
            Set<Integer> inTheme = null;
            if (!r.get("tid").isEmpty()) {
                inTheme = new HashSet<>();
                for (JsonElement e : BackendServer.array(ch, "themes")) {
                    if (r.get("tid").equals(e.getAsJsonObject().get("tid").getAsString())) {
                        for (JsonElement b : BackendServer.array(e.getAsJsonObject(), "books")) {
                            inTheme.add(b.getAsInt());
                        }
                    }
                }
            }
            return bookPage(s, account, r, inTheme);
        });
        // 书单详情：书单里的读本，按分类过滤，分页
        s.route("api/student/v3/book/booklist-detail", r -> {
            JsonObject account = s.authed(r);
            Set<Integer> inList = new HashSet<>();
            for (JsonElement e : BackendServer.array(ch, "booklists")) {
                if (r.get("booklist_id").equals(e.getAsJsonObject().get("id").getAsString())) {
                    BackendServer.array(e.getAsJsonObject(), "books").forEach(b -> inList.add(b.getAsInt()));
                }
            }
            return bookPage(s, account, r, inList);
        });
        // 读本详情：语文读本带章节、题目、上次答题成绩和 zip 包地址
        s.route("api/student/v1/book/detail", r -> {
            JsonObject account = s.authed(r);
            JsonObject book = s.book(r.getInt("bid", 0));
            JsonObject d = s.bookDetail(book, account);
            JsonObject extra = ch.getAsJsonObject("books").getAsJsonObject(book.get("bid").getAsString());
            if (extra != null) {
                extra.entrySet().forEach(en -> d.add(en.getKey(), en.getValue().deepCopy()));
                d.addProperty("zipfile", s.baseUrl() + "/" + zipPath(book));
            }
            JsonArray themes = new JsonArray();
            themes.add(book.get("theme").getAsString());
            d.add("theme_info", themes);
            JsonObject scores = account.has("chinese_quiz_scores") ? account.getAsJsonObject("chinese_quiz_scores") : new JsonObject();
            d.addProperty("quiz_score", scores.has(book.get("bid").getAsString()) ? scores.get(book.get("bid").getAsString()).getAsInt() : 0);
            d.addProperty("is_readed", readBooks(account).contains(book.get("bid").getAsInt()) ? 1 : 0);
            // 活动里打开时不提醒作业；否则未完成的作业读本带上作业 id
            d.addProperty("student_task_id", "");
            if (r.get("act_id").isEmpty()) {
                for (JsonElement e : BackendServer.array(account, "tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("bid").getAsInt() == book.get("bid").getAsInt() && !t.has("score_detail")) {
                        d.addProperty("student_task_id", t.get("student_task_id").getAsString());
                    }
                }
            }
            return d;
        });
        // 读本 zip 包：pic/cover.png 和每一章一页 pic/p1.png ...
        for (JsonElement e : BackendServer.array(s.data, "books")) {
            JsonObject book = e.getAsJsonObject();
            JsonObject extra = ch.getAsJsonObject("books").getAsJsonObject(book.get("bid").getAsString());
            if (extra != null) {
                s.file(zipPath(book), path -> zip(book, BackendServer.array(extra, "bookpages").size()));
            }
        }
        // 读完后的推荐：同科目的其他读本，同分类的在前
        s.route("api/student/v3/recommend/list-by-book", r -> {
            JsonObject account = s.authed(r);
            JsonObject book = s.book(r.getInt("book_id", 0));
            JsonArray same = new JsonArray();
            JsonArray other = new JsonArray();
            for (JsonElement e : BackendServer.array(s.data, "books")) {
                JsonObject b = e.getAsJsonObject();
                if (b != book && b.get("subject").getAsInt() == book.get("subject").getAsInt()) {
                    (b.get("cid").getAsInt() == book.get("cid").getAsInt() ? same : other).add(bookItem(s, account, b));
                }
            }
            same.addAll(other);
            return same;
        });
        // 语文阅读记录：data_type 1 阅读（look_finish/look_index/look_duration），2 答题（按所选选项判分）
        s.route("api/student/v3/student/chinese-record", r -> {
            JsonObject account = s.authed(r);
            JsonObject book = s.book(r.getInt("book_id", 0));
            JsonObject data = JsonParser.parseString(r.get("data").isEmpty() ? "{}" : r.get("data")).getAsJsonObject();
            JsonObject record = new JsonObject();
            record.addProperty("book_id", book.get("bid").getAsInt());
            record.addProperty("data_type", r.getInt("data_type", 0));
            record.add("data", data);
            record.addProperty("student_task_id", r.get("student_task_id"));
            record.addProperty("act_id", r.get("act_id"));
            record.addProperty("create_time", now());
            if (r.getInt("data_type", 0) == 2) {
                int score = quizScore(ch, book, data);
                record.addProperty("quiz_score", score);
                if (!account.has("chinese_quiz_scores")) {
                    account.add("chinese_quiz_scores", new JsonObject());
                }
                account.getAsJsonObject("chinese_quiz_scores").addProperty(book.get("bid").getAsString(), score);
            } else if (r.getInt("data_type", 0) != 1) {
                throw new BackendServer.Failure(422, "记录类型错误");
            }
            records(account).add(record);
            return null;
        });
        // 笔记：添加（内容不能为空、500 字以内）、删除、某本书的笔记（新的在前）、有笔记的书
        s.route("api/student/v3/note/add", r -> {
            JsonObject account = s.authed(r);
            JsonObject book = s.book(r.getInt("book_id", 0));
            if (r.get("note").trim().isEmpty()) {
                throw new BackendServer.Failure(422, "请输入笔记内容");
            }
            if (r.get("note").length() > 500) {
                throw new BackendServer.Failure(422, "请控制在500字以内");
            }
            JsonObject note = new JsonObject();
            int id = account.has("note_seq") ? account.get("note_seq").getAsInt() + 1 : 1;
            account.addProperty("note_seq", id);
            note.addProperty("id", String.valueOf(id));
            note.addProperty("book_id", book.get("bid").getAsInt());
            note.addProperty("text", r.get("text"));
            note.addProperty("note", r.get("note"));
            note.addProperty("create_time", now());
            notes(account).add(note);
            return null;
        });
        s.route("api/student/v3/note/del", r -> {
            JsonArray notes = notes(s.authed(r));
            for (int i = 0; i < notes.size(); i++) {
                if (notes.get(i).getAsJsonObject().get("id").getAsString().equals(r.get("id"))) {
                    notes.remove(i);
                    return null;
                }
            }
            throw new BackendServer.Failure(404, "笔记不存在");
        });
        s.route("api/student/v3/note/note-list", r -> {
            JsonArray list = new JsonArray();
            JsonArray notes = notes(s.authed(r));
            for (int i = notes.size() - 1; i >= 0; i--) {
                JsonObject n = notes.get(i).getAsJsonObject();
                if (n.get("book_id").getAsString().equals(r.get("book_id"))) {
                    JsonObject item = n.deepCopy();
                    item.remove("book_id");
                    list.add(item);
                }
            }
            return BackendServer.page(list, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        s.route("api/student/v3/note/book-list", r -> {
            JsonObject account = s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(s.data, "books")) {
                JsonObject b = e.getAsJsonObject();
                int num = 0;
                for (JsonElement n : notes(account)) {
                    if (n.getAsJsonObject().get("book_id").getAsInt() == b.get("bid").getAsInt()) {
                        num++;
                    }
                }
                if (num > 0) {
                    JsonObject item = new JsonObject();
                    item.addProperty("bid", b.get("bid").getAsInt());
                    item.addProperty("book_name", b.get("book_name").getAsString());
                    item.addProperty("pic", s.cdn(b.get("pic").getAsString()));
                    item.addProperty("orientation", b.get("orientation").getAsString());
                    item.addProperty("num", num);
                    list.add(item);
                }
            }
            return BackendServer.page(list, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        // 听故事、看动画的首页：各模块
        s.route("api/v1/video-audio-main/home-page", r -> {
            s.authed(r);
            JsonObject o = new JsonObject();
            o.add("audio", modules(s, ch, "audio_modules", "audios"));
            o.add("video", modules(s, ch, "video_modules", "videos"));
            o.addProperty("type", 1);
            return o;
        });
        // 音频模块：order 1 正序 2 倒序，分页；未激活的学生只能听免费的
        s.route("api/student/v1/audio/resource-list", r -> {
            JsonObject account = s.authed(r);
            JsonObject module = module(ch, "audio_modules", r.get("module_id"));
            JsonArray all = new JsonArray();
            JsonArray audios = BackendServer.array(module, "audios");
            for (int i = 0; i < audios.size(); i++) {
                int index = r.getInt("order", 1) == 2 ? audios.size() - 1 - i : i;
                JsonObject a = audios.get(index).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", a.get("id").getAsString());
                item.addProperty("num", String.valueOf(index + 1));
                item.addProperty("name", a.get("name").getAsString());
                item.addProperty("file_time", a.get("fileTime").getAsString());
                item.addProperty("file_size", a.get("fileSize").getAsString());
                item.addProperty("cover_image_list", s.cdn(module.get("cover_image_list").getAsString()));
                item.addProperty("audio_module_id", module.get("id").getAsString());
                item.addProperty("moduleName", module.get("name").getAsString());
                item.addProperty("resource_audio_path", s.baseUrl() + "/" + mediaPath("audio", a));
                item.addProperty("is_lock", locked(account, a) ? 1 : 0);
                JsonObject text = new JsonObject();
                text.addProperty("audio_resource_id", a.get("id").getAsString());
                text.addProperty("id", a.get("id").getAsString());
                text.addProperty("title", a.get("name").getAsString());
                text.addProperty("content", a.get("text").getAsString());
                text.addProperty("word_num", String.valueOf(a.get("text").getAsString().length()));
                item.add("audio_text", text);
                all.add(item);
            }
            JsonObject page = BackendServer.page(all, r.getInt("page", 1), BackendServer.PAGE_SIZE);
            JsonObject o = new JsonObject();
            o.addProperty("moduleName", module.get("name").getAsString());
            o.addProperty("total", String.valueOf(all.size()));
            o.addProperty("apply_grade_info", module.get("apply_grade_info").getAsString());
            o.addProperty("cover_image_detail", s.cdn(module.get("cover_image_detail").getAsString()));
            o.add("data", page.get("data"));
            return o;
        });
        // 动画模块的视频，分页；未激活的学生只能看免费的
        s.route("api/v1/video/resource-list", r -> {
            JsonObject account = s.authed(r);
            JsonObject module = module(ch, "video_modules", r.get("module_id"));
            JsonArray all = new JsonArray();
            for (JsonElement e : BackendServer.array(module, "videos")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", v.get("id").getAsString());
                item.addProperty("name", v.get("name").getAsString());
                item.addProperty("resource_path", s.baseUrl() + "/" + mediaPath("video", v));
                item.addProperty("file_size", v.get("file_size").getAsString());
                // The cover is a path built from the video id rather than one stored with the
                // video, so it is answered by the static/ handler with a generated picture.
                item.addProperty("cover_image", s.cdn("static/ch/video" + v.get("id").getAsString() + ".jpg"));
                item.addProperty("source", v.get("source").getAsString());
                item.addProperty("is_lock", locked(account, v) ? 1 : 0);
                item.addProperty("video_module_id", module.get("id").getAsString());
                item.addProperty("file_time", v.get("file_time").getAsInt());
                all.add(item);
            }
            return BackendServer.page(all, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        for (String kind : new String[]{"audio", "video"}) {
            for (JsonElement m : BackendServer.array(ch, kind + "_modules")) {
                for (JsonElement e : BackendServer.array(m.getAsJsonObject(), kind + "s")) {
                    JsonObject item = e.getAsJsonObject();
                    s.file(mediaPath(kind, item), path -> media(item));
                }
            }
        }
        // 报错：存下页面类型和所报的内容
        s.route("api/student/v3/error-feed-back/feed-back", r -> {
            JsonObject account = s.authed(r);
            if (r.get("detail").isEmpty()) {
                throw new BackendServer.Failure(422, "请选择问题类型");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("page_type", r.get("page_type"));
            feedback.addProperty("detail", r.get("detail"));
            feedback.addProperty("create_time", now());
            if (!account.has("feedbacks")) {
                account.add("feedbacks", new JsonArray());
            }
            account.getAsJsonArray("feedbacks").add(feedback);
            return null;
        });
        // 报错的类型（阅读页、答题页的"报错"）
        s.route("api/student/v3/error-feed-back/show-error-types", r -> {
            s.authed(r);
            return BackendServer.array(ch, "error_types");
        });
    }

    private static JsonArray categories(BackendServer s, Set<Integer> only) {
        JsonArray cats = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : BackendServer.array(s.data, "books")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("subject").getAsInt() != BackendServer.ENGLISH && (only == null || only.contains(b.get("bid").getAsInt()))
                    && seen.add(b.get("cid").getAsInt())) {
                JsonObject c = new JsonObject();
                c.addProperty("cid", b.get("cid").getAsInt());
                c.addProperty("name", b.get("cat_name").getAsString());
                cats.add(c);
            }
        }
        return cats;
    }

    private static JsonObject bookPage(BackendServer s, JsonObject account, BackendServer.Request r, Set<Integer> only) {
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendServer.array(s.data, "books")) {
            JsonObject b = e.getAsJsonObject();
            if ((only == null || only.contains(b.get("bid").getAsInt()))
                    && (r.get("subject").isEmpty() || r.get("subject").equals(b.get("subject").getAsString()))
                    && (r.getInt("cid", 0) == 0 || r.getInt("cid", 0) == b.get("cid").getAsInt())
                    && b.get("book_name").getAsString().contains(r.get("name"))) {
                list.add(bookItem(s, account, b));
            }
        }
        return BackendServer.page(list, r.getInt("page", 1), BackendServer.PAGE_SIZE);
    }

    private static JsonObject bookItem(BackendServer s, JsonObject account, JsonObject book) {
        JsonObject item = s.bookDetail(book, account);
        item.remove("quiz");
        item.addProperty("is_readed", readBooks(account).contains(book.get("bid").getAsInt()) ? 1 : 0);
        return item;
    }

    /** 读完过的读本（阅读记录 look_finish = 1） */
    private static Set<Integer> readBooks(JsonObject account) {
        Set<Integer> read = new HashSet<>();
        for (JsonElement e : records(account)) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("data_type").getAsInt() == 1 && rec.getAsJsonObject("data").has("look_finish")
                    && rec.getAsJsonObject("data").get("look_finish").getAsInt() == 1) {
                read.add(rec.get("book_id").getAsInt());
            }
        }
        return read;
    }

    /** 答对的题数：所选选项正好是全部正确选项 */
    private static int quizScore(JsonObject ch, JsonObject book, JsonObject data) {
        JsonArray quiz = BackendServer.array(ch.getAsJsonObject("books").getAsJsonObject(book.get("bid").getAsString()), "quiz");
        int score = 0;
        for (JsonElement a : BackendServer.array(data, "quiz")) {
            JsonObject answer = a.getAsJsonObject();
            for (JsonElement q : quiz) {
                if (q.getAsJsonObject().get("id").getAsLong() != answer.get("id").getAsLong()) {
                    continue;
                }
                Set<Long> right = new HashSet<>();
                for (JsonElement o : BackendServer.array(q.getAsJsonObject(), "tdata")) {
                    if (o.getAsJsonObject().get("is_answer").getAsBoolean()) {
                        right.add(o.getAsJsonObject().get("id").getAsLong());
                    }
                }
                Set<Long> chosen = new HashSet<>();
                BackendServer.array(answer, "answer").forEach(c -> chosen.add(c.getAsLong()));
                if (chosen.equals(right)) {
                    score++;
                }
            }
        }
        return score;
    }

    private static JsonArray modules(BackendServer s, JsonObject ch, String key, String items) {
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendServer.array(ch, key)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.remove(items);
            m.addProperty("cover_image_list", s.cdn(m.get("cover_image_list").getAsString()));
            m.addProperty("cover_image_detail", s.cdn(m.get("cover_image_detail").getAsString()));
            // Every module gets the same fixed create and update times instead of times from the
            // seed data.
            m.addProperty("create_time", "2026-09-01 08:00:00");
            m.addProperty("update_time", "2026-09-01 08:00:00");
            list.add(m);
        }
        return list;
    }

    private static JsonObject module(JsonObject ch, String key, String id) {
        for (JsonElement e : BackendServer.array(ch, key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(404, "分类不存在");
    }

    private static boolean locked(JsonObject account, JsonObject item) {
        return item.get("free").getAsInt() != 1 && account.getAsJsonObject("student").get("is_active").getAsInt() != 1;
    }

    private static JsonArray records(JsonObject account) {
        if (!account.has("chinese_records")) {
            account.add("chinese_records", new JsonArray());
        }
        return account.getAsJsonArray("chinese_records");
    }

    private static JsonArray notes(JsonObject account) {
        if (!account.has("notes_cn")) {
            account.add("notes_cn", new JsonArray());
        }
        return account.getAsJsonArray("notes_cn");
    }

    static String zipPath(JsonObject book) {
        return "files/book/" + book.get("bid").getAsString() + ".zip";
    }

    private static String mediaPath(String kind, JsonObject item) {
        return "files/" + kind + "/" + item.get("id").getAsString() + (kind.equals("audio") ? ".wav" : ".mp4");
    }

    /** 读本 zip：封面和每页一张图 */
    private static byte[] zip(JsonObject book, int pages) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                // The loop runs pages + 1 times, with entry 0 as the cover and the rest as pages;
                // for example, 3 bookpages give cover, p1, p2 and p3. Each picture is generated
                // from the bid and entry name, not a real page image.
                for (int i = 0; i <= pages; i++) {
                    String name = i == 0 ? "cover" : "p" + i;
                    zip.putNextEntry(new ZipEntry("pic/" + name + ".png"));
                    zip.write(BackendServer.image(book.get("bid").getAsString() + "/" + name));
                    zip.closeEntry();
                }
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 音频、视频文件：时长按数据里的秒数，内容为静音（WAV: 8 kHz 单声道 8 位） */
    private static byte[] media(JsonObject item) {
        int seconds = item.has("fileTime") ? Integer.parseInt(item.get("fileTime").getAsString()) : item.get("file_time").getAsInt();
        // One byte per sample at 8000 samples a second, all set to 0x80, which is the zero level
        // of unsigned 8-bit PCM. A 30-second item therefore has 240000 data bytes after the
        // 44-byte header, and nothing from the real recording is served.
        int n = 8000 * seconds;
        byte[] wav = new byte[44 + n];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        java.util.Arrays.fill(wav, 44, wav.length, (byte) 0x80);
        return wav;
    }
}
