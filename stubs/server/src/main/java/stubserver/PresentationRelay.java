// Stand-in for the app's server: the presentation mode socket, relaying presenter, presence and timer events within one meeting.
package stubserver;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Namespace "/presenter-mode": a client joins a meeting with its socket token (Authorization
 * header) and member id; one client at a time presents; the presenter's updates and agenda
 * jumps reach everyone in the meeting as presentation_status and timer_update events.
 */
final class PresentationRelay {
    private final Store store;
    private final AuthHandler auth;
    private final SocketIONamespace ns;
    private final Map<String, Meeting> meetings = new LinkedHashMap<>();

    /** What the relay knows of one meeting's presentation. */
    private static final class Meeting {
        final Map<String, String> present = new LinkedHashMap<>(); // sid -> member id
        final Map<String, Long> given = new LinkedHashMap<>();     // agenda item -> planned seconds
        final Map<String, Long> real = new LinkedHashMap<>();      // agenda item -> seconds spent
        String presenter;
        String agendaItemId;
        String documentId;
        Object page;
        String currentItem;
        long itemSince;
    }

    PresentationRelay(SocketIOServer server, Store store, AuthHandler auth) {
        this.store = store;
        this.auth = auth;
        server.addConnectListener(this::checkToken);
        ns = server.addNamespace("/presenter-mode");
        ns.addConnectListener(this::checkToken);
        ns.addDisconnectListener(this::leave);
        ns.addEventListener("join", Map.class, (client, data, ack) -> join(client, data));
        ns.addEventListener("member_state_request", Object.class, (client, data, ack) -> memberState(client, false));
        ns.addEventListener("meeting_state_request", Object.class, (client, data, ack) -> meetingState(client));
        ns.addEventListener("presentation_request", Object.class, (client, data, ack) -> request(client));
        ns.addEventListener("presentation_start", Object.class, (client, data, ack) -> start(client));
        ns.addEventListener("presentation_update", Map.class, (client, data, ack) -> update(client, data));
        ns.addEventListener("timer_jump", Map.class, (client, data, ack) -> jump(client, data));
        ns.addEventListener("presentation_end", Object.class, (client, data, ack) -> end(client));
    }

