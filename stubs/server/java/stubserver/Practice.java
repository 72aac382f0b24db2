// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.Store.arr;
import static stubserver.Store.bool;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.objs;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: question practice. Attempts (paper
 * exams and exercises, knowledge-section tests, error-book and high-error drills) hold the user's
 * answers, each scored against the stored question; wrong answers feed the error book; reports,
 * scantrons, records and the knowledge tree counts are computed from them.
 */
final class Practice {
    private Practice() {
    }

    static boolean choice(JsonObject q) {
        long t = num(q, "stType");
        return t == 95 || t == 96 || t == 97 || t == 105;
    }

    /** An answer as sorted choices per sub-question: JSON [["A"],["B","C"]] or plain letters "AC" / "A,C". */
    static List<List<String>> parse(String answer) {
        List<List<String>> l = new ArrayList<>();
        try {
            for (JsonElement sub : JsonParser.parseString(answer).getAsJsonArray()) {
                List<String> one = new ArrayList<>();
                if (sub.isJsonArray()) for (JsonElement x : sub.getAsJsonArray()) one.add(x.getAsString().trim().toUpperCase());
                else one.add(sub.getAsString().trim().toUpperCase());
                Collections.sort(one);
                l.add(one);
            }
        } catch (RuntimeException e) {
            List<String> one = new ArrayList<>();
            for (char c : answer.toUpperCase().toCharArray()) if (Character.isLetter(c)) one.add(String.valueOf(c));
            Collections.sort(one);
            l.add(one);
        }
        return l;
    }

    static boolean right(JsonObject q, String my) {
        List<List<String>> key = q.has("answerArray") ? parse(q.get("answerArray").toString()) : parse(str(q, "answer"));
        return parse(my).equals(key);
    }

    // ---- attempts ----

    private static List<JsonObject> questions(Store st, String field, Object value) {
        return st.where("questions", field, value);
    }

