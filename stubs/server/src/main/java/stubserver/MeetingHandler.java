// Stand-in for the app's server: rooms, groups, members, meetings, approvals, votes, meeting feedback and search.
package stubserver;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeetingHandler {
    private final Store store;

    MeetingHandler(Store store, Http.Router r) {
        this.store = store;
        r.add("GET", "/api/rooms/", true, this::rooms);
        r.add("GET", "/api/groups/", true, req -> inRoom(req, "groups"));
        r.add("GET", "/api/members/", true, req -> inRoom(req, "members"));
        r.add("GET", "/api/events/", true, this::meetings);
        r.add("GET", "/api/events/([^/]+)/", true, this::meeting);
        r.add("POST", "/api/events/([^/]+)/approvals/?", true, this::approve);
        r.add("PUT", "/api/resolutions/([^/]+)/", true, this::vote);
        r.add("GET", "/api/meeting_feedback/questions/", true, this::questions);
        r.add("POST", "/api/meeting_feedback/answers/", true, this::answer);
        r.add("GET", "/api/meeting_feedback/answers/", true, this::answers);
        r.add("POST", "/api/meeting_feedback/surveys/", true, this::createSurvey);
        r.add("GET", "/api/meeting_feedback/surveys/([^/]+)/", true, this::survey);
        r.add("DELETE", "/api/meeting_feedback/surveys/([^/]+)/", true, this::deleteSurvey);
        r.add("GET", "/api/global-search/", true, this::search);
    }

    private Http.Res rooms(Http.Req req) {
        Views v = new Views(store, req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> room : store.all("rooms")) {
            if (store.member(room.get("id"), req.user) != null) out.add(v.room(room));
        }
        return Http.page(req, out);
    }

    /** Groups and members of a room the user belongs to. */
    private Http.Res inRoom(Http.Req req, String table) {
        if (req.q("room_id") == null) return Http.invalid("room_id", "This field is required.");
        if (store.member(req.q("room_id"), req.user) == null) return Http.forbidden();
        Views v = new Views(store, req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : store.where(table, "room_id", req.q("room_id"))) {
            out.add(table.equals("members") ? v.member(row.get("id")) : row);
        }
        return Http.page(req, out);
    }

    /** Meetings of a room that the user may see, filtered and ordered as the query asks. */
    private Http.Res meetings(Http.Req req) {
        if (req.q("room_id") == null) return Http.invalid("room_id", "This field is required.");
        if (store.member(req.q("room_id"), req.user) == null) return Http.forbidden();
        Views v = new Views(store, req);
        Instant now = Instant.now();
        Instant since = Store.instant(req.q("modified_since"));
        Instant after = Store.instant(req.q("after"));
        Instant before = Store.instant(req.q("before"));
        String upcoming = req.q("upcoming");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> mt : store.where("meetings", "room_id", req.q("room_id"))) {
            Instant start = Store.instant(mt.get("start"));
            Instant end = Store.instant(mt.get("end"));
            if (!v.canSee(mt) || ("published".equals(req.q("mode")) && "draft".equals(mt.get("state")))) continue;
            if (since != null && Store.instant(mt.get("modified")).isBefore(since)) continue;
            if (req.q("year") != null && !req.q("year").equals(String.valueOf(start.atZone(ZoneOffset.UTC).getYear()))) continue;
            if (upcoming != null && (upcoming.equals("true") || upcoming.equals("1")) == end.isBefore(now)) continue;
            if ((after != null && start.isBefore(after)) || (before != null && !start.isBefore(before))) continue;
            rows.add(mt);
        }
        rows.sort(Comparator.comparing(mt -> String.valueOf(Store.instant(mt.get("start")))));
        if ("-start".equals(req.q("order_by"))) java.util.Collections.reverse(rows);
        boolean counters = "true".equals(req.q("include_comment_counters"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> mt : rows) out.add(v.meeting(mt, counters));
        return Http.page(req, out);
    }

    /** The meeting when it exists and the user may see it. */
    private Map<String, Object> visible(Http.Req req, Object id) {
        Map<String, Object> mt = store.get("meetings", id);
        return mt != null && new Views(store, req).canSee(mt) ? mt : null;
    }

    private Http.Res meeting(Http.Req req) {
        Map<String, Object> mt = visible(req, req.p(1));
        return mt == null ? Http.notFound() : Http.ok(new Views(store, req).meeting(mt, true));
    }

    private Http.Res approve(Http.Req req) throws Exception {
        Map<String, Object> mt = visible(req, req.p(1));
        if (mt == null) return Http.notFound();
        Map<String, Object> m = store.member(mt.get("room_id"), req.user);
        Object approved = req.json().getOrDefault("is_approved", true);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", mt.get("id") + "/" + m.get("id"));
        row.put("member", m.get("id"));
        row.put("event", mt.get("id"));
        row.put("is_approved", approved);
        store.put("approvals", row);
        store.touch("meetings", mt);
        return Http.ok(Map.of("member", m.get("id"), "event", mt.get("id"), "is_approved", approved));
    }

    /** One vote per attendee and agenda item; voting again replaces the vote. */
    private Http.Res vote(Http.Req req) throws Exception {
        Map<String, Object> topic = store.get("topics", req.p(1));
        Map<String, Object> mt = topic == null ? null : visible(req, topic.get("meeting_id"));
        if (mt == null) return Http.notFound();
        Map<String, Object> m = store.member(mt.get("room_id"), req.user);
        if (!Views.list(mt.get("attendees")).contains(m.get("id"))) return Http.forbidden();
        Object decision = req.json().get("decision");
        if (!Views.list(topic.get("allowed_vote_decisions")).contains(decision)) {
            return Http.invalid("decision", "Not an allowed decision.");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", topic.get("id") + "/" + m.get("id"));
        row.put("topic_id", topic.get("id"));
        row.put("member_id", m.get("id"));
        row.put("decision", decision);
        store.put("votes", row);
        store.touch("meetings", mt);
        return Http.ok(Map.of("topic", topic.get("id"), "decision", decision));
    }

    private Http.Res questions(Http.Req req) {
        List<Map<String, Object>> rows = store.all("feedback_questions");
        rows.removeIf(q -> Boolean.FALSE.equals(q.get("active")));
        rows.sort(Views.byOrder());
        return Http.page(req, rows);
    }

    /** Stores the user's answers to a meeting's feedback; answering again replaces them. */
    private Http.Res answer(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        Map<String, Object> mt = visible(req, body.get("event_id"));
        if (mt == null) return Http.notFound();
        Map<String, Object> m = store.member(mt.get("room_id"), req.user);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", mt.get("id") + "/" + m.get("id"));
        row.put("event_id", mt.get("id"));
        row.put("member_id", m.get("id"));
        row.put("answers", Views.list(body.get("answers")));
        row.put("custom_feedback", Views.list(body.get("custom_feedback")));
        row.put("room_id", mt.get("room_id"));
        store.put("feedback_answers", row);
        store.touch("meetings", mt);
        return Http.created(Views.copy(row, "room_id", "created", "modified"));
    }

    private Http.Res answers(Http.Req req) {
        Map<String, Object> m = store.member(req.q("room_id"), req.user);
        if (m == null) return Http.forbidden();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : store.where("feedback_answers", "member_id", m.get("id"))) {
            if (req.q("event_id") == null || req.q("event_id").equals(a.get("event_id"))) {
                out.add(Views.copy(a, "room_id", "created", "modified"));
            }
        }
        return Http.page(req, out);
    }

    private Http.Res createSurvey(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        Map<String, Object> mt = visible(req, body.get("meeting"));
        if (mt == null) return Http.notFound();
        if (!Boolean.TRUE.equals(store.member(mt.get("room_id"), req.user).get("is_meeting_organiser"))) return Http.forbidden();
        if (store.get("members", body.get("meeting_lead")) == null) return Http.invalid("meeting_lead", "Unknown member.");
        for (Map<String, Object> old : store.where("surveys", "meeting", mt.get("id"))) store.remove("surveys", old.get("id"));
        Map<String, Object> survey = new LinkedHashMap<>();
        survey.put("meeting", mt.get("id"));
        survey.put("meeting_lead", body.get("meeting_lead"));
        store.put("surveys", survey);
        mt.put("meeting_lead", body.get("meeting_lead"));
        store.touch("meetings", mt);
        return Http.created(new Views(store, req).meeting(mt, false).get("meeting_feedback_form"));
    }

    /** Counts of true answers per question, the free-text feedback and how many attendees answered. */
    private Http.Res survey(Http.Req req) {
        Map<String, Object> survey = store.get("surveys", req.p(1));
        Map<String, Object> mt = survey == null ? null : visible(req, survey.get("meeting"));
        if (mt == null) return Http.notFound();
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<Object> custom = new ArrayList<>();
        List<Map<String, Object>> rows = store.where("feedback_answers", "event_id", mt.get("id"));
        for (Map<String, Object> a : rows) {
            for (Object o : Views.list(a.get("answers"))) {
                @SuppressWarnings("unchecked") Map<String, Object> qa = (Map<String, Object>) o;
                counts.merge(String.valueOf(qa.get("question_id")), Boolean.TRUE.equals(qa.get("answer")) ? 1 : 0, Integer::sum);
            }
            custom.addAll(Views.list(a.get("custom_feedback")));
        }
        List<Object> answers = new ArrayList<>();
        counts.forEach((q, n) -> answers.add(Map.of("question_id", q, "value", n)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("event_id", mt.get("id"));
        out.put("answers", answers);
        out.put("custom_feedback", custom);
        out.put("total_attendees", Views.list(mt.get("attendees")).size());
        out.put("total_attendees_answered", rows.size());
        return Http.ok(out);
    }

    private Http.Res deleteSurvey(Http.Req req) {
        Map<String, Object> survey = store.get("surveys", req.p(1));
        Map<String, Object> mt = survey == null ? null : visible(req, survey.get("meeting"));
        if (mt == null) return Http.notFound();
        if (!Boolean.TRUE.equals(store.member(mt.get("room_id"), req.user).get("is_meeting_organiser"))) return Http.forbidden();
        store.remove("surveys", survey.get("id"));
        store.touch("meetings", mt);
        return Http.ok(Map.of());
    }

    /**
     * Finds the query in names (and, with file_content, in document texts) of meetings, agenda
     * items and documents in the user's rooms, or in the one room asked for.
     */
    private Http.Res search(Http.Req req) {
        String query = req.q("query") == null ? "" : req.q("query").toLowerCase();
        if (query.isBlank()) return Http.invalid("query", "This field is required.");
        boolean content = "true".equals(req.q("file_content"));
        Views v = new Views(store, req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> mt : store.all("meetings")) {
            if (!inScope(req, mt.get("room_id")) || !v.canSee(mt)) continue;
            hit(out, "meetings", mt, query, mt.get("information"));
            for (Map<String, Object> t : store.where("topics", "meeting_id", mt.get("id"))) {
                hit(out, "agenda_items", t, query, t.get("remarks"));
                for (Map<String, Object> d : store.where("meeting_documents", "topic_id", t.get("id"))) {
                    hit(out, "meeting_documents", d, query, content ? d.get("text") : null);
                }
            }
        }
        for (Map<String, Object> d : store.all("documents")) {
            if (!inScope(req, d.get("room_id"))) continue;
            if (req.q("filter_groups") != null && !Views.list(d.get("groups")).contains(req.q("filter_groups"))) continue;
            hit(out, "corporate_documents", d, query, content ? d.get("text") : null);
        }
        for (Map<String, Object> d : store.where("private_documents", "owner_id", req.user)) {
            if (inScope(req, d.get("room_id"))) hit(out, "private_documents", d, query, content ? d.get("text") : null);
        }
        return Http.page(req, out);
    }

    private boolean inScope(Http.Req req, Object roomId) {
        return store.member(roomId, req.user) != null && (req.q("room_id") == null || req.q("room_id").equals(roomId));
    }

    private static void hit(List<Object> out, String type, Map<String, Object> row, String query, Object text) {
        String name = String.valueOf(row.get("name"));
        String body = text == null ? "" : String.valueOf(text).replace('\f', ' ');
        int at = body.toLowerCase().indexOf(query);
        if (!name.toLowerCase().contains(query) && at < 0) return;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("identifier", row.get("id"));
        r.put("title", name);
        r.put("body", at < 0 ? name : body.substring(Math.max(0, at - 40), Math.min(body.length(), at + query.length() + 40)));
        out.add(r);
    }
}
