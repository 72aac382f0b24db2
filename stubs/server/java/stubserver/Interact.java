// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: the user's notes (on questions, video
 * lessons and e-books), questions asked with their replies, error reports on questions, and the
 * lists of collected videos, lives and articles. Each item keeps its author; the lists hold the
 * logged-in user's items, the notes on one item also others' public ones.
 */
final class Interact {
    private Interact() {
    }

    private static String content(StubServer.Req r) {
        String c = r.s("content", null);
        if (c == null) throw new StubServer.ApiError("PARAM_ERROR", "请填写内容");
        return c;
    }

    /** The user's own item of this collection, by parameter; NOT_FOUND otherwise. */
    private static JsonObject own(StubServer.Req r, String col, String id) {
        JsonObject o = r.st.first(col, "id", id.trim());
        if (o == null || num(o, "uid") != r.uid()) throw new StubServer.ApiError("NOT_FOUND", "没有找到该内容");
        return o;
    }

    private static void removeOwn(StubServer.Req r, String col) {
        for (String id : r.need("pks").split(",")) r.st.all(col).remove(own(r, col, id));
    }

    /** How long ago, as the lists show it. */
    static String ago(String time) {
        long m = Math.max(0, (System.currentTimeMillis() - Store.millis(time)) / 60000);
        return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m / 1440 + "天前";
    }

