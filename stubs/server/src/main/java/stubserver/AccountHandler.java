// Stand-in for the app's server: the signed-in user's profile, feature flags, user states, support and app versions.
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountHandler {
    private final Store store;

    AccountHandler(Store store, Http.Router r) {
        this.store = store;
        r.add("GET", "/api/me/", true, req -> Http.ok(new Views(store, req).user(req.user)));
        r.add("PATCH", "/api/me/", true, this::updateMe);
        r.add("GET", "/accounts/feature_flipper/", true, this::featureFlags);
        r.add("GET", "/api/user_states/", true, this::userStates);
        r.add("POST", "/api/user_states/", true, this::pushUserStates);
        r.add("GET", "/api/support/productboard_token/", true, req -> Http.ok(Map.of("token", Store.secret(),
                "refresh_at", Store.instant(Store.now()).plusSeconds(3600).toString())));
        r.add("POST", "/api/support/feature_request/", true, this::featureRequest);
        r.add("GET", "/native-app-version/", false, req -> Http.json(200, store.settings.get("app_versions")));
    }

    /** Changes only the fields that the body carries: the profile's names and language, or the ambassador flags. */
    private Http.Res updateMe(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        Map<String, Object> user = store.get("users", req.user);
        for (String key : List.of("first_name", "last_name")) {
            if (body.containsKey(key) && (!(body.get(key) instanceof String) || ((String) body.get(key)).isBlank())) {
                return Http.invalid(key, "This field may not be blank.");
            }
        }
        for (String key : List.of("first_name", "last_name", "language", "is_pioneer", "is_ambassador")) {
            if (body.containsKey(key)) user.put(key, body.get(key));
        }
        store.touch("users", user);
        for (Map<String, Object> m : store.where("members", "user_id", req.user)) store.touch("members", m);
        return Http.ok(new Views(store, req).user(req.user));
    }

    private Http.Res featureFlags(Http.Req req) {
        Map<String, Object> room = store.get("rooms", req.q("room_id"));
        if (room == null || store.member(room.get("id"), req.user) == null) return Http.forbidden();
        List<Object> switches = new ArrayList<>();
        @SuppressWarnings("unchecked")
        Map<String, Object> flags = (Map<String, Object>) store.settings.getOrDefault("feature_flags", Map.of());
        flags.forEach((key, active) -> switches.add(Map.of("key", key, "active", active)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("full_text_search", room.get("use_full_text_search"));
        out.put("gargoyle_switches", switches);
        return Http.ok(out);
    }

    private static Map<String, Object> userState(Map<String, Object> s) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("state_id", s.get("state_id"));
        out.put("expiry", s.get("expiry"));
        out.put("state_name", s.get("state_name"));
        out.put("state_type", s.get("state_type"));
        out.put("value", s.get("value"));
        return out;
    }

    /** The user's states that have not expired. */
    private Http.Res userStates(Http.Req req) {
        List<Object> out = new ArrayList<>();
        Instant now = Instant.now();
        for (Map<String, Object> s : store.where("user_states", "user_id", req.user)) {
            Instant expiry = Store.instant(s.get("expiry"));
            if (expiry == null || expiry.isAfter(now)) out.add(userState(s));
        }
        return Http.page(req, out);
    }

    /**
     * A state is the user's value of one kind (state_name) for one target (state_id, e.g. a
     * document id); pushing a kind and target again replaces the value. The answer lists them.
     */
    private Http.Res pushUserStates(Http.Req req) throws Exception {
        List<Object> out = new ArrayList<>();
        for (Object o : Views.list(req.json().get("states"))) {
            @SuppressWarnings("unchecked") Map<String, Object> in = (Map<String, Object>) o;
            if (in.get("state_name") == null || in.get("state_type") == null) return Http.invalid("states", "state_name and state_type are required.");
            String id = req.user + "/" + in.get("state_name") + "/" + in.get("state_id");
            Map<String, Object> s = store.get("user_states", id);
            if (s == null) {
                s = new LinkedHashMap<>();
                s.put("id", id);
                s.put("user_id", req.user);
                store.put("user_states", s);
            } else {
                store.touch("user_states", s);
            }
            for (String key : List.of("state_id", "state_name", "state_type", "value", "expiry")) s.put(key, in.get(key));
            out.add(userState(s));
        }
        return Http.ok(out);
    }

    private Http.Res featureRequest(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        if (store.member(body.get("room_id"), req.user) == null) return Http.forbidden();
        if (!(body.get("type") instanceof String)) return Http.invalid("type", "This field is required.");
        body.put("user_id", req.user);
        body.remove("id");
        store.put("feature_requests", body);
        return Http.ok(Map.of());
    }
}
