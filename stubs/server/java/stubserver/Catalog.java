// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.arr;
import static stubserver.Store.eq;
import static stubserver.Store.get;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: the catalog reads. One table maps each
 * path to a collection, fixed conditions, filters (request parameter → field) and a shape (list,
 * page, one item, {data}); views add the joined fields each response class reads.
 */
final class Catalog {
    enum Mode {LIST, PAGE, ONE, DATA}

    /** Turns a stored item (a copy) into what the response class reads. */
    interface View {
        JsonObject apply(StubServer.Req r, JsonObject o);
    }

    /** Builds the whole model from the matching items (already viewed). */
    interface Post {
        Object apply(StubServer.Req r, List<JsonObject> items);
    }

    /**
     * One table row. Filter spec: "param", "param>field", "param>fieldA|fieldB", "param>field*" (comma
     * list). An empty parameter does not filter; an item without a subjectCode belongs to every subject.
     */
    static final class E implements StubServer.Handler {
        final Store st;
        final String col;
        List<String> fixed = new ArrayList<>(), filters = new ArrayList<>();
        Mode mode = Mode.LIST;
        View view;
        Post post;
        String def, dataField;
        boolean login, afterView;

        E(Store st, String col) {
            this.st = st;
            this.col = col;
        }

        E where(String spec) {
            fixed.addAll(Arrays.asList(spec.split(",")));
            return this;
        }

        E f(String spec) {
            filters.addAll(Arrays.asList(spec.split(",")));
            return this;
        }

        E page() {
            mode = Mode.PAGE;
            return this;
        }

        /** One item; def (JSON) when none matches, else NOT_FOUND. */
        E one(String def) {
            mode = Mode.ONE;
            this.def = def;
            return this;
        }

        E data(String field) {
            mode = Mode.DATA;
            dataField = field;
            return this;
        }

        E view(View v) {
            view = v;
            return this;
        }

        E post(Post p) {
            post = p;
            return this;
        }

        E login() {
            login = true;
            return this;
        }

        /** Match on the viewed item (for fields the view computes). */
        E afterView() {
            afterView = true;
            return this;
        }

        public Object handle(StubServer.Req r) {
            if (login) r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.all(col)) {
                if (afterView) {
                    JsonObject v = view.apply(r, o.deepCopy());
                    if (matches(r, v)) out.add(v);
                } else if (matches(r, o)) {
                    out.add(view == null ? o.deepCopy() : view.apply(r, o.deepCopy()));
                }
            }
            if (post != null) return post.apply(r, out);
            switch (mode) {
                case PAGE:
                    return Catalog.page(r, out);
                case ONE:
                case DATA:
                    if (out.isEmpty()) {
                        if (def == null) throw new StubServer.ApiError("NOT_FOUND", "没有找到相关内容");
                        return JsonParser.parseString(def);
                    }
                    return mode == Mode.ONE ? out.get(0) : obj("data", get(out.get(0), dataField));
                default:
                    return out;
            }
        }