    /** SubjectGroupInfo rows: the items' subjects, each with its count, in first-seen order. */
    private static List<JsonObject> groups(Store st, List<JsonObject> items) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (JsonObject o : items) n.merge(str(o, "subjectCode"), 1, Integer::sum);
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, Integer> e : n.entrySet()) l.add(obj("subjectCode", e.getKey(), "subjectName", st.subjectName(e.getKey()), "num", e.getValue()));
        return l;
    }

    private static boolean inSubject(StubServer.Req r, JsonObject o, String subject) {
        return subject == null || r.st.sameLine(str(o, "subjectCode"), subject);
    }

    /** What a note or question is about: shiti (SubjectDetailsInfo), video (VideoInfo) or ebook (BookInfo). */
    private static void about(Store st, JsonObject o, long tcId, long videoId) {
        switch (str(o, "dataType")) {
            case "ShiTi": {
                JsonObject q = st.first("questions", "id", num(o, "dataId"));
                if (q != null) o.add("shiti", obj("id", num(q, "id"), "tigan", str(q, "tigan")));
                break;
            }
            case "Video": {
                JsonObject c = st.first("courses", "tcId", tcId), v = st.first("videoTree", "videoId", videoId);
                if (c != null && v != null) {
                    o.add("video", obj("id", videoId, "tcId", tcId, "name", str(v, "name"), "teacherName", str(v, "teacherName"),
                            "subjectCode", str(c, "subjectCode"), "subjectName", str(c, "subjectName")));
                }
                break;
            }
            case "Ebook": {
                JsonObject b = st.first("ebooks", "id", tcId);
                if (b != null) o.add("ebook", b.deepCopy());
                break;
            }
        }
    }

    // ---- notes ----

    private static JsonObject noteView(Store st, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("subjectCodeName", st.subjectName(str(n, "subjectCode")));
        about(st, o, num(n, "dataId"), num(n, "dataChildId"));
        return o;
    }

    /**
     * MyNoteInfo list. On one item (dataId): the user's notes and others' public ones; else the user's
     * notes of this kind within the subject. dataChild "0" or empty is any lesson.
     */
    private static Object notes(StubServer.Req r) {
        JsonObject u = r.user();
        long uid = num(u, "id"), dataId = r.i("dataId", 0);
        String subject = r.s("queryParam[\"QsubjectCode\"]", null), child = r.s("dataChild", "0"), type = r.s("dataType", null);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : r.st.all("notes")) {
            boolean mine = num(n, "uid") == uid;
            if (type != null && !str(n, "dataType").equals(type)) continue;
            if (dataId != 0 ? num(n, "dataId") != dataId || !mine && !str(n, "openLevel").equals("Public") : !mine || !inSubject(r, n, subject)) continue;
            if (!child.equals("0") && !str(n, "dataChildId").equals(child)) continue;
            l.add(0, noteView(r.st, n));
        }
        return l;
    }

    // ---- questions and replies ----

    private static JsonObject questionView(Store st, JsonObject q) {
        JsonObject o = q.deepCopy();
        o.addProperty("subjectCodeName", st.subjectName(str(q, "subjectCode")));
        o.addProperty("time", ago(str(q, "createTime")));
        o.addProperty("replyNum", o.getAsJsonArray("answerlist").size());
        for (JsonElement a : o.getAsJsonArray("answerlist")) a.getAsJsonObject().addProperty("time", ago(str(a.getAsJsonObject(), "createTime")));
        about(st, o, num(q, "dataTcId"), num(q, "dataId"));
        return o;
    }

    /** MyQuestionInfo list: the user's questions, on one item (dataId) or within the subject. */
    private static Object questions(StubServer.Req r) {
        long dataId = r.i("dataId", 0);
        String subject = r.s("subjectCode", null);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : mine(r, "asked", "dataType", r.s("dataType", null))) {
            if (dataId != 0 ? num(q, "dataId") == dataId : inSubject(r, q, subject)) l.add(0, questionView(r.st, q));
        }
        return l;
    }

    private static List<JsonObject> mine(StubServer.Req r, String col, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.where(col, "uid", r.uid())) if (value == null || str(o, field).equals(value)) l.add(o);
        return l;
    }

    // ---- collections ----

    /** The items (courses by tcId, articles by id) the user collected under the request's dataType. */
    static List<JsonObject> collected(StubServer.Req r, List<JsonObject> items, String dataType, String idField) {
        long uid = r.uid();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : r.st.where("favourites", "uid", uid)) {
            if (!str(f, "dataType").equals(dataType)) continue;
            for (JsonObject o : items) if (num(o, idField) == num(f, "dataId")) l.add(0, o);
        }
        return l;
    }

    static void register(StubServer s) {
        Store st = s.store();
        // notes
        s.on("uc/interactContent/saveQuestionOrNote.do", r -> {
            JsonObject u = r.user();
            String c = content(r);
            st.add("notes", obj("uid", num(u, "id"), "uname", str(u, "nickName"), "headImg", str(u, "headImg"), "contentType", r.s("contentType", "Note"),
                    "dataType", r.need("dataType"), "dataId", r.i("dataId", 0), "dataChildId", r.i("dataChildId", 0), "title", r.s("title", ""),
                    "content", c, "subjectCode", r.s("subjectCode", ""), "openLevel", r.s("openLevel", "Public"), "createTime", Store.now(), "lastUptime", Store.now()));
            return new JsonObject();
        });
        s.on("uc/interactContent/updateContent.do", r -> {
            JsonObject n = own(r, "notes", r.need("id"));
            n.addProperty("content", content(r));
            n.addProperty("lastUptime", Store.now());
            return new JsonObject();
        });
        s.on("uc/interactContent/loadNoteList.do", Interact::notes);
        s.on("uc/interactContent/groupBySubject.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : mine(r, "notes", "dataType", r.s("dataType", null))) if (str(n, "contentType").equals(r.s("contentType", "Note"))) l.add(n);
            return groups(st, l);
        });
        s.on("uc/interactContent/remove.do", r -> {
            removeOwn(r, "notes");
            return new JsonObject();
        });
        // questions asked and their replies
        s.on("cms/Question/saveQuestion.do", r -> {
            JsonObject u = r.user();
            String c = content(r);
            JsonObject q = st.add("asked", obj("uid", num(u, "id"), "uidName", str(u, "nickName"), "headImg", str(u, "headImg"), "userType", "Stu",
                    "title", r.s("title", ""), "content", c, "imgUrl", r.s("imgUrl", ""), "subjectCode", r.s("subjectCode", ""), "dataType", r.need("dataType"),
                    "dataId", r.i("dataId", 0), "dataTcId", r.i("dataTcId", 0), "dataMark", r.s("dataMark", ""), "sectionCode", r.s("queryParam[\"sectionCode\"]", ""),
                    "openLevel", "Public", "resolved", "N", "resolvedName", "未解决", "checkState", "Y", "createTime", Store.now(), "answerlist", new ArrayList<>()));
            q.add("topicId", q.get("id"));
            return new JsonObject();
        });
        s.on("cms/Question/saveAnswer.do", r -> {
            JsonObject u = r.user(), q = st.first("asked", "id", r.need("quesId"));
            if (q == null) throw new StubServer.ApiError("NOT_FOUND", "该提问已不存在");
            String c = content(r);
            JsonObject to = st.first("users", "id", r.i("tagUid", (int) num(q, "uid")));
            q.getAsJsonArray("answerlist").add(obj("uid", num(u, "id"), "uidName", str(u, "nickName"), "tagUid", to == null ? num(q, "uid") : num(to, "id"),
                    "tagUidName", to == null ? str(q, "uidName") : str(to, "nickName"), "tagType", r.s("tagType", ""), "content", c,
                    "imgUrl", r.s("imgUrl", ""), "createTime", Store.now()));
            return new JsonObject();
        });
        s.on("cms/Question/loadQuestionList.do", Interact::questions);
        s.on("cms/Question/groupBySubject.do", r -> groups(st, mine(r, "asked", "dataType", r.s("dataType", null))));
        s.on("cms/Question/delete.do", r -> {
            removeOwn(r, "asked");
            return new JsonObject();
        });
        // error reports on a question
        s.on("uc/errFix/save.do", r -> {
            JsonObject u = r.user();
            String c = content(r);
            st.add("errorReports", obj("uid", num(u, "id"), "dataType", r.s("dataType", "ShiTi"), "dataId", r.i("dataId", 0),
                    "subjectCode", r.s("subjectCode", ""), "content", c, "createTime", Store.now()));
            return obj("data", "提交成功");
        });
        // collections: questions grouped by subject, collected articles (videos and lives: Catalog)
        s.on("uc/stuCollection/groupBySubject.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : mine(r, "favourites", "dataType", "ShiTi")) {
                JsonObject q = st.first("questions", "id", num(f, "dataId"));
                if (q != null) l.add(q);
            }
            return groups(st, l);
        });
        s.on("uc/stuCollection/collectArticleList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : collected(r, st.all("articles"), "Article", "id")) if (inSubject(r, a, r.s("subjectCode", null))) l.add(a.deepCopy());
            return l;
        });
    }
}
