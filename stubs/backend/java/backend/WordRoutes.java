// Stand-in for the app's backend (not available here): words — dictionary look-up and word detail, the word
// book's learned / wrong / collected words, practice questions, wrong words added and removed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** 单词：词典释义、单词本（已学词 / 错词 / 收藏）、单词练习题、错词的增删 */
public final class WordRoutes {

    /** 已学词每页条数 */
    static final int LEARNED_PAGE_SIZE = 8;

    static void register(BackendServer s) {
        // 已学词：type 1 课标词 / 2 拓展词 / 3 发音需加强（跟读得分低于 60），第一页带各类累计数
        s.route("api/teacher/v3/student/already-study-list", r -> {
            JsonObject words = words(s, s.authed(r));
            int type = r.getInt("type", 1);
            JsonArray all = new JsonArray();
            int curriculum = 0;
            int advanced = 0;
            for (JsonElement e : BackendServer.array(words, "learned_words")) {
                JsonObject w = e.getAsJsonObject();
                boolean isCurriculum = entry(s, w.get("word").getAsString()).get("curriculum").getAsInt() == 1;
                curriculum += isCurriculum ? 1 : 0;
                advanced += isCurriculum ? 0 : 1;
                if ((type == 1 && isCurriculum) || (type == 2 && !isCurriculum)
                        || (type == 3 && w.get("score").getAsInt() < 60)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("word", w.get("word").getAsString());
                    item.addProperty("bookId", w.get("bid").getAsString());
                    all.add(item);
                }
            }
            JsonObject acc = new JsonObject();
            acc.addProperty("key_word", String.valueOf(curriculum + advanced));
            acc.addProperty("curriculum_word", String.valueOf(curriculum));
            acc.addProperty("advanced_word", String.valueOf(advanced));
            JsonObject o = new JsonObject();
            o.add("accumulation", acc);
            o.add("words_list", BackendServer.page(all, r.getInt("page", 1), LEARNED_PAGE_SIZE).get("data"));
            return o;
        });
        // 词汇练习题：读本里的每个词一题
        s.route("api/student/v1/book-high-story/word-card-list", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : bookWords(s, r.getInt("bid", 0))) {
                list.add(question(s, r.getInt("bid", 0), e.getAsJsonObject().get("word").getAsString()));
            }
            return list;
        });
        // 错词本：练习中答错的词，新的在前
        s.route("api/student/v1/book-high-story/error-word-list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(words(s, s.authed(r)), "error_words")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject q = question(s, w.get("bid").getAsInt(), w.get("word").getAsString());
                q.addProperty("errorId", w.get("error_id").getAsInt());
                q.addProperty("createTime", w.get("create_time").getAsString());
                list.add(q);
            }
            return BackendServer.newestFirst(list, "createTime");
        });
        // 加入错词：word 为逗号分隔的词，已在错词本中的不重复加入
        s.route("api/student/v1/book-high-story/add-error-word", r -> {
            JsonObject words = words(s, s.authed(r));
            JsonArray errors = BackendServer.array(words, "error_words");
            int bid = r.getInt("bid", 0);
            bookWords(s, bid);
            String now = BackendServer.now();
            for (String word : r.get("word").split(",")) {
                if (word.isEmpty() || findError(errors, word) != null) {
                    continue;
                }
                int id = words.has("next_error_id") ? words.get("next_error_id").getAsInt() : errors.size() + 100;
                words.addProperty("next_error_id", id + 1);
                JsonObject w = new JsonObject();
                w.addProperty("error_id", id);
                w.addProperty("word", word);
                w.addProperty("bid", bid);
                w.addProperty("create_time", now);
                errors.add(w);
            }
            return null;
        });
        // 移出错词：error_id 为逗号分隔的编号
        s.route("api/student/v1/book-high-story/delete-error-word", r -> {
            JsonArray errors = BackendServer.array(words(s, s.authed(r)), "error_words");
            List<String> ids = List.of(r.get("error_id").split(","));
            for (int i = errors.size() - 1; i >= 0; i--) {
                if (ids.contains(errors.get(i).getAsJsonObject().get("error_id").getAsString())) {
                    errors.remove(i);
                }
            }
            return null;
        });
        // 读本的生词（type 0 单词）与句子（type 1：有例句的词），分页
        s.route("api/student/v1/book-high-story/list", r -> {
            s.authed(r);
            JsonArray all = new JsonArray();
            for (JsonElement e : bookWords(s, r.getInt("bid", 0))) {
                JsonObject w = e.getAsJsonObject();
                if (r.getInt("type", 0) == 0 ? w.get("word_type").getAsInt() == 1 : w.get("word_type").getAsInt() == 2) {
                    all.add(translation(s, w.get("word").getAsString()));
                }
            }
            return BackendServer.page(all, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        // 读本里要高亮的词
        s.route("api/student/v1/book-high-story/high-story-words", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : bookWords(s, r.getInt("bid", 0))) {
                list.add(e.getAsJsonObject().get("word"));
            }
            return list;
        });
        // 单词释义：音标、发音、词性释义，以及出现过这个词的读本（页码和例句）
        s.route("api/teacher/v3/book/word-detail", r -> {
            s.authed(r);
            String word = r.get("word").toLowerCase();
            JsonObject t = translation(s, word);
            JsonObject o = new JsonObject();
            o.addProperty("word", word);
            o.addProperty("ph_am", t.get("ph_am").getAsString());
            o.addProperty("pronounce", t.get("ph_am_mp3").getAsString());
            o.addProperty("paraphrase", paraphrase(t));
            o.add("parts", t.get("parts"));
            JsonArray from = new JsonArray();
            for (JsonElement b : BackendServer.array(s.data, "books")) {
                String bid = b.getAsJsonObject().get("bid").getAsString();
                for (JsonElement e : bookWords(s, Integer.parseInt(bid))) {
                    JsonObject w = e.getAsJsonObject();
                    if (w.get("word").getAsString().equals(word)) {
                        JsonObject f = new JsonObject();
                        f.addProperty("bid", bid);
                        f.addProperty("book_name", b.getAsJsonObject().get("book_name").getAsString());
                        f.addProperty("orientation", b.getAsJsonObject().get("orientation").getAsInt());
                        f.addProperty("page", w.get("page").getAsInt());
                        f.addProperty("example", w.get("example").getAsString());
                        from.add(f);
                    }
                }
            }
            o.add("from_book", from);
            return o;
        });
        // 已学词的分享图：按学生和已学词数生成
        s.route("api/student/v3/student/record-share", r -> {
            JsonObject account = s.authed(r);
            int total = BackendServer.array(words(s, account), "learned_words").size();
            return s.cdn("static/share/words/" + account.getAsJsonObject("student").get("username").getAsString()
                    + "_" + total + ".png");
        });
        s.route("api/student/v1/dictionary/translation", r -> translation(s, r.get("word").toLowerCase()));
        // 收藏（单词本）：记在账号里
        s.route("api/student/v1/word-book/add", r -> {
            JsonArray book = BackendServer.array(words(s, s.authed(r)), "word_book");
            String word = translation(s, r.get("word").toLowerCase()).get("word_name").getAsString();
            if (!book.contains(new com.google.gson.JsonPrimitive(word))) {
                book.add(word);
            }
            return null;
        });
        s.route("api/student/v1/word-book/del", r -> {
            BackendServer.array(words(s, s.authed(r)), "word_book").remove(new com.google.gson.JsonPrimitive(r.get("word").toLowerCase()));
            return null;
        });
    }

    /** 各账号的单词数据回到种子数据（测试之间用） */
    public static void reset(BackendServer s) {
        for (JsonElement a : BackendServer.array(s.data, "accounts")) {
            a.getAsJsonObject().remove("words");
        }
    }

    /** 账号的单词数据（已学词、错词、收藏），首次用到时从种子数据复制 */
    static JsonObject words(BackendServer s, JsonObject account) {
        if (!account.has("words")) {
            JsonObject seeded = s.data.getAsJsonObject("word_accounts").getAsJsonObject(
                    account.has("phone") ? account.get("phone").getAsString() : "");
            JsonObject w = seeded == null ? new JsonObject() : seeded.deepCopy();
            for (String key : new String[]{"learned_words", "error_words", "word_book"}) {
                if (!w.has(key)) {
                    w.add(key, new JsonArray());
                }
            }
            account.add("words", w);
        }
        return account.getAsJsonObject("words");
    }

    static JsonArray bookWords(BackendServer s, int bid) {
        s.book(bid);
        JsonArray words = s.data.getAsJsonObject("book_words").getAsJsonArray(String.valueOf(bid));
        return words == null ? new JsonArray() : words;
    }

    static JsonObject entry(BackendServer s, String word) {
        JsonObject e = s.data.getAsJsonObject("dictionary").getAsJsonObject(word);
        if (e == null) {
            throw new BackendServer.Failure(404, "词典中没有这个词");
        }
        return e;
    }

    /** 词典条目，音频在存储里按词存放 */
    static JsonObject translation(BackendServer s, String word) {
        JsonObject e = entry(s, word);
        JsonObject t = new JsonObject();
        t.addProperty("word_name", word);
        t.addProperty("ph_en", e.get("ph_en").getAsString());
        t.addProperty("ph_am", e.get("ph_am").getAsString());
        t.addProperty("ph_en_mp3", s.cdn("static/audio/en/" + word + ".mp3"));
        t.addProperty("ph_am_mp3", s.cdn("static/audio/am/" + word + ".mp3"));
        t.add("parts", e.get("parts").deepCopy());
        return t;
    }

    static String paraphrase(JsonObject t) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement p : t.getAsJsonArray("parts")) {
            sb.append(p.getAsJsonObject().get("part").getAsString()).append(p.getAsJsonObject().get("means").getAsString()).append("; ");
        }
        return sb.toString().trim();
    }

    static JsonObject findError(JsonArray errors, String word) {
        for (JsonElement e : errors) {
            if (e.getAsJsonObject().get("word").getAsString().equals(word)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * 一道练习题：单词（word_type 1）听音选词，句子（word_type 2）看句选词（例句中挖空）；
     * 选项为本词和读本里另外三个词，位置随词而定
     */
    static JsonObject question(BackendServer s, int bid, String word) {
        JsonArray bookWords = bookWords(s, bid);
        JsonObject own = null;
        List<String> others = new ArrayList<>();
        for (JsonElement e : bookWords) {
            String w = e.getAsJsonObject().get("word").getAsString();
            if (w.equals(word)) {
                own = e.getAsJsonObject();
            } else if (others.size() < 3) {
                others.add(w);
            }
        }
        if (own == null) {
            throw new BackendServer.Failure(404, "读本里没有这个词");
        }
        JsonObject t = translation(s, word);
        JsonObject q = new JsonObject();
        q.addProperty("type", own.get("word_type").getAsInt());
        q.addProperty("word", word);
        q.addProperty("paraphrase", paraphrase(t));
        q.addProperty("pic", s.cdn("static/word/" + word + ".jpg"));
        q.addProperty("wordPronunciation", t.get("ph_am_mp3").getAsString());
        q.addProperty("example", own.get("example").getAsString());
        q.addProperty("examplePronunciation", s.cdn("static/audio/sentence/" + bid + "/" + own.get("page").getAsInt() + ".mp3"));
        if (own.get("word_type").getAsInt() == 2) {
            q.addProperty("importTitle", own.get("example").getAsString().replaceAll("(?i)\\b" + word + "\\b", "____"));
            q.addProperty("importPronunciation", q.get("examplePronunciation").getAsString());
        } else {
            q.addProperty("importTitle", "");
            q.addProperty("importPronunciation", t.get("ph_am_mp3").getAsString());
        }
        List<String> options = new ArrayList<>(others);
        options.add(Math.floorMod(word.hashCode(), options.size() + 1), word);
        JsonArray content = new JsonArray();
        for (String o : options) {
            JsonObject option = new JsonObject();
            option.addProperty("title", o);
            option.addProperty("isAnswer", o.equals(word));
            content.add(option);
        }
        q.add("importContent", content);
        return q;
    }
}
