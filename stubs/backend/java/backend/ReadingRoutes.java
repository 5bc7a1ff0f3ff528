// Stand-in for the app's backend (not available here): an English book's detail, its files (the book's zip of
// page pictures and page audio, word audio), collecting, the reading/listening/quiz records the app posts (scored
// here from what was posted), the word cards, the dictionary and the error feedback.
package backend;

import static backend.BackendServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ReadingRoutes {

    private ReadingRoutes() {
    }

    static void register(BackendServer s) {
        // 读本详情：读本 + 学生在此书上的记录（听读时长、跟读得分、quiz 成绩）、是否收藏、是否锁定
        java.util.function.Function<BackendServer.Request, Object> chinese = s.routes.get("api/student/v1/book/detail");
        s.route("api/student/v1/book/detail", r -> s.book(r.getInt("bid", 0)).get("subject").getAsInt() != BackendServer.ENGLISH
                && chinese != null ? chinese.apply(r) : detail(s, s.authed(r), r.getInt("bid", 0), r.get("student_task_id")));
        // 词汇卡片、书中的重点词
        s.route("api/student/v1/book-high-story/word-list", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            int bid = r.getInt("bid", 0);
            for (JsonElement e : WordRoutes.bookWords(s, bid)) {
                JsonObject w = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("bid", bid);
                c.addProperty("word", w.get("word").getAsString());
                c.addProperty("word_type", w.get("word_type").getAsInt());
                List<String> parts = new ArrayList<>();
                for (JsonElement p : WordRoutes.entry(s, w.get("word").getAsString()).getAsJsonArray("parts")) {
                    parts.add(p.getAsJsonObject().get("part").getAsString() + " " + p.getAsJsonObject().get("means").getAsString());
                }
                c.addProperty("paraphrase", String.join("; ", parts));
                c.addProperty("example", w.get("example").getAsString());
                c.addProperty("pic", s.cdn("static/word/" + w.get("word").getAsString() + ".png"));
                c.addProperty("word_pronunciation", s.cdn("static/word/" + w.get("word").getAsString() + ".mp3"));
                list.add(c);
            }
            return list;
        });
        // 学习记录：data_type 1 听读 2 跟读 3 quiz，其余照存
        s.route("api/student/v2/student/record", r -> record(s, s.authed(r), r));
        // 学生成绩汇总：由提交的跟读（data_type 2）与 quiz（3）记录算出；period 0 全部 / 1 本月 / 2 本周 / 3 今天
        s.route("api/student/v1/student/score-info", r -> {
            java.time.LocalDate today = java.time.LocalDate.now();
            int period = r.getInt("period", 0);
            String from = period == 1 ? today.withDayOfMonth(1).toString() : period == 2
                    ? today.with(java.time.DayOfWeek.MONDAY).toString() : period == 3 ? today.toString() : "";
            int reads = 0;
            int quizzes = 0;
            double score = 0;
            double quiz = 0;
            int duration = 0;
            for (JsonElement e : BackendServer.array(s.authed(r), "records")) {
                JsonObject rec = e.getAsJsonObject();
                if (!rec.has("bid") || rec.get("time").getAsString().compareTo(from) < 0) {
                    continue;
                }
                duration += rec.get("duration").getAsInt();
                if (rec.get("data_type").getAsInt() == 2) {
                    reads++;
                    score += rec.get("score").getAsDouble();
                } else if (rec.get("data_type").getAsInt() == 3) {
                    quizzes++;
                    quiz += rec.get("score").getAsDouble();
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", reads);
            o.addProperty("avg_score", String.valueOf(reads == 0 ? 0 : Math.round(score / reads)));
            o.addProperty("quiz_score", String.valueOf(quizzes == 0 ? 0 : Math.round(quiz / quizzes)));
            o.addProperty("read_duration", String.valueOf(duration));
            return o;
        });
        // 单词音频（读本的 zip 包见 BookRoutes.bookZip）
        for (String audio : new String[]{"static/word/", "static/audio/"}) {
            s.file(audio, path -> path.endsWith(".mp3") ? wav(1 + path.length() % 3) : null);
        }
    }

    static JsonObject detail(BackendServer s, JsonObject account, int bid, String taskId) {
        JsonObject book = s.book(bid);
        JsonObject d = s.bookDetail(book, account);
        d.remove("pages");
        d.addProperty("is_collection", contains(BackendServer.array(account, "collects"), bid) ? 1 : 0);
        JsonArray pages = new JsonArray();
        int id = 1;
        for (JsonElement e : BackendServer.array(book, "pages")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("id", bid * 100 + id++);
            if (!p.has("orientation")) {
                p.addProperty("orientation", "1");
            }
            pages.add(p);
        }
        d.add("bookpages", pages);
        JsonArray quiz = new JsonArray();
        for (JsonElement e : BackendServer.array(book, "quiz")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            JsonArray tdata = new JsonArray();
            JsonArray options = BackendServer.array(q, "options");
            for (int i = 0; i < options.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("index", i + 1);
                o.addProperty("title", options.get(i).getAsString());
                o.addProperty("is_answer", q.has("answer") && q.get("answer").getAsInt() == i);
                tdata.add(o);
            }
            q.remove("options");
            q.remove("answer");
            q.add("tdata", tdata);
            quiz.add(q);
        }
        d.add("quiz", quiz);
        int words = WordRoutes.bookWords(s, bid).size();
        d.addProperty("is_have_word", words > 0 ? 1 : 0);
        d.addProperty("is_show_dictionary", words > 0 ? 1 : 0);
        d.addProperty("word_practice_total", words);
        JsonArray themes = new JsonArray();
        themes.add(book.get("theme"));
        d.add("theme_info", themes);
        // 学生在此书上的最新记录
        for (JsonElement e : BackendServer.array(account, "records")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("bid").getAsInt() != bid) {
                continue;
            }
            d.addProperty("is_readed", 1);
            int duration = rec.get("duration").getAsInt();
            switch (rec.get("data_type").getAsInt()) {
                case 1:
                    d.addProperty("look_duration", Math.max(duration, 1));
                    break;
                case 2:
                    d.addProperty("read_score", rec.get("score").getAsInt());
                    d.addProperty("pronounce", rec.get("pronounce").getAsInt());
                    d.addProperty("fluency", rec.get("fluency").getAsInt());
                    d.addProperty("integrity", rec.get("integrity").getAsInt());
                    d.addProperty("read_duration", Math.max(duration, 1));
                    break;
                case 3:
                    d.addProperty("quiz_score", rec.get("score").getAsInt());
                    d.addProperty("quiz_duration", Math.max(duration, 1));
                    break;
                default:
                    break;
            }
        }
        if (!taskId.isEmpty()) {
            d.addProperty("student_task_id", taskId);
        }
        return d;
    }

    private static boolean contains(JsonArray list, int bid) {
        for (JsonElement e : list) {
            if (e.getAsInt() == bid) {
                return true;
            }
        }
        return false;
    }

    /** 存下学习记录并评分：跟读取各页得分的平均，quiz 按题目答案逐题判对错 */
    static JsonObject record(BackendServer s, JsonObject account, BackendServer.Request r) {
        int bid = r.getInt("read_bid", 0);
        JsonObject book = s.book(bid);
        int type = r.getInt("data_type", 0);
        JsonObject data = r.get("data").isEmpty() ? new JsonObject() : JsonParser.parseString(r.get("data")).getAsJsonObject();
        JsonObject rec = new JsonObject();
        rec.addProperty("bid", bid);
        rec.addProperty("data_type", type);
        rec.addProperty("status", r.getInt("status", 0));
        rec.addProperty("duration", data.has("duration") ? data.get("duration").getAsInt() : 0);
        rec.addProperty("time", now());
        rec.add("data", data);
        JsonObject result = new JsonObject();
        if (type == 2) {
            for (String k : new String[]{"score", "pronounce", "fluency", "integrity"}) {
                rec.addProperty(k, average(data, k.equals("score") ? "score_data" : k + "_data"));
                result.add(k, rec.get(k));
            }
            // 跟读报告：书中各页的词按所在页的最低得分分组（80 分以上读得好），分享的链接、标题、描述、图标
            java.util.Map<String, Double> lowest = new java.util.LinkedHashMap<>();
            JsonArray pages = BackendServer.array(book, "pages");
            double[] scores = pageScores(data, "score_data");
            for (int i = 0; i < pages.size(); i++) {
                double score = i < scores.length ? scores[i] : 0;
                for (String w : pages.get(i).getAsJsonObject().get("page_content").getAsString().toLowerCase(java.util.Locale.ROOT).split("[^a-z']+")) {
                    if (!w.isEmpty()) {
                        lowest.merge(w, score, Math::min);
                    }
                }
            }
            java.util.Map<String, List<String>> groups = new java.util.LinkedHashMap<>();
            groups.put("读得好的单词", new ArrayList<>());
            groups.put("还要多练的单词", new ArrayList<>());
            lowest.forEach((w, score) -> groups.get(score >= 80 ? "读得好的单词" : "还要多练的单词").add(w));
            JsonArray wordList = new JsonArray();
            groups.forEach((title, words) -> {
                if (!words.isEmpty()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("title", title);
                    group.addProperty("words", String.join(" ", words));
                    wordList.add(group);
                }
            });
            result.add("word_list", wordList);
            result.addProperty("share_url", s.cdn("static/share/record.html?username="
                    + account.getAsJsonObject("student").get("username").getAsString() + "&bid=" + bid + "&score=" + rec.get("score").getAsInt()));
            result.addProperty("share_title", "我读了 " + book.get("book_name").getAsString());
            result.addProperty("share_description", "得分 " + rec.get("score").getAsInt());
            result.addProperty("share_icon", s.cdn(book.get("pic").getAsString()));
        } else if (type == 3) {
            JsonArray quiz = BackendServer.array(book, "quiz");
            JsonArray answers = BackendServer.array(data, "quiz_detail");
            int right = 0;
            for (int i = 0; i < quiz.size() && i < answers.size(); i++) {
                JsonObject q = quiz.get(i).getAsJsonObject();
                if (q.has("answer") && answers.get(i).getAsJsonObject().get("position").getAsInt() == q.get("answer").getAsInt() + 1) {
                    right++;
                }
            }
            rec.addProperty("score", right);
            result.addProperty("score", right);
        }
        if (!account.has("records")) {
            account.add("records", new JsonArray());
        }
        account.getAsJsonArray("records").add(rec);
        shelve(account, book, rec);
        // 作业里的书读完（跟读提交）：作业有了成绩
        for (JsonElement e : BackendServer.array(account, "tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (type == 2 && task.get("student_task_id").getAsString().equals(r.get("student_task_id"))) {
                JsonObject detail = new JsonObject();
                for (String k : new String[]{"pronounce", "fluency", "integrity"}) {
                    detail.addProperty(k, rec.get(k).getAsString());
                }
                detail.addProperty("read_score", rec.get("score").getAsInt());
                detail.addProperty("avg_score", rec.get("score").getAsString());
                detail.addProperty("quiz_score", "0");
                detail.addProperty("update_time", rec.get("time").getAsString());
                detail.addProperty("book_id", String.valueOf(bid));
                detail.addProperty("subject", book.get("subject").getAsString());
                task.add("score_detail", detail);
            }
        }
        return result;
    }

    /**
     * 读过的书上“我的书架”（最近读的在前，进度为已完成的步骤：听读、跟读、有 quiz 时 quiz；跟读的录音地址随之），
     * 并记入当天该书的阅读日志（read_log：时长累计，跟读得分，quiz 答对数 / 题数）
     */
    private static void shelve(JsonObject account, JsonObject book, JsonObject rec) {
        int bid = rec.get("bid").getAsInt();
        String time = rec.get("time").getAsString();
        java.util.Set<Integer> done = new java.util.HashSet<>();
        for (JsonElement e : BackendServer.array(account, "records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("bid").getAsInt() == bid && r.get("data_type").getAsInt() >= 1 && r.get("data_type").getAsInt() <= 3) {
                done.add(r.get("data_type").getAsInt());
            }
        }
        int quiz = BackendServer.array(book, "quiz").size();
        JsonObject entry = entry(account, "shelf", bid, null);
        entry.addProperty("progress", Math.max(entry.has("progress") ? entry.get("progress").getAsInt() : 0,
                Math.min(100, done.size() * 100 / (quiz > 0 ? 3 : 2))));
        entry.addProperty("update_time", time);
        JsonObject data = rec.getAsJsonObject("data");
        if (data.has("voice_paths") && !data.get("voice_paths").getAsString().replace(",", "").isEmpty()) {
            JsonArray voices = new JsonArray();
            for (String v : data.get("voice_paths").getAsString().split(",")) {
                voices.add(v);
            }
            entry.add("voices", voices);
        }
        JsonObject log = entry(account, "read_log", bid, time.substring(0, 10));
        log.addProperty("time", time);
        log.addProperty("duration", (log.has("duration") ? log.get("duration").getAsInt() : 0) + rec.get("duration").getAsInt());
        for (String k : new String[]{"read_score", "quiz_right", "quiz_total"}) {
            if (!log.has(k)) {
                log.addProperty(k, 0);
            }
        }
        if (rec.get("data_type").getAsInt() == 2) {
            log.add("read_score", rec.get("score"));
        } else if (rec.get("data_type").getAsInt() == 3) {
            log.add("quiz_right", rec.get("score"));
            log.addProperty("quiz_total", quiz);
        }
    }

    /** 学生某列表（shelf、read_log）中该书的一项（day 不为空时限当天），没有则新加一项 */
    private static JsonObject entry(JsonObject account, String key, int bid, String day) {
        if (!account.has(key)) {
            account.add(key, new JsonArray());
        }
        for (JsonElement e : account.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("bid").getAsInt() == bid && (day == null || o.get("time").getAsString().startsWith(day))) {
                return o;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("bid", bid);
        account.getAsJsonArray(key).add(o);
        return o;
    }

    /** 逗号分隔的各页得分的平均（取整） */
    private static int average(JsonObject data, String key) {
        double[] scores = pageScores(data, key);
        return scores.length == 0 ? 0 : (int) Math.round(java.util.Arrays.stream(scores).sum() / scores.length);
    }

    /** 逗号分隔的各页得分 */
    private static double[] pageScores(JsonObject data, String key) {
        if (!data.has(key) || data.get(key).getAsString().isEmpty()) {
            return new double[0];
        }
        String[] parts = data.get(key).getAsString().split(",");
        double[] scores = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                scores[i] = Double.parseDouble(parts[i].trim());
            } catch (NumberFormatException ignored) {
                // 未读的页记 0 分
            }
        }
        return scores;
    }

    /** 读本的 zip：封面图与封面音频，每页一张图、一段与文字长短相当的音频 */
    static byte[] zip(JsonObject book) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                put(zip, "pic/cover.png", BackendServer.image(book.get("pic").getAsString()));
                put(zip, "mp3/cover.mp3", wav(1));
                JsonArray pages = BackendServer.array(book, "pages");
                for (int i = 0; i < pages.size(); i++) {
                    String text = pages.get(i).getAsJsonObject().get("page_content").getAsString();
                    put(zip, "pic/p" + (i + 1) + ".png", BackendServer.image("page" + i + text));
                    put(zip, "mp3/p" + (i + 1) + ".mp3", wav(text.split(" ").length));
                }
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void put(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    /** 音频：16 kHz 单声道 16 位 WAV，每个词 0.4 秒的音 */
    static byte[] wav(int words) {
        int samples = 16000 * 4 * words / 10;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)));
        }
        return b.array();
    }
}
