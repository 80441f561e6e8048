// Stand-in for the app's server: renders the store's rows in the JSON shapes of the app's Moshi models.
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Rows keep references by id (user_id, member_id, topic_id ...); each view joins them for one viewer. */
final class Views {
    private final Store store;
    private final String base;
    private final String user;

    Views(Store store, Http.Req req) {
        this.store = store;
        this.base = req.base;
        this.user = req.user;
    }

    static Map<String, Object> copy(Map<String, Object> row, String... drop) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String key : drop) out.remove(key);
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    static Comparator<Map<String, Object>> byOrder() {
        return Comparator.comparing(m -> ((Number) m.getOrDefault("order", 0)).intValue());
    }

    Map<String, Object> me(Object roomId) {
        return store.member(roomId, user);
    }

    Map<String, Object> user(Object userId) {
        Map<String, Object> u = store.get("users", userId);
        return u == null ? null : absolute(copy(u, "username"), "profile_picture");
    }

    /** The data file names a picture by its path under the server (files/...): the app gets its URL. */
    private Map<String, Object> absolute(Map<String, Object> row, String field) {
        if (row.get(field) != null) row.put(field, base + row.get(field));
        return row;
    }

    Map<String, Object> room(Map<String, Object> r) {
        Map<String, Object> out = absolute(copy(r), "logo");
        Map<String, Object> m = me(r.get("id"));
        out.put("user_role", m.get("role"));
        out.put("is_meeting_organiser", Boolean.TRUE.equals(m.get("is_meeting_organiser")));
        out.put("member_uuid", m.get("id"));
        return out;
    }

    Map<String, Object> member(Object memberId) {
        Map<String, Object> m = store.get("members", memberId);
        if (m == null) return null;
        Map<String, Object> out = copy(m, "user_id");
        out.put("user", user(m.get("user_id")));
        return out;
    }

    List<Object> members(Collection<?> ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) if (store.get("members", id) != null) out.add(member(id));
        return out;
    }

    /** Whether the viewer may see the meeting: an attendee, viewer, editor or organiser of its room. */
    boolean canSee(Map<String, Object> meeting) {
        Map<String, Object> m = me(meeting.get("room_id"));
        if (m == null) return false;
        return Boolean.TRUE.equals(m.get("is_meeting_organiser")) || list(meeting.get("attendees")).contains(m.get("id"))
                || list(meeting.get("viewers")).contains(m.get("id")) || list(meeting.get("editors")).contains(m.get("id"));
    }

    Map<String, Object> meeting(Map<String, Object> mt, boolean counters) {
        Map<String, Object> out = copy(mt);
        Map<String, Object> m = me(mt.get("room_id"));
        List<Object> attendees = list(mt.get("attendees"));
        out.put("all_attendees", attendees);
        out.put("topics", topics(mt.get("id"), null));
        List<Object> meetingMembers = new ArrayList<>();
        for (Object id : attendees) {
            meetingMembers.add(Map.of("id", id, "is_guest", false, "is_participant", true, "permission", "attendee"));
        }
        out.put("members", meetingMembers);
        Map<String, Object> approval = store.get("approvals", mt.get("id") + "/" + m.get("id"));
        if (approval != null) out.put("agenda_approved", approval.get("is_approved"));
        for (Map<String, Object> survey : store.where("surveys", "meeting", mt.get("id"))) {
            List<Map<String, Object>> answers = store.where("feedback_answers", "event_id", mt.get("id"));
            out.put("meeting_feedback_form", Map.of("id", survey.get("id"), "deeplink", base + "feedback/" + survey.get("id") + "/",
                    "unread_answers", answers.size(), "total_answers", answers.size()));
        }
        if (counters) {
            int count = 0;
            int unread = 0;
            for (Map<String, Object> th : store.where("comment_threads", "event_id", mt.get("id"))) {
                if (!canSee(th, m)) continue;
                for (Map<String, Object> c : store.where("comments", "thread_id", th.get("id"))) {
                    count++;
                    if (!list(c.get("read_by")).contains(m.get("id"))) unread++;
                }
            }
            out.put("comments_count", count);
            out.put("unread_comments_count", unread);
        }
        return out;
    }

    List<Object> topics(Object meetingId, Object parentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : store.where("topics", "meeting_id", meetingId)) {
            if (String.valueOf(t.get("parent_id")).equals(String.valueOf(parentId))) rows.add(t);
        }
        rows.sort(byOrder());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : rows) out.add(topic(t));
        return out;
    }

    Map<String, Object> topic(Map<String, Object> t) {
        Map<String, Object> out = copy(t, "meeting_id", "parent_id");
        List<Map<String, Object>> docs = store.where("meeting_documents", "topic_id", t.get("id"));
        docs.sort(byOrder());
        List<Object> documents = new ArrayList<>();
        for (Map<String, Object> d : docs) documents.add(meetingDocument(d));
        out.put("documents", documents);
        out.put("topics", topics(t.get("meeting_id"), t.get("id")));
        List<Object> allowed = list(t.get("allowed_vote_decisions"));
        if (!allowed.isEmpty()) {
            Map<String, Object> meeting = store.get("meetings", t.get("meeting_id"));
            Map<String, Object> m = me(meeting.get("room_id"));
            Map<String, Integer> summary = new LinkedHashMap<>();
            for (Object d : allowed) summary.put(String.valueOf(d), 0);
            List<Object> votes = new ArrayList<>();
            List<Map<String, Object>> rows = store.where("votes", "topic_id", t.get("id"));
            for (Map<String, Object> v : rows) {
                summary.merge(String.valueOf(v.get("decision")), 1, Integer::sum);
                votes.add(Map.of("member", v.get("member_id"), "decision", v.get("decision")));
                if (v.get("member_id").equals(m.get("id"))) out.put("voting_decision", v.get("decision"));
            }
            Map<String, String> percent = new LinkedHashMap<>();
            summary.forEach((k, n) -> percent.put(k, rows.isEmpty() ? "0" : String.valueOf(Math.round(100.0 * n / rows.size()))));
            out.put("voting_summary", Map.of("summary", summary, "summary_percent", percent, "votes", votes));
            out.put("allowed_to_vote", list(meeting.get("attendees")).contains(m.get("id")));
        }
        return out;
    }

    String fileUrl(String table, Object id) {
        return base + "files/" + table + "/" + id + "/";
    }

    Map<String, Object> meetingDocument(Map<String, Object> d) {
        Map<String, Object> out = copy(d, "topic_id", "text");
        out.put("file", fileUrl("meeting_documents", d.get("id")));
        out.putIfAbsent("mime_type", "application/pdf");
        return out;
    }

    Map<String, Object> document(Map<String, Object> d) {
        Map<String, Object> out = copy(d, "text");
        out.put("file", fileUrl("documents", d.get("id")));
        out.putIfAbsent("mime_type", "application/pdf");
        return out;
    }

    Map<String, Object> privateDocument(Map<String, Object> d) {
        Map<String, Object> out = copy(d, "text");
        out.put("file", fileUrl("private_documents", d.get("id")));
        return out;
    }

    /** A thread is seen by everyone in the meeting when public, else by its allowed members. */
    boolean canSee(Map<String, Object> thread, Map<String, Object> m) {
        return m != null && (Boolean.TRUE.equals(thread.get("is_public")) || list(thread.get("allowed_members")).contains(m.get("id"))
                || m.get("id").equals(thread.get("created_by")));
    }

    Map<String, Object> thread(Map<String, Object> th) {
        Map<String, Object> out = copy(th, "is_public", "allowed_members", "created_by");
        Map<String, Object> m = me(th.get("room_id"));
        List<Map<String, Object>> rows = store.where("comments", "thread_id", th.get("id"));
        rows.sort(Comparator.comparing(c -> String.valueOf(c.get("created"))));
        List<Object> comments = new ArrayList<>();
        int unread = 0;
        for (Map<String, Object> c : rows) {
            Map<String, Object> rendered = comment(c, m);
            if (Boolean.TRUE.equals(rendered.get("unread"))) unread++;
            comments.add(rendered);
        }
        out.put("comments", comments);
        out.put("comments_count", comments.size());
        out.put("unread_comments_count", unread);
        out.put("permissions", Map.of("is_public", Boolean.TRUE.equals(th.get("is_public")),
                "allowed_members", members(list(th.get("allowed_members")))));
        return out;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> comment(Map<String, Object> c, Map<String, Object> m) {
        Map<String, Object> out = copy(c, "member_id", "read_by", "room_id");
        out.put("member", member(c.get("member_id")));
        out.put("unread", !list(c.get("read_by")).contains(m.get("id")));
        List<Object> reactions = new ArrayList<>();
        Map<String, Object> byText = (Map<String, Object>) c.getOrDefault("reactions", Map.of());
        byText.forEach((text, ids) -> {
            List<Object> who = new ArrayList<>();
            for (Object id : list(ids)) {
                Map<String, Object> u = store.get("users", store.get("members", id).get("user_id"));
                Map<String, Object> ru = new LinkedHashMap<>();
                ru.put("first_name", u.get("first_name"));
                ru.put("last_name", u.get("last_name"));
                who.add(Map.of("id", id, "user", ru));
            }
            reactions.add(Map.of("text", text, "members", who));
        });
        out.put("reactions", reactions);
        return out;
    }

    Map<String, Object> agendaItem(Object topicId) {
        Map<String, Object> t = store.get("topics", topicId);
        if (t == null) return null;
        Map<String, Object> mt = store.get("meetings", t.get("meeting_id"));
        Map<String, Object> event = new LinkedHashMap<>();
        for (String key : List.of("id", "name", "start", "end", "timezone", "minutes_state")) event.put(key, mt.get(key));
        return Map.of("id", t.get("id"), "name", t.get("name"), "event", event);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> assignee(Object value) {
        if (value == null) return null;
        Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) value);
        if (out.get("member_id") != null) out.put("member", member(out.get("member_id")));
        // A member assignee is named by its user, as the app shows the assignee by this name.
        Map<String, Object> member = (Map<String, Object>) out.get("member");
        if (member != null && member.get("user") != null && out.get("name") == null) {
            Map<String, Object> u = (Map<String, Object>) member.get("user");
            out.put("name", u.get("first_name") + " " + u.get("last_name"));
        }
        return out;
    }

    /** Tasks and decisions: the assignee and organisers may change the state; attendees see the meeting. */
    Map<String, Object> minute(Map<String, Object> row) {
        Map<String, Object> out = copy(row);
        Map<String, Object> m = me(row.get("room_id"));
        Map<String, Object> a = assignee(row.get("assignee"));
        out.put("assignee", a);
        out.put("agenda_item", agendaItem(row.get("agenda_item_id")));
        out.put("can_edit_status", Boolean.TRUE.equals(m.get("is_meeting_organiser"))
                || (a != null && m.get("id").equals(a.get("member_id"))));
        Map<String, Object> t = store.get("topics", row.get("agenda_item_id"));
        out.put("has_meeting_access", t != null && canSee(store.get("meetings", t.get("meeting_id"))));
        return out;
    }

    Map<String, Object> note(Map<String, Object> n) {
        Map<String, Object> out = copy(n);
        out.put("agenda_item", agendaItem(n.get("agenda_item_id")));
        return out;
    }

    Map<String, Object> attachedTask(Map<String, Object> a) {
        Map<String, Object> out = copy(a, "task_id");
        out.put("meeting_id", store.get("topics", a.get("agenda_item_id")).get("meeting_id"));
        out.put("task", minute(store.get("tasks", a.get("task_id"))));
        return out;
    }

    Map<String, Object> history(Map<String, Object> h) {
        Map<String, Object> out = copy(h, "id", "entity", "created", "modified");
        out.put("action_by", member(h.get("action_by")));
        return out;
    }
}
