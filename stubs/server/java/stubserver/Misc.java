// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.bool;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: essay samples (for students of the
 * essay's subject), the invitation share image, feedback, the signed tutoring agreement of a bought
 * course, push registrations, and the site's own pages (agreement, privacy, account cancellation).
 */
final class Misc {
    private Misc() {
    }

    /** The user says the help group is joined (QQ) or its WeChat contact asked: recorded once, true for a known group. */
    static boolean joined(StubServer.Req r) {
        JsonObject u = r.user(), g = r.st.first("groups", "id", r.need("groupId"));
        if (g == null) return false;
        if (!u.has("joinedGroups")) u.add("joinedGroups", new JsonArray());
        if (!Store.eq(u.get("joinedGroups"), num(g, "id"))) {
            u.getAsJsonArray("joinedGroups").add(num(g, "id"));
            g.addProperty("addNum", num(g, "addNum") + 1);
        }
        return true;
    }

    static void register(StubServer s) {
        Store st = s.store();
        // essay samples: the list for the subject, the text only for a student of its subject
        s.on("course/lunwen/dataList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : st.all("lunwens")) {
                if (r.s("subjectCode", null) != null && !st.sameLine(str(e, "subjectCode"), r.s("subjectCode"))) continue;
                JsonObject v = e.deepCopy();
                v.remove("content");
                v.remove("remark");
                l.add(v);
            }
            return Catalog.page(r, l);
        });
        s.on("uc/lunwen/loadByPK.do", r -> {
            JsonObject e = st.first("lunwens", "id", r.need("pk"));
            if (e == null) throw new StubServer.ApiError("NOT_FOUND", "没有找到该范文");
            if (!Orders.paidIn(st, r.uid(), str(e, "subjectCode"))) throw new StubServer.ApiError("NOT_STUDENT", "论文范文仅限本科目学员查看");
            return e;
        });
        // the share image of an ad seat (id) for the subject
        s.on("course/wxappInfo/loadAdinfo.do", r -> {
            for (JsonObject b : st.where("banners", "seatId", r.need("id"))) {
                if (!b.has("subjectCode") || r.s("subjectCode", null) == null || st.sameLine(str(b, "subjectCode"), r.s("subjectCode"))) {
                    return obj("imgUrl", str(b, "imgUrl"), "title", str(b, "title"));
                }
            }
            throw new StubServer.ApiError("NOT_FOUND", "暂无分享图片");
        });
        s.on("uc/stuSuggestion/save.do", r -> {
            st.add("suggestions", obj("uid", r.uid(), "concent", r.need("concent"), "suggestType", r.s("suggestType", ""),
                    "suggestImg", r.s("suggestImg", ""), "thirdLog", r.s("thirdLog", ""), "appName", r.s("appName", ""),
                    "appVersion", r.s("appVersion", ""), "unitType", r.s("unitType", ""), "systemVersion", r.s("systemVersion", ""),
                    "createTime", Store.now()));
            return new JsonObject();
        });
        // pk is the StudyInfo id of loadStuCourse: order id * 100 + line
        s.on("uc/personal/loadCoachingAgreement.do", r -> {
            int pk = r.i("pk", 0);
            JsonObject o = st.first("orders", "id", pk / 100);
            if (o == null || num(o, "uid") != r.uid() || bool(o, "deleted")) throw new StubServer.ApiError("NOT_FOUND", "没有找到该课程");
            JsonObject a = o.has("agreement") ? o.getAsJsonObject("agreement") : null;
            if (a == null || !str(a, "status").equals("Y")) return new JsonObject();
            String html = str(st.config, "agreementContent")
                    + "<p>甲方（学员）：" + str(a, "kehuName") + "</p><p>联系电话：" + str(a, "phone") + "</p>"
                    + "<p>乙方：" + str(st.config, "agreementCompany") + "</p><p>订单号：" + str(o, "showTradeNo") + "</p>"
                    + "<p>签订时间：" + str(a, "signTime") + "</p>";
            return obj("id", num(o, "id"), "title", "辅导协议", "content", html, "agreeUrl", "");
        });
        // the site's own pages the app opens on its M host
        for (String page : new String[]{"xieyi", "privacy", "zhuxiao"}) s.on("hzzx/" + page + ".html", r -> s.file(page + ".html"));
        // push registration of the logged-in user's device
        s.on("uc/umengInfo/doSave.do", r -> {
            int uid = r.uid();
            String token = r.need("deviceToken");
            st.all("pushIds").removeIf(p -> num(p, "uid") == uid || str(p, "deviceToken").equals(token));
            st.add("pushIds", obj("uid", uid, "appId", r.s("appId", ""), "deviceToken", token, "createTime", Store.now()));
            return new JsonObject();
        });
    }
}
