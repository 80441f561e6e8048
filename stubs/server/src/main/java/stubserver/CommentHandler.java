// Stand-in for the app's server: comment threads on meetings, agenda items and document pages, comments, reactions and read marks.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps threads and comments in the Store's comment_threads and comments tables and answers with
 * what Views renders. Every thread lookup goes through thread(), which needs a meeting (event_id)
 * the user can see, plus Views.canSee on the thread for the user's member of its room. comment()
 * builds on that and, for edits and deletes, also requires that the user's member wrote the
 * comment. A post either replies in a thread, adding new_allowed_members to it, or opens a thread
 * on a visible meeting, which is public when no allowed_members list is sent. A new comment starts
 * out read by its author. Reactions map each reaction key to the member ids that gave it, and a
 * key with no members left is dropped. Edits, deletes, reactions and read marks also touch the
 * comment's thread.
 */
final class CommentHandler {
    private final Store store;

    CommentHandler(Store store, Http.Router r) {
        this.store = store;
        r.add("GET", "/api/comment_threads/", true, this::threads);
        r.add("GET", "/api/comment_threads/mentionable/", true, this::mentionable);
        r.add("PUT", "/api/comment_threads/([^/]+)/", true, this::threadState);
        r.add("POST", "/api/comments/", true, this::post);
        r.add("POST", "/api/comments/mark_as_read/", true, this::markAsRead);
        r.add("PUT", "/api/comments/([^/]+)/", true, this::edit);
        r.add("DELETE", "/api/comments/([^/]+)/", true, this::delete);
        r.add("PUT", "/api/comments/agenda/([^/]+)/reactions/([^/]+)/", true, req -> react(req, true));
        r.add("DELETE", "/api/comments/agenda/([^/]+)/reactions/([^/]+)/", true, req -> react(req, false));
    }

    /** The thread when the user may see it and its meeting, else null. */
    private Map<String, Object> thread(Http.Req req, Object id) {
        Map<String, Object> th = store.get("comment_threads", id);
        if (th == null) return null;
        Views v = new Views(store, req);
        Map<String, Object> mt = store.get("meetings", th.get("event_id"));
        return mt != null && v.canSee(mt) && v.canSee(th, v.me(th.get("room_id"))) ? th : null;
    }

    private Http.Res threads(Http.Req req) {
        if (req.q("room_id") == null) return Http.invalid("room_id", "This field is required.");
        if (store.member(req.q("room_id"), req.user) == null) return Http.forbidden();
        List<String> events = req.qs("filter_events");
        List<Map<String, Object>> rows = store.where("comment_threads", "room_id", req.q("room_id"));
        rows.removeIf(th -> thread(req, th.get("id")) == null || (!events.isEmpty() && !events.contains(String.valueOf(th.get("event_id")))));
        rows.sort(Comparator.comparing(th -> String.valueOf(th.get("created"))));
        Views v = new Views(store, req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> th : rows) out.add(v.thread(th));
        return Http.page(req, out);
    }

    /** Everyone else who takes part in the meeting can be mentioned. */
    private Http.Res mentionable(Http.Req req) {
        Map<String, Object> mt = store.get("meetings", req.q("event_id"));
        Views v = new Views(store, req);
        if (mt == null || !v.canSee(mt)) return Http.notFound();
        Object me = v.me(mt.get("room_id")).get("id");
        List<Object> ids = new ArrayList<>();
        for (String key : List.of("attendees", "editors", "viewers")) {
            for (Object id : Views.list(mt.get(key))) if (!id.equals(me) && !ids.contains(id)) ids.add(id);
        }
        return Http.page(req, v.members(ids));
    }

    private Http.Res threadState(Http.Req req) throws Exception {
        Map<String, Object> th = thread(req, req.p(1));
        if (th == null) return Http.notFound();
        Object state = req.json().get("state");
        if (!(state instanceof String)) return Http.invalid("state", "This field is required.");
        th.put("state", state);
        store.touch("comment_threads", th);
        return Http.ok(new Views(store, req).thread(th));
    }

