// Stand-in for the app's server: the smart sync, which answers what changed in the store since a sync token.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * init gives a token at the store's current revision; fetching a token lists, per endpoint, the
 * objects new, changed, deleted or no longer visible since then; done gives the token that
 * continues from what the last fetch returned.
 */
final class SmartSyncHandler {
    private final Store store;

    SmartSyncHandler(Store store, Http.Router r) {
        this.store = store;
        for (String method : List.of("GET", "POST")) {
            r.add(method, "/api/smart_sync/init/", true, this::init);
            r.add(method, "/api/smart_sync/([^/]+)/", true, this::fetch);
            r.add(method, "/api/smart_sync/([^/]+)/done/", true, this::done);
        }
    }

    private Map<String, Object> newToken(Http.Req req, long revision) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", Store.secret());
        t.put("user_id", req.user);
        t.put("revision", revision);
        return store.put("sync_tokens", t);
    }

    private Http.Res init(Http.Req req) {
        return Http.ok(Map.of("token", newToken(req, store.revision()).get("id"), "force_full_sync", false));
    }

    private Map<String, Object> token(Http.Req req) {
        Map<String, Object> t = store.get("sync_tokens", req.p(1));
        return t != null && req.user.equals(t.get("user_id")) ? t : null;
    }

    private Http.Res done(Http.Req req) {
        Map<String, Object> t = token(req);
        if (t == null) return Http.notFound();
        long revision = ((Number) t.getOrDefault("fetched", t.get("revision"))).longValue();
        return Http.ok(Map.of("token", newToken(req, revision).get("id")));
    }

    /** An unknown token asks the app for a full sync. */
    private Http.Res fetch(Http.Req req) {
        Map<String, Object> t = token(req);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("force_full_sync", t == null);
        if (t == null) return Http.ok(out);
        long since = ((Number) t.get("revision")).longValue();
        t.put("fetched", store.revision());
        Views v = new Views(store, req);
        Map<String, Object> endpoints = new LinkedHashMap<>();
        endpoints.put("/documents/", delta(req.user, "documents", since, (row, m) -> m != null
                && (!Boolean.TRUE.equals(row.get("has_unique_permissions")) || Views.list(row.get("allowed_viewers")).contains(m.get("id")))
                ? v.document(row) : null));
        endpoints.put("/private_documents/", delta(req.user, "private_documents", since,
                (row, m) -> req.user.equals(row.get("owner_id")) ? v.privateDocument(row) : null));
        endpoints.put("/comment_threads/", delta(req.user, "comment_threads", since, (row, m) -> {
            Map<String, Object> mt = store.get("meetings", row.get("event_id"));
            return mt != null && v.canSee(mt) && v.canSee(row, m) ? v.thread(row) : null;
        }));
        endpoints.put("/members/", delta(req.user, "members", since, (row, m) -> m != null ? v.member(row.get("id")) : null));
        endpoints.put("/events/", delta(req.user, "meetings", since, (row, m) -> v.canSee(row) ? v.meeting(row, true) : null));
        endpoints.put("/documents/labels/", delta(req.user, "labels", since, (row, m) -> m != null ? row : null));
        endpoints.put("/private_documents/labels/", delta(req.user, "private_labels", since,
                (row, m) -> req.user.equals(row.get("owner_id")) ? Views.copy(row, "owner_id") : null));
        endpoints.put("/groups/", delta(req.user, "groups", since, (row, m) -> m != null ? row : null));
        endpoints.put("/meeting_documents/", delta(req.user, "meeting_documents", since, (row, m) -> {
            Map<String, Object> topic = store.get("topics", row.get("topic_id"));
            return v.canSee(store.get("meetings", topic.get("meeting_id"))) ? v.meetingDocument(row) : null;
        }));
        endpoints.put("/events/minutes/notes/", delta(req.user, "notes", since, (row, m) -> m != null ? v.note(row) : null));
        endpoints.put("/events/minutes/tasks/", delta(req.user, "tasks", since, (row, m) -> m != null ? v.minute(row) : null));
        endpoints.put("/events/minutes/decisions/", delta(req.user, "decisions", since, (row, m) -> m != null ? v.minute(row) : null));
        endpoints.put("/meeting_feedback/answers/", delta(req.user, "feedback_answers", since,
                (row, m) -> m != null && m.get("id").equals(row.get("member_id")) ? Views.copy(row, "room_id", "created", "modified") : null));
        endpoints.put("/meeting_feedback/questions/", delta(req.user, "feedback_questions", since, (row, m) -> row));
        endpoints.put("/events/minutes/tasks/attached/", delta(req.user, "attached_tasks", since, (row, m) -> {
            Map<String, Object> topic = store.get("topics", row.get("agenda_item_id"));
            Object roomId = store.get("meetings", topic.get("meeting_id")).get("room_id");
            return store.member(roomId, req.user) != null ? v.attachedTask(row) : null;
        }));
        out.put("endpoints", endpoints);
        return Http.ok(out);
    }

    /**
     * One endpoint's changes. The view gets a row and the user's member in the row's room (null
     * when none) and answers null for a row the user may not see.
     */
    private Map<String, Object> delta(String user, String table, long since,
                                      BiFunction<Map<String, Object>, Map<String, Object>, Object> view) {
        List<Object> added = new ArrayList<>();
        List<Object> changed = new ArrayList<>();
        List<Object> forbidden = new ArrayList<>();
        for (Map<String, Object> row : store.all(table)) {
            int change = store.changeSince(table, row.get("id"), since);
            if (change == 0) continue;
            Object rendered = view.apply(row, row.get("room_id") == null ? null : store.member(row.get("room_id"), user));
            if (rendered == null) {
                if (change == 2) forbidden.add(row.get("id"));
            } else {
                (change == 1 ? added : changed).add(rendered);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("new_objects", added);
        out.put("changed_objects", changed);
        out.put("deleted_object_ids", store.deletedSince(table, since));
        out.put("forbidden_object_ids", forbidden);
        return out;
    }
}
