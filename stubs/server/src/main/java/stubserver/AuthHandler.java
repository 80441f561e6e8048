// Stand-in for the app's server: plain sign-in (OIDC code flow with PKCE), tokens, devices, device actions and integrity.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers its routes on the router when built and keeps all state in the shared Store tables
 * codes, refresh_tokens, sessions, socket_tokens, devices and device_actions. Sign-in runs
 * authorize, then token. authorize checks client_id and redirect_uri against oidc_clients and
 * looks up the user by e-mail (ignoring case) or by exact id, showing the form when none matches.
 * It then stores a code valid for ten minutes and redirects with it and any state. token removes
 * that code, so each code works only once. It checks the client, the redirect URI and the PKCE
 * verifier (S256, or plain; a code with no challenge passes) and stores a session whose id is the
 * access token and which lasts ACCESS_TOKEN_SECONDS. A refresh_token grant reuses the stored
 * refresh token and only adds a new session. userFor and socketUserFor give the user id of an
 * unexpired access or socket token, else null. Device updates reach the device through session,
 * then refresh token, creating the device on first use.
 */
final class AuthHandler {
    static final long ACCESS_TOKEN_SECONDS = 3600;
    private final Store store;

    AuthHandler(Store store, Http.Router r) {
        this.store = store;
        r.add("GET", "/iam/oidc/op/authorize/?", false, this::authorize);
        r.add("POST", "/iam/oidc/op/authorize/?", false, this::authorize);
        r.add("POST", "/iam/oidc/op/token/?", false, this::token);
        r.add("POST", "/api/authenticate/websocket/issue/", true, this::websocketToken);
        r.add("POST", "/api/authenticate/jitsi/issue/", true, this::conferenceToken);
        r.add("PATCH", "/api/me/current_device/", true, this::updateDevice);
        r.add("PUT", "/api/me/current_device/", true, this::updateDevice);
        r.add("GET", "/api/me/current_device/actions/", true, this::deviceActions);
        r.add("PUT", "/api/me/current_device/actions/([^/]+)/", true, this::updateDeviceAction);
        r.add("POST", "/api/me/devices/decrypt-and-verify-integrity/", true, this::integrity);
        r.add("PUT", "/api/me/current_device/decrypt-and-verify-integrity/", true, this::integrity);
    }

    /** The user id behind a live access token, or null. */
    String userFor(String accessToken) {
        Map<String, Object> session = store.get("sessions", accessToken);
        if (session == null || ((Number) session.get("expires")).longValue() < System.currentTimeMillis()) return null;
        return (String) session.get("user_id");
    }

    /** The user id behind a live socket token, or null. */
    String socketUserFor(String socketToken) {
        Map<String, Object> t = store.get("socket_tokens", socketToken);
        if (t == null || ((Number) t.get("expires")).longValue() < System.currentTimeMillis()) return null;
        return (String) t.get("user_id");
    }

    /**
     * Checks the client and its redirect URI, then signs in the user named by login_hint or by
     * the form's username (an e-mail address or user id) and redirects back with a code. Without
     * a user it answers a plain sign-in form.
     */
    private Http.Res authorize(Http.Req req) {
        Map<String, String> p = new LinkedHashMap<>();
        req.query.forEach((k, v) -> p.put(k, v.get(0)));
        p.putAll(req.form);
        Map<String, Object> client = store.get("oidc_clients", p.get("client_id"));
        if (client == null || !((List<?>) client.get("redirect_uris")).contains(p.get("redirect_uri"))) {
            return Http.html(400, "<p>Unknown client or redirect URI.</p>");
        }
        if (!"code".equals(p.get("response_type"))) {
            return redirect(p, "error=unsupported_response_type");
        }
        String login = p.getOrDefault("username", p.get("login_hint"));
        Map<String, Object> user = login == null ? null : findUser(login);
        if (user == null) {
            return Http.html(200, form(p, login == null ? "" : "<p>No account for " + escape(login) + ".</p>"));
        }
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("id", Store.secret());
        code.put("user_id", user.get("id"));
        code.put("client_id", p.get("client_id"));
        code.put("redirect_uri", p.get("redirect_uri"));
        code.put("scope", p.getOrDefault("scope", ""));
        code.put("code_challenge", p.get("code_challenge"));
        code.put("code_challenge_method", p.getOrDefault("code_challenge_method", "plain"));
        code.put("expires", System.currentTimeMillis() + 600_000);
        store.put("codes", code);
        return redirect(p, "code=" + Http.enc((String) code.get("id")));
    }

