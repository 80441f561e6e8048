// Stand-in for the app's server: requests, responses, routes and the response envelope the app's BaseResponse reads.
package stubserver;

import com.fasterxml.jackson.core.type.TypeReference;

import io.netty.handler.codec.http.QueryStringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() { }

    interface Handler {
        Res handle(Req req) throws Exception;
    }

    /** A request as the handlers see it; user is the signed-in user's id on routes that need a token. */
    static final class Req {
        String method;
        String path;
        String base;
        Map<String, List<String>> query = Map.of();
        Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        String user;
        String token;
        Matcher match;

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        String p(int group) {
            return QueryStringDecoder.decodeComponent(match.group(group).replace("+", "%2B"));
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        Map<String, Object> json() throws java.io.IOException {
            if (body.length == 0) return new LinkedHashMap<>();
            return Store.JSON.readValue(body, new TypeReference<LinkedHashMap<String, Object>>() { });
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        /** A path pattern is matched whole; "auth" routes need a valid access token. */
        void add(String method, String pattern, boolean auth, Handler handler) {
            routes.add(new Object[]{method, Pattern.compile(pattern), auth, handler});
        }

        Object[] find(Req req) {
            boolean pathFound = false;
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(req.path);
                if (!m.matches()) continue;
                pathFound = true;
                if (!r[0].equals(req.method)) continue;
                req.match = m;
                return r;
            }
            return pathFound ? new Object[]{null} : null;
        }
    }

    static Res json(int status, Object value) {
        try {
            return new Res(status, "application/json", Store.JSON.writeValueAsBytes(value));
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> envelope(String status, String code, String description) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("description", description);
        e.put("message", "success".equals(status) ? null : description);
        e.put("status", status);
        e.put("code", code);
        e.put("timestamp", Store.now());
        return e;
    }

    /** A success envelope with its payload in results. */
    static Res ok(Object results) {
        Map<String, Object> e = envelope("success", "ok", "OK");
        e.put("results", results);
        return json(200, e);
    }

    static Res created(Object results) {
        Map<String, Object> e = envelope("success", "created", "Created");
        e.put("results", results);
        return json(201, e);
    }

    /** A success envelope with its payload in data as well, where the private library's callers read it. */
    static Res data(int status, Object value) {
        Map<String, Object> e = envelope("success", status == 201 ? "created" : "ok", status == 201 ? "Created" : "OK");
        e.put("results", value);
        e.put("data", value);
        return json(status, e);
    }

    static Res error(int status, String code, String description) {
        return json(status, envelope("error", code, description));
    }

    static Res invalid(String field, String problem) {
        Map<String, Object> e = envelope("error", "validation-error", "Invalid input.");
        e.put("errors", Map.of(field, List.of(problem)));
        return json(400, e);
    }

    static Res notFound() {
        return error(404, "not-found", "Not found.");
    }

    static Res forbidden() {
        return error(403, "permission-denied", "You do not have permission to perform this action.");
    }

    static Res noContent() {
        return new Res(204, null, new byte[0]);
    }

    static Res html(int status, String html) {
        return new Res(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Res redirect(String location) {
        Res res = new Res(302, null, new byte[0]);
        res.headers.put("Location", location);
        return res;
    }

    /**
     * One page of a list: offset (a number, also taken as the cursor) and limit from the query;
     * count is the whole list's size and next links to the following page, so a client that
     * follows next gets every item once.
     */
    static Res page(Req req, List<?> items) {
        int offset = parseInt(req.q("offset"), 0);
        int limit = parseInt(req.q("limit"), items.size());
        if (limit <= 0) limit = Math.max(items.size(), 1);
        int end = Math.min(items.size(), offset + limit);
        Map<String, Object> e = envelope("success", "ok", "OK");
        e.put("results", offset >= items.size() ? List.of() : items.subList(offset, end));
        e.put("count", items.size());
        e.put("next", end < items.size() ? link(req, end, limit) : null);
        e.put("previous", offset > 0 ? link(req, Math.max(0, offset - limit), limit) : null);
        return json(200, e);
    }

    private static String link(Req req, int offset, int limit) {
        StringBuilder url = new StringBuilder(req.base).append(req.path.substring(1)).append('?');
        for (Map.Entry<String, List<String>> q : req.query.entrySet()) {
            if (q.getKey().equals("offset") || q.getKey().equals("limit")) continue;
            for (String v : q.getValue()) url.append(enc(q.getKey())).append('=').append(enc(v)).append('&');
        }
        return url.append("offset=").append(offset).append("&limit=").append(limit).toString();
    }

    static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
