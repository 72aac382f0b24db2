// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.objs;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: articles with the user's likes, favourites
 * and shares, free materials and their downloads, the user's files, activities (actConfs) with what a
 * claim gave the user, the official account, exam news and the user's messages.
 */
final class Articles {
    private Articles() {
    }

    static JsonObject article(Store st, String id) {
        JsonObject a = st.first("articles", "id", id);
        if (a == null) throw new StubServer.ApiError("NOT_FOUND", "文章不存在");
        return a;
    }

    private static int count(Store st, String col, String dataType, long dataId, long uid) {
        int n = 0;
        for (JsonObject o : st.all(col)) {
            if (str(o, "dataType").equals(dataType) && num(o, "dataId") == dataId && (uid == 0 || num(o, "uid") == uid)) n++;
        }
        return n;
    }

    /** WenZhangInfo as the detail shows it: the counts of all users, and whether this user liked or collected it. */
    private static JsonObject detail(StubServer.Req r, JsonObject a) {
        long id = num(a, "id");
        JsonObject u = r.userOrNull();
        long uid = u == null ? -1 : num(u, "id");
        a.addProperty("zixunTypeName", str(a, "lanmuName"));
        a.addProperty("likeCnt", count(r.st, "likes", "Article", id, 0));
        a.addProperty("hasLike", count(r.st, "likes", "Article", id, uid) > 0);
        a.addProperty("collectionCnt", count(r.st, "favourites", "Article", id, 0));
        a.addProperty("hasCollect", count(r.st, "favourites", "Article", id, uid) > 0);
        a.addProperty("shareCnt", count(r.st, "shares", "article", id, 0));
        return a;
    }

    private static boolean inSubject(Store st, JsonObject o, String subject) {
        return subject == null || !o.has("subjectCode") || st.sameLine(str(o, "subjectCode"), subject);
    }

    /** A material's first file (studyMaterialDetailList[0]), or an empty one. */
    private static JsonObject firstFile(JsonObject m) {
        List<JsonObject> files = objs(m.get("studyMaterialDetailList"));
        return files.isEmpty() ? new JsonObject() : files.get(0);
    }

    /** {material, file} for a material file id. */
    private static JsonObject[] materialFile(Store st, String fileId) {
        for (JsonObject m : st.all("materials")) {
            for (JsonObject f : objs(m.get("studyMaterialDetailList"))) if (Store.eq(f.get("id"), fileId)) return new JsonObject[]{m, f};
        }
        throw new StubServer.ApiError("NOT_FOUND", "资料不存在");
    }

    /** StudyDataTwoInfo: one course (tcid 0 = the free materials) with its files. */
    private static JsonObject group(long tcId, String name, List<JsonObject> files) {
        List<String> ids = new ArrayList<>();
        for (JsonObject f : files) ids.add(str(f, "id"));
        return obj("tcid", tcId, "name", name, "ids", String.join(",", ids), "volist", files);
    }

    private static JsonObject act(Store st, String id) {
        JsonObject c = st.first("actConfs", "id", id);
        if (c == null) throw new StubServer.ApiError("NOT_FOUND", "活动不存在");
        return c;
    }

    private static JsonObject claim(Store st, long uid, long actConfId) {
        for (JsonObject c : st.where("actClaims", "uid", uid)) if (num(c, "actConfId") == actConfId) return c;
        return null;
    }

    /** The resources (resList entries) of this user's claims in the subject; actConfId 0 = of every activity. */
    private static List<JsonObject> received(StubServer.Req r, long actConfId) {
        Map<String, JsonObject> res = new LinkedHashMap<>();
        for (JsonObject c : r.st.where("actClaims", "uid", r.uid())) {
            JsonObject conf = r.st.first("actConfs", "id", num(c, "actConfId"));
            if (conf == null || (actConfId != 0 && num(conf, "id") != actConfId) || !inSubject(r.st, conf, r.s("subjectCode", null))) continue;
            for (JsonObject x : objs(conf.get("resList"))) res.putIfAbsent(str(x, "resType") + ":" + str(x, "resId") + ":" + str(x, "paperType"), x);
        }
        return new ArrayList<>(res.values());
    }