    private Http.Res redirect(Map<String, String> p, String params) {
        String uri = p.get("redirect_uri");
        String state = p.get("state") == null ? "" : "&state=" + Http.enc(p.get("state"));
        return Http.redirect(uri + (uri.contains("?") ? "&" : "?") + params + state);
    }

    private Map<String, Object> findUser(String login) {
        for (Map<String, Object> u : store.all("users")) {
            if (login.equalsIgnoreCase(String.valueOf(u.get("email"))) || login.equals(u.get("id"))) return u;
        }
        return null;
    }

    private static String form(Map<String, String> p, String message) {
        StringBuilder html = new StringBuilder("<!doctype html><html><body><h1>Sign in</h1>").append(message)
                .append("<form method=\"post\" action=\"/iam/oidc/op/authorize/\">");
        p.forEach((k, v) -> {
            if (!k.equals("username")) {
                html.append("<input type=\"hidden\" name=\"").append(escape(k)).append("\" value=\"").append(escape(v)).append("\">");
            }
        });
        return html.append("<label>E-mail <input name=\"username\" type=\"email\"></label>")
                .append("<button type=\"submit\">Sign in</button></form></body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Exchanges a code (checking client, redirect URI and PKCE verifier) or a refresh token for tokens. */
    private Http.Res token(Http.Req req) throws Exception {
        Map<String, String> f = req.form;
        String grant = f.getOrDefault("grant_type", "");
        Map<String, Object> refresh;
        if (grant.equals("authorization_code")) {
            Map<String, Object> code = store.remove("codes", f.getOrDefault("code", ""));
            if (code == null || ((Number) code.get("expires")).longValue() < System.currentTimeMillis()
                    || !code.get("client_id").equals(f.get("client_id"))
                    || !code.get("redirect_uri").equals(f.get("redirect_uri"))
                    || !verifierMatches(code, f.get("code_verifier"))) {
                return oauthError("invalid_grant");
            }
            refresh = new LinkedHashMap<>();
            refresh.put("id", Store.secret());
            refresh.put("user_id", code.get("user_id"));
            refresh.put("client_id", code.get("client_id"));
            refresh.put("scope", code.get("scope"));
            store.put("refresh_tokens", refresh);
        } else if (grant.equals("refresh_token")) {
            refresh = store.get("refresh_tokens", f.getOrDefault("refresh_token", ""));
            if (refresh == null) return oauthError("invalid_grant");
        } else {
            return oauthError("unsupported_grant_type");
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("id", Store.secret());
        session.put("user_id", refresh.get("user_id"));
        session.put("refresh_token", refresh.get("id"));
        session.put("expires", System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000);
        store.put("sessions", session);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", session.get("id"));
        body.put("token_type", "Bearer");
        body.put("expires_in", ACCESS_TOKEN_SECONDS);
        body.put("refresh_token", refresh.get("id"));
        body.put("scope", refresh.get("scope"));
        Http.Res res = Http.json(200, body);
        res.headers.put("Cache-Control", "no-store");
        return res;
    }

    private static boolean verifierMatches(Map<String, Object> code, String verifier) throws Exception {
        Object challenge = code.get("code_challenge");
        if (challenge == null) return true;
        if (verifier == null) return false;
        if ("S256".equals(code.get("code_challenge_method"))) {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(hash));
        }
        return challenge.equals(verifier);
    }

    private static Http.Res oauthError(String error) {
        return Http.json(400, Map.of("error", error));
    }

    /** The socket token goes in the envelope's own token field. */
    private Http.Res websocketToken(Http.Req req) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", Store.secret());
        t.put("user_id", req.user);
        t.put("expires", System.currentTimeMillis() + 24 * 3600_000L);
        store.put("socket_tokens", t);
        Map<String, Object> e = Http.envelope("success", "ok", "OK");
        e.put("token", t.get("id"));
        return Http.json(200, e);
    }

    private Http.Res conferenceToken(Http.Req req) throws Exception {
        Map<String, Object> meeting = store.get("meetings", req.json().get("meeting_id"));
        if (meeting == null) return Http.notFound();
        if (store.member(meeting.get("room_id"), req.user) == null) return Http.forbidden();
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("type", "jwt");
        t.put("token", Store.secret());
        return Http.ok(t);
    }

    /** The device of this sign-in: one per refresh token, made on its first update. */
    private Map<String, Object> device(Http.Req req) {
        Map<String, Object> refresh = store.get("refresh_tokens", store.get("sessions", req.token).get("refresh_token"));
        Map<String, Object> device = store.get("devices", refresh.get("device_id"));
        if (device == null) {
            device = new LinkedHashMap<>();
            device.put("user_id", req.user);
            device.put("state", "active");
            device.put("client_type", "android");
            store.put("devices", device);
            refresh.put("device_id", device.get("id"));
        }
        return device;
    }

    /** Stores the push token and names of the current device and answers the device as the server keeps it. */
    private Http.Res updateDevice(Http.Req req) throws Exception {
        Map<String, Object> device = device(req);
        Map<String, Object> body = req.json();
        for (String key : List.of("push_token", "push_encryption_key", "push_encryption_version", "name", "custom_name")) {
            if (body.get(key) != null) device.put(key, body.get(key));
        }
        device.put("user_agent", req.headers.getOrDefault("user-agent", ""));
        store.touch("devices", device);
        String ua = (String) device.get("user_agent");
        String[] app = ua.split(" ")[0].split("/", 2);
        String os = ua.matches(".*Android [0-9.]+.*") ? ua.replaceAll(".*Android ([0-9.]+).*", "$1") : "unknown";
        String url = req.base + "api/me/devices/" + device.get("id") + "/";
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", device.get("id"));
        out.put("url", url);
        out.put("revoke_url", url + "revoke/");
        out.put("name", device.getOrDefault("name", ""));
        out.put("custom_name", device.getOrDefault("custom_name", ""));
        out.put("state", device.get("state"));
        out.put("client_type", device.get("client_type"));
        out.put("created", device.get("created"));
        out.put("created_human", device.get("created"));
        out.put("user_agent", Map.of(
                "app", Map.of("name", app[0], "platform", "android", "version", app.length > 1 ? app[1] : "", "build", ""),
                "browser", Map.of("family", "Other", "version", ""),
                "device", Map.of("family", String.valueOf(device.getOrDefault("name", "")), "brand", "", "model", "", "version", ""),
                "os", Map.of("family", "Android", "version", os)));
        return Http.json(200, out);
    }

    private Map<String, Object> action(Http.Req req, Map<String, Object> a) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", a.get("id"));
        out.put("state", a.get("state"));
        out.put("type", a.get("type"));
        out.put("url", req.base + "api/me/current_device/actions/" + a.get("id") + "/");
        out.put("debug_log", a.get("debug_log"));
        return out;
    }

    /** Actions for the signed-in user's devices, in the asked state (pending unless told). */
    private Http.Res deviceActions(Http.Req req) {
        String state = req.q("state") == null ? "pending" : req.q("state");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : store.where("device_actions", "user_id", req.user)) {
            if (state.equals(a.get("state"))) out.add(action(req, a));
        }
        return Http.page(req, out);
    }

    private Http.Res updateDeviceAction(Http.Req req) throws Exception {
        Map<String, Object> a = store.get("device_actions", req.p(1));
        if (a == null || !req.user.equals(a.get("user_id"))) return Http.notFound();
        Map<String, Object> body = req.json();
        if (body.get("state") != null) a.put("state", body.get("state"));
        if (body.get("debug_log") != null) a.put("debug_log", body.get("debug_log"));
        store.touch("device_actions", a);
        return Http.ok(action(req, a));
    }

    /** The stand-in cannot decode integrity tokens, so it gives the verdict of an unknown device. */
    private Http.Res integrity(Http.Req req) throws Exception {
        Object token = req.json().get("integrity_token");
        if (!(token instanceof String) || ((String) token).isEmpty()) return Http.invalid("integrity_token", "This field is required.");
        return Http.ok(Map.of("integrity_token_status", "unknown"));
    }
}
