// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.bool;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: the mock-exam contests (seed
 * "mockExams"). A contest is a free paper open from its start to its end; it may be entered until
 * half an hour after its start. Its state for the user comes from the user's attempts on the
 * paper: K may enter (the time check says whether it has begun), G missed, Z in progress, S done.
 * Seed times are minutes from the server's start (startMin, endMin, zhiboMin); each contest's
 * seed holds its paper, which joins the papers.
 */
final class Mock {
    private static final long LATE_MS = 30 * 60 * 1000L;

    private Mock() {
    }

    private static String at(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The user's last attempt on the contest's paper, or null. */
    private static JsonObject attempt(StubServer.Req r, JsonObject m) {
        JsonObject u = r.userOrNull(), last = null;
        if (u == null) return null;
        for (JsonObject a : r.st.where("attempts", "uid", num(u, "id"))) {
            if (str(a, "kind").equals("paper") && eq(a.get("tcId"), num(m, "paperId")) && !bool(a, "deleted")) last = a;
        }
        return last;
    }

    /** MockChildInfo of the contest for the user, now. */
    private static JsonObject child(StubServer.Req r, JsonObject m) {
        long now = System.currentTimeMillis(), start = Store.millis(str(m, "examTimeStart")), end = Store.millis(str(m, "examTimeEnd"));
        JsonObject c = m.deepCopy(), a = attempt(r, m);
        String state;
        if (a != null && bool(a, "isEnd")) state = "S";
        else if (a != null && now < end) state = "Z";
        else state = now > start + LATE_MS ? "G" : "K";
        String[] names = {"K", now < start ? "即将开始" : "进入考场", "G", "已错过", "Z", "继续考试", "S", "查看成绩"};
        for (int i = 0; i < names.length; i += 2) if (names[i].equals(state)) c.addProperty("ucStateName", names[i + 1]);
        c.addProperty("ucState", state);
        c.addProperty("paperLogId", a == null ? 0 : num(a, "id"));
        c.addProperty("paperEndtime", Math.max(0, (end - now) / 1000));
        long zs = Store.millis(str(m, "zhiboTimeS")), ze = Store.millis(str(m, "zhiboTimeE"));
        c.addProperty("uzbstastus", now < zs ? "W" : now < ze ? "Z" : "S");
        c.addProperty("uzbstastusName", now < zs ? "预约直播" : now < ze ? "进入直播" : "观看回放");
        int n = 0;
        double sum = 0;
        for (JsonObject x : r.st.all("attempts")) {
            if (str(x, "kind").equals("paper") && eq(x.get("tcId"), num(m, "paperId")) && bool(x, "isEnd")) {
                n++;
                sum += num(x, "myScore");
            }
        }
        c.addProperty("examTestNum", String.valueOf(n));
        c.addProperty("aveScore", n == 0 ? "0" : String.format("%.1f", sum / n));
        return c;
    }

    /** MockInfo groups of the subject's contests (those with a live explanation for the live list). */
    private static List<JsonObject> groups(StubServer.Req r, boolean live) {
        Map<String, List<JsonObject>> g = new LinkedHashMap<>();
        for (JsonObject m : r.st.all("mockExams")) {
            if (r.s("subjectCode", null) != null && !r.st.sameLine(str(m, "subjectCode"), r.s("subjectCode"))) continue;
            if (live && num(m, "zhiboId") == 0) continue;
            g.computeIfAbsent(str(m, "groupName"), k -> new ArrayList<>()).add(child(r, m));
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : g.entrySet()) l.add(obj("groupName", e.getKey(), "dList", e.getValue()));
        return l;
    }

    private static JsonObject contest(Store st, String field, String value) {
        JsonObject m = st.first("mockExams", field, value);
        if (m == null) throw new StubServer.ApiError("NOT_FOUND", "没有找到该模考");
        return m;
    }

    static void register(StubServer s) {
        Store st = s.store();
        long now = System.currentTimeMillis();
        for (JsonObject m : st.all("mockExams")) {
            m.addProperty("examTimeStart", at(now + num(m, "startMin") * 60000));
            m.addProperty("examTimeEnd", at(now + num(m, "endMin") * 60000));
            m.addProperty("zhiboTimeS", at(now + num(m, "zhiboMin") * 60000));
            m.addProperty("zhiboTimeE", at(now + (num(m, "zhiboMin") + 90) * 60000));
            m.addProperty("subjectName", st.subjectName(str(m, "subjectCode")));
            // the contest's paper is answered and scored as any other (Practice)
            if (m.has("paper")) st.add("papers", m.remove("paper").getAsJsonObject());
        }
        s.on("cms/MockExam/loadmkAppList.do", r -> groups(r, false));
        s.on("cms/MockExam/loadmkzbAppList.do", r -> groups(r, true));
        s.on("cms/MockExam/testmkTime.do", r -> {
            r.uid();
            JsonObject m = contest(st, "id", r.need("mkid"));
            long t = System.currentTimeMillis(), start = Store.millis(str(m, "examTimeStart"));
            if (t < start) throw new StubServer.ApiError("NOT_START", "考试尚未开始，开始时间：" + str(m, "examTimeStart"));
            if (t > Store.millis(str(m, "examTimeEnd"))) throw new StubServer.ApiError("IS_END", "考试已结束");
            if (t > start + LATE_MS) throw new StubServer.ApiError("IS_LATE", "考试开始半个小时后，不可进入考场");
            return new JsonObject();
        });
        s.on("cms/MockExam/loadPaper.do", r -> child(r, contest(st, "paperId", r.need("tcId"))));
    }
}