    /** A body with thread_id replies in that thread; one with event_id opens a new thread. */
    private Http.Res post(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        Object text = body.get("text");
        if (!(text instanceof String) || ((String) text).isBlank()) return Http.invalid("text", "This field is required.");
        Map<String, Object> th;
        if (body.get("thread_id") != null) {
            th = thread(req, body.get("thread_id"));
            if (th == null) return Http.notFound();
            allow(th, body.get("new_allowed_members"));
        } else {
            Map<String, Object> mt = store.get("meetings", body.get("event_id"));
            Views v = new Views(store, req);
            if (mt == null || !v.canSee(mt)) return Http.notFound();
            th = new LinkedHashMap<>();
            th.put("state", "open");
            th.put("event_id", mt.get("id"));
            th.put("room_id", mt.get("room_id"));
            for (String key : List.of("agenda_item_id", "meeting_document_id", "meeting_document_page",
                    "meeting_document_page_x", "meeting_document_page_y")) {
                th.put(key, body.get(key));
            }
            th.put("is_public", body.get("allowed_members") == null);
            th.put("allowed_members", new ArrayList<>(Views.list(body.get("allowed_members"))));
            th.put("created_by", v.me(mt.get("room_id")).get("id"));
            store.put("comment_threads", th);
        }
        Map<String, Object> c = new LinkedHashMap<>();
        Object me = store.member(th.get("room_id"), req.user).get("id");
        c.put("thread_id", th.get("id"));
        c.put("room_id", th.get("room_id"));
        c.put("member_id", me);
        c.put("text", text);
        c.put("read_by", new ArrayList<>(List.of(me)));
        c.put("reactions", new LinkedHashMap<>());
        store.put("comments", c);
        store.touch("comment_threads", th);
        return Http.created(Map.of("thread_id", th.get("id"), "comment_id", c.get("id")));
    }

    private static void allow(Map<String, Object> th, Object members) {
        List<Object> allowed = new ArrayList<>(Views.list(th.get("allowed_members")));
        for (Object id : Views.list(members)) if (!allowed.contains(id)) allowed.add(id);
        th.put("allowed_members", allowed);
    }

    /** The comment when the user wrote it (own=true) or may see its thread. */
    private Map<String, Object> comment(Http.Req req, boolean own) {
        Map<String, Object> c = store.get("comments", req.p(1));
        if (c == null || thread(req, c.get("thread_id")) == null) return null;
        Map<String, Object> me = store.member(c.get("room_id"), req.user);
        return own && !me.get("id").equals(c.get("member_id")) ? null : c;
    }

    private Http.Res edit(Http.Req req) throws Exception {
        Map<String, Object> c = comment(req, true);
        if (c == null) return Http.notFound();
        Map<String, Object> body = req.json();
        if (!(body.get("text") instanceof String)) return Http.invalid("text", "This field is required.");
        c.put("text", body.get("text"));
        store.touch("comments", c);
        Map<String, Object> th = store.get("comment_threads", c.get("thread_id"));
        allow(th, body.get("new_allowed_members"));
        store.touch("comment_threads", th);
        return Http.ok(Map.of());
    }

    /** Deleting the last comment of a thread deletes the thread. */
    private Http.Res delete(Http.Req req) {
        Map<String, Object> c = comment(req, true);
        if (c == null) return Http.notFound();
        store.remove("comments", c.get("id"));
        Map<String, Object> th = store.get("comment_threads", c.get("thread_id"));
        if (store.where("comments", "thread_id", th.get("id")).isEmpty()) store.remove("comment_threads", th.get("id"));
        else store.touch("comment_threads", th);
        return Http.noContent();
    }

    private Http.Res markAsRead(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        Map<String, Object> me = store.member(body.get("room_id"), req.user);
        if (me == null) return Http.forbidden();
        for (Object id : Views.list(body.get("ids"))) {
            Map<String, Object> c = store.get("comments", id);
            if (c == null || thread(req, c.get("thread_id")) == null) continue;
            List<Object> readBy = new ArrayList<>(Views.list(c.get("read_by")));
            if (!readBy.contains(me.get("id"))) readBy.add(me.get("id"));
            c.put("read_by", readBy);
            store.touch("comment_threads", store.get("comment_threads", c.get("thread_id")));
        }
        return Http.ok(Map.of());
    }

    @SuppressWarnings("unchecked")
    private Http.Res react(Http.Req req, boolean add) {
        Map<String, Object> c = comment(req, false);
        if (c == null) return Http.notFound();
        Object me = store.member(c.get("room_id"), req.user).get("id");
        Map<String, Object> reactions = new LinkedHashMap<>((Map<String, Object>) c.getOrDefault("reactions", Map.of()));
        List<Object> who = new ArrayList<>(Views.list(reactions.get(req.p(2))));
        who.remove(me);
        if (add) who.add(me);
        if (who.isEmpty()) reactions.remove(req.p(2));
        else reactions.put(req.p(2), who);
        c.put("reactions", reactions);
        store.touch("comments", c);
        store.touch("comment_threads", store.get("comment_threads", c.get("thread_id")));
        return add ? Http.ok(Map.of()) : Http.noContent();
    }
}
