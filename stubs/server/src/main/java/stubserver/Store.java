// Stand-in for the app's server: the in-memory store, seeded from seed.json, that every handler reads and writes.
package stubserver;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables of JSON rows keyed by id. Every write takes a new revision, so the smart sync can tell
 * what changed after a token. Callers hold the store's lock (synchronized on it) around each request.
 */
final class Store {
    static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern RELATIVE_DATE = Pattern.compile("now(?:([+-]\\d+)([dhm]))?(?:@(\\d\\d):(\\d\\d))?");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Settings of the data file that are single objects (feature flags, app versions). */
    final Map<String, Object> settings = new LinkedHashMap<>();
    /** File contents by "table/id": seeded PDFs are made from the row's text, uploads are kept as sent. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, long[]> revisions = new HashMap<>();
    private final List<Object[]> tombstones = new ArrayList<>();
    private long revision;

    @SuppressWarnings("unchecked")
    static Store seed(InputStream in) throws IOException {
        Store store = new Store();
        Map<String, Object> data = JSON.readValue(in, new TypeReference<LinkedHashMap<String, Object>>() { });
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object value = resolveDates(e.getValue());
            if (value instanceof List) {
                for (Object row : (List<Object>) value) store.put(e.getKey(), (Map<String, Object>) row);
            } else {
                store.settings.put(e.getKey(), value);
            }
        }
        for (String table : List.of("documents", "private_documents", "meeting_documents")) {
            for (Map<String, Object> row : store.all(table)) {
                Pdf pdf = Pdf.fromText(String.valueOf(row.getOrDefault("text", row.get("name"))));
                store.files.put(table + "/" + row.get("id"), pdf.bytes);
                row.put("page_count", pdf.pages);
            }
        }
        return store;
    }

    /** "now", "now+3d", "now-2h@09:30" in the data file become UTC times relative to the start. */
    @SuppressWarnings("unchecked")
    private static Object resolveDates(Object value) {
        if (value instanceof String) {
            Matcher m = RELATIVE_DATE.matcher((String) value);
            if (!m.matches()) return value;
            Instant t = Instant.now().truncatedTo(ChronoUnit.SECONDS);
            if (m.group(1) != null) {
                long n = Long.parseLong(m.group(1));
                t = t.plus(n, m.group(2).equals("d") ? ChronoUnit.DAYS : m.group(2).equals("h") ? ChronoUnit.HOURS : ChronoUnit.MINUTES);
            }
            if (m.group(3) != null) {
                t = t.truncatedTo(ChronoUnit.DAYS).plus(Long.parseLong(m.group(3)), ChronoUnit.HOURS)
                        .plus(Long.parseLong(m.group(4)), ChronoUnit.MINUTES);
            }
            return t.toString();
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(resolveDates(o));
            return out;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> out.put(k, resolveDates(v)));
            return out;
        }
        return value;
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** An RFC 3339 time, a date or epoch seconds as an instant; null when it is none of those. */
    static Instant instant(Object value) {
        if (value == null) return null;
        String s = String.valueOf(value);
        try {
            return java.time.OffsetDateTime.parse(s).toInstant();
        } catch (java.time.format.DateTimeParseException e) {
            try {
                return s.matches("\\d+(\\.\\d+)?") ? Instant.ofEpochSecond((long) Double.parseDouble(s))
                        : java.time.LocalDate.parse(s).atStartOfDay(java.time.ZoneOffset.UTC).toInstant();
            } catch (java.time.format.DateTimeParseException e2) {
                return null;
            }
        }
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static String secret() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    Map<String, Object> get(String table, Object id) {
        return id == null ? null : tables.getOrDefault(table, Map.of()).get(String.valueOf(id));
    }

    List<Map<String, Object>> all(String table) {
        return new ArrayList<>(tables.getOrDefault(table, Map.of()).values());
    }

    List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : tables.getOrDefault(table, Map.of()).values()) {
            if (Objects.equals(String.valueOf(row.get(key)), String.valueOf(value))) out.add(row);
        }
        return out;
    }

    /** Inserts a row, giving it an id and created/modified times where it has none. */
    Map<String, Object> put(String table, Map<String, Object> row) {
        row.putIfAbsent("id", newId());
        row.putIfAbsent("created", now());
        row.putIfAbsent("modified", row.get("created"));
        String id = String.valueOf(row.get("id"));
        tables.computeIfAbsent(table, k -> new LinkedHashMap<>()).put(id, row);
        revisions.put(table + "/" + id, new long[]{++revision, revision});
        return row;
    }

    /** Marks a changed row: a new modified time and revision. */
    void touch(String table, Map<String, Object> row) {
        row.put("modified", now());
        long[] rev = revisions.computeIfAbsent(table + "/" + row.get("id"), k -> new long[]{0, 0});
        rev[1] = ++revision;
    }

    Map<String, Object> remove(String table, Object id) {
        Map<String, Object> row = tables.getOrDefault(table, new HashMap<>()).remove(String.valueOf(id));
        if (row != null) {
            revisions.remove(table + "/" + id);
            tombstones.add(new Object[]{table, String.valueOf(id), ++revision});
            files.remove(table + "/" + id);
        }
        return row;
    }

    long revision() {
        return revision;
    }

    /** 0: unchanged since the revision, 1: new since, 2: changed since. */
    int changeSince(String table, Object id, long since) {
        long[] rev = revisions.get(table + "/" + id);
        if (rev == null || rev[1] <= since) return 0;
        return rev[0] > since ? 1 : 2;
    }

    List<String> deletedSince(String table, long since) {
        List<String> ids = new ArrayList<>();
        for (Object[] t : tombstones) if (t[0].equals(table) && (long) t[2] > since) ids.add((String) t[1]);
        return ids;
    }

    /** The member that stands for the user in a room, or null when the user is not in the room. */
    Map<String, Object> member(Object roomId, String userId) {
        for (Map<String, Object> m : where("members", "room_id", roomId)) {
            if (userId.equals(m.get("user_id"))) return m;
        }
        return null;
    }
}
