// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: favourites, view logs and watch points,
 * uploads, and the logging-only paths (watch flow records, analytics), which store an event and
 * answer an empty model of their declared type.
 */
final class Records {
    private Records() {
    }

    static boolean collected(Store st, long uid, String dataType, long dataId) {
        return find(st, uid, dataType, String.valueOf(dataId)) != null;
    }

    private static JsonObject find(Store st, long uid, String dataType, String dataId) {
        for (JsonObject f : st.where("favourites", "uid", uid)) {
            if (str(f, "dataType").equals(dataType) && Store.eq(f.get("dataId"), dataId)) return f;
        }
        return null;
    }

    /** A view-log row (LogInfo) of this kind; its id comes back in logRefresh. */
    private static Object log(StubServer.Req r, String signType) {
        JsonObject l = obj("uid", r.uid(), "signType", signType, "tcId", r.i("tcId", 0), "tccId", r.i("tccId", 0), "videoId", r.i("videoId", 0),
                "coursePlanId", r.i("coursePlanId", 0), "duration", 0, "totalDuration", 0, "watchPoint", 0, "viewOver", "N",
                "createTime", Store.now(), "lastUptime", Store.now());
        return r.st.add("viewLogs", l);
    }

    private static Object refresh(StubServer.Req r) {
        JsonObject l = r.st.first("viewLogs", "id", r.need("logId"));
        if (l == null || num(l, "uid") != r.uid()) throw new StubServer.ApiError("NOT_FOUND", "没有找到该观看记录");
        l.addProperty("duration", num(l, "duration") + Math.max(0, r.i("second", 0)));
        l.addProperty("watchPoint", r.i("watchPoint", (int) num(l, "watchPoint")));
        l.addProperty("lastUptime", Store.now());
        return new JsonObject();
    }

    /** The user's last view log with field = value; with watched, the last that recorded watching (a viewing's new log has none yet). */
    private static JsonObject lastLog(StubServer.Req r, String field, String value, boolean watched) {
        JsonObject last = null;
        for (JsonObject l : r.st.where("viewLogs", "uid", r.uid())) {
            if (Store.eq(l.get(field), value) && (!watched || num(l, "duration") + num(l, "watchPoint") > 0)) last = l;
        }
        return last;
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("uc/stuCollection/add.do", r -> {
            int uid = r.uid();
            if (find(st, uid, r.need("dataType"), r.need("dataId")) == null) {
                st.add("favourites", obj("uid", uid, "dataType", r.need("dataType"), "dataId", r.i("dataId", 0), "subjectCode", r.s("subjectCode", ""),
                        "tcId", r.i("tcId", 0), "createTime", Store.now()));
            }
            return new JsonObject();
        });
        s.on("uc/stuCollection/cancel.do", r -> {
            st.all("favourites").remove(find(st, r.uid(), r.need("dataType"), r.need("dataId")));
            return new JsonObject();
        });
        s.on("uc/stuCollection/checkExist.do", r -> find(st, r.uid(), r.need("dataType"), r.need("dataId")) == null ? "N" : "Y");
        s.on("uc/stuCollection/loadShitiList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : st.where("favourites", "uid", r.uid())) {
                JsonObject q = str(f, "dataType").equals("ShiTi") ? st.first("questions", "id", num(f, "dataId")) : null;
                if (q != null && (r.s("subjectCode", null) == null || st.sameLine(str(q, "subjectCode"), r.s("subjectCode")))) {
                    l.add(obj("id", num(q, "id"), "tigan", str(q, "tigan")));
                }
            }
            return Catalog.page(r, l);
        });
        // view logs and watch points
        s.on("uc/StuViewLog/logClick.do", r -> log(r, "Click"));
        s.on("uc/StuViewLog/logVideo.do", r -> log(r, "Video"));
        s.on("uc/StuViewLog/logLive.do", r -> log(r, "Live"));
        s.on("uc/StuViewLog/logPlayback.do", r -> log(r, "Playback"));
        s.on("uc/StuViewLog/logVideoSection.do", r -> log(r, "VideoSection"));
        s.on("busi/StuViewLog/logOpenLive.do", r -> log(r, "OpenLive"));
        s.on("busi/StuViewLog/logOpenPlayback.do", r -> log(r, "OpenPlayback"));
        s.on("uc/StuViewLog/logRefresh.do", Records::refresh);
        s.on("busi/StuViewLog/logRefreshopen.do", Records::refresh);
        s.on("uc/StuViewLog/loadLastWatchPoint.do", r -> {
            JsonObject l = r.i("videoId", 0) != 0 ? lastLog(r, "videoId", r.s("videoId"), true) : lastLog(r, "coursePlanId", r.s("planId", "-1"), true);
            return obj("data", l == null ? 0 : num(l, "watchPoint"));
        });
        s.on("uc/StuViewLog/lastViewLog.do", r -> {
            JsonObject l = lastLog(r, "tcId", r.need("tcId"), false);
            if (l == null) return new JsonObject();
            JsonObject w = l.deepCopy();
            w.addProperty("durationStr", num(l, "duration") / 60 + "分钟");
            return w;
        });
        // uploads (multipart): served back under /files/up/
        s.on("upload/img.do", r -> {
            if (r.files.isEmpty()) throw new StubServer.ApiError("PARAM_ERROR", "没有上传文件");
            return obj("data", r.base() + s.saveUpload(r.fileNames.get(0)[1], r.files.get(0)).substring(1));
        });
        s.on("upload/imgs.do", r -> {
            if (r.files.isEmpty()) throw new StubServer.ApiError("PARAM_ERROR", "没有上传文件");
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < r.files.size(); i++) urls.add(r.base() + s.saveUpload(r.fileNames.get(i)[1], r.files.get(i)).substring(1));
            return urls;
        });
        // logging-only paths: store the event, answer an empty model of the declared type
        for (String p : new String[]{"datacenter/pageMaidian/saveAccessLog.do", "statdata/maidianAccessLog/saveAccessLog.do", "addata/signSZ.do",
                "addata/clickSZ.do",
                "uc/classSignLog/zhiboSignLog.do", "uc/stuVideoReport/doSave.do", "user/aKeyLogWirte.do"}) {
            s.on(p, r -> {
                JsonObject u = r.userOrNull();
                st.add("events", obj("path", r.path, "uid", u == null ? 0 : num(u, "id"), "params", r.p, "time", Store.now()));
                return p.equals("user/aKeyLogWirte.do") ? obj("data", "") : new JsonObject();
            });
        }
    }
}
