// Stand-in for the app's server: the room's library, the user's private library and their labels, and file downloads.
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the room library (documents and labels tables), the user's private documents and private
 * labels, and the file bytes held in store.files under table/id. A room document is visible to
 * every member of its room, unless has_unique_permissions limits it to allowed_viewers. Private
 * rows are reached only by their owner: own() also filters by room, and ownRow() gives null for
 * another user's row. List endpoints first check room membership, then run filter() for
 * modified_since, labels matching any of those asked, and a case-insensitive sort on the field,
 * descending with a leading minus. Uploads take the first file part and mark it a PDF when its
 * name ends in .pdf or Pdf.countPages finds pages. Deleting a label also strips its id from the
 * owner's documents.
 */
final class DocumentHandler {
    private final Store store;

    DocumentHandler(Store store, Http.Router r) {
        this.store = store;
        r.add("GET", "/api/documents/", true, this::documents);
        r.add("GET", "/api/documents/labels/", true, req -> labels(req, "labels"));
        r.add("GET", "/api/private_documents/labels/", true, req -> labels(req, "private_labels"));
        r.add("POST", "/api/private_documents/labels/", true, this::createLabel);
        r.add("GET", "/api/private_documents/labels/([^/]+)/", true, this::label);
        r.add("PUT", "/api/private_documents/labels/([^/]+)/", true, this::renameLabel);
        r.add("DELETE", "/api/private_documents/labels/([^/]+)/", true, this::deleteLabel);
        r.add("GET", "/api/private_documents/", true, this::privateDocuments);
        r.add("POST", "/api/private_documents/", true, this::upload);
        r.add("GET", "/api/private_documents/([^/]+)/", true, this::privateDocument);
        r.add("PUT", "/api/private_documents/([^/]+)/", true, this::updatePrivateDocument);
        r.add("DELETE", "/api/private_documents/([^/]+)/", true, this::deletePrivateDocument);
        r.add("GET", "/files/(documents|private_documents|meeting_documents)/([^/]+)/", true, this::file);
    }

    /** A document of the room's library is seen by all members, or by its allowed viewers when it has its own permissions. */
    private boolean canSee(Map<String, Object> doc, Map<String, Object> member) {
        return member != null && (!Boolean.TRUE.equals(doc.get("has_unique_permissions"))
                || Views.list(doc.get("allowed_viewers")).contains(member.get("id")));
    }

    /** Applies modified_since, filter_labels (comma separated, any of them) and order_by ("name", "-modified" ...). */
    private static List<Map<String, Object>> filter(Http.Req req, List<Map<String, Object>> rows) {
        Instant since = Store.instant(req.q("modified_since"));
        if (since != null) rows.removeIf(d -> Store.instant(d.get("modified")).isBefore(since));
        if (req.q("filter_labels") != null) {
            List<String> wanted = Arrays.asList(req.q("filter_labels").split(","));
            rows.removeIf(d -> Views.list(d.get("labels")).stream().noneMatch(wanted::contains));
        }
        String order = req.q("order_by") == null ? "name" : req.q("order_by");
        String field = order.startsWith("-") ? order.substring(1) : order;
        Comparator<Map<String, Object>> c = Comparator.comparing(d -> String.valueOf(d.get(field)).toLowerCase());
        rows.sort(order.startsWith("-") ? c.reversed() : c);
        return rows;
    }

