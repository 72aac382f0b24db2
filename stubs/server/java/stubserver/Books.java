// Stand-in for the app's backend server, which can't be had here (replacement in stubs/server; see README).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Stands in for the app's backend, which can't be had here: the student's bookmarks in an e-book
 * (collection "bookmarks": uid, ebookId, chapterId, createTime). The chapter reader reads a
 * chapter's bookmark through {@link #mark}.
 */
final class Books {
    private Books() {
    }

    /** StuBookmarkInfo{id, createTime} of the user's bookmark on this chapter, or null. */
    static JsonObject mark(Store st, long uid, long chapterId) {
        for (JsonObject b : st.where("bookmarks", "uid", uid)) {
            if (num(b, "chapterId") == chapterId) return obj("id", str(b, "id"), "createTime", str(b, "createTime"));
        }
        return null;
    }

    /** A chapter as BookCatalogInfo reads it (no text, no sub-chapters). */
    private static JsonObject catalogEntry(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("content");
        return v;
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("uc/stuBookmark/add.do", r -> {
            long uid = r.uid();
            JsonObject c = st.first("ebookChapters", "id", r.need("chapterId"));
            if (c == null || num(c, "tcId") != r.i("ebookId", -1)) throw new StubServer.ApiError("NOT_FOUND", "该章节不存在");
            if (mark(st, uid, num(c, "id")) == null) {
                st.add("bookmarks", obj("uid", uid, "ebookId", num(c, "tcId"), "chapterId", num(c, "id"), "createTime", Store.now()));
            }
            return new JsonObject();
        });
        s.on("uc/stuBookmark/remove.do", r -> {
            long uid = r.uid();
            List<String> ids = new ArrayList<>();
            for (String id : r.need("pks").split(",")) ids.add(id.trim());
            if (!st.all("bookmarks").removeIf(b -> num(b, "uid") == uid && ids.contains(str(b, "id")))) {
                throw new StubServer.ApiError("NOT_FOUND", "书签不存在");
            }
            return new JsonObject();
        });
        // BookmarkListInfo{chapter, parentChapter, stuBookmark}, the newest first
        s.on("uc/stuBookmark/loadList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.where("bookmarks", "uid", r.uid())) {
                if (num(b, "ebookId") != r.i("ebookId", -1)) continue;
                JsonObject c = st.first("ebookChapters", "id", num(b, "chapterId"));
                if (c == null) continue;
                JsonObject parent = st.first("ebookChapters", "id", num(c, "parentId"));
                l.add(0, obj("chapter", catalogEntry(c), "parentChapter", catalogEntry(parent == null ? c : parent),
                        "stuBookmark", obj("id", str(b, "id"), "createTime", str(b, "createTime"))));
            }
            return l;
        });
    }
}
