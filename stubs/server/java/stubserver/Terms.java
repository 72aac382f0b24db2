// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Store.obj;

/**
 * Stands in for the app's backend, which can't be had here: exam terms (seed "terms") and the
 * processes a term belongs to (seed "termProcesses": termId, pTermId, recDesp), as the term links
 * in questions open them; and the live course of the PMP subject its terms lead to.
 */
final class Terms {
    private static final String PMP_SUBJECT = "10031006";

    private Terms() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("course/pmpTerm/termInfo.do", r -> {
            JsonObject t = st.first("terms", "termId", r.need("id"));
            if (t == null) throw new StubServer.ApiError("NOT_FOUND", "没有找到该术语");
            JsonObject o = t.deepCopy();
            o.add("processList", Store.arr(st.where("termProcesses", "termId", r.need("id"))));
            return o;
        });
        s.on("course/pmpTerm/processInfo.do", r -> {
            for (JsonObject p : st.where("termProcesses", "termId", r.need("tid"))) if (Store.eq(p.get("pTermId"), r.need("pid"))) return p;
            throw new StubServer.ApiError("NOT_FOUND", "没有找到该过程");
        });
        s.on("course/pmpTerm/pmpZhiBoId.do", r -> {
            for (JsonObject c : st.where("courses", "kind", "live")) if (Store.str(c, "subjectCode").equals(PMP_SUBJECT)) return obj("data", Store.num(c, "tcId"));
            return obj("data", 0);
        });
    }
}