        private boolean matches(StubServer.Req r, JsonObject o) {
            for (String c : fixed) {
                String[] kv = c.split("=", 2);
                if (!eq(get(o, kv[0]), kv[1])) return false;
            }
            for (String spec : filters) {
                String[] pf = spec.split(">", 2);
                String v = r.s(pf[0], null);
                if (v == null) continue;
                boolean multi = spec.endsWith("*"), present = false, hit = false;
                Set<String> vs = new HashSet<>(Arrays.asList(v.split(",")));
                for (String field : (pf.length > 1 ? pf[1] : pf[0]).replace("*", "").split("\\|")) {
                    JsonElement e = get(o, field);
                    if (e == null && field.equals("subjectCode")) continue;
                    present = true;
                    if (e == null) continue;
                    if (field.equals("subjectCode")) hit |= st.sameLine(e.getAsString(), v);
                    else if (multi) for (String x : vs) hit |= eq(e, x.trim());
                    else hit |= eq(e, v);
                }
                if (present && !hit) return false;
            }
            return true;
        }
    }

    /** BasePage{datas, hasNextPage} of one page: pageNum/pageSize or pageInfo.page/limit (1-based, default 15). */
    static JsonObject page(StubServer.Req r, List<?> all) {
        int page = Math.max(1, r.firstInt(1, "pageNum", "pageInfo.page", "pageInfo.pageNum", "page"));
        int size = Math.max(1, r.firstInt(15, "pageSize", "pageInfo.limit", "pageInfo.pageSize", "limit"));
        int from = Math.min((page - 1) * size, all.size()), to = Math.min(page * size, all.size());
        return obj("datas", arr(all.subList(from, to)), "hasNextPage", (long) page * size < all.size(), "total", all.size(), "pageNum", page);
    }

    private final StubServer srv;
    private final Store st;

    private Catalog(StubServer srv) {
        this.srv = srv;
        this.st = srv.store();
    }

    private E e(String path, String col) {
        E e = new E(st, col);
        srv.on(path, e);
        return e;
    }

    static void register(StubServer srv) {
        new Catalog(srv).table();
    }

    private void table() {
        // start, subjects, app
        e("course/subjectFront/loadTreeByParentId.do", "subjects").f("parentId,series").view((r, o) -> subjectTree(o));
        e("course/subjectFront/loadByParentId.do", "subjects").f("parentId,series");
        e("course/examInfo/loadBySubjectCode.do", "subjects").post((r, l) -> examDays(r));
        e("base/version/checkUpdate.do", "appVersions").f("id>appType").one("{}");
        e("app/info/circularTmplForSubeject.do", "banners").f("seatId,subjectCode").view((r, o) -> recommend(o));
        e("cms/MockExam/loadmkApp.do", "mocks").f("subjectCode").where("cas=true").one("{\"cas\":false}");
        e("cms/MockExam/loadmkfloatApp.do", "mocks").f("subjectCode").where("cas=true").one("{\"cas\":false}");
        e("app/subject/easyliao.do", "subjects").post((r, l) -> obj("data", str(st.config, "onlineServiceUrl")));
        e("base/dict/loadByDictType.do", "dicts").f("dictType");
        e("cms/zxtag/loadAll.do", "positions");
        e("uc/helpGroup/loadBySubject.do", "groups").f("subjectCode").login();
        e("course/wxappInfo/loadRKWxappList.do", "miniApps").f("subjectCode");
        e("home/jiaoZiApp/loadHomeData.do", "subjects").post(this::home);
        // lives
        e("app/course/live.do", "courses").where("kind=live").f("subjectCode").page().view(this::liveNew);
        e("app/course/latestLiveCourse.do", "courses").where("kind=live").f("subjectCode").view(this::liveNew);
        e("app/course/recentLiveCourse.do", "courses").where("kind=live").f("subjectCode").one("{}").view(this::liveNew);
        e("app/live/recent.do", "courses").where("kind=live").f("subjectCode").view(this::liveNew).post((r, l) -> byDay(l));
        e("course/course/gkRePlayPage2.do", "livePlans").view(this::liveHome).afterView().where("open=Y,livingStatus=Completed").f("subjectCode").page();
        e("course/course/liveRePlayPage.do", "livePlans").view(this::liveHome).afterView().where("open=N,livingStatus=Completed").f("subjectCode").page();
        e("course/course/recentLiving.do", "livePlans").view(this::liveHome).afterView().f("subjectCode").post((r, l) -> notEnded(l));
        e("course/zhibo/jiaoziAppZbList.do", "courses").where("kind=live").f("subjectCode,trainType,teacherId>teacherIdList").page().view(this::liveInfo);
        e("course/zhibo/loadByTeacher.do", "courses").where("kind=live").f("classTeacherId>teacherIdList,subjectCode").view(this::liveInfo).post((r, l) -> except(r, l));
        e("course/zhibo/loadZhiboDetail.do", "courses").where("kind=live").f("accessIdOrPK>accessId|tcId").one(null).view(this::liveDetails);
        e("course/zhibo/newOpenLessDetail.do", "courses").where("kind=live").f("tcId").one(null).view((r, o) -> Live.openState(r, liveDetails(r, o)));
        e("course/videoCourse/loadClass.do", "classes").f("tcId");
        e("course/course/loadZhiboComboOne.do", "setMeals").f("tcId,classType").one("{}");
        // a group-buy ends endMin minutes after the server's start; lastTime is the seconds left then
        long start = System.currentTimeMillis();
        for (JsonObject t : st.all("tuangou")) t.addProperty("endTime", start + num(t, "endMin") * 60000);
        e("app/course/tuangou.do", "tuangou").f("tcId,tccId,trainType").one("{}").view((r, o) -> {
            o.addProperty("lastTime", Math.max(0, (num(o, "endTime") - System.currentTimeMillis()) / 1000));
            return o;
        });
        e("course/course/loadMobileDetailByTcId.do", "courses").f("tcId").data("mobileDetail");
        e("course/zhibo/loadPracticeList.do", "papers").f("subjectCode").view(this::paper);
        e("course/zhibo/loadExperiencePracticeList.do", "papers").f("tcId>courseTcId").view(this::paper);
        // videos, packages, teachers
        e("app/course/video.do", "courses").where("kind=video").f("subjectCode").page().view(this::videoNew);
        e("app/course/freeVideo.do", "courses").where("kind=video,free=Y").f("subjectCode").page().view(this::videoNew);
        e("app/course/freeVideoCourse.do", "courses").where("kind=video,free=Y").f("subjectCode").view(this::videoNew);
        e("app/course/courseTag.do", "courseTags").f("subjectCode").view(this::homeTag);
        e("app/course/courseTagList.do", "courses").where("kind=video").f("subjectCode,tag>tags").view(this::videoInfo);
        e("course/courseTag/softTestCourseList.do", "courses").where("kind=video").f("subjectCode").view(this::videoInfo);
        e("course/course/dataList.do", "courses").where("kind=video").f("subjectCode,trainType,queryParam[\"isFree\"]>free").page().view(this::videoInfo);
        e("course/videoCourse/loadByTeacher.do", "courses").where("kind=video").f("teacherId>teacherIdList,subjectCode").view(this::videoInfo).post((r, l) -> except(r, l));
        e("course/course/loadByPK.do", "courses").f("pk>tcId").one(null).view(this::lastWatched);
        e("course/course/loadTeachersByTcId.do", "courses").f("tcId").one(null).post((r, l) -> l.isEmpty() ? l : teachersOf(l.get(0)));
        e("base/teacher/loadByIds.do", "teachers").f("ids>id*").view((r, o) -> obj("teacher", o, "subjectNum", num(o, "subjectNum")));
        e("course/videoCourse/loadTree.do", "videoTree").f("tcId").where("parentId=0").view((r, o) -> videoTree(r, o));
        e("course/videoCourse/loadResByVideoId.do", "videoTree").f("tcId,videoId").one(null).view(this::videoRes);
        e("app/course/pkg.do", "courses").where("kind=pkg").f("subjectCode").page().view(this::xueXiBao);
        e("course/pkg/dataList.do", "courses").where("kind=pkg").f("subjectCode").page();
        e("app/course/pkgDetail.do", "courses").where("kind=pkg").f("subjectCode").view(this::xueXiBao).post((r, l) -> obj("pkgs", l));
        e("course/pkg/loadMobileCourseDetail.do", "courses").where("kind=pkg").f("tcId").data("mobileDetail");
        e("course/course/loadMemberCardInfo.do", "courses").where("kind=vip");
        e("uc/zhibo/loadList.do", "courses").where("kind=live").f("subjectCode").login().view(this::liveInfo).post(this::owned);
        e("uc/videoCourse/loadList.do", "courses").where("kind=video").f("subjectCode").login().view((r, o) -> lastWatched(r, videoInfo(r, o))).post(this::owned);
        e("uc/stuCollection/loadList.do", "courses").f("subjectCode").login().view((r, o) -> r.s("dataType", "").equals("Zhibo") ? liveInfo(r, o) : videoInfo(r, o))
                .post((r, l) -> page(r, Interact.collected(r, l, r.need("dataType"), "tcId")));
        // question bank
        e("course/paper/dataList.do", "papers").f("subjectCode,paperType>paperType.nameDescp,paperYear,paperShitiType").page().view(this::paper);
        e("course/paper/loadInfoByPK.do", "papers").f("pk>id").one("{\"id\":0}").view(this::paper);
        e("course/paper/loadDatiInfo.do", "papers").f("pks>id*").view((r, o) -> obj("id", num(o, "id"), "paperDatiList", o.get("paperDatiList")));
        e("uc/Section/loadByPK.do", "sections").f("pk>code").one(null);
        // book shop, areas
        e("book/app/list.do", "shopBooks").f("subjectCode").page();
        e("book/app/detail.do", "shopBooks").f("bookId>id").one(null).view(this::bookDetail);
        // e-books
        e("course/ebook/loadByPK.do", "ebooks").f("pk>id").one(null);
        e("course/ebook/loadTree.do", "ebookChapters").f("tcId").where("parentId=0").view((r, o) -> chapterTree(o));
        e("uc/ebookRes/getLeafIds.do", "ebookChapters").f("tcId").login().post((r, l) -> leafIds(l));
        e("uc/ebookRes/loadInfo.do", "ebookChapters").f("pk>id").login().one(null).view(this::chapter);
        e("base/area/loadAll.do", "areas").where("parentCode=0").view((r, o) -> areaTree(o));
        e("base/area/loadByParentCode.do", "areas").f("parentCode");
        e("base/area/loadByParentCode.doo", "areas").f("parentCode").view((r, o) -> areaTree(o));
        // articles (detail and materials: Articles)
        // tag is the list kind (Recent: newest first, Recommend: the recommended), not an article tag; zxTagId 0 is no position
        e("app/article/lanmuArticleList.do", "articles").f("subjectCode,lanmuId").post((r, l) -> {
            l.removeIf(a -> r.i("zxTagId", 0) != 0 && num(a, "zxTagId") != r.i("zxTagId", 0) || r.s("tag", "").equals("Recommend") && !Store.bool(a, "recommend"));
            l.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(r, l);
        });
        e("cms/article/loadLanMuByCode.do", "lanmus").f("subjectCode");
    }

    // ---- views ----

    private JsonObject subjectTree(JsonObject o) {
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject c : st.where("subjects", "parentId", num(o, "id"))) kids.add(subjectTree(c.deepCopy()));
        o.add("children", arr(kids));
        return o;
    }

    private Object examDays(StubServer.Req r) {
        for (String code : st.lineUp(r.need("subjectCode"))) {
            JsonObject s = st.subject(code);
            if (s != null && !str(s, "examDate").isEmpty()) {
                return obj("data", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(s, "examDate").substring(0, 10)))));
            }
        }
        return obj("data", 0);
    }

    /** BannerInfo and RecommendInfo share the path (by seatId); give both their image key. */
    private static JsonObject recommend(JsonObject o) {
        if (!o.has("dongTaiImgUrl")) o.add("dongTaiImgUrl", o.get("imgUrl"));
        return o;
    }

    private Object home(StubServer.Req r, List<JsonObject> ignored) {
        String subject = r.s("subjectCode", "");
        List<JsonObject> banners = new ArrayList<>(), recommends = new ArrayList<>(), lives = new ArrayList<>(), tags = new ArrayList<>();
        for (JsonObject b : st.all("banners")) {
            boolean mine = subject.isEmpty() || !b.has("subjectCode") || st.sameLine(str(b, "subjectCode"), subject);
            if (mine && eq(b.get("seatId"), str(st.config, "homeBannerSeat"))) banners.add(b);
            if (mine && eq(b.get("seatId"), str(st.config, "homeRecommendSeat"))) recommends.add(recommend(b.deepCopy()));
        }
        for (JsonObject p : st.all("livePlans")) {
            JsonObject h = liveHome(r, p.deepCopy());
            if (subject.isEmpty() || st.sameLine(str(h, "subjectCode"), subject)) lives.add(h);
        }
        for (JsonObject t : st.all("courseTags")) {
            if (subject.isEmpty() || st.sameLine(str(t, "subjectCode"), subject)) tags.add(homeTag(r, t.deepCopy()));
        }
        return obj("banners", banners, "recommends", recommends, "lives", notEnded(lives), "tags", tags);
    }

    private static List<JsonObject> notEnded(List<JsonObject> plans) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : plans) if (!str(p, "livingStatus").equals("Completed")) l.add(p);
        return l;
    }

    /** Leaves out the course the teacher page came from (param tcId). */
    private static List<JsonObject> except(StubServer.Req r, List<JsonObject> l) {
        l.removeIf(o -> eq(o.get("tcId"), r.s("tcId", "-1")));
        return l;
    }

    JsonObject course(long tcId) {
        return st.first("courses", "tcId", tcId);
    }

    List<JsonObject> teachersOf(JsonObject course) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : course.has("teacherIdList") ? course.getAsJsonArray("teacherIdList") : new com.google.gson.JsonArray()) {
            JsonObject t = st.first("teachers", "id", id.getAsString());
            if (t != null) l.add(t);
        }
        return l;
    }

    /** Expect / Living / Completed by the clock. */
    static String liveStatus(JsonObject plan) {
        long now = System.currentTimeMillis();
        return now < Store.millis(str(plan, "startTime")) ? "Expect" : now < Store.millis(str(plan, "endTime")) ? "Living" : "Completed";
    }

    private List<JsonObject> plans(long tcId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st.where("livePlans", "tcId", tcId)) {
            JsonObject c = p.deepCopy();
            c.addProperty("livingStatus", liveStatus(p));
            l.add(c);
        }
        return l;
    }

    /** The first plan not over yet, else the last one. */
    private JsonObject nextPlan(long tcId) {
        List<JsonObject> l = plans(tcId);
        for (JsonObject p : l) if (!str(p, "livingStatus").equals("Completed")) return p;
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private boolean owns(StubServer.Req r, long tcId) {
        JsonObject u = r.userOrNull();
        return u != null && Orders.owns(st, num(u, "id"), tcId);
    }

    private JsonObject liveNew(StubServer.Req r, JsonObject o) {
        long tcId = num(o, "tcId");
        o.add("courseName", o.get("name"));
        o.add("courseShortName", o.get("shortName"));
        o.add("subscribeNum", o.get("virtSaleNum"));
        List<JsonObject> ts = new ArrayList<>();
        for (JsonObject t : teachersOf(o)) ts.add(obj("teacherName", str(t, "nickName"), "teacherImg", str(t, "littleHeadImg")));
        o.add("teacherInfos", arr(ts));
        if (!ts.isEmpty()) o.add("teacherInfo", ts.get(0));
        o.addProperty("teacherIds", String.join(",", ids(o)));
        o.addProperty("appoint", Live.booked(r, tcId) ? "Y" : "N");
        JsonObject p = nextPlan(tcId);
        if (p != null) {
            o.add("planId", p.get("id"));
            o.add("startTime", p.get("startTime"));
            o.add("startTimeStr", p.get("startTime"));
            o.add("endTime", p.get("endTime"));
            o.add("liveStatus", p.get("livingStatus"));
            o.add("courseHours", p.get("courseHourList"));
            o.addProperty("startTimeToWeek", LocalDate.parse(str(p, "startTime").substring(0, 10)).getDayOfWeek().toString());
        }
        return o;
    }

    private static List<String> ids(JsonObject course) {
        List<String> l = new ArrayList<>();
        if (course.has("teacherIdList")) for (JsonElement x : course.getAsJsonArray("teacherIdList")) l.add(x.getAsString());
        return l;
    }

    private static Object byDay(List<JsonObject> lives) {
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject l : lives) {
            if (str(l, "liveStatus").equals("Completed") || str(l, "startTime").isEmpty()) continue;
            days.computeIfAbsent(str(l, "startTime").length() >= 10 ? str(l, "startTime").substring(0, 10) : "", k -> new ArrayList<>()).add(l);
        }
        List<JsonObject> out = new ArrayList<>();
        for (List<JsonObject> d : days.values()) out.add(obj("courserData", d));
        return out;
    }

    private JsonObject liveInfo(StubServer.Req r, JsonObject o) {
        long tcId = num(o, "tcId");
        List<JsonObject> ts = teachersOf(o), infos = new ArrayList<>();
        for (JsonObject t : ts) infos.add(obj("teacherName", str(t, "nickName"), "headImg", str(t, "littleHeadImg")));
        o.add("teacherIds", o.get("teacherIdList"));
        o.add("teacherInfoList", arr(infos));
        if (!ts.isEmpty()) {
            o.add("teacherId", ts.get(0).get("id"));
            o.add("teacherName", ts.get(0).get("nickName"));
        }
        o.add("courseHourList", arr(plans(tcId)));
        JsonObject p = nextPlan(tcId);
        if (p != null) {
            o.add("planId", p.get("id"));
            o.add("recentZhiboInfo", obj("zhiboStartTime", str(p, "startTime"), "zhiboEndTime", str(p, "endTime"),
                    "teacherName", ts.isEmpty() ? "" : str(ts.get(0), "nickName"), "isLiving", str(p, "livingStatus").equals("Living") ? "Y" : "N"));
        }
        o.addProperty("hasBuy", owns(r, tcId) ? "Y" : "N");
        return o;
    }

    /** LiveHomeInfo: one plan with its course's fields. */
    private JsonObject liveHome(StubServer.Req r, JsonObject p) {
        JsonObject c = course(num(p, "tcId"));
        p.addProperty("livingStatus", liveStatus(p));
        p.add("planId", p.get("id"));
        p.add("courseHourName", p.get("name"));
        p.addProperty("appoint", Live.booked(r, num(p, "tcId")) ? "Y" : "N");
        if (c == null) return p;
        for (String k : new String[]{"subjectCode", "subjectName", "trainType", "trainTypeName", "accessId", "discountPriceStr", "viewNum", "virtSaleNum"}) {
            if (c.has(k)) p.add(k, c.get(k));
        }
        p.add("courseName", c.get("name"));
        p.add("courseShortName", c.get("shortName"));
        p.addProperty("open", str(c, "open").equals("Y") ? "Y" : "N");
        List<JsonObject> ts = teachersOf(c);
        if (!ts.isEmpty()) {
            p.add("teacherName", ts.get(0).get("nickName"));
            p.add("teacherHeadImg", ts.get(0).get("littleHeadImg"));
        }
        return p;
    }

    private JsonObject liveDetails(StubServer.Req r, JsonObject o) {
        long tcId = num(o, "tcId");
        o.add("planList", arr(plans(tcId)));
        o.addProperty("duration", String.valueOf(plans(tcId).size()));
        o.add("courseClassList", arr(st.where("classes", "tcId", tcId)));
        List<JsonObject> ts = teachersOf(o);
        if (!ts.isEmpty()) {
            o.add("teacherId", ts.get(0).get("id"));
            o.add("teacherName", ts.get(0).get("nickName"));
            o.add("teacherHeadImg", ts.get(0).get("littleHeadImg"));
        }
        return o;
    }

    private JsonObject videoInfo(StubServer.Req r, JsonObject o) {
        List<JsonObject> ts = teachersOf(o);
        o.add("teacherList", arr(ts));
        if (!ts.isEmpty()) {
            o.add("teacherId", ts.get(0).get("id"));
            o.add("teacherName", ts.get(0).get("nickName"));
        }
        o.addProperty("videoDurationStr", num(o, "duration") / 60 + "分钟");
        o.addProperty("hasBuy", owns(r, num(o, "tcId")) ? "Y" : "N");
        return o;
    }

    /** VideoCourseDetailsInfo.stuViewLog: the user's last watched video of the course. */
    private JsonObject lastWatched(StubServer.Req r, JsonObject o) {
        JsonObject u = r.userOrNull(), last = null;
        if (u != null) for (JsonObject l : st.where("viewLogs", "uid", num(u, "id"))) if (eq(l.get("tcId"), num(o, "tcId")) && num(l, "videoId") != 0) last = l;
        JsonObject v = last == null ? null : st.first("videoTree", "videoId", num(last, "videoId"));
        if (v != null) o.add("stuViewLog", obj("videoId", num(v, "videoId"), "videoName", str(v, "name")));
        return o;
    }

    private JsonObject videoNew(StubServer.Req r, JsonObject o) {
        o.add("courseName", o.get("name"));
        o.add("subscribeNum", o.get("virtSaleNum"));
        o.addProperty("durationStr", num(o, "duration") / 60 + "分钟");
        return o;
    }

    private JsonObject xueXiBao(StubServer.Req r, JsonObject o) {
        o.add("courseName", o.get("name"));
        o.add("courseShortName", o.get("shortName"));
        o.add("subscribeNum", o.get("virtSaleNum"));
        return o;
    }

    /** HomeTagInfo: the tag with its subject's tagged video courses and live plans. */
    private JsonObject homeTag(StubServer.Req r, JsonObject t) {
        String subject = r.s("subjectCode", str(t, "subjectCode")), tag = str(t, "courseTagType");
        List<JsonObject> videos = new ArrayList<>(), lives = new ArrayList<>();
        for (JsonObject c : st.all("courses")) {
            if (!eq(c.get("tags"), tag) || !st.sameLine(str(c, "subjectCode"), subject)) continue;
            if (str(c, "kind").equals("video")) videos.add(videoInfo(r, c.deepCopy()));
            if (str(c, "kind").equals("live")) for (JsonObject p : st.where("livePlans", "tcId", num(c, "tcId"))) lives.add(liveHome(r, p.deepCopy()));
        }
        t.add("jiaoZiAppVOList", arr(java.util.Collections.singletonList(
                obj("subjectCode", subject, "subjectName", st.subjectName(subject), "courseList", videos, "zhiboList", notEnded(lives)))));
        return t;
    }

    private JsonObject videoTree(StubServer.Req r, JsonObject node) {
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject c : st.where("videoTree", "parentId", num(node, "id"))) kids.add(videoTree(r, c.deepCopy()));
        node.add("children", arr(kids));
        node.remove("vid");
        return node;
    }

    /** VideoDownLoadInfo; the player id (videoUrl) only for a free video or an entitled user. */
    private JsonObject videoRes(StubServer.Req r, JsonObject node) {
        JsonObject c = course(num(node, "tcId"));
        boolean may = str(node, "free").equals("Y") || c != null && Orders.isFree(c) || owns(r, num(node, "tcId"));
        JsonObject detail = obj("id", num(node, "videoId"), "name", str(node, "name"), "videoUrl", may ? str(node, "vid") : "",
                "teacherName", str(node, "teacherName"), "duration", num(node, "videoDuration"));
        node.remove("vid");
        return obj("videoDetail", detail, "course", c, "res", node);
    }

    /** Papers carry the user's last attempt: worked (Y when it ended, U while it is open) and testPaperLogId. */
    private JsonObject paper(StubServer.Req r, JsonObject o) {
        JsonObject u = r.userOrNull();
        o.addProperty("shitiNum", Practice.paperQuestions(st, o).size());
        o.addProperty("worked", "N");
        o.addProperty("testPaperLogId", 0);
        if (u == null) return o;
        JsonObject last = null;
        for (JsonObject a : st.where("attempts", "uid", num(u, "id"))) {
            if (str(a, "kind").equals("paper") && eq(a.get("tcId"), num(o, "id")) && !Store.bool(a, "deleted")) last = a;
        }
        if (last != null) {
            o.addProperty("worked", Store.bool(last, "isEnd") ? "Y" : "U");
            o.add("testPaperLogId", last.get("id"));
            o.addProperty("workedShitiNum", last.getAsJsonObject("answers").size());
        }
        return o;
    }

    /** The user's own courses: bought, or inside a bought package. */
    private List<JsonObject> owned(StubServer.Req r, List<JsonObject> l) {
        l.removeIf(o -> !owns(r, num(o, "tcId")));
        return l;
    }

    private JsonObject chapterTree(JsonObject c) {
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject k : st.where("ebookChapters", "parentId", num(c, "id"))) kids.add(chapterTree(k.deepCopy()));
        c.add("children", arr(kids));
        c.remove("content");
        return c;
    }

    /** The chapters without sub-chapters, in reading order. */
    private static List<Long> leafIds(List<JsonObject> l) {
        Set<Long> parents = new HashSet<>();
        for (JsonObject c : l) parents.add(num(c, "parentId"));
        List<Long> ids = new ArrayList<>();
        for (JsonObject c : l) if (!parents.contains(num(c, "id"))) ids.add(num(c, "id"));
        return ids;
    }

    /** BookContentModelInfo: a free chapter, or any chapter of a bought e-book, with the user's bookmark on it. */
    private JsonObject chapter(StubServer.Req r, JsonObject c) {
        if (!Store.bool(c, "free") && !owns(r, num(c, "tcId"))) throw new StubServer.ApiError("NOT_BUY", "购买本书后可阅读本章");
        return obj("chapter", c, "mark", Books.mark(st, r.uid(), num(c, "id")));
    }

    private JsonObject bookDetail(StubServer.Req r, JsonObject b) {
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject x : st.all("shopBooks")) if (!eq(x.get("id"), num(b, "id")) && str(x, "subjectCode").equals(str(b, "subjectCode"))) same.add(x);
        return obj("book", b, "bookDetail", obj("content", str(b, "content"), "catalog", str(b, "catalog")), "author", b.get("authors"), "subjectBook", same);
    }

    private JsonObject areaTree(JsonObject a) {
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject c : st.where("areas", "parentCode", str(a, "code"))) kids.add(areaTree(c.deepCopy()));
        a.add("children", arr(kids));
        return a;
    }
}