    private Http.Res documents(Http.Req req) {
        Map<String, Object> me = store.member(req.q("room_id"), req.user);
        if (me == null) return Http.forbidden();
        Views v = new Views(store, req);
        List<Map<String, Object>> rows = store.where("documents", "room_id", req.q("room_id"));
        rows.removeIf(d -> !canSee(d, me));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : filter(req, rows)) out.add(v.document(d));
        return Http.page(req, out);
    }

    private List<Map<String, Object>> own(Http.Req req, String table, Object roomId) {
        List<Map<String, Object>> rows = store.where(table, "owner_id", req.user);
        rows.removeIf(row -> !String.valueOf(roomId).equals(row.get("room_id")));
        return rows;
    }

    private Http.Res labels(Http.Req req, String table) {
        if (store.member(req.q("room_id"), req.user) == null) return Http.forbidden();
        List<Map<String, Object>> rows = table.equals("labels") ? store.where(table, "room_id", req.q("room_id"))
                : own(req, table, req.q("room_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : filter(req, rows)) out.add(Views.copy(l, "owner_id"));
        return Http.page(req, out);
    }

    private Map<String, Object> ownRow(Http.Req req, String table, Object id) {
        Map<String, Object> row = store.get(table, id);
        return row != null && req.user.equals(row.get("owner_id")) ? row : null;
    }

    private Http.Res label(Http.Req req) {
        Map<String, Object> l = ownRow(req, "private_labels", req.p(1));
        return l == null ? Http.notFound() : Http.data(200, Views.copy(l, "owner_id"));
    }

    /** Keeps the id the app made for the label unless another label has it. */
    private Http.Res createLabel(Http.Req req) throws Exception {
        Map<String, Object> body = req.json();
        Object roomId = req.q("room_id") != null ? req.q("room_id") : body.get("room_id");
        if (store.member(roomId, req.user) == null) return Http.forbidden();
        if (!(body.get("name") instanceof String) || ((String) body.get("name")).isBlank()) return Http.invalid("name", "This field is required.");
        Map<String, Object> l = new LinkedHashMap<>();
        if (body.get("id") != null && store.get("private_labels", body.get("id")) == null) l.put("id", body.get("id"));
        l.put("name", body.get("name"));
        l.put("room_id", roomId);
        l.put("owner_id", req.user);
        store.put("private_labels", l);
        return Http.data(201, Views.copy(l, "owner_id"));
    }

    private Http.Res renameLabel(Http.Req req) throws Exception {
        Map<String, Object> l = ownRow(req, "private_labels", req.p(1));
        if (l == null) return Http.notFound();
        Object name = req.json().get("name");
        if (!(name instanceof String) || ((String) name).isBlank()) return Http.invalid("name", "This field is required.");
        l.put("name", name);
        store.touch("private_labels", l);
        return Http.data(200, Views.copy(l, "owner_id"));
    }

    /** Deleting a label takes it off the user's documents too. */
    private Http.Res deleteLabel(Http.Req req) {
        Map<String, Object> l = ownRow(req, "private_labels", req.p(1));
        if (l == null) return Http.notFound();
        store.remove("private_labels", l.get("id"));
        for (Map<String, Object> d : store.where("private_documents", "owner_id", req.user)) {
            List<Object> labels = new ArrayList<>(Views.list(d.get("labels")));
            if (labels.remove(l.get("id"))) {
                d.put("labels", labels);
                store.touch("private_documents", d);
            }
        }
        return Http.ok(Map.of());
    }

    private Http.Res privateDocuments(Http.Req req) {
        if (store.member(req.q("room_id"), req.user) == null) return Http.forbidden();
        Views v = new Views(store, req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : filter(req, own(req, "private_documents", req.q("room_id")))) out.add(v.privateDocument(d));
        return Http.page(req, out);
    }

    private Http.Res privateDocument(Http.Req req) {
        Map<String, Object> d = ownRow(req, "private_documents", req.p(1));
        return d == null ? Http.notFound() : Http.data(200, new Views(store, req).privateDocument(d));
    }

    /** A multipart upload: the file part (whatever its field name), name and room_id. */
    private Http.Res upload(Http.Req req) {
        Object roomId = req.form.get("room_id");
        Map<String, Object> room = store.get("rooms", roomId);
        if (room == null || store.member(roomId, req.user) == null) return Http.forbidden();
        if (Boolean.FALSE.equals(room.get("private_documents_enabled"))) return Http.forbidden();
        if (req.files.isEmpty()) return Http.invalid("file", "No file was submitted.");
        String part = req.files.keySet().iterator().next();
        byte[] bytes = req.files.get(part);
        String fileName = req.fileNames.get(part);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", req.form.getOrDefault("name", fileName));
        d.put("room_id", roomId);
        d.put("owner_id", req.user);
        d.put("mime_type", fileName != null && fileName.toLowerCase().endsWith(".pdf") || Pdf.countPages(bytes) > 0
                ? "application/pdf" : "application/octet-stream");
        d.put("labels", new ArrayList<>());
        d.put("page_count", Pdf.countPages(bytes));
        d.put("is_password_protected", false);
        store.put("private_documents", d);
        store.files.put("private_documents/" + d.get("id"), bytes);
        return Http.data(201, new Views(store, req).privateDocument(d));
    }

    private Http.Res updatePrivateDocument(Http.Req req) throws Exception {
        Map<String, Object> d = ownRow(req, "private_documents", req.p(1));
        if (d == null) return Http.notFound();
        Map<String, Object> body = req.json();
        if (body.get("name") != null) d.put("name", body.get("name"));
        if (body.get("labels") != null) {
            for (Object id : Views.list(body.get("labels"))) {
                if (ownRow(req, "private_labels", id) == null) return Http.invalid("labels", "Unknown label " + id + ".");
            }
            d.put("labels", new ArrayList<>(Views.list(body.get("labels"))));
        }
        store.touch("private_documents", d);
        return Http.data(200, new Views(store, req).privateDocument(d));
    }

    private Http.Res deletePrivateDocument(Http.Req req) {
        Map<String, Object> d = ownRow(req, "private_documents", req.p(1));
        if (d == null) return Http.notFound();
        store.remove("private_documents", d.get("id"));
        return Http.ok(Map.of());
    }

    /** Serves a document's file to those who may see the document. */
    private Http.Res file(Http.Req req) {
        String table = req.p(1);
        Map<String, Object> d = store.get(table, req.p(2));
        if (d == null) return Http.notFound();
        boolean allowed;
        if (table.equals("private_documents")) {
            allowed = req.user.equals(d.get("owner_id"));
        } else if (table.equals("documents")) {
            allowed = canSee(d, store.member(d.get("room_id"), req.user));
        } else {
            Map<String, Object> t = store.get("topics", d.get("topic_id"));
            allowed = new Views(store, req).canSee(store.get("meetings", t.get("meeting_id")));
        }
        if (!allowed) return Http.forbidden();
        byte[] bytes = store.files.get(table + "/" + d.get("id"));
        return new Http.Res(200, String.valueOf(d.getOrDefault("mime_type", "application/pdf")), bytes);
    }
}
