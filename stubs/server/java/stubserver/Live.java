// Stand-in for the app's backend server and the live-class service, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.arr;
import static stubserver.Store.bool;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.objs;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: the rooms and replays of live lessons
 * (a room per lesson plan, "liveRooms"; a replay per finished one, "liveRecords"), live combos,
 * open-class bookings, lesson ratings, the live watch records and a course's share page. Also the
 * service side the live SDK stand-in reaches under training/: joining a room, its chat, Q&A and
 * votes, leaving, and opening a replay with its chat and Q&A history. A room is open while its plan runs.
 */
final class Live {
    private Live() {
    }

    // ---- plans, rooms, replays ----

    private static JsonObject course(Store st, String tcId) {
        JsonObject c = st.first("courses", "tcId", tcId);
        if (c == null || !str(c, "kind").equals("live")) throw new StubServer.ApiError("NOT_FOUND", "没有找到该课程");
        return c;
    }

    private static List<JsonObject> plans(Store st, long tcId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st.where("livePlans", "tcId", tcId)) {
            JsonObject c = p.deepCopy();
            c.addProperty("livingStatus", Catalog.liveStatus(p));
            l.add(c);
        }
        return l;
    }

    /** The plan running now, else the next one to come, else null. */
    private static JsonObject current(Store st, long tcId) {
        JsonObject next = null;
        for (JsonObject p : plans(st, tcId)) {
            if (str(p, "livingStatus").equals("Living")) return p;
            if (str(p, "livingStatus").equals("Expect") && (next == null || Store.millis(str(p, "startTime")) < Store.millis(str(next, "startTime")))) next = p;
        }
        return next;
    }

    /** GenseeInfo of a plan's room: the room number and join token the SDK is given. */
    private static JsonObject room(Store st, JsonObject course, JsonObject plan) {
        JsonObject room = plan == null ? null : st.first("liveRooms", "planId", num(plan, "id"));
        if (room == null) throw new StubServer.ApiError("NOT_FOUND", "直播不存在");
        return obj("id", num(plan, "id"), "planId", num(plan, "id"), "tcId", num(course, "tcId"), "name", str(plan, "name"), "subject", str(plan, "name"),
                "subjectCode", str(course, "subjectCode"), "trainType", num(course, "trainType"), "thirdNo", str(room, "number"), "passport", str(room, "token"));
    }

    /** GenseeInfo of a replay: its number and password. */
    private static JsonObject replay(Store st, JsonObject rec) {
        JsonObject plan = st.first("livePlans", "id", num(rec, "planId"));
        JsonObject course = plan == null ? null : st.first("courses", "tcId", num(plan, "tcId"));
        return obj("id", num(rec, "id"), "planId", num(rec, "planId"), "tcId", plan == null ? 0 : num(plan, "tcId"), "name", str(rec, "name"),
                "subject", str(rec, "name"), "subjectCode", course == null ? "" : str(course, "subjectCode"), "trainType", course == null ? 0 : num(course, "trainType"),
                "number", str(rec, "number"), "token", str(rec, "token"), "createTime", str(rec, "createTime"));
    }

    /** PlayBackInfo of a plan: its replays; no recorded-video versions are kept. */
    private static JsonObject playbacks(Store st, String planId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rec : st.where("liveRecords", "planId", planId)) l.add(replay(st, rec));
        return obj("playback", l, "click", new JsonArray());
    }

    static boolean booked(StubServer.Req r, long tcId) {
        JsonObject u = r.userOrNull();
        if (u == null) return false;
        for (JsonObject a : r.st.where("appointments", "uid", num(u, "id"))) if (num(a, "tcId") == tcId) return true;
        return false;
    }

    /** An open class's page: the state of its current lesson and whether this user booked it (appoint Y). */
    static JsonObject openState(StubServer.Req r, JsonObject o) {
        JsonObject p = current(r.st, num(o, "tcId"));
        if (p == null) {
            List<JsonObject> all = plans(r.st, num(o, "tcId"));
            p = all.isEmpty() ? null : all.get(all.size() - 1);
        }
        o.addProperty("openLessonStatus", p == null ? "" : str(p, "livingStatus"));
        o.addProperty("appoint", booked(r, num(o, "tcId")) ? "Y" : "N");
        return o;
    }

    private static JsonObject comboView(Store st, JsonObject c) {
        List<String> ids = new ArrayList<>();
        for (JsonElement t : c.has("teacherIdList") ? c.getAsJsonArray("teacherIdList") : new JsonArray()) ids.add(t.getAsString());
        JsonObject v = c.deepCopy();
        v.add("id", c.get("tcId"));
        v.addProperty("teacherIds", String.join(",", ids));
        return v;
    }

    /** A 1–5 star grade parameter. */
    private static int grade(StubServer.Req r, String k) {
        int g = r.i(k, 0);
        if (g < 1 || g > 5) throw new StubServer.ApiError("PARAM_ERROR", "请为每一项打分");
        return g;
    }

    private static JsonObject watch(JsonObject src, long uid, boolean offline) {
        String start = str(src, "startTime"), end = str(src, "endTime");
        if (Store.millis(start) == 0 || Store.millis(end) < Store.millis(start)) throw new StubServer.ApiError("PARAM_ERROR", "观看时间不正确");
        return obj("uid", uid, "tcId", num(src, "tcId"), "tccId", num(src, "tccId"), "coursePlanId", num(src, "coursePlanId"), "videoType", str(src, "videoType"),
                "startTime", start, "endTime", end, "watchPoint", num(src, "watchPoint"), "offline", offline, "createTime", Store.now());
    }

    // ---- the live service (training/) ----

    private static JsonObject liveRoom(Store st, String number) {
        JsonObject room = st.first("liveRooms", "number", number);
        if (room == null) throw new StubServer.ApiError("NO_ROOM", "直播编号不存在");
        return room;
    }

    private static JsonObject member(Store st, StubServer.Req r) {
        for (JsonObject m : st.where("liveMembers", "number", r.need("number"))) if (eq(m.get("userId"), r.need("userId"))) return m;
        throw new StubServer.ApiError("NOT_JOINED", "未加入直播间");
    }

    /** ChatMsg / QAMsg as the SDK hands them on: times in seconds. */
    private static List<JsonObject> msgs(List<JsonObject> stored) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : stored) {
            JsonObject v = m.deepCopy();
            if (m.has("time")) v.addProperty("timeStamp", Store.millis(str(m, "time")) / 1000);
            if (m.has("questTime")) v.addProperty("questTimgstamp", Store.millis(str(m, "questTime")) / 1000);
            if (m.has("answerTime")) v.addProperty("answerTimestamp", Store.millis(str(m, "answerTime")) / 1000);
            l.add(v);
        }
        return l;
    }

    private static JsonObject msg(JsonObject stored) {
        return msgs(java.util.Collections.singletonList(stored)).get(0);
    }

    /** One page (20 a page, from 1) of a list, as {list, more}. */
    private static JsonObject page(List<JsonObject> all, int page) {
        int from = Math.min((Math.max(1, page) - 1) * 20, all.size()), to = Math.min(from + 20, all.size());
        return obj("list", arr(all.subList(from, to)), "more", to < all.size());
    }

    private static JsonObject vod(Store st, String vodId) {
        JsonObject rec = st.first("liveRecords", "number", vodId);
        if (rec == null) throw new StubServer.ApiError("NO_VOD", "点播不存在");
        return rec;
    }

    private static String roomOf(Store st, JsonObject rec) {
        JsonObject room = st.first("liveRooms", "planId", num(rec, "planId"));
        return room == null ? "" : str(room, "number");
    }

    static void register(StubServer s) {
        Store st = s.store();
        // rooms and replays
        s.on("uc/zhibo/loadLive.do", r -> {
            JsonObject c = course(st, r.need("tcId"));
            if (!Orders.isFree(c) && !Orders.owns(st, r.uid(), num(c, "tcId"))) throw new StubServer.ApiError("NO_AUTH", "请先购买该课程");
            return room(st, c, current(st, num(c, "tcId")));
        });
        for (String p : new String[]{"course/zhibo/loadOpen.do", "course/zhibo/loadNewOpen.do"}) {
            s.on(p, r -> {
                JsonObject c = course(st, r.need("tcId"));
                if (!str(c, "open").equals("Y")) throw new StubServer.ApiError("NOT_FOUND", "没有找到该公开课");
                return room(st, c, current(st, num(c, "tcId")));
            });
        }
        for (String p : new String[]{"course/zhibo/getDiffSecond.do", "course/zhibo/getNewDiffSecond.do"}) {
            s.on(p, r -> {
                JsonObject c = course(st, r.need("tcId")), plan = current(st, num(c, "tcId"));
                if (plan == null) return obj("restTime", 0);
                long rest = Math.max(0, (Store.millis(str(plan, "startTime")) - System.currentTimeMillis()) / 1000);
                JsonObject z = obj("tcId", num(c, "tcId"), "name", str(c, "name"), "planId", str(plan, "id"), "openLessonTimeStr", str(plan, "startTime"));
                return obj("restTime", rest, "zhibo", z);
            });
        }
        for (String p : new String[]{"course/zhiboPlayback/loadLastOpenLesson.do", "course/zhiboPlayback/loadLastNewOpenLesson.do"}) {
            s.on(p, r -> {
                JsonObject last = null, lastPlan = null;
                for (JsonObject rec : st.all("liveRecords")) {
                    JsonObject plan = st.first("livePlans", "id", num(rec, "planId"));
                    JsonObject c = plan == null ? null : st.first("courses", "tcId", num(plan, "tcId"));
                    if (c == null || !str(c, "open").equals("Y") || !st.sameLine(str(c, "subjectCode"), r.s("subjectCode", str(c, "subjectCode")))) continue;
                    if (lastPlan == null || Store.millis(str(plan, "startTime")) > Store.millis(str(lastPlan, "startTime"))) {
                        last = rec;
                        lastPlan = plan;
                    }
                }
                if (last == null) return new JsonObject();
                JsonObject c = st.first("courses", "tcId", num(lastPlan, "tcId"));
                JsonObject zhibo = obj("id", num(c, "tcId"), "tcId", num(c, "tcId"), "name", str(lastPlan, "name"), "subjectCode", str(c, "subjectCode"),
                        "trainType", num(c, "trainType"), "openLessonStatus", Catalog.liveStatus(lastPlan));
                return obj("zhibo", zhibo, "playback", replay(st, last));
            });
        }
        s.on("course/zhiboPlayback/loadOpenLessonPlayback.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : plans(st, num(course(st, r.need("tcId")), "tcId"))) for (JsonObject rec : st.where("liveRecords", "planId", num(p, "id"))) l.add(replay(st, rec));
            return l;
        });
        s.on("course/zhibo/loadZhiboPlaybackAndScreencap.do", r -> playbacks(st, r.need("planId")));
        s.on("course/zhibo/loadExperienceClick.do", r -> playbacks(st, r.need("planId")));
        // a course's share page (the link shared to WeChat); an article's is Articles'
        s.on("course/course/shareH5Page.do", r -> {
            if (r.need("type").equals("article")) return Articles.share(st, r);
            if (Orders.byTcId(st, r.need("id")) == null) throw new StubServer.ApiError("NOT_FOUND", "没有找到该课程");
            return obj("data", r.base() + "share/page.html?id=" + r.need("id") + "&type=" + r.s("type", ""));
        });
        s.on("share/page.html", r -> {
            JsonObject c = Orders.byTcId(st, r.s("id", "0"));
            String html = c == null ? "<p>课程不存在</p>" : "<h3>" + str(c, "name") + "</h3>" + str(c, "mobileDetail");
            return new StubServer.Raw("text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // combos: the member courses with their lessons
        s.on("course/zhibo/appLoadLiveComboDetail.do", r -> {
            JsonObject c = Orders.byTcId(st, r.need("accessIdOrPK"));
            if (c == null) c = st.first("courses", "accessId", r.need("accessIdOrPK"));
            if (c == null || num(c, "trainType") != 2) throw new StubServer.ApiError("NOT_FOUND", "没有找到该套餐");
            return comboView(st, c);
        });
        s.on("course/zhibo/loadComboDataList.do", r -> {
            JsonObject combo = course(st, r.need("tcId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : combo.has("includes") ? combo.getAsJsonArray("includes") : new JsonArray()) {
                JsonObject c = st.first("courses", "tcId", id.getAsString());
                if (c == null) continue;
                List<JsonObject> lessons = plans(st, num(c, "tcId"));
                for (JsonObject p : lessons) {
                    p.add("subjectCode", c.get("subjectCode"));
                    p.add("trainType", c.get("trainType"));
                }
                l.add(obj("name", str(c, "name"), "accessId", str(c, "accessId"), "subjectCode", str(c, "subjectCode"), "trainType", num(c, "trainType"), "catalogInfos", lessons));
            }
            return l;
        });
        // open-class bookings
        s.on("uc/openCourseAppoint/save.do", r -> {
            int uid = r.uid();
            JsonObject c = course(st, r.need("tcId"));
            if (!str(c, "open").equals("Y")) throw new StubServer.ApiError("NOT_FOUND", "没有找到该公开课");
            if (!booked(r, num(c, "tcId"))) {
                st.add("appointments", obj("uid", uid, "tcId", num(c, "tcId"), "planId", r.i("planId", 0), "subjectCode", str(c, "subjectCode"), "createTime", Store.now()));
            }
            return new JsonObject();
        });
        // lesson ratings: one per user and lesson
        s.on("uc/stuVideoGrade/save.do", r -> {
            int uid = r.uid();
            JsonObject g = obj("uid", uid, "videoId", r.i("videoId", 0), "videoType", r.s("videoType", ""), "subjectCode", r.s("subjectCode", ""),
                    "contensGrade", grade(r, "contensGrade"), "styleGrade", grade(r, "styleGrade"), "processGrade", grade(r, "processGrade"),
                    "effectGrade", grade(r, "effectGrade"), "createTime", Store.now());
            st.all("videoGrades").removeIf(x -> num(x, "uid") == uid && eq(x.get("videoId"), r.i("videoId", 0)) && str(x, "videoType").equals(r.s("videoType", "")));
            st.add("videoGrades", g);
            return new JsonObject();
        });
        s.on("uc/stuVideoGrade/loadlog.do", r -> {
            int uid = r.uid();
            boolean done = false;
            for (JsonObject x : st.where("videoGrades", "uid", uid)) done |= eq(x.get("videoId"), r.i("videoId", 0)) && str(x, "videoType").equals(r.s("videoType", ""));
            return obj("appraised", done);
        });
        // live watch records, sent while watching or kept offline and sent later
        s.on("stu/watch/live/record.do", r -> {
            JsonObject src = new JsonObject();
            for (java.util.Map.Entry<String, String> e : r.p.entrySet()) src.addProperty(e.getKey(), e.getValue());
            return st.add("watchRecords", watch(src, r.uid(), false));
        });
        s.on("stu/watch/live/offline/record.do", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.need("logs")).getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (num(row, "uid") != uid) throw new StubServer.ApiError("PARAM_ERROR", "记录不属于当前用户");
                rows.add(watch(row, uid, true));
            }
            for (JsonObject w : rows) st.add("watchRecords", w);
            return new JsonObject();
        });

        // ---- the live service ----
        s.on("training/live/join", r -> {
            JsonObject room = liveRoom(st, r.need("number"));
            if (!str(room, "token").equals(r.s("joinPwd", ""))) throw new StubServer.ApiError("BAD_PASSWORD", "口令错误");
            JsonObject plan = st.first("livePlans", "id", num(room, "planId"));
            String state = plan == null ? "Completed" : Catalog.liveStatus(plan);
            if (state.equals("Expect")) throw new StubServer.ApiError("NOT_STARTED", "直播还未开始");
            if (state.equals("Completed")) throw new StubServer.ApiError("ENDED", "直播已结束");
            String number = str(room, "number");
            st.all("liveMembers").removeIf(m -> str(m, "number").equals(number) && eq(m.get("userId"), r.need("userId")));
            st.add("liveMembers", obj("number", number, "userId", r.need("userId"), "nickName", r.s("nickName", ""), "time", Store.now()));
            return obj("subject", str(plan, "name"), "doc", str(room, "doc"), "roster", st.where("liveMembers", "number", number).size(),
                    "chats", msgs(st.where("liveChats", "number", number)), "qas", msgs(st.where("liveQas", "number", number)),
                    "votes", st.where("liveVotes", "number", number), "lines", st.all("liveLines"));
        });
        s.on("training/live/leave", r -> {
            JsonObject m = member(st, r);
            st.all("liveMembers").remove(m);
            return new JsonObject();
        });
        s.on("training/live/chat", r -> {
            JsonObject m = member(st, r);
            if (r.s("content", null) == null) throw new StubServer.ApiError("PARAM_ERROR", "消息不能为空");
            return msg(st.add("liveChats", obj("number", str(m, "number"), "senderId", num(m, "userId"), "sender", str(m, "nickName"),
                    "content", r.need("content"), "time", Store.now())));
        });
        s.on("training/live/qa", r -> {
            JsonObject m = member(st, r);
            if (r.s("question", null) == null) throw new StubServer.ApiError("PARAM_ERROR", "问题不能为空");
            return msg(st.add("liveQas", obj("number", str(m, "number"), "questOwnerId", num(m, "userId"), "questOwnerName", str(m, "nickName"),
                    "question", r.need("question"), "questTime", Store.now(), "answer", "", "answerOwner", "")));
        });
        s.on("training/live/vote", r -> {
            JsonObject m = member(st, r);
            JsonObject vote = null;
            for (JsonObject v : st.where("liveVotes", "number", str(m, "number"))) if (str(v, "id").equals(r.need("voteId"))) vote = v;
            if (vote == null) throw new StubServer.ApiError("NOT_FOUND", "投票不存在");
            for (JsonObject a : st.where("liveVoteAnswers", "voteId", str(vote, "id"))) {
                if (eq(a.get("userId"), num(m, "userId"))) throw new StubServer.ApiError("VOTED", "已提交过");
            }
            JsonArray answers = JsonParser.parseString(r.need("answers")).getAsJsonArray();
            if (answers.size() != objs(vote.get("questions")).size()) throw new StubServer.ApiError("PARAM_ERROR", "答案与题目不符");
            return st.add("liveVoteAnswers", obj("voteId", str(vote, "id"), "number", str(m, "number"), "userId", num(m, "userId"), "answers", answers, "time", Store.now()));
        });
        s.on("training/vod/open", r -> {
            JsonObject rec = vod(st, r.need("number"));
            if (!str(rec, "token").equals(r.s("vodPwd", ""))) throw new StubServer.ApiError("BAD_PASSWORD", "点播密码错误");
            return obj("vodId", str(rec, "number"), "name", str(rec, "name"), "duration", num(rec, "duration") * 1000, "hasVideo", bool(rec, "hasVideo"));
        });
        s.on("training/vod/chat", r -> page(msgs(st.where("liveChats", "number", roomOf(st, vod(st, r.need("vodId"))))), r.i("page", 1)));
        s.on("training/vod/qa", r -> page(msgs(st.where("liveQas", "number", roomOf(st, vod(st, r.need("vodId"))))), r.i("page", 1)));
    }
}