    private static Map<String, Object> success(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", "success");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> failure(String code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", "error");
        r.put("error_code", code);
        r.put("error_msg", message);
        return r;
    }

    /** A client without a live socket token gets connection_error and is let go. */
    private void checkToken(SocketIOClient client) {
        String header = client.getHandshakeData().getHttpHeaders().get("Authorization");
        String user;
        synchronized (store) {
            user = header == null || !header.startsWith("Bearer ") ? null : auth.socketUserFor(header.substring(7).trim());
        }
        if (user == null) {
            client.sendEvent("connection_error", failure("authentication-error", "Invalid or missing socket token."));
            client.disconnect();
        } else {
            client.set("user", user);
        }
    }

    private String sid(SocketIOClient client) {
        return client.getSessionId().toString();
    }

    private Meeting meeting(SocketIOClient client) {
        String id = client.get("meeting");
        return id == null ? null : meetings.get(id);
    }

    /** Joins the meeting when the member id is the user's own member in the meeting's room. */
    private void join(SocketIOClient client, Map<?, ?> data) {
        synchronized (store) {
            Map<String, Object> mt = store.get("meetings", data.get("meeting_id"));
            Map<String, Object> member = mt == null ? null : store.member(mt.get("room_id"), client.get("user"));
            if (member == null || !member.get("id").equals(data.get("member_id"))) {
                client.sendEvent("connection_error", failure("validation-error", "Not a member of this meeting."));
                return;
            }
            String id = (String) mt.get("id");
            Meeting m = meetings.computeIfAbsent(id, k -> new Meeting());
            if (data.get("agenda_duration") instanceof Map) {
                ((Map<?, ?>) data.get("agenda_duration")).forEach((item, seconds) -> {
                    if (seconds instanceof Number) m.given.put(String.valueOf(item), ((Number) seconds).longValue());
                });
            }
            client.set("meeting", id);
            client.joinRoom(id);
            m.present.put(sid(client), (String) member.get("id"));
            ns.getRoomOperations(id).sendEvent("presence_state_update", client,
                    success(Map.of("event_type", "joined", "sid", sid(client), "member_id", member.get("id"))));
            memberState(client, true);
        }
    }

    /** Who is in the meeting: member id -> sid -> presenting; to the asking client or, on changes, to all. */
    private void memberState(SocketIOClient client, boolean toAll) {
        synchronized (store) {
            Meeting m = meeting(client);
            if (m == null) return;
            Map<String, Map<String, Object>> state = new LinkedHashMap<>();
            m.present.forEach((sid, member) -> state.computeIfAbsent(member, k -> new LinkedHashMap<>())
                    .put(sid, Map.of("presenting", sid.equals(m.presenter))));
            if (toAll) ns.getRoomOperations((String) client.get("meeting")).sendEvent("member_state_request", success(state));
            else client.sendEvent("member_state_request", success(state));
        }
    }

    private Map<String, Object> status(Meeting m) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("status", m.presenter == null ? "ended" : "ongoing");
        s.put("sid", m.presenter);
        s.put("member_id", m.presenter == null ? null : m.present.get(m.presenter));
        s.put("agenda_item_id", m.agendaItemId);
        s.put("meeting_document_id", m.documentId);
        s.put("page", m.page);
        return s;
    }

    private void meetingState(SocketIOClient client) {
        synchronized (store) {
            Meeting m = meeting(client);
            if (m == null) return;
            client.sendEvent("presentation_status", success(status(m)));
            if (m.currentItem != null) client.sendEvent("timer_update", success(timer(m)));
        }
    }

    /** Accepted when nobody else presents; otherwise the answer names the ongoing presentation. */
    private void request(SocketIOClient client) {
        synchronized (store) {
            Meeting m = meeting(client);
            if (m == null) return;
            if (m.presenter == null || m.presenter.equals(sid(client))) {
                Map<String, Object> s = status(m);
                s.put("status", "accepted");
                s.put("sid", sid(client));
                s.put("member_id", m.present.get(sid(client)));
                client.sendEvent("presentation_request", success(s));
            } else {
                client.sendEvent("presentation_request", success(status(m)));
            }
        }
    }

    private void broadcastStatus(SocketIOClient client, Meeting m) {
        ns.getRoomOperations((String) client.get("meeting")).sendEvent("presentation_status", success(status(m)));
    }

    private void start(SocketIOClient client) {
        synchronized (store) {
            Meeting m = meeting(client);
            if (m == null || (m.presenter != null && !m.presenter.equals(sid(client)))) return;
            m.presenter = sid(client);
            broadcastStatus(client, m);
            memberState(client, true);
        }
    }

    private void update(SocketIOClient client, Map<?, ?> data) {
        synchronized (store) {
            Meeting m = meeting(client);
            if (m == null || !sid(client).equals(m.presenter)) return;
            m.agendaItemId = (String) data.get("agenda_item_id");
            m.documentId = (String) data.get("meeting_document_id");
            m.page = data.get("page");
            broadcastStatus(client, m);
        }
    }

    /** Books the time spent on the item left and starts the clock of the next one. */
    private void jump(SocketIOClient client, Map<?, ?> data) {
        synchronized (store) {
            Meeting m = meeting(client);
            if (m == null || !sid(client).equals(m.presenter) || data.get("next_agenda_item_id") == null) return;
            long now = System.currentTimeMillis();
            if (m.currentItem != null) m.real.merge(m.currentItem, (now - m.itemSince) / 1000, Long::sum);
            m.currentItem = String.valueOf(data.get("next_agenda_item_id"));
            m.itemSince = now;
            ns.getRoomOperations((String) client.get("meeting")).sendEvent("timer_update", success(timer(m)));
        }
    }

    private static Map<String, Object> timer(Meeting m) {
        Map<String, Object> est = new LinkedHashMap<>();
        long running = (System.currentTimeMillis() - m.itemSince) / 1000;
        for (Map.Entry<String, Long> e : m.given.entrySet()) {
            long real = m.real.getOrDefault(e.getKey(), 0L) + (e.getKey().equals(m.currentItem) ? running : 0);
            est.put(e.getKey(), Map.of("real", real, "diff", real - e.getValue(), "given", e.getValue()));
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("current_item", m.currentItem);
        t.put("agenda_est", est);
        return t;
    }

    private void end(SocketIOClient client) {
        synchronized (store) {
            Meeting m = meeting(client);
            if (m == null || !sid(client).equals(m.presenter)) return;
            m.presenter = null;
            broadcastStatus(client, m);
            memberState(client, true);
        }
    }

    /** Leaving ends the leaver's presentation and tells the others. */
    private void leave(SocketIOClient client) {
        synchronized (store) {
            Meeting m = meeting(client);
            if (m == null) return;
            String member = m.present.remove(sid(client));
            if (member == null) return;
            ns.getRoomOperations((String) client.get("meeting")).sendEvent("presence_state_update", client,
                    success(Map.of("event_type", "disconnected", "sid", sid(client), "member_id", member)));
            if (sid(client).equals(m.presenter)) {
                m.presenter = null;
                broadcastStatus(client, m);
            }
            memberState(client, true);
        }
    }
}
