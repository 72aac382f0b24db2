// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend and video service, which can't be had here: the lessons' media
 * (what the PolyV stand-in streams and downloads), share pages of courses and articles, and the
 * user's video study records: the study
 * plan (current chapter of a course), watch periods sent while watching or kept offline and sent
 * later, and offline view logs, which join the view logs that watch points and "watched up to" read.
 */
final class Video {
    /** Bytes after a lesson's header line, so that a download has some length to report progress on. */
    private static final int MEDIA_BODY = 32 * 1024;

    private Video() {
    }

    /**
     * A lesson's media: no picture, a first line naming its length in ms (from the lesson's
     * videoDuration in seconds), then filler. 404 for an unknown vid.
     */
    private static StubServer.Raw media(Store st, String vid) {
        JsonObject lesson = st.first("videoTree", "vid", vid);
        if (lesson == null) return new StubServer.Raw("text/plain", null);
        byte[] head = ("STUB-MEDIA vid=" + vid + " duration-ms=" + num(lesson, "videoDuration") * 1000 + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[head.length + MEDIA_BODY];
        System.arraycopy(head, 0, body, 0, head.length);
        return new StubServer.Raw("video/mp4", body);
    }

    /** A watch period of one video: online (offline "N") or uploaded later from the device ("Y"). */
    private static void watched(Store st, long uid, JsonObject from, boolean offline) {
        st.add("watchRecords", obj("uid", uid, "tcId", num(from, "tcId"), "videoId", num(from, "videoId"), "videoType", str(from, "videoType"),
                "startTime", str(from, "startTime"), "endTime", str(from, "endTime"), "watchPoint", num(from, "watchPoint"),
                "offline", offline ? "Y" : "N", "createTime", Store.now()));
    }

    /** The logs parameter: a JSON list of the device's stored rows. */
    private static Iterable<JsonElement> logs(StubServer.Req r) {
        try {
            return JsonParser.parseString(r.need("logs")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.ApiError("PARAM_ERROR", "logs 不是记录列表");
        }
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("polyv/media.do", r -> media(st, r.need("vid")));
        // saveStudyPlan: the chapter (currChildId) the user is at in a course, one row per course
        s.on("uc/stuStudyLog/save.do", r -> {
            int uid = r.uid();
            JsonObject plan = null;
            for (JsonObject p : st.where("studyPlans", "uid", uid)) {
                if (str(p, "dataType").equals(r.need("dataType")) && Store.eq(p.get("dataId"), r.need("dataId"))) plan = p;
            }
            if (plan == null) plan = st.add("studyPlans", obj("uid", uid, "dataType", r.need("dataType"), "dataId", r.i("dataId", 0)));
            plan.addProperty("currChildId", r.i("currChildId", 0));
            plan.addProperty("lastUptime", Store.now());
            return new JsonObject();
        });
        s.on("stu/watch/video/record.do", r -> {
            JsonObject p = new JsonObject();
            for (java.util.Map.Entry<String, String> e : r.p.entrySet()) p.addProperty(e.getKey(), e.getValue());
            watched(st, r.uid(), p, false);
            return new JsonObject();
        });
        s.on("stu/watch/video/offline/record.do", r -> {
            int uid = r.uid();
            for (JsonElement e : logs(r)) watched(st, uid, e.getAsJsonObject(), true);
            return new JsonObject();
        });
        // offlineLogRefresh: time watched and watch point per video, kept while offline
        s.on("uc/StuViewLog/video/offline/record.do", r -> {
            int uid = r.uid();
            for (JsonElement e : logs(r)) {
                JsonObject l = e.getAsJsonObject();
                st.add("viewLogs", obj("uid", uid, "signType", num(l, "coursePlanId") != 0 ? "Playback" : "Video", "tcId", num(l, "tcId"),
                        "tccId", num(l, "tccId"), "videoId", num(l, "videoId"), "coursePlanId", num(l, "coursePlanId"), "duration", num(l, "duration"),
                        "totalDuration", num(l, "duration"), "watchPoint", num(l, "watchPoint"), "viewOver", "N", "offline", "Y",
                        "createTime", Store.now(), "lastUptime", Store.now()));
            }
            return new JsonObject();
        });
    }
}
