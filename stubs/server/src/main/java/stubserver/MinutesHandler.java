// Stand-in for the app's server: minutes of meetings: tasks, attached tasks, decisions, notes and their state histories.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MinutesHandler {
    private static final List<String> TASK_STATES = List.of("open", "in_progress", "done", "accepted");
    private static final List<String> DECISION_STATES = List.of("open", "reviewed");
    private final Store store;

    MinutesHandler(Store store, Http.Router r) {
        this.store = store;
        for (String table : List.of("tasks", "decisions")) {
            for (Map<String, Object> row : store.all(table)) {
                Map<String, Object> created = values(row);
                created.put("date", row.get(table.equals("tasks") ? "due_at" : "review_at"));
                history(table, row, row.get("created_by"), "created", "Created",
                        Map.of("segment_type", "created", "field", "text", "new_values", created));
            }
        }
        r.add("GET", "/api/events/minutes/decisions/", true, req -> list(req, "decisions"));
        r.add("PUT", "/api/events/minutes/decisions/([^/]+)/", true, req -> changeState(req, "decisions", req.p(1), null));
        r.add("GET", "/api/events/minutes/decisions/([^/]+)/history/", true, req -> history(req, "decisions", req.p(1)));
        r.add("GET", "/api/events/minutes/tasks/", true, req -> list(req, "tasks"));
        r.add("GET", "/api/events/minutes/tasks/attached/", true, req -> list(req, "attached_tasks"));
        r.add("PUT", "/api/events/minutes/tasks/attached/agenda/([^/]+)/([^/]+)/", true, req -> changeState(req, "tasks", req.p(2), req.p(1)));
        r.add("GET", "/api/events/minutes/tasks/attached/agenda/([^/]+)/([^/]+)/history/", true, req -> history(req, "tasks", req.p(2)));
        r.add("PUT", "/api/events/minutes/tasks/([^/]+)/", true, req -> changeState(req, "tasks", req.p(1), null));
        r.add("GET", "/api/events/minutes/tasks/([^/]+)/history/", true, req -> history(req, "tasks", req.p(1)));
        r.add("GET", "/api/events/minutes/notes/", true, req -> list(req, "notes"));
    }

    private Object roomOf(String table, Map<String, Object> row) {
        if (!table.equals("attached_tasks")) return row.get("room_id");
        return store.get("meetings", store.get("topics", row.get("agenda_item_id")).get("meeting_id")).get("room_id");
    }

    private Http.Res list(Http.Req req, String table) {
        if (req.q("room_id") == null) return Http.invalid("room_id", "This field is required.");
        if (store.member(req.q("room_id"), req.user) == null) return Http.forbidden();
        Views v = new Views(store, req);
        List<Map<String, Object>> rows = store.all(table);
        rows.removeIf(row -> !req.q("room_id").equals(roomOf(table, row)));
        if (table.equals("notes") && "published".equals(req.q("mode"))) rows.removeIf(n -> Boolean.TRUE.equals(n.get("is_draft")));
        rows.sort(Views.byOrder());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(table.equals("notes") ? v.note(row) : table.equals("attached_tasks") ? v.attachedTask(row) : v.minute(row));
        }
        return Http.page(req, out);
    }

    /**
     * Sets a task's or decision's state when the user may edit it; the room may require an
     * explanation. The change goes into the item's history. For an attached task the answer is
     * the attachment.
     */
    private Http.Res changeState(Http.Req req, String table, String id, String agendaItemId) throws Exception {
        Map<String, Object> row = store.get(table, id);
        if (row == null || store.member(row.get("room_id"), req.user) == null) return Http.notFound();
        Map<String, Object> attached = null;
        if (agendaItemId != null) {
            for (Map<String, Object> a : store.where("attached_tasks", "task_id", id)) {
                if (agendaItemId.equals(a.get("agenda_item_id"))) attached = a;
            }
            if (attached == null) return Http.notFound();
        }
        Views v = new Views(store, req);
        if (!Boolean.TRUE.equals(v.minute(row).get("can_edit_status"))) return Http.forbidden();
        Map<String, Object> body = req.json();
        Object state = body.get("state");
        if (!(table.equals("tasks") ? TASK_STATES : DECISION_STATES).contains(state)) return Http.invalid("state", "Not a valid state.");
        Object explanation = body.get("state_change_explanation");
        Map<String, Object> room = store.get("rooms", row.get("room_id"));
        if (Boolean.TRUE.equals(room.get("require_explanation_for_minute_status_changes"))
                && (explanation == null || String.valueOf(explanation).isBlank())) {
            return Http.invalid("state_change_explanation", "An explanation is required.");
        }
        Map<String, Object> before = values(row);
        row.put("state", state);
        row.put("latest_state_change_text", explanation);
        store.touch(table, row);
        Map<String, Object> after = values(row);
        after.put("state_change_explanation", explanation);
        Map<String, Object> segment = new LinkedHashMap<>();
        segment.put("segment_type", "changed_status");
        segment.put("field", "state");
        segment.put("old_values", before);
        segment.put("new_values", after);
        history(table, row, store.member(row.get("room_id"), req.user).get("id"), "changed", "Status changed", segment);
        if (attached != null) {
            store.touch("attached_tasks", attached);
            return Http.ok(v.attachedTask(attached));
        }
        return Http.ok(v.minute(row));
    }

    private static Map<String, Object> values(Map<String, Object> row) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("text", row.get("text"));
        values.put("state", row.get("state"));
        values.put("assignee", row.get("assignee"));
        values.put("order", row.get("order"));
        return values;
    }

    private void history(String table, Map<String, Object> row, Object memberId, String flag, String title, Map<String, Object> segment) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("entity", table + "/" + row.get("id"));
        h.put("action_time", row.get("modified"));
        h.put("action_title", title);
        h.put("action_flag", flag);
        h.put("action_by", memberId);
        h.put("segments", List.of(segment));
        store.put("history", h);
    }

    private Http.Res history(Http.Req req, String table, String id) {
        Map<String, Object> row = store.get(table, id);
        if (row == null || store.member(row.get("room_id"), req.user) == null) return Http.notFound();
        Views v = new Views(store, req);
        List<Map<String, Object>> rows = store.where("history", "entity", table + "/" + id);
        rows.sort(Comparator.comparing(h -> String.valueOf(h.get("action_time"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : rows) {
            Map<String, Object> rendered = v.history(h);
            @SuppressWarnings("unchecked")
            Map<String, Object> segment = new LinkedHashMap<>((Map<String, Object>) Views.list(h.get("segments")).get(0));
            for (String k : List.of("old_values", "new_values")) {
                @SuppressWarnings("unchecked") Map<String, Object> values = (Map<String, Object>) segment.get(k);
                if (values == null) continue;
                values = new LinkedHashMap<>(values);
                values.put("assignee", v.assignee(values.get("assignee")));
                segment.put(k, values);
            }
            rendered.put("segments", List.of(segment));
            out.add(rendered);
        }
        return Http.page(req, out);
    }
}
