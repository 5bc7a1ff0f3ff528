// Stand-in for the app's backend (not available here): class tasks, joining a class, level tests and the growth
// record. Registered by BackendServer.routes(); works on the seed data (teachers, level_test_items, read_log).
package backend;

import static backend.BackendServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class TaskRoutes {

    private static final String PORTAL = "https://portal.example";

    private TaskRoutes() {
    }

    static void register(BackendServer s) {
        // 首页弹窗里的单项：未完成作业的提醒、加入班级的提示（与首页弹窗同一计算）
        s.route("api/student/v1/student/publish-task-dialog", r ->
                ((JsonObject) s.routes.get("api/student/v3/home/dialog").apply(r)).get("publish_task_dialog"));
        s.route("api/student/v2/student/student-home-dialog", r ->
                ((JsonObject) s.routes.get("api/student/v3/home/dialog").apply(r)).get("student_home_dialog"));
        // 老师发布、正在进行的测评：截止最早的一项；没有时为空
        s.route("api/student/v1/student-level/student-level-task", r -> {
            JsonObject open = null;
            for (JsonElement e : BackendServer.array(s.authed(r), "evaluations")) {
                JsonObject t = e.getAsJsonObject();
                if (BackendServer.evaluationStatus(t) == 2 && (open == null
                        || BackendServer.millis(t.get("end_time").getAsString()) < BackendServer.millis(open.get("end_time").getAsString()))) {
                    open = t;
                }
            }
            if (open == null) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("ext_id", "1");
            o.addProperty("route", "TaskHomeActivity");
            o.addProperty("h5_url", "");
            o.addProperty("img", "");
            o.add("name", open.get("name"));
            o.addProperty("content", "请在 " + open.get("end_time").getAsString() + " 前完成");
            o.add("level_report_id", open.get("report_id"));
            o.add("student_level_id", open.get("report_id"));
            o.addProperty("orientation", 0);
            o.addProperty("type", 1);
            o.add("end_time", open.get("end_time"));
            return o;
        });
        // 老师布置的同一份作业（pub_id）全班的完成情况：可按读本、科目过滤，status 1 只看已完成；按跟读分排名
        s.route("api/student/v2/student/task-share-list", r -> {
            JsonObject account = s.authed(r);
            List<JsonObject> list = new ArrayList<>();
            JsonObject mine = null;
            for (JsonElement a : BackendServer.array(s.data, "accounts")) {
                for (JsonElement e : BackendServer.array(a.getAsJsonObject(), "tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    JsonObject book = s.book(t.get("bid").getAsInt());
                    boolean finished = t.has("score_detail");
                    if (!t.get("pub_id").getAsString().equals(r.get("pub_id"))
                            || (!r.get("book_id").isEmpty() && !r.get("book_id").equals(book.get("bid").getAsString()))
                            || (!r.get("subject").isEmpty() && !r.get("subject").equals(book.get("subject").getAsString()))
                            || ("1".equals(r.get("status")) && !finished)) {
                        continue;
                    }
                    JsonObject student = a.getAsJsonObject().getAsJsonObject("student");
                    JsonObject score = finished ? t.getAsJsonObject("score_detail") : new JsonObject();
                    JsonObject o = new JsonObject();
                    o.add("username", student.get("username"));
                    o.add("name", student.get("name"));
                    o.addProperty("portrait", s.cdn(student.get("portrait").getAsString()));
                    o.addProperty("read_score", score.has("read_score") ? score.get("read_score").getAsString() : "0");
                    o.addProperty("quiz_score", score.has("quiz_score") ? score.get("quiz_score").getAsInt() : 0);
                    o.addProperty("quiz_count", String.valueOf(BackendServer.array(book, "quiz").size()));
                    int duration = 0;
                    for (JsonElement l : BackendServer.array(a.getAsJsonObject(), "read_log")) {
                        duration += l.getAsJsonObject().get("bid").getAsInt() == book.get("bid").getAsInt()
                                ? l.getAsJsonObject().get("duration").getAsInt() : 0;
                    }
                    o.addProperty("read_duration", String.valueOf(duration));
                    o.addProperty("is_finish", finished ? "1" : "0");
                    o.addProperty("read_finish", finished ? "1" : "0");
                    JsonArray audios = new JsonArray();
                    for (JsonElement sh : BackendServer.array(a.getAsJsonObject(), "shelf")) {
                        if (sh.getAsJsonObject().get("bid").getAsInt() == book.get("bid").getAsInt()) {
                            BackendServer.array(sh.getAsJsonObject(), "voices").forEach(v -> audios.add(s.cdn(v.getAsString())));
                        }
                    }
                    o.add("audios", audios);
                    list.add(o);
                    mine = a == account ? o : mine;
                }
            }
            list.sort((x, y) -> Double.compare(y.get("read_score").getAsDouble(), x.get("read_score").getAsDouble()));
            JsonObject o = new JsonObject();
            o.addProperty("status", mine != null && "1".equals(mine.get("is_finish").getAsString()) ? 1 : 0);
            o.add("share_group", account.getAsJsonObject("student").get("class_name"));
            o.addProperty("read_score", mine == null ? 0 : (int) Math.round(mine.get("read_score").getAsDouble()));
            o.addProperty("class_ranking", list.indexOf(mine) + 1);
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            o.add("list", out);
            return o;
        });
        // 作业状态（task_ids 逗号分隔）：1 未完成 2 已完成 3 已过期。app 的 BookService 把它写成绝对地址 http://cdn.example/status
        s.route("status", r -> {
            JsonObject account = s.authed(r);
            JsonObject o = new JsonObject();
            for (String id : r.get("task_ids").split(",")) {
                for (JsonElement e : BackendServer.array(account, "tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("student_task_id").getAsString().equals(id.trim())) {
                        o.addProperty(id.trim(), t.has("score_detail") ? 2
                                : BackendServer.millis(t.get("end_time").getAsString()) < System.currentTimeMillis() ? 3 : 1);
                    }
                }
                if (!o.has(id.trim())) {
                    throw new BackendServer.Failure(1040, "作业不存在: " + id);
                }
            }
            return o;
        });
        // 首页弹窗：在原有弹窗上加未完成作业的提醒（publish_task_dialog）和加入班级的提示（student_home_dialog）
        Function<BackendServer.Request, Object> dialogs = s.routes.get("api/student/v3/home/dialog");
        s.route("api/student/v3/home/dialog", r -> {
            JsonObject o = (JsonObject) dialogs.apply(r);
            int open = 0;
            for (JsonElement e : BackendServer.array(s.authed(r), "tasks")) {
                JsonObject t = e.getAsJsonObject();
                long now = System.currentTimeMillis();
                if (!t.has("score_detail") && BackendServer.millis(t.get("begin_time").getAsString()) <= now
                        && BackendServer.millis(t.get("end_time").getAsString()) >= now) {
                    open++;
                }
            }
            JsonObject task = new JsonObject();
            task.addProperty("is_pop", open > 0 ? 1 : 0);
            task.addProperty("type", 1);
            task.addProperty("name", "作业提醒");
            task.addProperty("route", "TaskHomeActivity");
            task.addProperty("content", "你有 " + open + " 项作业未完成，快去完成吧");
            task.addProperty("button", "去完成");
            task.addProperty("top_img", s.cdn("static/dialog/task.png"));
            o.add("publish_task_dialog", task);
            // 还没有班级的学生：请他加入老师的班级
            JsonObject join = new JsonObject();
            join.addProperty("is_pop", s.authed(r).getAsJsonObject("student").get("class_name").getAsString().isEmpty() ? 1 : 0);
            join.addProperty("type", 1);
            join.addProperty("name", "加入班级");
            join.addProperty("content", "加入老师的班级，就能收到老师布置的作业");
            join.addProperty("left_button", "以后再说");
            join.addProperty("right_button", "加入班级");
            join.addProperty("route", "ValidateTeacherActivity");
            join.addProperty("top_img", s.cdn("static/dialog/class.png"));
            o.add("student_home_dialog", join);
            return o;
        });

        // 加入班级：按老师手机号查老师和班级，按班级码加入，加入后得到班级已布置的作业
        s.route("api/passport/v1/teacher/info-by-phone", r -> {
            s.authed(r);
            JsonObject t = teacher(s, r.get("phone")).deepCopy();
            t.remove("classes");
            t.remove("phone");
            return t;
        });
        s.route("api/passport/v1/teacher/class-list-by-phone", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(teacher(s, r.get("phone")), "classes")) {
                JsonObject k = new JsonObject();
                k.add("class_code", e.getAsJsonObject().get("class_code"));
                k.add("class_name", e.getAsJsonObject().get("class_name"));
                list.add(k);
            }
            return list;
        });
        s.route("api/passport/v1/student/join-class", r -> joinClass(s, s.authed(r), r.get("class_code")));

        // 分级测评：开始、逐题提交（服务端按朗读分和答题给出下一题或结果）、报告、历史、状态
        Map<String, JsonObject> tests = new ConcurrentHashMap<>();
        s.route("api/student/v2/student-level/start-level-test", r -> startTest(s, s.authed(r), r.get("level_report_id"), tests));
        s.route("api/student/v2/student-level/level-test-submit", r -> submitTest(s, s.authed(r), r, tests));
        s.route("api/student/v1/student-level/level-test-report", r -> {
            JsonObject last = null;
            for (JsonElement e : BackendServer.array(s.authed(r), "evaluations")) {
                JsonObject t = e.getAsJsonObject();
                if (t.has("finish_time") && (last == null || BackendServer.millis(t.get("finish_time").getAsString())
                        >= BackendServer.millis(last.get("finish_time").getAsString()))) {
                    last = t;
                }
            }
            if (last == null) {
                throw new BackendServer.Failure(1, "还没有完成的测评");
            }
            JsonObject o = new JsonObject();
            o.add("id", last.get("report_id"));
            o.add("level_name", last.get("level"));
            o.addProperty("duration", last.get("duration").getAsInt() / 60 + "");
            o.addProperty("more_than", moreThan(s, last.get("level").getAsString()) + "");
            return o;
        });
        s.route("api/student/v2/student-level/test-level-history-list", r -> {
            JsonObject account = s.authed(r);
            JsonArray list = new JsonArray();
            String top = "";
            JsonArray levels = BackendServer.array(s.data, "levels");
            for (JsonElement e : BackendServer.array(account, "evaluations")) {
                JsonObject t = e.getAsJsonObject();
                if (BackendServer.evaluationStatus(t) != 4) {
                    continue;
                }
                JsonObject h = new JsonObject();
                h.add("id", t.get("report_id"));
                h.add("name", t.get("name"));
                h.add("level_name", t.get("level"));
                h.addProperty("time", Math.max(1, (t.has("duration") ? t.get("duration").getAsInt() : 0) / 60) + "");
                h.add("start_time", t.get("start_time"));
                h.add("end_time", t.has("finish_time") ? t.get("finish_time") : t.get("end_time"));
                h.addProperty("role", t.has("role") ? t.get("role").getAsInt() : 3);
                h.addProperty("report_url", PORTAL + t.get("report_url").getAsString());
                list.add(h);
                if (index(levels, t.get("level").getAsString()) > index(levels, top)) {
                    top = t.get("level").getAsString();
                }
            }
            JsonObject o = BackendServer.page(BackendServer.newestFirst(list, "end_time"), r.getInt("page", 1), BackendServer.PAGE_SIZE);
            o.addProperty("history_top", top);
            return o;
        });
        s.route("api/student/v1/student-level/student-level-status", r -> {
            JsonObject account = s.authed(r);
            int finished = 0;
            for (JsonElement e : BackendServer.array(s.data, "accounts")) {
                for (JsonElement t : BackendServer.array(e.getAsJsonObject(), "evaluations")) {
                    if (BackendServer.evaluationStatus(t.getAsJsonObject()) == 4) {
                        finished++;
                        break;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("publish_status", BackendServer.array(account, "evaluations").size() > 0);
            o.addProperty("student_level_status", account.getAsJsonObject("student").get("level_test_status").getAsInt() == 1);
            o.addProperty("finish_number", finished + "");
            return o;
        });

        // 成长记录：按学生读过的书（read_log）汇总，period_time 0 全部 / 1 按月 / 2 按周 / 3 按日
        s.route("api/student/v3/student/growth-record", r -> growthRecord(s, s.authed(r), r.get("period_time")));
        s.route("api/student/v3/student/growth-record-detail", r -> learnBase(s, s.authed(r),
                LocalDate.parse(r.get("start")), LocalDate.parse(r.get("end"))));
        // 分享成长记录：记录图片的地址；分享成功后记一次
        s.route("api/student/v1/bean-task-student/share-record", r ->
                s.cdn("static/share/record-" + s.authed(r).getAsJsonObject("student").get("username").getAsString() + ".png"));
        s.route("api/student/v1/bean-task-student/share-record-success", r -> {
            JsonObject account = s.authed(r);
            account.addProperty("record_shares", (account.has("record_shares") ? account.get("record_shares").getAsInt() : 0) + 1);
            return null;
        });
    }

    private static JsonObject teacher(BackendServer s, String phone) {
        for (JsonElement e : BackendServer.array(s.data, "teachers")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(1010, "该手机号未注册老师账号，请核对后重新输入");
    }

    private static Object joinClass(BackendServer s, JsonObject account, String code) {
        for (JsonElement te : BackendServer.array(s.data, "teachers")) {
            JsonObject teacher = te.getAsJsonObject();
            for (JsonElement ke : BackendServer.array(teacher, "classes")) {
                JsonObject klass = ke.getAsJsonObject();
                if (!klass.get("class_code").getAsString().equals(code)) {
                    continue;
                }
                JsonObject student = account.getAsJsonObject("student");
                if (klass.has("closed") && klass.get("closed").getAsBoolean()) {
                    throw new BackendServer.Failure(1012, "该班级已停止加入，请联系老师");
                }
                if (code.equals(student.get("class_code").getAsString())) {
                    throw new BackendServer.Failure(1013, "你已经在这个班级里了");
                }
                student.add("class_code", klass.get("class_code"));
                student.add("class_name", klass.get("class_name"));
                student.add("grade_name", klass.get("grade_name"));
                student.add("grade_code", klass.get("grade_code"));
                student.add("school_name", teacher.get("school_name"));
                student.add("school_id", teacher.get("school_id"));
                JsonArray tasks = new JsonArray();
                for (JsonElement e : BackendServer.array(klass, "tasks")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("student_task_id", String.valueOf(6000 + s.sessions.size() * 10 + tasks.size()));
                    t.add("create_time", t.get("begin_time"));
                    t.addProperty("star", 0);
                    t.addProperty("is_share", "0");
                    t.addProperty("share_list_addr", "");
                    tasks.add(t);
                }
                account.add("tasks", tasks);
                return null;
            }
        }
        throw new BackendServer.Failure(1011, "班级码错误，请向老师确认");
    }

    private static int index(JsonArray levels, String level) {
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getAsString().equals(level)) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject item(BackendServer s, String level) {
        for (JsonElement e : BackendServer.array(s.data, "level_test_items")) {
            if (e.getAsJsonObject().get("level_name").getAsString().equals(level)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonArray img = new JsonArray();
                for (JsonElement i : BackendServer.array(item, "img")) {
                    img.add(s.cdn(i.getAsString()));
                }
                item.add("img", img);
                item.addProperty("level_id", index(BackendServer.array(s.data, "levels"), level));
                return item;
            }
        }
        return null;
    }

    /** 开始测评：level_report_id 为老师发布的测评，0 为自主测评；从学生当前级别的题开始 */
    private static Object startTest(BackendServer s, JsonObject account, String reportId, Map<String, JsonObject> tests) {
        JsonObject evaluation = null;
        for (JsonElement e : BackendServer.array(account, "evaluations")) {
            if (e.getAsJsonObject().get("report_id").getAsString().equals(reportId)) {
                evaluation = e.getAsJsonObject();
            }
        }
        if (evaluation == null && !"0".equals(reportId)) {
            throw new BackendServer.Failure(1020, "测评不存在");
        }
        if (evaluation != null) {
            int status = BackendServer.evaluationStatus(evaluation);
            if (status == 1) {
                throw new BackendServer.Failure(1021, "测评未开始");
            }
            if (status == 4) {
                JsonObject o = new JsonObject();
                o.add("id", evaluation.get("report_id"));
                o.add("content", evaluation.get("name"));
                o.addProperty("status", 2);
                o.addProperty("type", 1);
                o.addProperty("url", PORTAL + evaluation.get("report_url").getAsString());
                return o;
            }
        }
        String level = account.getAsJsonObject("student").get("level").getAsString();
        JsonObject test = new JsonObject();
        test.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        test.addProperty("report_id", reportId);
        test.addProperty("name", evaluation == null ? "自主测评" : evaluation.get("name").getAsString());
        test.addProperty("start", now());
        test.addProperty("level", level);
        test.addProperty("passed", "");
        test.add("tried", new JsonArray());
        test.addProperty("duration", 0);
        test.add("answers", new JsonArray());
        tests.put(test.get("id").getAsString(), test);
        return question(s, test, level);
    }

    private static JsonObject question(BackendServer s, JsonObject test, String level) {
        JsonObject item = item(s, level);
        if (item == null) {
            throw new BackendServer.Failure(1022, "没有该级别的测评题");
        }
        test.addProperty("level", level);
        test.getAsJsonArray("tried").add(level);
        JsonObject o = new JsonObject();
        o.add("id", test.get("id"));
        o.add("content", test.get("name"));
        o.addProperty("status", 1);
        o.addProperty("type", 1);
        o.addProperty("current", "第" + test.getAsJsonArray("tried").size() + "题");
        o.add("item_detail", item);
        return o;
    }

    /** 提交一题：朗读平均分不低于 60 且题全答对为通过；通过升一级再测，未通过降一级（仅在还没有通过时），否则结束 */
    private static Object submitTest(BackendServer s, JsonObject account, BackendServer.Request r, Map<String, JsonObject> tests) {
        JsonObject test = tests.get(r.get("id"));
        if (test == null) {
            throw new BackendServer.Failure(1023, "测评已失效，请重新开始");
        }
        String level = test.get("level").getAsString();
        if (!r.get("item_id").equals("L-" + level)) {
            throw new BackendServer.Failure(1024, "题目不匹配");
        }
        JsonObject read = JsonParser.parseString(r.get("read_score_detail")).getAsJsonObject();
        JsonObject quiz = JsonParser.parseString(r.get("quiz_score_detail")).getAsJsonObject();
        double readAvg = average(read.get("score_data").getAsString());
        String answers = quiz.get("is_answer").getAsString();
        boolean allRight = !answers.isEmpty() && !answers.contains("0");
        boolean pass = readAvg >= 60 && allRight;
        JsonObject answer = new JsonObject();
        answer.addProperty("level", level);
        answer.addProperty("read_score", readAvg);
        answer.addProperty("quiz", answers);
        answer.addProperty("pass", pass);
        test.getAsJsonArray("answers").add(answer);
        test.addProperty("duration", test.get("duration").getAsInt() + r.getInt("duration", 0));

        JsonArray levels = BackendServer.array(s.data, "levels");
        JsonArray tried = test.getAsJsonArray("tried");
        int at = index(levels, level);
        String next = null;
        if (pass) {
            test.addProperty("passed", level);
            if (at + 1 < levels.size() && !tried.contains(levels.get(at + 1))) {
                next = levels.get(at + 1).getAsString();
            }
        } else if (test.get("passed").getAsString().isEmpty() && at > 0 && !tried.contains(levels.get(at - 1))) {
            next = levels.get(at - 1).getAsString();
        }
        if (next != null && item(s, next) != null) {
            return question(s, test, next);
        }
        return finish(s, account, test, tests);
    }

    private static JsonObject finish(BackendServer s, JsonObject account, JsonObject test, Map<String, JsonObject> tests) {
        tests.remove(test.get("id").getAsString());
        String result = test.get("passed").getAsString();
        if (result.isEmpty()) {
            result = BackendServer.array(s.data, "levels").get(0).getAsString();
        }
        String reportId = test.get("report_id").getAsString();
        JsonObject evaluation = null;
        for (JsonElement e : BackendServer.array(account, "evaluations")) {
            if (e.getAsJsonObject().get("report_id").getAsString().equals(reportId)) {
                evaluation = e.getAsJsonObject();
            }
        }
        if (evaluation == null) {
            // 自主测评：记为学生自己发起的一次测评
            evaluation = new JsonObject();
            evaluation.addProperty("report_id", String.valueOf(8000 + BackendServer.array(account, "evaluations").size()));
            evaluation.addProperty("name", "自主测评");
            evaluation.addProperty("start_time", test.get("start").getAsString());
            evaluation.addProperty("end_time", now());
            evaluation.addProperty("role", 1);
            if (!account.has("evaluations")) {
                account.add("evaluations", new JsonArray());
            }
            account.getAsJsonArray("evaluations").add(evaluation);
        }
        String id = evaluation.get("report_id").getAsString();
        evaluation.addProperty("done", true);
        evaluation.addProperty("level", result);
        evaluation.addProperty("finish_time", now());
        evaluation.addProperty("duration", test.get("duration").getAsInt());
        evaluation.addProperty("report_url", "/static/evaluation/report.html?id=" + id + "&level=" + result);
        evaluation.add("answers", test.get("answers"));
        JsonObject student = account.getAsJsonObject("student");
        student.addProperty("level", result);
        student.addProperty("level_test_status", 1);

        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("content", test.get("name"));
        o.addProperty("status", 2);
        o.addProperty("type", 1);
        o.addProperty("url", PORTAL + evaluation.get("report_url").getAsString());
        return o;
    }

    /** 级别不高于 level 的已完成测评的学生占比 */
    private static int moreThan(BackendServer s, String level) {
        JsonArray levels = BackendServer.array(s.data, "levels");
        int all = 0;
        int below = 0;
        for (JsonElement a : BackendServer.array(s.data, "accounts")) {
            for (JsonElement e : BackendServer.array(a.getAsJsonObject(), "evaluations")) {
                JsonObject t = e.getAsJsonObject();
                if (BackendServer.evaluationStatus(t) == 4) {
                    all++;
                    below += index(levels, t.get("level").getAsString()) <= index(levels, level) ? 1 : 0;
                }
            }
        }
        return all == 0 ? 0 : below * 100 / all;
    }

    private static double average(String csv) {
        double sum = 0;
        int n = 0;
        for (String v : csv.split(",")) {
            if (!v.trim().isEmpty()) {
                sum += Double.parseDouble(v.trim());
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** 汇总 [from, to] 内读过的书 */
    private static JsonObject learnBase(BackendServer s, JsonObject account, LocalDate from, LocalDate to) {
        int time = 0;
        int reads = 0;
        int passed = 0;
        int words = 0;
        int right = 0;
        int quizzes = 0;
        double score = 0;
        java.util.Set<Integer> books = new java.util.HashSet<>();
        for (JsonElement e : BackendServer.array(account, "read_log")) {
            JsonObject log = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(log.get("time").getAsString().substring(0, 10));
            if (day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            time += log.get("duration").getAsInt();
            JsonObject book = s.book(log.get("bid").getAsInt());
            if (book.get("subject").getAsInt() != BackendServer.ENGLISH) {
                continue;
            }
            reads++;
            score += log.get("read_score").getAsDouble();
            passed += log.get("read_score").getAsDouble() >= 60 ? 1 : 0;
            right += log.get("quiz_right").getAsInt();
            quizzes += log.get("quiz_total").getAsInt();
            if (books.add(book.get("bid").getAsInt())) {
                words += book.get("words_num").getAsInt();
            }
        }
        JsonObject english = new JsonObject();
        english.addProperty("book_num", books.size() + "");
        english.addProperty("word_num", words + "");
        english.addProperty("avg_read_score", reads == 0 ? "0" : Math.round(score / reads) + "");
        english.addProperty("quiz_correct_rate", quizzes == 0 ? "0" : right * 100 / quizzes + "");
        english.addProperty("pass_rate", reads == 0 ? "0" : passed * 100 / reads + "");
        JsonObject base = new JsonObject();
        base.addProperty("total_time", time);
        base.add("english", english);
        return base;
    }

    /** 图表：到最近一次阅读为止的 6 个月 / 6 周 / 7 天（没读过时到今天）；base 为最后一项（全部时为所有时间） */
    private static JsonObject growthRecord(BackendServer s, JsonObject account, String period) {
        LocalDate today = null;
        for (JsonElement e : BackendServer.array(account, "read_log")) {
            LocalDate day = LocalDate.parse(e.getAsJsonObject().get("time").getAsString().substring(0, 10));
            today = today == null || day.isAfter(today) ? day : today;
        }
        today = today == null ? LocalDate.now() : today;
        JsonArray list = new JsonArray();
        LocalDate from = LocalDate.of(2000, 1, 1);
        LocalDate to = today;
        int count = "3".equals(period) ? 7 : 6;
        for (int i = count - 1; i >= 0 && !"0".equals(period); i--) {
            if ("1".equals(period)) {
                from = today.withDayOfMonth(1).minusMonths(i);
                to = from.plusMonths(1).minusDays(1);
            } else if ("2".equals(period)) {
                from = today.with(DayOfWeek.MONDAY).minusWeeks(i);
                to = from.plusDays(6);
            } else {
                from = today.minusDays(i);
                to = from;
            }
            JsonObject item = new JsonObject();
            item.addProperty("total", learnBase(s, account, from, to).get("total_time").getAsInt());
            item.addProperty("date", from.toString());
            item.addProperty("start_day", from.toString());
            item.addProperty("end_day", to.toString());
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("base", learnBase(s, account, from, to));
        o.add("list", list);
        return o;
    }
}
