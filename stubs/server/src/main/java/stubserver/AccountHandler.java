// Stand-in for the app's server: the signed-in user's profile, feature flags, user states, support, app versions, and
// the pictures of rooms and users.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Serves account-side HTTP routes over the shared Store, whose rows are string-keyed maps. The
 * constructor binds each method and path pattern to a handler on the router. Each handler reads or
 * writes Store tables on behalf of the requesting user (req.user) and returns an Http.Res. Changed
 * rows go to store.touch and new rows to store.put. Profile answers come from Views, state answers
 * from userState, and pictures are drawn as plain PNG squares on each request.
 */
final class AccountHandler {
    private final Store store;

    AccountHandler(Store store, Http.Router r) {
        this.store = store;
        r.add("GET", "/api/me/", true, req -> Http.ok(new Views(store, req).user(req.user)));
        r.add("PATCH", "/api/me/", true, this::updateMe);
        r.add("GET", "/accounts/feature_flipper/", true, this::featureFlags);
        r.add("GET", "/api/user_states/", true, this::userStates);
        r.add("POST", "/api/user_states/", true, this::pushUserStates);
        // The answer pairs Store.secret() with a refresh time one hour (3600 seconds) after
        // Store.now().
        r.add("GET", "/api/support/productboard_token/", true, req -> Http.ok(Map.of("token", Store.secret(),
                "refresh_at", Store.instant(Store.now()).plusSeconds(3600).toString())));
        r.add("POST", "/api/support/feature_request/", true, this::featureRequest);
        // The two regex groups become req.p(1), the folder (logos or avatars), and req.p(2), the
        // row id that picture looks up.
        r.add("GET", "/files/(logos|avatars)/([^/]+)/", true, this::picture);
        // The stored app_versions setting is sent as it is, through Http.json with status 200.
        r.add("GET", "/native-app-version/", false, req -> Http.json(200, store.settings.get("app_versions")));
    }

    /** Changes only the fields that the body carries: the profile's names and language, or the ambassador flags. */
    private Http.Res updateMe(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        Map<String, Object> user = store.get("users", req.user);
        // Both names are checked before any field is written, so a body with a blank or non-string
        // last_name changes nothing, not even a valid language sent with it.
        for (String key : List.of("first_name", "last_name")) {
            if (body.containsKey(key) && (!(body.get(key) instanceof String) || ((String) body.get(key)).isBlank())) {
                return Http.invalid(key, "This field may not be blank.");
            }
        }
        // Only these five keys are copied and any other key is ignored; a null language or flag is
        // stored as null, while a null name was already rejected above.
        for (String key : List.of("first_name", "last_name", "language", "is_pioneer", "is_ambassador")) {
            if (body.containsKey(key)) user.put(key, body.get(key));
        }
        store.touch("users", user);
        // Every members row of this user is passed to store.touch along with the user row.
        for (Map<String, Object> m : store.where("members", "user_id", req.user)) store.touch("members", m);
        return Http.ok(new Views(store, req).user(req.user));
    }

    private Http.Res featureFlags(Http.Req req) {
        Map<String, Object> room = store.get("rooms", req.q("room_id"));
        // Flags are only given for a room the user belongs to; an unknown room_id and a non-member
        // both get forbidden.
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

    /**
     * Copies exactly these five fields, so the row's id and user_id never appear in answers.
     */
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
            // A state with no expiry is always listed; one whose expiry equals now is dropped,
            // since isAfter is strict.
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
            // A missing name or type rejects the request, but states earlier in the list have
            // already been stored by then.
            if (in.get("state_name") == null || in.get("state_type") == null) return Http.invalid("states", "state_name and state_type are required.");
            // The row id joins user, kind and target with slashes: user 7 pushing state_name seen
            // for state_id 42 gives 7/seen/42, and a missing state_id gives 7/seen/null, one row
            // per kind.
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
            // All five fields are overwritten from the input, so a key left out of a later push
            // becomes null instead of keeping its old value.
            for (String key : List.of("state_id", "state_name", "state_type", "value", "expiry")) s.put(key, in.get(key));
            out.add(userState(s));
        }
        return Http.ok(out);
    }

    private Http.Res featureRequest(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        // Membership is checked before the type, so a request for a room the user is not in is
        // forbidden even when type is missing.
        if (store.member(body.get("room_id"), req.user) == null) return Http.forbidden();
        if (!(body.get("type") instanceof String)) return Http.invalid("type", "This field is required.");
        // The stored row takes the caller as its user and drops any id the client sent.
        body.put("user_id", req.user);
        body.remove("id");
        store.put("feature_requests", body);
        return Http.ok(Map.of());
    }

    /** A room's logo (a square in the room's logo colour) or a user's picture (a green square), for a room or user that has one. */
    private Http.Res picture(Http.Req req) throws Exception {
        // Any first group other than logos is treated as avatars and looked up in users.
        boolean logo = req.p(1).equals("logos");
        Map<String, Object> row = store.get(logo ? "rooms" : "users", req.p(2));
        // A row with no logo or profile_picture value gives not found even though the row exists.
        if (row == null || row.get(logo ? "logo" : "profile_picture") == null) return Http.notFound();
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        // A missing logo_background_color becomes the text null, which Color.decode rejects with a
        // NumberFormatException.
        g.setColor(Color.decode(logo ? String.valueOf(row.get("logo_background_color")) : "#2E7D32"));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The 64 by 64 image is encoded as PNG in memory and sent with status 200.
        ImageIO.write(image, "png", png);
        return new Http.Res(200, "image/png", png.toByteArray());
    }
}
