// Backend stand-in, events area: events (weeks, books, progress), ranks, medals, snow beans, wake-ears
// (daily listening), activation cards and notifications. Reads are what the student read: the account's
// "reads" ({bid, time}) and its finished tasks; seeded students of other classes/schools read in
// "students" ({bid, days_ago}).
package backend;

import static backend.BackendServer.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class EventRoutes {

    private static final long DAY = 24L * 3600 * 1000;

    private EventRoutes() {
    }

    static void register(BackendServer s) {
        // 当前活动：进行中的活动里最近开始的一个；没有时为空
        s.route("api/student/v1/activity/notify", r -> {
            JsonObject account = s.authed(r);
            JsonObject current = null;
            for (JsonElement e : BackendServer.array(s.data, "events")) {
                JsonObject event = e.getAsJsonObject();
                if (status(event) == 2 && (current == null || start(event) > start(current))) {
                    current = event;
                }
            }
            return current == null ? null : eventEntity(s, current, account);
        });
        // 唤醒耳朵的提醒：进行中的听读活动，今天还没打卡时弹出；remind 为学生设的每日提醒
        s.route("api/student/v1/activity-student/notify", r -> {
            JsonObject account = s.authed(r);
            for (JsonElement e : BackendServer.array(s.data, "events")) {
                JsonObject event = e.getAsJsonObject();
                if (event.has("day_beans") && status(event) == 2) {
                    JsonObject o = new JsonObject();
                    o.add("id", event.get("id"));
                    o.addProperty("type", 1);
                    o.add("name", event.get("name"));
                    o.addProperty("img", s.cdn(event.get("img").getAsString()));
                    o.add("route", event.get("route"));
                    o.addProperty("ext_id", event.get("id").getAsString());
                    o.addProperty("orientation", 0);
                    o.addProperty("is_pop", punchDays(s, event, person(account)).contains(day(System.currentTimeMillis())) ? 0 : 1);
                    String id = event.get("id").getAsString();
                    JsonObject remind = obj(account, "event_remind");
                    o.addProperty("remind", remind.has(id) ? remind.get(id).getAsInt() : 0);
                    o.add("detail", eventEntity(s, event, account));
                    return o;
                }
            }
            return null;
        });
        // 首页横幅、功能入口：首页配置里的；"校内作业"入口在有未完成、未过期的作业时带红点
        s.route("api/student/v1/misc/banner", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(s.data.getAsJsonObject("home"), "banner")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("img", s.cdn(b.get("img").getAsString()));
                list.add(b);
            }
            return list;
        });
        s.route("api/student/v1/misc/home-icons", r -> {
            JsonObject account = s.authed(r);
            int open = 0;
            for (JsonElement e : BackendServer.array(account, "tasks")) {
                JsonObject t = e.getAsJsonObject();
                open += !t.has("score_detail") && BackendServer.millis(t.get("end_time").getAsString()) >= System.currentTimeMillis() ? 1 : 0;
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(s.data.getAsJsonObject("home"), "small_function_icons")) {
                JsonObject icon = e.getAsJsonObject().deepCopy();
                icon.addProperty("img", s.cdn(icon.get("img").getAsString()));
                if ("TaskHomeActivity".equals(icon.get("route").getAsString())) {
                    icon.addProperty("remind", open > 0 ? 1 : 0);
                }
                list.add(icon);
            }
            return list;
        });
        // 活动
        s.route("api/student/v1/activity/list", r -> {
            JsonObject account = s.authed(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(s.data, "events")) {
                list.add(eventEntity(s, e.getAsJsonObject(), account));
            }
            return BackendServer.page(list, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        s.route("api/student/v1/activity/detail", r -> eventDetail(s, event(s, r.getInt("act_id", 0)), s.authed(r)));
        s.route("api/student/v1/activity/week-list", r -> weeks(s, event(s, r.getInt("act_id", 0)), s.authed(r)));
        s.route("api/student/v1/activity/day-list", r -> dayList(s, event(s, r.getInt("act_id", 0)), s.authed(r),
                r.getInt("week", 1)));
        // 每日提醒：type 1 开启 0 关闭
        s.route("api/student/v1/activity/remind", r -> {
            JsonObject account = s.authed(r);
            JsonObject event = event(s, r.getInt("act_id", 0));
            obj(account, "event_remind").addProperty(event.get("id").getAsString(), r.getInt("type", 0) == 1 ? 1 : 0);
            return null;
        });
        // 排行榜
        s.route("api/student/v3/rank/list", r -> {
            s.authed(r);
            JsonArray list = new JsonArray();
            list.add(subject(1, "英语阅读榜", BackendServer.ENGLISH));
            list.add(subject(2, "语文阅读榜", 1));
            return list;
        });
        s.route("api/student/v1/rank/day-num-rank", r -> {
            JsonObject account = s.authed(r);
            List<JsonObject> ranked = readRanks(s, account, r);
            String own = student(account).get("username").getAsString();
            for (JsonObject o : ranked) {
                if (own.equals(o.get("username").getAsString())) {
                    return o;
                }
            }
            throw new BackendServer.Failure(404, "没有排名");
        });
        s.route("api/student/v1/rank/day-num-list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : readRanks(s, s.authed(r), r)) {
                if (o.get("num").getAsInt() > 0) {
                    list.add(o);
                }
            }
            return BackendServer.page(list, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        s.route("api/student/v1/student/current-rank", r -> {
            JsonObject account = s.authed(r);
            String own = student(account).get("username").getAsString();
            JsonObject o = new JsonObject();
            JsonObject st = student(account);
            o.addProperty("name", st.get("name").getAsString());
            o.addProperty("portrait", st.get("portrait").getAsString());
            o.addProperty("has_done", 0);
            o.addProperty("read_score", "0");
            int i = 0;
            for (JsonObject e : bookRanks(s, account, r)) {
                i++;
                if (own.equals(e.get("username").getAsString())) {
                    o.addProperty("has_done", 1);
                    o.addProperty("rank", i);
                    o.addProperty("read_score", e.get("read_score").getAsString());
                    o.addProperty("update_time", e.get("update_time").getAsString());
                }
            }
            return o;
        });
        s.route("api/student/v1/student/rank-list", r -> {
            JsonArray list = new JsonArray();
            bookRanks(s, s.authed(r), r).forEach(list::add);
            return BackendServer.page(list, r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        // 勋章
        // 勋章墙：整面墙一次给出（app 领取后带着下一页的页码重新取整面墙）
        s.route("api/student/v1/student-medal/my-read-medal", r -> medalWall(s, s.authed(r)));
        s.route("api/student/v1/student-medal/medal-detail", r -> medalOut(s, medal(s.authed(r), r.get("user_medal_id"))));
        s.route("api/student/v1/student-medal/receive-medal", r -> {
            JsonObject medal = medal(s.authed(r), r.get("user_medal_id"));
            if (medal.get("received").getAsBoolean()) {
                throw new BackendServer.Failure(1201, "勋章已领取");
            }
            medal.addProperty("received", true);
            return null;
        });
        s.route("api/student/v1/student-medal/medal-share", r -> {
            JsonObject medal = medal(s.authed(r), r.get("user_medal_id"));
            return s.cdn("static/medal/share/" + medal.get("userMedalId").getAsString() + ".png");
        });
        // 雪豆
        s.route("api/student/v1/bean-task-student/task-index", r -> beanIndex(s, s.authed(r)));
        s.route("api/student/v1/bean-task-student/receive-beans", r -> {
            JsonObject account = s.authed(r);
            for (JsonElement c : BackendServer.array(beans(account), "categories")) {
                for (JsonElement t : BackendServer.array(c.getAsJsonObject(), "task_list")) {
                    if (t.getAsJsonObject().get("id").getAsInt() == r.getInt("bean_id", 0)) {
                        if (t.getAsJsonObject().get("status").getAsInt() != 1) {
                            throw new BackendServer.Failure(1301, "没有可领取的雪豆");
                        }
                        receive(beans(account), t.getAsJsonObject());
                        return null;
                    }
                }
            }
            throw new BackendServer.Failure(1300, "任务不存在");
        });
        s.route("api/student/v1/bean-task-student/receive-all-beans", r -> {
            JsonObject beans = beans(s.authed(r));
            int received = 0;
            for (JsonElement c : BackendServer.array(beans, "categories")) {
                for (JsonElement t : BackendServer.array(c.getAsJsonObject(), "task_list")) {
                    if (t.getAsJsonObject().get("status").getAsInt() == 1) {
                        receive(beans, t.getAsJsonObject());
                        received++;
                    }
                }
            }
            if (received == 0) {
                throw new BackendServer.Failure(1301, "没有可领取的雪豆");
            }
            return null;
        });
        s.route("api/student/v1/bean-task-student/receive-beans-detail", r -> {
            JsonObject beans = beans(s.authed(r));
            JsonArray history = new JsonArray();
            JsonArray stored = BackendServer.array(beans, "history");
            for (int i = stored.size() - 1; i >= 0; i--) {
                history.add(stored.get(i));
            }
            JsonObject o = BackendServer.page(history, r.getInt("page", 1), BackendServer.PAGE_SIZE);
            o.addProperty("bean_total", beans.get("total").getAsInt());
            return o;
        });
        // 唤醒你的耳朵
        s.route("api/student/v1/activity-student/rouse-index", r -> rouseIndex(s, event(s, r.getInt("act_id", 0)), s.authed(r)));
        s.route("api/student/v1/activity-student/get-ranks-list", r -> {
            JsonObject account = s.authed(r);
            JsonObject event = event(s, r.getInt("act_id", 0));
            JsonArray list = new JsonArray();
            for (JsonObject p : peers(s, account, r.getInt("rank_type", 1))) {
                List<String> days = punchDays(s, event, p);
                if (!days.isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", p.get("name").getAsString());
                    o.addProperty("username", p.get("username").getAsString());
                    o.addProperty("read_num", days.size());
                    o.addProperty("bean_num", days.size() * event.get("day_beans").getAsInt());
                    o.addProperty("create_time", days.get(days.size() - 1));
                    o.addProperty("avg_scores", "");
                    list.add(o);
                }
            }
            return sortDesc(list, "read_num");
        });
        // 每个打卡日点亮一颗星（奖章），只提示一次
        s.route("api/student/v1/activity-student/my-no-show-award", r -> {
            JsonObject account = s.authed(r);
            JsonObject event = event(s, r.getInt("act_id", 0));
            int stars = punchDays(s, event, person(account)).size();
            JsonObject shown = obj(account, "awards_shown");
            String key = event.get("id").getAsString();
            JsonArray list = new JsonArray();
            for (int i = shown.has(key) ? shown.get(key).getAsInt() + 1 : 1; i <= stars; i++) {
                JsonObject a = new JsonObject();
                a.addProperty("id", key + "-" + i);
                a.addProperty("prize_id", String.valueOf(i));
                a.addProperty("name", "点亮第" + i + "颗星");
                a.addProperty("img", s.cdn("static/award/" + i + ".png"));
                a.addProperty("type", 6);
                list.add(a);
            }
            shown.addProperty(key, stars);
            return list;
        });
        // 激活卡
        s.route("api/student/v1/card/activate", r -> activate(s, s.authed(r), r.get("card_pass").trim()));
        s.route("api/student/v1/card/list", r -> {
            JsonObject account = s.authed(r);
            JsonArray list = new JsonArray();
            String today = day(System.currentTimeMillis());
            for (JsonElement e : BackendServer.array(account, "cards")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("status", c.get("end_date").getAsString().compareTo(today) >= 0 ? 1 : 0);
                list.add(c);
            }
            return list;
        });
        // 消息：msg_type 过滤、分页，读过的 status 为 "1"
        s.route("api/student/v1/notice/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendServer.array(s.authed(r), "notices")) {
                if (e.getAsJsonObject().get("msg_type").getAsString().equals(r.get("msg_type"))) {
                    list.add(e);
                }
            }
            return BackendServer.page(BackendServer.newestFirst(list, "create_time"), r.getInt("page", 1), BackendServer.PAGE_SIZE);
        });
        s.route("api/student/v1/notice/read", r -> {
            for (JsonElement e : BackendServer.array(s.authed(r), "notices")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("id"))) {
                    e.getAsJsonObject().addProperty("status", "1");
                    return null;
                }
            }
            throw new BackendServer.Failure(404, "消息不存在");
        });
        // 未读数：只数未读的（代替 BackendServer 里数全部的那一条）
        s.route("api/student/v1/notice/unread-count", r -> {
            int count = 0;
            for (JsonElement e : BackendServer.array(s.authed(r), "notices")) {
                if ("0".equals(e.getAsJsonObject().get("status").getAsString())) {
                    count++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return o;
        });
    }

    // ---- 读过的书 ----

    static JsonObject student(JsonObject account) {
        return account.getAsJsonObject("student");
    }

    /** 一个读者：学生信息 + 读过的书（{bid, time}） */
    static JsonObject person(JsonObject account) {
        JsonObject st = student(account);
        JsonObject p = new JsonObject();
        for (String k : new String[]{"username", "name", "school_name", "class_name", "portrait"}) {
            p.add(k, st.get(k));
        }
        JsonArray reads = new JsonArray();
        BackendServer.array(account, "reads").forEach(reads::add);
        // 读本跟读提交的记录（ReadingRoutes 的 records，data_type 2）也是读过
        for (JsonElement e : BackendServer.array(account, "records")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.has("bid") && rec.get("data_type").getAsInt() == 2) {
                JsonObject read = new JsonObject();
                read.add("bid", rec.get("bid"));
                read.add("time", rec.get("time"));
                read.add("score", rec.get("score"));
                reads.add(read);
            }
        }
        for (JsonElement e : BackendServer.array(account, "tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("score_detail")) {
                JsonObject read = new JsonObject();
                read.add("bid", t.get("bid"));
                read.add("time", t.getAsJsonObject("score_detail").get("update_time"));
                read.addProperty("score", t.getAsJsonObject("score_detail").get("read_score").getAsString());
                reads.add(read);
            }
        }
        p.add("reads", reads);
        return seeded(p);
    }

    /** 种子里的阅读：days_ago 换成时间 */
    static JsonObject seeded(JsonObject st) {
        JsonObject p = st.deepCopy();
        for (JsonElement e : BackendServer.array(p, "reads")) {
            JsonObject read = e.getAsJsonObject();
            if (read.has("days_ago")) {
                read.addProperty("time", time(System.currentTimeMillis() - read.get("days_ago").getAsInt() * DAY));
            }
        }
        return p;
    }

    /** 同班（1）、同校（2）或全部（3）的学生，自己在内 */
    static List<JsonObject> peers(BackendServer s, JsonObject account, int type) {
        JsonObject me = student(account);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : BackendServer.array(s.data, "accounts")) {
            if (e.getAsJsonObject() != account) {
                all.add(person(e.getAsJsonObject()));
            }
        }
        for (JsonElement e : BackendServer.array(s.data, "students")) {
            all.add(seeded(e.getAsJsonObject()));
        }
        List<JsonObject> out = new ArrayList<>();
        out.add(person(account));
        for (JsonObject p : all) {
            boolean school = p.get("school_name").getAsString().equals(me.get("school_name").getAsString());
            if (type == 3 || (school && (type == 2
                    || p.get("class_name").getAsString().equals(me.get("class_name").getAsString())))) {
                out.add(p);
            }
        }
        return out;
    }

    /** 阅读榜：按读过的不同读本数（日榜只算今天），科目 3 英语，其余为语文 */
    static List<JsonObject> readRanks(BackendServer s, JsonObject account, BackendServer.Request r) {
        boolean english = r.getInt("subject", BackendServer.ENGLISH) == BackendServer.ENGLISH;
        String today = day(System.currentTimeMillis());
        JsonArray list = new JsonArray();
        for (JsonObject p : peers(s, account, r.getInt("type", 1))) {
            Set<Integer> books = new HashSet<>();
            for (JsonElement e : BackendServer.array(p, "reads")) {
                JsonObject read = e.getAsJsonObject();
                int bid = read.get("bid").getAsInt();
                if ((s.book(bid).get("subject").getAsInt() == BackendServer.ENGLISH) == english
                        && ("all".equals(r.get("day")) || read.get("time").getAsString().startsWith(today))) {
                    books.add(bid);
                }
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"username", "name", "school_name", "class_name"}) {
                o.add(k, p.get(k));
            }
            o.addProperty("portrait", s.cdn(p.get("portrait").getAsString()));
            o.addProperty("num", books.size());
            list.add(o);
        }
        List<JsonObject> sorted = new ArrayList<>();
        sortDesc(list, "num").forEach(e -> sorted.add(e.getAsJsonObject()));
        int rank = 0;
        for (int i = 0; i < sorted.size(); i++) {
            if (i == 0 || sorted.get(i).get("num").getAsInt() < sorted.get(i - 1).get("num").getAsInt()) {
                rank = i + 1;
            }
            sorted.get(i).addProperty("rank", rank);
        }
        return sorted;
    }

    /** 某本书的得分榜：读过它的同班/同校/全部学生，按最高分 */
    static List<JsonObject> bookRanks(BackendServer s, JsonObject account, BackendServer.Request r) {
        int bid = r.getInt("book_id", 0);
        JsonArray list = new JsonArray();
        for (JsonObject p : peers(s, account, r.getInt("type", 1))) {
            JsonObject best = null;
            for (JsonElement e : BackendServer.array(p, "reads")) {
                JsonObject read = e.getAsJsonObject();
                if (read.get("bid").getAsInt() == bid && read.has("score") && (best == null
                        || read.get("score").getAsDouble() > best.get("score").getAsDouble())) {
                    best = read;
                }
            }
            if (best != null) {
                JsonObject o = new JsonObject();
                o.addProperty("book_id", String.valueOf(bid));
                o.add("name", p.get("name"));
                o.add("username", p.get("username"));
                o.addProperty("portrait", s.cdn(p.get("portrait").getAsString()));
                o.addProperty("read_score", best.get("score").getAsString());
                o.addProperty("score", best.get("score").getAsDouble());
                o.add("update_time", best.get("time"));
                list.add(o);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        sortDesc(list, "score").forEach(e -> {
            e.getAsJsonObject().remove("score");
            out.add(e.getAsJsonObject());
        });
        return out;
    }

    static JsonArray sortDesc(JsonArray list, String key) {
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.sort((a, b) -> Double.compare(b.getAsJsonObject().get(key).getAsDouble(),
                a.getAsJsonObject().get(key).getAsDouble()));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static JsonObject subject(int id, String name, int subject) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("subject", subject);
        return o;
    }

    // ---- 活动 ----

    static JsonObject event(BackendServer s, int id) {
        for (JsonElement e : BackendServer.array(s.data, "events")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(404, "活动不存在");
    }

    /** 活动的第一天：种子里是距今天数 */
    static long start(JsonObject event) {
        return midnight(System.currentTimeMillis()) - event.get("start_days_ago").getAsInt() * DAY;
    }

    static long end(JsonObject event) {
        return start(event) + event.get("length_days").getAsInt() * DAY - 1000;
    }

    /** 活动的每一天一本书：第 w 周第 k 本是第 (w-1)*7+k 天 */
    static List<JsonObject> days(JsonObject event) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement w : BackendServer.array(event, "weeks")) {
            JsonArray books = w.getAsJsonObject().getAsJsonArray("books");
            for (int k = 0; k < books.size(); k++) {
                JsonObject d = new JsonObject();
                int week = w.getAsJsonObject().get("week").getAsInt();
                d.addProperty("week", week);
                d.addProperty("bid", books.get(k).getAsInt());
                d.addProperty("day", day(start(event) + ((week - 1) * 7L + k) * DAY));
                out.add(d);
            }
        }
        return out;
    }

    /** 读过的书：bid -> 最近一次（活动期间内） */
    static JsonObject readIn(JsonObject event, JsonObject person) {
        JsonObject read = new JsonObject();
        String from = day(start(event));
        for (JsonElement e : BackendServer.array(person, "reads")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("time").getAsString().compareTo(from) >= 0) {
                read.add(r.get("bid").getAsString(), r);
            }
        }
        return read;
    }

    static int status(JsonObject event) {
        long now = System.currentTimeMillis();
        return now < start(event) ? 1 : now > end(event) ? 3 : 2;
    }

    static JsonObject eventEntity(BackendServer s, JsonObject event, JsonObject account) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "content", "is_web", "route", "rule_url", "link_title"}) {
            if (event.has(k)) {
                o.add(k, event.get(k));
            }
        }
        o.addProperty("status", status(event));
        o.addProperty("img_url_small", s.cdn(event.get("img").getAsString()));
        o.addProperty("homepage_url", s.cdn(event.get("homepage").getAsString()));
        o.addProperty("ready_url", s.cdn(event.get("homepage").getAsString()));
        o.addProperty("homepage_share_url", s.cdn(event.get("homepage").getAsString()));
        o.addProperty("link_url", event.has("link_title") ? s.cdn("static/event/" + event.get("id").getAsString() + "/winners.html") : "");
        // 已参加（读过活动里的书）的学生直接进活动，不再看活动首页
        JsonObject read = readIn(event, person(account));
        o.addProperty("has_click_activity", days(event).stream().anyMatch(d -> read.has(d.get("bid").getAsString())) ? 1 : 0);
        return o;
    }

    static JsonArray weeks(BackendServer s, JsonObject event, JsonObject account) {
        JsonObject read = readIn(event, person(account));
        String today = day(System.currentTimeMillis());
        JsonArray out = new JsonArray();
        for (JsonElement w : BackendServer.array(event, "weeks")) {
            int week = w.getAsJsonObject().get("week").getAsInt();
            int total = 0;
            int num = 0;
            for (JsonObject d : days(event)) {
                if (d.get("week").getAsInt() == week) {
                    total++;
                    num += read.has(d.get("bid").getAsString()) ? 1 : 0;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("week", week);
            o.addProperty("img_url", s.cdn(w.getAsJsonObject().get("img").getAsString()));
            o.addProperty("status", day(start(event) + (week - 1) * 7L * DAY).compareTo(today) <= 0 ? 1 : 0);
            o.addProperty("read_num", num);
            o.addProperty("total", total);
            out.add(o);
        }
        return out;
    }

    static JsonObject task(BackendServer s, JsonObject d, JsonObject read) {
        JsonObject book = s.book(d.get("bid").getAsInt());
        JsonObject t = new JsonObject();
        t.addProperty("activity_book_id", d.get("bid").getAsInt());
        t.add("bid", book.get("bid"));
        t.add("book_name", book.get("book_name"));
        t.add("cat_name", book.get("cat_name"));
        t.add("orientation", book.get("orientation"));
        t.addProperty("pic", s.cdn(book.get("pic").getAsString()));
        t.add("specify_time", d.get("day"));
        t.add("week_num", d.get("week"));
        t.addProperty("is_finish", read.has(d.get("bid").getAsString()) ? 1 : 0);
        return t;
    }

    static JsonObject eventDetail(BackendServer s, JsonObject event, JsonObject account) {
        JsonObject read = readIn(event, person(account));
        String today = day(System.currentTimeMillis());
        String tomorrow = day(System.currentTimeMillis() + DAY);
        JsonObject o = new JsonObject();
        o.addProperty("header_img_url", s.cdn(event.get("img").getAsString()));
        o.add("rule_url", event.get("rule_url"));
        o.addProperty("share_url", s.cdn(event.get("homepage").getAsString()));
        o.add("share_title", event.get("name"));
        o.add("share_content", event.get("content"));
        o.addProperty("share_image", s.cdn(event.get("img").getAsString()));
        JsonObject remind = obj(account, "event_remind");
        String id = event.get("id").getAsString();
        o.addProperty("message_remind", remind.has(id) ? remind.get(id).getAsInt() : 0);
        o.addProperty("today", today);
        o.addProperty("start_time", day(start(event)));
        o.addProperty("end_time", day(end(event)));
        JsonArray miss = new JsonArray();
        // 日历：7 列一行（week_num 为列，周日为 0），第一天之前的格子补空（activity_book_id 0）
        JsonArray calendar = new JsonArray();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(start(event));
        for (int i = c.get(java.util.Calendar.DAY_OF_WEEK) - 1; i > 0; i--) {
            JsonObject pad = new JsonObject();
            pad.addProperty("activity_book_id", 0);
            pad.addProperty("specify_time", day(start(event) - i * DAY));
            pad.addProperty("week_num", calendar.size());
            calendar.add(pad);
        }
        int finished = 0;
        List<JsonObject> days = days(event);
        for (JsonObject d : days) {
            JsonObject t = task(s, d, read);
            finished += t.get("is_finish").getAsInt();
            JsonObject cell = t.deepCopy();
            cell.addProperty("week_num", calendar.size() % 7);
            calendar.add(cell);
            String day = d.get("day").getAsString();
            if (day.equals(today)) {
                o.add("today_task", t);
            } else if (day.equals(tomorrow)) {
                o.add("tomorrow_task", t);
            } else if (day.compareTo(today) < 0 && t.get("is_finish").getAsInt() == 0) {
                miss.add(t);
            }
        }
        o.addProperty("all_count", days.size());
        o.addProperty("finish_count", finished);
        o.add("miss_task", miss);
        o.add("calendar", calendar);
        o.add("week_data", weeks(s, event, account));
        return o;
    }

    /** 一周的读本：0 未解锁 1 今天 2 未完成 3 已完成 */
    static JsonArray dayList(BackendServer s, JsonObject event, JsonObject account, int week) {
        JsonObject read = readIn(event, person(account));
        String today = day(System.currentTimeMillis());
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonObject d : days(event)) {
            if (d.get("week").getAsInt() != week) {
                continue;
            }
            n++;
            String day = d.get("day").getAsString();
            JsonObject r = read.has(d.get("bid").getAsString()) ? read.getAsJsonObject(d.get("bid").getAsString()) : null;
            JsonObject o = new JsonObject();
            o.add("book_detail", s.bookDetail(s.book(d.get("bid").getAsInt()), account));
            o.addProperty("title", "第" + ((week - 1) * 7 + n) + "天 " + day.substring(5));
            o.addProperty("status", r != null ? 3 : day.compareTo(today) > 0 ? 0 : day.equals(today) ? 1 : 2);
            o.addProperty("tip", day.compareTo(today) > 0 ? day.substring(5) + " 解锁" : day.equals(today) ? "今日读本" : "");
            o.addProperty("read_score", r != null && r.has("score") ? (int) r.get("score").getAsDouble() : 0);
            out.add(o);
        }
        return out;
    }

    // ---- 唤醒你的耳朵：活动期间读了活动读本的日子为打卡日 ----

    static List<String> punchDays(BackendServer s, JsonObject event, JsonObject person) {
        Set<String> books = new HashSet<>();
        for (JsonObject d : days(event)) {
            books.add(d.get("bid").getAsString());
        }
        String from = day(start(event));
        Set<String> days = new java.util.TreeSet<>();
        for (JsonElement e : BackendServer.array(person, "reads")) {
            JsonObject r = e.getAsJsonObject();
            String day = r.get("time").getAsString().substring(0, 10);
            if (books.contains(r.get("bid").getAsString()) && day.compareTo(from) >= 0) {
                days.add(day);
            }
        }
        return new ArrayList<>(days);
    }

    static JsonObject rouseIndex(BackendServer s, JsonObject event, JsonObject account) {
        String today = day(System.currentTimeMillis());
        List<String> mine = punchDays(s, event, person(account));
        int beans = event.get("day_beans").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("today_is_read", mine.contains(today) ? 1 : 0);
        o.addProperty("card_count", 0);
        JsonArray stars = new JsonArray();
        int n = 0;
        for (JsonObject d : days(event)) {
            String day = d.get("day").getAsString();
            JsonObject star = new JsonObject();
            star.addProperty("light_today", mine.contains(day) ? 1 : 0);
            star.addProperty("is_today", day.equals(today) ? 1 : 0);
            star.addProperty("star_pic", s.cdn("static/star/" + (++n) + ".png"));
            star.addProperty("chinese_day", "第" + n + "天");
            star.addProperty("bean_num", beans);
            stars.add(star);
            if (day.equals(today)) {
                JsonObject book = s.book(d.get("bid").getAsInt());
                JsonObject tb = new JsonObject();
                tb.add("bid", book.get("bid"));
                tb.add("name", book.get("book_name"));
                tb.addProperty("pic", s.cdn(book.get("pic").getAsString()));
                tb.add("orientation", book.get("orientation"));
                o.add("today_book", tb);
            }
        }
        o.add("star_bean_list", stars);
        o.addProperty("remainder_hours", Math.max(0, (end(event) - System.currentTimeMillis()) / 3600000));
        int participants = 0;
        JsonArray portraits = new JsonArray();
        for (JsonObject p : peers(s, account, 3)) {
            if (!punchDays(s, event, p).isEmpty()) {
                participants++;
                if (portraits.size() < 3) {
                    portraits.add(s.cdn(p.get("portrait").getAsString()));
                }
            }
        }
        o.addProperty("participate_count", participants);
        o.add("three_portraits", portraits);
        o.addProperty("my_star_count", mine.size());
        o.addProperty("my_beans_count", mine.size() * beans);
        JsonObject ranks = new JsonObject();
        String[] keys = {"class_rank", "school_rank", "country_rank"};
        for (int type = 1; type <= 3; type++) {
            int better = 0;
            for (JsonObject p : peers(s, account, type)) {
                better += punchDays(s, event, p).size() > mine.size() ? 1 : 0;
            }
            ranks.addProperty(keys[type - 1], better + 1);
        }
        ranks.addProperty("level", 1);
        o.add("my_ranks", ranks);
        o.addProperty("is_sign", 1);
        JsonObject share = new JsonObject();
        share.addProperty("link", s.cdn(event.get("homepage").getAsString()) + "?username=" + student(account).get("username").getAsString());
        share.add("title", event.get("name"));
        share.add("description", event.get("content"));
        share.addProperty("imageUrl", s.cdn(event.get("img").getAsString()));
        o.add("activity_share", share);
        for (String k : new String[]{"rule", "universe", "star_wall", "contract", "score_share"}) {
            o.addProperty("activity_" + k + "_h5", s.cdn("static/event/" + event.get("id").getAsString() + "/" + k + ".html"));
        }
        return o;
    }

    // ---- 勋章 ----

    static JsonObject medal(JsonObject account, String id) {
        for (JsonElement e : BackendServer.array(account, "medals")) {
            if (e.getAsJsonObject().get("userMedalId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(404, "勋章不存在");
    }

    static JsonObject medalOut(BackendServer s, JsonObject medal) {
        JsonObject o = medal.deepCopy();
        o.remove("received");
        o.addProperty("medalUrl", s.cdn(medal.get("medalUrl").getAsString()));
        return o;
    }

    static JsonObject medalWall(BackendServer s, JsonObject account) {
        JsonArray received = new JsonArray();
        JsonArray waiting = new JsonArray();
        int total = 0;
        int year = 0;
        int month = 0;
        String thisYear = day(System.currentTimeMillis()).substring(0, 4) + "年";
        String thisMonth = thisYear + day(System.currentTimeMillis()).substring(5, 7) + "月";
        for (JsonElement e : BackendServer.array(account, "medals")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("received").getAsBoolean()) {
                received.add(medalOut(s, m));
                int score = m.get("score").getAsInt();
                total += score;
                year += m.get("medalTime").getAsString().startsWith(thisYear) ? score : 0;
                month += m.get("medalTime").getAsString().startsWith(thisMonth) ? score : 0;
            } else {
                waiting.add(medalOut(s, m));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_score", total);
        o.addProperty("total_medal", received.size());
        JsonObject y = new JsonObject();
        y.addProperty("year_score", year);
        y.addProperty("hint_message", "再获得<font color='#FF9100'>" + Math.max(0, 1000 - year) + "</font>成长值可得年度勋章");
        y.addProperty("medal_url", s.cdn("static/medal/year.png"));
        o.add("year_medal", y);
        JsonObject mo = new JsonObject();
        mo.addProperty("month_score", month);
        mo.addProperty("hint_message", "再获得<font color='#FF9100'>" + Math.max(0, 200 - month) + "</font>成长值可得月度勋章");
        mo.addProperty("medal_url", s.cdn("static/medal/month.png"));
        o.add("month_medal", mo);
        o.add("un_receive_list", waiting);
        o.add("receive_list", received);
        o.addProperty("medal_wall_share_url", "/static/medal/wall.html?username=" + student(account).get("username").getAsString());
        o.addProperty("medal_wall_share_title", student(account).get("name").getAsString() + "的勋章墙");
        o.addProperty("medal_wall_share_subtitle", "已获得" + received.size() + "枚勋章");
        return o;
    }

    // ---- 雪豆 ----

    static JsonObject beans(JsonObject account) {
        if (!account.has("beans")) {
            JsonObject b = new JsonObject();
            b.addProperty("total", 0);
            b.addProperty("month", 0);
            account.add("beans", b);
        }
        return account.getAsJsonObject("beans");
    }

    static JsonObject beanIndex(BackendServer s, JsonObject account) {
        JsonObject beans = beans(account);
        int waiting = 0;
        JsonArray categories = new JsonArray();
        for (JsonElement c : BackendServer.array(beans, "categories")) {
            JsonObject cat = c.getAsJsonObject().deepCopy();
            for (JsonElement t : BackendServer.array(cat, "task_list")) {
                JsonObject task = t.getAsJsonObject();
                waiting += task.get("status").getAsInt() == 1 ? task.get("task_receive_score").getAsInt() : 0;
                task.addProperty("pic", s.cdn(task.get("pic").getAsString()));
            }
            categories.add(cat);
        }
        int medals = 0;
        int unreceived = 0;
        for (JsonElement e : BackendServer.array(account, "medals")) {
            if (e.getAsJsonObject().get("received").getAsBoolean()) {
                medals++;
            } else {
                unreceived++;
            }
        }
        JsonObject o = new JsonObject();
        o.add("bean_total", beans.get("total"));
        o.add("month_score", beans.get("month"));
        o.addProperty("wait_to_get_bean", waiting);
        o.addProperty("receive_medal", medals);
        o.addProperty("un_receive_medal", unreceived);
        o.add("bean_task_list", categories);
        return o;
    }

    /** 领取一个任务的雪豆：加到余额，记一条明细；可重复的任务回到"去完成" */
    static void receive(JsonObject beans, JsonObject task) {
        int score = task.get("task_receive_score").getAsInt();
        beans.addProperty("total", beans.get("total").getAsInt() + score);
        beans.addProperty("month", beans.get("month").getAsInt() + score);
        boolean again = task.get("description").getAsString().isEmpty()
                && task.get("task_finish_num").getAsInt() < task.get("limit_num").getAsInt();
        task.addProperty("status", again ? 0 : 2);
        JsonObject h = new JsonObject();
        h.add("name", task.get("name"));
        h.addProperty("prize_name", "雪豆");
        h.addProperty("score", "+" + score);
        h.addProperty("balance", beans.get("total").getAsString());
        h.addProperty("create_time", time(System.currentTimeMillis()));
        if (!beans.has("history")) {
            beans.add("history", new JsonArray());
        }
        beans.getAsJsonArray("history").add(h);
    }

    // ---- 激活卡：未用过的卡把有效期延长 months 个月，学生变为已激活 ----

    static JsonObject activate(BackendServer s, JsonObject account, String pass) {
        if (pass.isEmpty()) {
            throw new BackendServer.Failure(1101, "请输入激活码");
        }
        for (JsonElement e : BackendServer.array(s.data, "cards")) {
            JsonObject card = e.getAsJsonObject();
            if (!card.get("card_pass").getAsString().equalsIgnoreCase(pass)) {
                continue;
            }
            if (!card.get("used_by").getAsString().isEmpty()) {
                throw new BackendServer.Failure(1102, "该激活码已被使用");
            }
            JsonObject st = student(account);
            String today = day(System.currentTimeMillis());
            String deadline = st.get("deadline").getAsString();
            String from = deadline.compareTo(today) > 0 ? deadline : today;
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(BackendServer.millis(from + " 00:00:00"));
            c.add(java.util.Calendar.MONTH, card.get("months").getAsInt());
            String end = day(c.getTimeInMillis());
            card.addProperty("used_by", st.get("username").getAsString());
            st.addProperty("deadline", end);
            st.addProperty("is_active", 1);
            st.add("phase_code", card.get("phase"));
            JsonObject mine = new JsonObject();
            mine.addProperty("id", BackendServer.array(account, "cards").size() + 1);
            mine.add("desc", card.get("desc"));
            mine.addProperty("start_date", from);
            mine.addProperty("end_date", end);
            mine.add("phase", card.get("phase"));
            if (!account.has("cards")) {
                account.add("cards", new JsonArray());
            }
            account.getAsJsonArray("cards").add(mine);
            JsonObject o = new JsonObject();
            o.addProperty("end_time", end + " 23:59:59");
            o.add("phase", card.get("phase"));
            return o;
        }
        throw new BackendServer.Failure(1101, "激活码不存在，请核对后重新输入");
    }

    // ---- 工具 ----

    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static long midnight(long millis) {
        return BackendServer.millis(day(millis) + " 00:00:00");
    }
}