    /** A paper's questions in the order of its big questions (paperDatiList[].stIds). */
    static List<JsonObject> paperQuestions(Store st, JsonObject paper) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : objs(paper.get("paperDatiList"))) {
            for (JsonElement id : d.has("stIds") ? d.getAsJsonArray("stIds") : new JsonArray()) {
                JsonObject q = st.first("questions", "id", id.getAsString());
                if (q != null) l.add(q);
            }
        }
        return l;
    }

    /** Questions of a knowledge section and all its sub-sections. */
    private static List<JsonObject> sectionQuestions(Store st, String code) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : questions(st, "sectionCode", code)) l.add(q);
        for (JsonObject s : st.where("sections", "parentCode", code)) l.addAll(sectionQuestions(st, str(s, "code")));
        return l;
    }

    private static JsonObject start(StubServer.Req r, String kind, List<JsonObject> qs, JsonObject more) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject q : qs) ids.add(num(q, "id"));
        JsonObject a = obj("uid", r.uid(), "kind", kind, "stIds", ids, "answers", new JsonObject(), "isEnd", "N", "restTime", 0,
                "startTime", Store.now(), "createTime", Store.now(), "myScore", "0");
        for (String k : more.keySet()) a.add(k, more.get(k));
        return r.st.add("attempts", a);
    }

    private static JsonObject attempt(StubServer.Req r, String param) {
        JsonObject a = r.st.first("attempts", "id", r.need(param));
        if (a == null || num(a, "uid") != r.uid() || bool(a, "deleted")) throw new StubServer.ApiError("NOT_FOUND", "没有找到该答题记录");
        return a;
    }

    /** An attempt that takes answers: a handed-in paper takes none; a knowledge-section test stays open to continue. */
    private static JsonObject open(StubServer.Req r, String param) {
        JsonObject a = attempt(r, param);
        if (bool(a, "isEnd") && !str(a, "kind").equals("section")) throw new StubServer.ApiError("TEST_END", "本次答题已交卷");
        return a;
    }

    private static JsonObject questionIn(StubServer.Req r, JsonObject a) {
        String stId = r.need("stId");
        if (!eq(a.get("stIds"), stId)) throw new StubServer.ApiError("PARAM_ERROR", "该题不在本次答题中");
        return r.st.first("questions", "id", stId);
    }

    private static JsonObject slot(JsonObject a, long stId) {
        JsonObject answers = a.getAsJsonObject("answers");
        if (!answers.has(String.valueOf(stId))) answers.add(String.valueOf(stId), new JsonObject());
        return answers.getAsJsonObject(String.valueOf(stId));
    }

    private static final String[] ANSWER_KEYS = {"myAnswer", "myScore", "isRight", "subjectiveAnswer", "subjectiveAnswerImg", "introduction", "introductionImg"};

    /** An answer with nothing in it (no option chosen, no text or image) leaves the question unanswered. */
    private static void unanswer(JsonObject slot) {
        for (String k : ANSWER_KEYS) slot.remove(k);
    }

    /** Stores and scores one answer; a wrong one goes into the error book. */
    private static Object answer(StubServer.Req r, String idParam, String answerParam) {
        JsonObject a = open(r, idParam), q = questionIn(r, a);
        String my = r.s(answerParam, "");
        JsonObject s = slot(a, num(q, "id"));
        if (r.s("restTime", null) != null) a.addProperty("restTime", r.i("restTime", 0));
        boolean empty = true;
        for (List<String> sub : parse(my)) empty &= sub.isEmpty();
        if (empty) {
            unanswer(s);
            return new JsonObject();
        }
        a.addProperty("lastStId", num(q, "id"));
        s.addProperty("myAnswer", my);
        s.addProperty("time", Store.now());
        if (choice(q)) {
            boolean ok = !my.isEmpty() && right(q, my);
            s.addProperty("isRight", ok ? "Y" : "N");
            s.addProperty("myScore", ok ? str(q, "score") : "0");
            if (!ok) wrong(r, a, q);
        } else {
            s.addProperty("subjectiveAnswer", my);
            s.addProperty("isRight", "");
        }
        return new JsonObject();
    }

    private static void wrong(StubServer.Req r, JsonObject a, JsonObject q) {
        JsonObject e = null;
        for (JsonObject x : r.st.where("errBook", "uid", num(a, "uid"))) if (num(x, "stId") == num(q, "id")) e = x;
        if (e == null) e = r.st.add("errBook", obj("uid", num(a, "uid"), "stId", num(q, "id"), "subjectCode", str(q, "subjectCode"),
                "sectionCode", str(q, "sectionCode"), "wrongNum", 0));
        e.addProperty("wrongNum", num(e, "wrongNum") + 1);
        e.addProperty("paperLogId", num(a, "id"));
        e.addProperty("lastTime", Store.now());
    }

    /** Ends the attempt: its score is the sum of the scored answers. */
    private static void end(JsonObject a) {
        long score = 0;
        for (String k : a.getAsJsonObject("answers").keySet()) score += num(a.getAsJsonObject("answers").getAsJsonObject(k), "myScore");
        a.addProperty("myScore", String.valueOf(score));
        a.addProperty("isEnd", "Y");
        a.addProperty("endTime", Store.now());
    }

    /** ScantronDetailsInfo of one question in an attempt. */
    private static JsonObject detail(StubServer.Req r, JsonObject a, JsonObject q, int ord) {
        JsonObject s = a.getAsJsonObject("answers").getAsJsonObject(str(q, "id"));
        JsonObject d = obj("id", num(q, "id"), "paperLogId", num(a, "id"), "uid", num(a, "uid"), "tcId", num(a, "tcId"), "stId", num(q, "id"),
                "stType", num(q, "stType"), "stTypeName", str(q, "stTypeName"), "score", str(q, "score"), "ordNum", ord,
                "subjectCode", str(q, "subjectCode"), "sectionCode", str(q, "sectionCode"), "subjectName", str(q, "subjectName"),
                "worked", s != null && (s.has("myAnswer") || s.has("subjectiveAnswer")) ? "Y" : "N", "marked", s != null && bool(s, "marked") ? "Y" : "N", "collection", Records.collected(r.st, num(a, "uid"), "ShiTi", num(q, "id")));
        if (s != null) {
            for (String k : new String[]{"myAnswer", "myScore", "isRight", "subjectiveAnswer", "subjectiveAnswerImg", "introduction", "introductionImg"}) {
                if (s.has(k)) d.add(k, s.get(k));
            }
            if (choice(q) && s.has("myAnswer")) d.add("myAnswerArray", arr(parse(str(s, "myAnswer"))));
        }
        return d;
    }

    private static List<JsonObject> details(StubServer.Req r, JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        int i = 0;
        for (JsonElement id : a.getAsJsonArray("stIds")) {
            JsonObject q = r.st.first("questions", "id", id.getAsString());
            if (q != null) l.add(detail(r, a, q, ++i));
        }
        return l;
    }

    /** PaperScantronInfo: a paper's questions grouped by its big questions (one group for other attempts). */
    private static JsonObject scantron(StubServer.Req r, JsonObject a) {
        JsonObject paper = str(a, "kind").equals("paper") ? r.st.first("papers", "id", num(a, "tcId")) : null;
        List<JsonObject> all = details(r, a), groups = new ArrayList<>();
        List<JsonObject> datis = paper == null ? Collections.singletonList(obj("id", 0, "stTypeName", str(a, "tcName"), "title", str(a, "tcName")))
                : objs(paper.get("paperDatiList"));
        for (JsonObject dati : datis) {
            List<JsonObject> in = new ArrayList<>(), err = new ArrayList<>();
            for (JsonObject d : all) {
                if (paper == null || eq(dati.get("stIds"), num(d, "stId"))) {
                    in.add(d);
                    if (str(d, "isRight").equals("N")) err.add(d);
                }
            }
            JsonObject pd = dati.deepCopy();
            pd.remove("stIds");
            pd.addProperty("xiaotiNum", in.size());
            groups.add(obj("stTypeName", str(dati, "stTypeName"), "paperDati", pd, "shitiLogList", in, "errStLogList", err));
        }
        return obj("data", groups, "restTime", num(a, "restTime"), "paperShitiType", paper == null ? 0 : num(paper, "paperShitiType"),
                "currentShitiId", num(a, "lastStId"));
    }

    /** QuestionScantronInfo (also the body of KnowledgeScantronInfo). */
    private static JsonObject virt(StubServer.Req r, JsonObject a) {
        List<JsonObject> ds = details(r, a);
        int pos = 0;
        while (pos < ds.size() - 1 && str(ds.get(pos), "worked").equals("Y")) pos++;
        return obj("stIdList", a.get("stIds"), "virtScantron", ds, "position", ds.isEmpty() ? 0 : pos, "paperLogId", num(a, "id"),
                "testLogId", num(a, "id"), "maxWorkedStId", num(a, "lastStId"), "restTime", num(a, "restTime"), "data", new JsonArray());
    }

    private static JsonObject emptyVirt() {
        return obj("stIdList", new JsonArray(), "virtScantron", new JsonArray(), "position", 0, "paperLogId", 0);
    }

    /** Counts over an attempt: [right, error, worked, total]. */
    private static int[] counts(JsonObject a) {
        int rightN = 0, err = 0, worked = 0;
        for (String k : a.getAsJsonObject("answers").keySet()) {
            JsonObject s = a.getAsJsonObject("answers").getAsJsonObject(k);
            if (!s.has("myAnswer") && !s.has("subjectiveAnswer")) continue;
            worked++;
            if (str(s, "isRight").equals("Y")) rightN++;
            if (str(s, "isRight").equals("N")) err++;
        }
        return new int[]{rightN, err, worked, a.getAsJsonArray("stIds").size()};
    }

    private static long usedSeconds(JsonObject a) {
        long end = bool(a, "isEnd") ? Store.millis(str(a, "endTime")) : System.currentTimeMillis();
        return Math.max(0, (end - Store.millis(str(a, "startTime"))) / 1000);
    }

    private static String clock(long s) {
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Ended attempts of everyone on the same paper or section: [count, average score, pass %]. */
    private static double[] others(Store st, JsonObject a, double full) {
        double n = 0, sum = 0, pass = 0;
        for (JsonObject o : st.where("attempts", "kind", str(a, "kind"))) {
            if (!bool(o, "isEnd") || bool(o, "deleted") || !str(o, "tcId").equals(str(a, "tcId")) || !str(o, "sectionCode").equals(str(a, "sectionCode"))) continue;
            n++;
            sum += num(o, "myScore");
            if (full > 0 && num(o, "myScore") >= full * 0.6) pass++;
        }
        return new double[]{n, n == 0 ? 0 : sum / n, n == 0 ? 0 : pass * 100 / n};
    }

    private static long fullScore(Store st, JsonObject a) {
        long s = 0;
        for (JsonElement id : a.getAsJsonArray("stIds")) {
            JsonObject q = st.first("questions", "id", id.getAsString());
            if (q != null) s += num(q, "score");
        }
        return s;
    }

    private static JsonObject log(Store st, JsonObject a) {
        JsonObject p = st.first("papers", "id", num(a, "tcId"));
        int[] c = counts(a);
        JsonObject l = obj("id", num(a, "id"), "uid", num(a, "uid"), "tcId", num(a, "tcId"), "tcName", str(a, "tcName"), "subjectCode", str(a, "subjectCode"),
                "subjectCodeName", st.subjectName(str(a, "subjectCode")), "sectionCode", str(a, "sectionCode"), "paperScore", String.valueOf(fullScore(st, a)),
                "myScore", str(a, "myScore"), "totalNum", String.valueOf(c[3]), "workedNum", String.valueOf(c[2]), "rightScoreRate", c[3] == 0 ? 0 : c[0] * 100 / c[3],
                "startTime", str(a, "startTime"), "endTime", str(a, "endTime"), "createTime", str(a, "createTime"), "isEnd", str(a, "isEnd"),
                "model", str(a, "model"), "restTime", num(a, "restTime"), "usedTime", usedSeconds(a), "duration", String.valueOf(usedSeconds(a)),
                "status", "Y", "checkState", "3");
        if (p != null) {
            for (String k : new String[]{"paperShitiType", "paperShitiTypeName", "accessId", "paperType", "paperTypeName", "paperOpenAnalysis", "necessary"}) {
                if (p.has(k)) l.add(k, p.get(k));
            }
            l.addProperty("paperTypeNameStr", str(p, "paperTypeName"));
            // the records start the paper again under paperTypeName: the type code the attempt was made under
            l.addProperty("paperTypeName", str(a, "paperType"));
            l.addProperty("paperTypeDescp", str(p, "paperType.descp"));
        }
        return l;
    }

    static void register(StubServer s) {
        Store st = s.store();
        // paper attempts
        s.on("uc/paper/startExam.do", r -> {
            JsonObject p = st.first("papers", "id", r.need("tcId"));
            if (p == null) throw new StubServer.ApiError("NOT_FOUND", "试卷不存在");
            long uid = r.uid();
            boolean may = Orders.isFree(p) || Orders.owns(st, uid, num(p, "id"))
                    || Orders.pkgGrants(st, uid, str(p, "subjectCode"), str(p, "paperType.nameDescp"))
                    || str(p, "stuSpecial").equals("Y") && Orders.paidIn(st, uid, str(p, "subjectCode"));
            if (!may) throw new StubServer.ApiError("NOT_PAID", "请先购买该试卷");
            long rest = "Exam".equals(r.s("model", "Exam")) ? num(p, "duration") * 60 : 0;
            JsonObject a = start(r, "paper", paperQuestions(st, p), obj("tcId", num(p, "id"), "tcName", str(p, "name"),
                    "subjectCode", str(p, "subjectCode"), "paperType", r.s("paperType", str(p, "paperType.nameDescp")), "model", r.s("model", "Exam"), "restTime", rest));
            return obj("data", num(a, "id"));
        });
        s.on("uc/paper/loadNotEndTestLog.do", r -> {
            JsonObject last = null;
            for (JsonObject a : st.where("attempts", "uid", r.uid())) {
                if (str(a, "kind").equals("paper") && eq(a.get("tcId"), r.need("tcId")) && !bool(a, "isEnd") && !bool(a, "deleted")) last = a;
            }
            return last == null ? obj("id", 0) : log(st, last);
        });
        s.on("uc/paper/loadScantron.do", r -> scantron(r, attempt(r, "paperLogId")));
        s.on("uc/paper/loadShitiInfo.do", r -> {
            JsonObject q = st.first("questions", "id", r.need("id"));
            if (q == null) throw new StubServer.ApiError("NOT_FOUND", "试题不存在");
            JsonObject u = r.userOrNull();
            return obj("isCollection", u != null && Records.collected(st, num(u, "id"), "ShiTi", num(q, "id")) ? "Y" : "N", "canWork", "Y", "shiti", q);
        });
        s.on("uc/paper/submitAnswer.do", r -> answer(r, "paperLogId", "myAnswer"));
        s.on("uc/shiti/submitAnswer.do", r -> answer(r, "paperLogId", "myAnswer"));
        s.on("uc/sectionTestLog/submitAnswer.do", r -> answer(r, "testLogId", "myAnswer"));
        s.on("uc/paper/submitSubjectiveAnswer.do", r -> {
            JsonObject a = open(r, "paperLogId"), q = questionIn(r, a), sl = slot(a, num(q, "id"));
            if (r.s("restTime", null) != null) a.addProperty("restTime", r.i("restTime", 0));
            String[] keys = {"subjectiveAnswer", "subjectiveAnswerImg", "introduction", "introductionImg"};
            boolean empty = true;
            for (String k : keys) empty &= r.s(k, "").isEmpty();
            if (empty) {
                unanswer(sl);
                return new JsonObject();
            }
            for (String k : keys) sl.addProperty(k, r.s(k, ""));
            a.addProperty("lastStId", num(q, "id"));
            sl.addProperty("isRight", "");
            sl.addProperty("time", Store.now());
            return new JsonObject();
        });
        s.on("uc/paper/flagShiti.do", r -> flag(r, "paperLogId", true, new JsonObject()));
        s.on("uc/paper/cancelShitiFlag.do", r -> flag(r, "paperLogId", false, new JsonObject()));
        s.on("uc/sectionTestLog/flagSt.do", r -> flag(r, "testLogId", true, obj("data", true)));
        s.on("uc/sectionTestLog/cancelStFlag.do", r -> flag(r, "testLogId", false, obj("data", true)));
        s.on("uc/paper/submitExam.do", r -> {
            JsonObject a = open(r, "paperLogId");
            if (r.s("restTime", null) != null) a.addProperty("restTime", r.i("restTime", 0));
            if (r.s("isEnd", "Y").equals("Y")) end(a);
            return obj("data", num(a, "id"));
        });
        s.on("uc/testPaperLog/loadTestReport.do", r -> {
            JsonObject a = attempt(r, "id");
            int[] c = counts(a);
            double[] o = others(st, a, fullScore(st, a));
            return obj("testPaperLog", log(st, a), "rightNum", c[0], "errorNum", c[1], "unworkedNum", c[3] - c[2],
                    "rightNumRate", c[3] == 0 ? 0 : c[0] * 100 / c[3], "examiner", (int) o[0], "averageScore", String.format("%.1f", o[1]),
                    "passRate", Math.round(o[2]) + "%", "useTime", clock(usedSeconds(a)));
        });
        s.on("uc/testPaperLog/loadVirtScantron.do", r -> virt(r, attempt(r, "id")));
        // one question's log in an attempt; remarkState Y once a teacher has marked the answer (remark, remarkTime, teacherId, myScore)
        s.on("uc/testPaperLog/loadShitiLog.do", r -> {
            JsonObject a = attempt(r, "paperLogId"), u = r.user();
            String stId = r.need("shitiId");
            JsonObject q = st.first("questions", "id", stId);
            int ord = 0, i = 0;
            for (JsonElement id : a.getAsJsonArray("stIds")) {
                i++;
                if (id.getAsString().equals(stId)) ord = i;
            }
            if (q == null || ord == 0) throw new StubServer.ApiError("NOT_FOUND", "该题不在本次答题中");
            JsonObject l = detail(r, a, q, ord), sl = a.getAsJsonObject("answers").getAsJsonObject(stId);
            l.addProperty("id", num(a, "id") * 1000 + ord);
            l.addProperty("singleScore", str(q, "score"));
            l.addProperty("tigan", str(q, "tigan"));
            l.addProperty("realName", str(u, "realName"));
            l.addProperty("uname", str(u, "phone"));
            l.addProperty("createTime", sl == null ? str(a, "createTime") : str(sl, "time"));
            l.addProperty("remarkState", sl != null && bool(sl, "remarkState") ? "Y" : "N");
            for (String k : new String[]{"remark", "remarkTime", "teacherId"}) if (sl != null && sl.has(k)) l.add(k, sl.get(k));
            return l;
        });
        s.on("uc/testPaperLog/dataList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : st.where("attempts", "uid", r.uid())) {
                if (!str(a, "kind").equals("paper") || bool(a, "deleted")) continue;
                if (r.s("paperType", null) != null && !str(a, "paperType").equals(r.s("paperType"))) continue;
                if (r.s("subjectCode", null) != null && !st.sameLine(str(a, "subjectCode"), r.s("subjectCode"))) continue;
                l.add(0, log(st, a));
            }
            return Catalog.page(r, l);
        });
        s.on("uc/testPaperLog/softDel.do", r -> {
            for (String id : r.need("pks").split(",")) {
                JsonObject a = st.first("attempts", "id", id.trim());
                if (a != null && num(a, "uid") == r.uid()) a.addProperty("deleted", true);
            }
            return new JsonObject();
        });
        s.on("uc/testPaperLog/softDelAll.do", r -> {
            for (JsonObject a : st.where("attempts", "uid", r.uid())) {
                if (str(a, "kind").equals("paper") && (r.s("paperType", null) == null || str(a, "paperType").equals(r.s("paperType")))) a.addProperty("deleted", true);
            }
            return new JsonObject();
        });
        // knowledge-section tests: one test per section and user, continued (and handed in again) until beforeAgain starts a new one;
        // startExam gives it (to answer on, or its analysis), starting the first one
        s.on("uc/sectionTestLog/beforeAgain.do", r -> {
            String code = r.need("sectionCode");
            for (JsonObject a : sectionTests(r, code)) if (!bool(a, "isEnd")) end(a);
            sectionTest(r, section(st, code));
            return obj("data", true);
        });
        s.on("uc/sectionTestLog/startExam.do", r -> {
            List<JsonObject> tests = sectionTests(r, r.need("sectionCode"));
            return virt(r, tests.isEmpty() ? sectionTest(r, section(st, r.s("sectionCode"))) : tests.get(tests.size() - 1));
        });
        s.on("uc/sectionTestLog/submitExam.do", r -> {
            JsonObject a = open(r, "testLogId");
            if (r.s("restTime", null) != null) a.addProperty("restTime", r.i("restTime", 0));
            end(a);
            return str(a, "myScore");
        });
        s.on("uc/sectionTestLog/viewReport.do", r -> {
            String code = r.need("sectionCode");
            JsonObject a = null;
            for (JsonObject x : sectionTests(r, code)) if (bool(x, "isEnd")) a = x;
            if (a == null) throw new StubServer.ApiError("NOT_FOUND", "还没有完成该知识点的测试");
            int[] c = counts(a);
            double[] o = others(st, a, fullScore(st, a));
            return obj("testName", str(section(st, code), "name"), "myScore", str(a, "myScore"), "totalScore", String.valueOf(fullScore(st, a)),
                    "totalNum", c[3], "workedNum", c[2], "rightNum", c[0], "errorNum", c[1], "unworkedNum", c[3] - c[2],
                    "rightNumRate", c[3] == 0 ? 0 : c[0] * 100 / c[3], "examiner", (int) o[0], "averageScore", String.format("%.1f", o[1]),
                    "passRate", (int) Math.round(o[2]), "useTime", clock(usedSeconds(a)), "testPaperLog", log(st, a));
        });
        // a knowledge point's videos (sectionVideos: lessons of the video courses), its sub-points' too
        s.on("uc/Section/loadSectionVedio.do", r -> {
            section(st, r.need("code"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sv : st.all("sectionVideos")) {
                JsonObject v = st.first("videoTree", "videoId", num(sv, "videoId"));
                if (v == null || !under(st, str(sv, "sectionCode"), r.s("code"))) continue;
                l.add(obj("id", num(v, "videoId"), "name", str(v, "name"), "videoUrl", str(v, "vid"), "teacherName", str(v, "teacherName"),
                        "duration", num(v, "videoDuration"), "tcId", num(v, "tcId")));
            }
            return Catalog.page(r, l);
        });
        s.on("uc/sectionTestLog/loadTreeAndCount.do", r -> tree(r, false));
        s.on("uc/sectionTestLog/loadHighExamAndCount.do", r -> tree(r, true));
        s.on("uc/LearnSituation/cntExercises.do", r -> {
            int[] c = userCounts(r, q -> r.s("subjectCode", null) == null || st.sameLine(str(q, "subjectCode"), r.s("subjectCode")));
            return obj("workedNum", String.valueOf(c[1]), "rightNum", String.valueOf(c[0]), "rightRate", String.valueOf(c[1] == 0 ? 0 : c[0] * 100 / c[1]));
        });
        // error book, high-error and section drills
        s.on("uc/errBook/startExamMode.do", r -> {
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject e : st.where("errBook", "uid", r.uid())) {
                if (r.s("subjectCode", null) == null || st.sameLine(str(e, "subjectCode"), r.s("subjectCode"))) qs.add(st.first("questions", "id", num(e, "stId")));
            }
            return drill(r, "err", "错题本", qs, null);
        });
        s.on("uc/errBook/deleteErrShiti.do", r -> {
            int uid = r.uid();
            st.all("errBook").removeIf(e -> num(e, "uid") == uid && eq(e.get("stId"), r.need("stId")));
            return new JsonObject();
        });
        s.on("uc/errBook/deleteAll.do", r -> {
            int uid = r.uid();
            st.all("errBook").removeIf(e -> num(e, "uid") == uid && (r.s("subjectCode", null) == null || st.sameLine(str(e, "subjectCode"), r.s("subjectCode"))));
            return new JsonObject();
        });
        s.on("uc/shiti/startHighlyError.do", r -> drill(r, "high", "高频错题", highErr(st, r.s("subjectCode", null), null), null));
        s.on("uc/shiti/highErrorSectionScantron.do", r -> drill(r, "high", "高频错题", highErr(st, r.s("subjectCode", null), r.need("sectionCode")), r.s("sectionCode")));
        s.on("uc/shiti/startSectionExam.do", r -> drill(r, "sec", str(section(st, r.need("sectionCode")), "name"), sectionQuestions(st, r.need("sectionCode")), r.s("sectionCode")));
    }

    private static Object flag(StubServer.Req r, String idParam, boolean on, Object answer) {
        JsonObject a = attempt(r, idParam), q = questionIn(r, a);
        slot(a, num(q, "id")).addProperty("marked", on);
        return answer;
    }

    private static JsonObject section(Store st, String code) {
        JsonObject s = st.first("sections", "code", code);
        if (s == null) throw new StubServer.ApiError("NOT_FOUND", "知识点不存在");
        return s;
    }

    /** The section is this one or lies below it. */
    private static boolean under(Store st, String code, String top) {
        for (JsonObject sec = st.first("sections", "code", code); sec != null; sec = st.first("sections", "code", str(sec, "parentCode"))) {
            if (str(sec, "code").equals(top)) return true;
        }
        return false;
    }

    private static JsonObject sectionTest(StubServer.Req r, JsonObject sec) {
        return start(r, "section", sectionQuestions(r.st, str(sec, "code")), obj("sectionCode", str(sec, "code"), "tcName", str(sec, "name"), "subjectCode", str(sec, "subjectCode")));
    }

    private static List<JsonObject> sectionTests(StubServer.Req r, String code) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : r.st.where("attempts", "uid", r.uid())) if (str(a, "kind").equals("section") && str(a, "sectionCode").equals(code)) l.add(a);
        return l;
    }

    private static List<JsonObject> highErr(Store st, String subject, String section) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : section == null ? questions(st, "highErr", "Y") : sectionQuestions(st, section)) {
            if (str(q, "highErr").equals("Y") && (subject == null || st.sameLine(str(q, "subjectCode"), subject))) l.add(q);
        }
        return l;
    }

    /** A drill over these questions (num > 0 keeps the first num); nothing to drill gives an empty scantron. */
    private static Object drill(StubServer.Req r, String kind, String name, List<JsonObject> qs, String section) {
        r.uid();
        int n = r.i("num", 0);
        if (n > 0 && qs.size() > n) qs = qs.subList(0, n);
        if (qs.isEmpty()) return emptyVirt();
        JsonObject a = start(r, kind, qs, obj("tcName", name, "subjectCode", r.s("subjectCode", str(qs.get(0), "subjectCode")), "sectionCode", section == null ? "" : section));
        return virt(r, a);
    }

    /** The user's latest answer per question: [right, worked, wrong] over questions passing the test. */
    private static int[] userCounts(StubServer.Req r, java.util.function.Predicate<JsonObject> which) {
        java.util.Map<String, JsonObject> latest = new java.util.HashMap<>();
        JsonObject u = r.userOrNull();
        if (u != null) {
            for (JsonObject a : r.st.where("attempts", "uid", num(u, "id"))) {
                for (String k : a.getAsJsonObject("answers").keySet()) {
                    JsonObject s = a.getAsJsonObject("answers").getAsJsonObject(k);
                    if ((s.has("myAnswer") || s.has("subjectiveAnswer")) && (!latest.containsKey(k) || str(s, "time").compareTo(str(latest.get(k), "time")) >= 0)) latest.put(k, s);
                }
            }
        }
        int[] c = new int[3];
        for (java.util.Map.Entry<String, JsonObject> e : latest.entrySet()) {
            JsonObject q = r.st.first("questions", "id", e.getKey());
            if (q == null || !which.test(q)) continue;
            c[1]++;
            if (str(e.getValue(), "isRight").equals("Y")) c[0]++;
            if (str(e.getValue(), "isRight").equals("N")) c[2]++;
        }
        return c;
    }

    /** KnowledgeTreeInfo (or HighKnowledgeTreeInfo): the subject's sections with question and answer counts. */
    static Object tree(StubServer.Req r, boolean high) {
        String subject = r.need("subjectCode");
        List<JsonObject> roots = new ArrayList<>();
        for (JsonObject sec : r.st.all("sections")) {
            if (str(sec, "parentCode").isEmpty() && r.st.sameLine(str(sec, "subjectCode"), subject)) roots.add(node(r, sec, high));
        }
        int[] all = userCounts(r, q -> r.st.sameLine(str(q, "subjectCode"), subject) && (!high || str(q, "highErr").equals("Y")));
        int total = 0;
        for (JsonObject q : r.st.all("questions")) if (r.st.sameLine(str(q, "subjectCode"), subject) && (!high || str(q, "highErr").equals("Y"))) total++;
        JsonObject t = obj("notWorkNum", String.valueOf(total - all[1]), "errorNum", String.valueOf(all[2]), "rightNum", String.valueOf(all[0]));
        if (high) {
            List<JsonObject> flat = new ArrayList<>();
            for (JsonObject root : roots) flat.addAll(objs(root.get("children")));
            t.add("highList", arr(flat));
            t.addProperty("totalNum", String.valueOf(total));
            t.addProperty("workedNum", String.valueOf(all[1]));
        } else {
            t.add("tree", arr(roots));
        }
        return t;
    }

    private static JsonObject node(StubServer.Req r, JsonObject sec, boolean high) {
        String code = str(sec, "code");
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject c : r.st.where("sections", "parentCode", code)) kids.add(node(r, c, high));
        java.util.Set<String> sub = new java.util.HashSet<>();
        for (JsonObject q : sectionQuestions(r.st, code)) if (!high || str(q, "highErr").equals("Y")) sub.add(str(q, "id"));
        int self = 0;
        for (JsonObject q : r.st.where("questions", "sectionCode", code)) if (!high || str(q, "highErr").equals("Y")) self++;
        int[] all = userCounts(r, q -> sub.contains(str(q, "id"))), mine = userCounts(r, q -> sub.contains(str(q, "id")) && str(q, "sectionCode").equals(code));
        return obj("code", code, "name", str(sec, "name"), "subjectCode", str(sec, "subjectCode"), "children", kids,
                "selfNum", self, "selfWorkedNum", mine[1], "selfRightNum", mine[0],
                "childrenNum", sub.size() - self, "childWorkedNum", all[1] - mine[1], "childRightNum", all[0] - mine[0],
                "sectionTotalNum", sub.size(), "sectionWorkedTotalNum", all[1], "sectionRightTotalNum", all[0],
                "rightRate", sub.isEmpty() ? 0 : all[0] * 100 / sub.size(), "workedRightRate", all[1] == 0 ? 0 : all[0] * 100 / all[1]);
    }
}