    private static List<JsonObject> materials(Store st, List<JsonObject> res) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : res) {
            JsonObject m = str(x, "resType").equals("Material") ? st.first("materials", "id", num(x, "resId")) : null;
            if (m != null) l.add(m.deepCopy());
        }
        return l;
    }

    /** ExamPaperInfo of the received papers of this type (null = all): worked U while the user's last attempt is open, Y once ended. */
    private static List<JsonObject> papers(StubServer.Req r, List<JsonObject> res, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : res) {
            JsonObject p = str(x, "resType").equals("Paper") ? r.st.first("papers", "id", num(x, "resId")) : null;
            if (p == null || (type != null && !str(p, "paperType.nameDescp").equals(type))) continue;
            p = p.deepCopy();
            JsonObject last = null;
            for (JsonObject a : r.st.where("attempts", "uid", r.uid())) {
                if (str(a, "kind").equals("paper") && num(a, "tcId") == num(p, "id") && !Store.bool(a, "deleted")) last = a;
            }
            p.addProperty("worked", last == null ? "N" : Store.bool(last, "isEnd") ? "Y" : "U");
            p.addProperty("testPaperLogId", last == null ? 0 : num(last, "id"));
            l.add(p);
        }
        return l;
    }

    private static List<JsonObject> videos(Store st, List<JsonObject> res) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : res) {
            JsonObject c = str(x, "resType").equals("EduVideoCourse") ? st.first("courses", "tcId", num(x, "resId")) : null;
            if (c != null) l.add(obj("id", num(c, "tcId"), "name", str(c, "name"), "courseType", str(c, "kind"),
                    "subjectName", str(c, "subjectName"), "subjectCode", str(c, "subjectCode")));
        }
        return l;
    }

    /** ExamPaperType of the received question sets (resType ShiTi). */
    private static List<JsonObject> sets(List<JsonObject> res) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : res) {
            if (str(x, "resType").equals("ShiTi")) l.add(obj("code", num(x, "resId"), "descp", str(x, "resName"), "nameDescp", str(x, "paperType")));
        }
        return l;
    }

    private static boolean hasSet(List<JsonObject> res, String type) {
        for (JsonObject s : sets(res)) if (str(s, "nameDescp").equals(type)) return true;
        return false;
    }

    /** MiniTiKuTabInfo: one tab per received paper type, then one per question set. */
    private static List<JsonObject> tabs(StubServer.Req r, List<JsonObject> res) {
        Map<String, JsonObject> tabs = new LinkedHashMap<>();
        for (JsonObject p : papers(r, res, null)) {
            String code = str(p, "paperType.nameDescp");
            JsonObject t = tabs.computeIfAbsent(code, k -> obj("code", k, "title", str(p, "paperType.descp"), "n", 0));
            t.addProperty("n", num(t, "n") + 1);
            t.addProperty("subtitle", "共" + num(t, "n") + "套");
        }
        for (JsonObject s : sets(res)) {
            boolean high = !str(s, "nameDescp").equals("Section");
            int n = 0;
            for (JsonObject q : r.st.all("questions")) if (inSubject(r.st, q, r.s("subjectCode", null)) && (!high || str(q, "highErr").equals("Y"))) n++;
            tabs.putIfAbsent(str(s, "nameDescp"), obj("code", str(s, "nameDescp"), "title", str(s, "descp"), "subtitle", "共" + n + "题"));
        }
        for (JsonObject t : tabs.values()) t.remove("n");
        return new ArrayList<>(tabs.values());
    }

    /** RecommBean of an activity, for the mini-program lists. */
    private static JsonObject recomm(JsonObject c) {
        return obj("actConfId", num(c, "id"), "actTitle", str(c, "actTitle"), "actIntro", str(c, "actIntro"), "actImg", c.get("actImg"),
                "actType", str(c, "actType"), "appId", str(c, "originId"), "actUrl", str(c, "actUrl"), "subjectCode", str(c, "subjectCode"),
                "classifyName", str(c, "classify"), "recomm", str(c, "recomm"));
    }

    private static String absolute(StubServer.Req r, String url) {
        return url.startsWith("/") ? r.base() + url.substring(1) : url;
    }

    static void register(StubServer s) {
        Store st = s.store();
        // articles: a read counts a view; a like counts once per user
        s.on("cms/article/loadArticleDetail.do", r -> {
            JsonObject a = article(st, r.need("pk"));
            a.addProperty("viewNum", String.valueOf(num(a, "viewNum") + 1));
            return detail(r, a.deepCopy());
        });
        s.on("uc/stuLike/addLike.do", r -> {
            int uid = r.uid();
            long id = num(article(st, r.need("dataId")), "id");
            if (count(st, "likes", "Article", id, uid) == 0) st.add("likes", obj("uid", uid, "dataType", "Article", "dataId", id, "createTime", Store.now()));
            return obj("data", String.valueOf(count(st, "likes", "Article", id, 0)));
        });
        s.on("share/page.do", r -> {
            JsonObject a = article(st, r.need("id"));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + str(a, "artTitle") + "</title></head><body><h1>" + str(a, "artTitle")
                    + "</h1>" + str(a, "content") + "</body></html>";
            return new StubServer.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        // free materials: N newest first, H most downloaded first; a download counts and is kept for the user
        s.on("home/jiaoZiApp/LoadstudyMaterialList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : st.all("materials")) if (inSubject(st, m, r.s("subjectCode", null))) l.add(m.deepCopy());
            l.sort(r.s("tag", "N").equals("H") ? Comparator.comparingLong(m -> -num(firstFile(m), "downloadCnt")) : Comparator.comparingLong(m -> -num(m, "id")));
            return Catalog.page(r, l);
        });
        s.on("home/jiaoZiApp/addDownloadNum.do", r -> {
            JsonObject[] mf = materialFile(st, r.need("id"));
            mf[1].addProperty("downloadCnt", num(mf[1], "downloadCnt") + 1);
            JsonObject u = r.userOrNull();
            boolean kept = false;
            if (u != null) for (JsonObject c : st.where("materialClaims", "uid", num(u, "id"))) kept |= num(c, "fileId") == num(mf[1], "id");
            if (u != null && !kept) st.add("materialClaims", obj("uid", num(u, "id"), "materialId", num(mf[0], "id"), "fileId", num(mf[1], "id"), "createTime", Store.now()));
            return new JsonObject();
        });
        // my files: those of my courses (live courses apart), then the free materials I downloaded
        s.on("uc/loadFiles/loadstuDataApp.do", r -> {
            int uid = r.uid();
            String subject = r.s("code", null);
            List<JsonObject> live = new ArrayList<>(), other = new ArrayList<>(), free = new ArrayList<>();
            for (JsonObject c : st.all("courses")) {
                if (!inSubject(st, c, subject) || !Orders.owns(st, uid, num(c, "tcId"))) continue;
                List<JsonObject> files = new ArrayList<>();
                for (JsonObject f : st.where("courseFiles", "tcId", num(c, "tcId"))) files.add(f.deepCopy());
                if (!files.isEmpty()) (str(c, "kind").equals("live") ? live : other).add(group(num(c, "tcId"), str(c, "name"), files));
            }
            for (JsonObject c : st.where("materialClaims", "uid", uid)) {
                JsonObject[] mf = materialFile(st, str(c, "fileId"));
                if (!inSubject(st, mf[0], subject)) continue;
                free.add(obj("id", num(mf[1], "id"), "name", str(mf[0], "name"), "type", str(mf[1], "fileType"), "subjectCode", str(mf[0], "subjectCode"),
                        "dataUrl", mf[1].get("dataUrl"), "createTime", str(c, "createTime")));
            }
            if (!free.isEmpty()) other.add(group(0, "免费资料", free));
            return obj("Live", live, "Other", other);
        });
        // activities: a claim (once per user) gives the user the activity's resources
        s.on("new/act/confDetail.do", r -> {
            JsonObject c = act(st, r.need("actConfId")), d = c.deepCopy();
            JsonObject u = r.userOrNull();
            d.addProperty("actConfId", num(c, "id"));
            d.addProperty("hasReceive", u != null && claim(st, num(u, "id"), num(c, "id")) != null ? "Y" : "N");
            d.addProperty("actJoinNum", st.where("actClaims", "actConfId", num(c, "id")).size());
            return d;
        });
        s.on("new/act/directlyRecive.do", r -> {
            int uid = r.uid();
            JsonObject c = act(st, r.need("actConfId"));
            if (claim(st, uid, num(c, "id")) != null) throw new StubServer.ApiError("HAS_RECEIVE", "您已领取过该活动的资源");
            st.add("actClaims", obj("uid", uid, "actConfId", num(c, "id"), "clientType", r.s("reciveClientType", ""), "createTime", Store.now()));
            return new JsonObject();
        });
        s.on("new/act/resReciveRecord.do", r -> {
            List<JsonObject> res = received(r, r.i("actConfId", 0));
            return obj("material", materials(st, res), "paper", papers(r, res, null), "videoCourse", videos(st, res), "shiti", sets(res));
        });
        s.on("new/act/resReciveRecordForMaterial.do", r -> Catalog.page(r, materials(st, received(r, 0))));
        s.on("new/act/resReciveRecordForEduVideoCourse.do", r -> Catalog.page(r, videos(st, received(r, 0))));
        s.on("new/act/resReciveRecordForDailyPractice.do", r -> Catalog.page(r, papers(r, received(r, 0), "DailyPractice")));
        s.on("new/act/resReciveRecordForPaper.do", r -> Catalog.page(r, papers(r, received(r, 0), r.need("paperType"))));
        s.on("new/act/resReciveRecordForShiTiTab.do", r -> tabs(r, received(r, 0)));
        s.on("new/act/resReciveRecordForShiTi.do", r -> {
            String type = r.need("paperType");
            boolean has = hasSet(received(r, 0), type);
            if (type.equals("Section")) return has ? Practice.tree(r, false) : obj("tree", new JsonArray());
            if (!type.equals("HighlyExam") && !type.equals("HighlyError")) throw new StubServer.ApiError("PARAM_ERROR", "没有该类试题集");
            JsonObject high = has ? (JsonObject) Practice.tree(r, true) : obj("highList", new JsonArray());
            return type.equals("HighlyExam") ? high : high.get("highList");
        });
        // the activities offered through mini programs, by kind
        s.on("productapi/app/act/confList.do", r -> {
            JsonObject bean = obj("videoCourse", new JsonArray(), "tiku", new JsonArray(), "recomm", new JsonArray(), "doc", new JsonArray(), "goods", new JsonArray());
            for (JsonObject c : st.all("actConfs")) {
                if (!inSubject(st, c, r.s("subjectCode", null))) continue;
                if (bean.has(str(c, "classify"))) bean.getAsJsonArray(str(c, "classify")).add(recomm(c));
                if (str(c, "recomm").equals("Y")) bean.getAsJsonArray("recomm").add(recomm(c));
            }
            return bean;
        });
        // the subject's official account (WxGroupInfo: wxNo, QR image wxCode)
        s.on("course/wxGroup/loadBySubject.do", r -> {
            for (String code : st.lineUp(r.need("subjectCode"))) {
                JsonObject a = st.first("wxPublics", "subjectCode", code);
                if (a != null) return a.deepCopy();
            }
            throw new StubServer.ApiError("NOT_FOUND", "该考试暂无公众号");
        });
        // a template's items as a JSON text (exam news: ZiXunInfo title, linkUrl, time)
        s.on("cms/tmpl/loadById.do", r -> {
            JsonObject t = st.first("tmpls", "id", r.need("id"));
            if (t == null) throw new StubServer.ApiError("NOT_FOUND", "没有找到该模板");
            JsonArray items = t.getAsJsonArray("items").deepCopy();
            for (JsonElement e : items) e.getAsJsonObject().addProperty("linkUrl", absolute(r, str(e.getAsJsonObject(), "linkUrl")));
            return obj("data", Store.GSON.toJson(items));
        });
        // messages: receiverId lists the receivers; readed Y/N is this user's, "" lists all
        s.on("uc/stuMessage/loadList.do", r -> {
            int uid = r.uid();
            String readed = r.s("readed", "");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : st.all("messages")) {
                if (!java.util.Arrays.asList(str(m, "receiverId").split(",")).contains(String.valueOf(uid))) continue;
                JsonObject n = m.deepCopy();
                n.addProperty("readed", read(st, uid, num(m, "id")) ? "Y" : "N");
                if (readed.isEmpty() || readed.equals(str(n, "readed"))) l.add(n);
            }
            l.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            return l;
        });
        s.on("uc/stuMessage/read.do", r -> {
            int uid = r.uid();
            for (String id : r.need("pks").split(",")) {
                JsonObject m = st.first("messages", "id", id.trim());
                if (m != null && !read(st, uid, num(m, "id"))) st.add("messageReads", obj("uid", uid, "messageId", num(m, "id"), "time", Store.now()));
            }
            return new JsonObject();
        });
    }

    private static boolean read(Store st, long uid, long messageId) {
        for (JsonObject x : st.where("messageReads", "uid", uid)) if (num(x, "messageId") == messageId) return true;
        return false;
    }

    /** An article's share page (course/course/shareH5Page.do with type "article"; Live answers the courses). */
    static Object share(Store st, StubServer.Req r) {
        long id = num(article(st, r.need("id")), "id");
        JsonObject u = r.userOrNull();
        st.add("shares", obj("uid", u == null ? 0 : num(u, "id"), "dataType", "article", "dataId", id, "createTime", Store.now()));
        return obj("data", r.base() + "share/page.do?type=article&id=" + id);
    }
}
