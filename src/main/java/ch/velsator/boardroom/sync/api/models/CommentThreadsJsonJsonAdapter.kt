/*
 * Converts a comment thread JSON object to and from CommentThreadsJson, delegating each value to a
 * type-specific adapter obtained from Moshi at construction. fromJson scans the object's names
 * into one local per field, skips names it does not know, and after endObject requires only id.
 * For example, {"id":"t1","meeting_document_page":3,"extra":true} yields id "t1" and page 3,
 * ignores extra, and leaves the other thirteen fields null. toJson writes all fifteen names in
 * declaration order, and the nested permissions object is read by
 * CommentThreadPermissionJsonJsonAdapter.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class CommentThreadsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CommentThreadsJson>() {
    /**
     * Index positions in this list, 0 to 14, must match the branch numbers in fromJson. Inserting
     * a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "state", "event_id",
            "room_id", "agenda_item_id", "meeting_document_id", "meeting_document_page", "comments",
            "unread_comments_count", "comments_count", "created", "modified", "permissions",
            "meeting_document_page_x", "meeting_document_page_y")

    /**
     * This and nullableStringAdapter come from the same lookup, so whether id is required comes
     * only from the explicit null checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "state")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null can be held. Int::class.java would
     * request the primitive int. The same adapter serves the page and both count fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "meetingDocumentPage")

    private val nullableListOfCommentJsonAdapter: JsonAdapter<List<CommentJson>> =
            moshi.adapter<List<CommentJson>>(Types.newParameterizedType(List::class.java,
            CommentJson::class.java), emptySet(), "comments")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in must have
     * one registered. Otherwise this lookup fails when the adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
            emptySet(), "created")

    /**
     * The nested permissions object, once present and non-null, must carry both of its own keys,
     * or reading the whole thread fails.
     */
    private val nullableCommentThreadPermissionJsonAdapter: JsonAdapter<CommentThreadPermissionJson> =
            moshi.adapter<CommentThreadPermissionJson>(CommentThreadPermissionJson::class.java,
            emptySet(), "permissions")

    /**
     * This adapter is used for both page_x and page_y.
     */
    private val nullableFloatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaObjectType,
            emptySet(), "meetingDocumentPageX")

    /**
     * The locals start as null, so any key that is missing from the input stays null in the
     * result.
     */
    override fun fromJson(reader: JsonReader): CommentThreadsJson {
        var id: String? = null
        var state: String? = null
        var eventId: String? = null
        var roomId: String? = null
        var agendaItemId: String? = null
        var meetingDocumentId: String? = null
        var meetingDocumentPage: Int? = null
        var comments: List<CommentJson>? = null
        var unreadCommentsCount: Int? = null
        var commentsCount: Int? = null
        var created: Date? = null
        var modified: Date? = null
        var permissions: CommentThreadPermissionJson? = null
        var meetingDocumentPageX: Float? = null
        var meetingDocumentPageY: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails immediately, while a missing id fails only
                // after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                // The optional fields accept JSON null and simply store it, overwriting any value
                // seen earlier under the same name.
                1 -> state = nullableStringAdapter.fromJson(reader)
                2 -> eventId = nullableStringAdapter.fromJson(reader)
                3 -> roomId = nullableStringAdapter.fromJson(reader)
                4 -> agendaItemId = nullableStringAdapter.fromJson(reader)
                5 -> meetingDocumentId = nullableStringAdapter.fromJson(reader)
                6 -> meetingDocumentPage = nullableIntAdapter.fromJson(reader)
                7 -> comments = nullableListOfCommentJsonAdapter.fromJson(reader)
                8 -> unreadCommentsCount = nullableIntAdapter.fromJson(reader)
                9 -> commentsCount = nullableIntAdapter.fromJson(reader)
                10 -> created = nullableDateAdapter.fromJson(reader)
                11 -> modified = nullableDateAdapter.fromJson(reader)
                12 -> permissions = nullableCommentThreadPermissionJsonAdapter.fromJson(reader)
                13 -> meetingDocumentPageX = nullableFloatAdapter.fromJson(reader)
                14 -> meetingDocumentPageY = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue discard both halves of an unknown pair, so the
                    // next hasNext starts at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id is absent, missingProperty reports both the property name and the JSON name, with
        // the reader's path.
        return CommentThreadsJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                state = state,
                eventId = eventId,
                roomId = roomId,
                agendaItemId = agendaItemId,
                meetingDocumentId = meetingDocumentId,
                meetingDocumentPage = meetingDocumentPage,
                comments = comments,
                unreadCommentsCount = unreadCommentsCount,
                commentsCount = commentsCount,
                created = created,
                modified = modified,
                permissions = permissions,
                meetingDocumentPageX = meetingDocumentPageX,
                meetingDocumentPageY = meetingDocumentPageY
        )
    }

    /**
     * A null thread is rejected instead of written as JSON null, so callers must use nullSafe to
     * allow it.
     */
    override fun toJson(writer: JsonWriter, value_: CommentThreadsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("state")
        // Null fields are still passed with their names. With the writer's serializeNulls off,
        // Moshi drops such a name/null pair. With it on, the output contains the key with null.
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("agenda_item_id")
        nullableStringAdapter.toJson(writer, value_.agendaItemId)
        writer.name("meeting_document_id")
        nullableStringAdapter.toJson(writer, value_.meetingDocumentId)
        writer.name("meeting_document_page")
        nullableIntAdapter.toJson(writer, value_.meetingDocumentPage)
        writer.name("comments")
        nullableListOfCommentJsonAdapter.toJson(writer, value_.comments)
        writer.name("unread_comments_count")
        nullableIntAdapter.toJson(writer, value_.unreadCommentsCount)
        writer.name("comments_count")
        nullableIntAdapter.toJson(writer, value_.commentsCount)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value_.created)
        writer.name("modified")
        nullableDateAdapter.toJson(writer, value_.modified)
        writer.name("permissions")
        nullableCommentThreadPermissionJsonAdapter.toJson(writer, value_.permissions)
        writer.name("meeting_document_page_x")
        nullableFloatAdapter.toJson(writer, value_.meetingDocumentPageX)
        writer.name("meeting_document_page_y")
        nullableFloatAdapter.toJson(writer, value_.meetingDocumentPageY)
        writer.endObject()
    }

    /**
     * The capacity of 40 matches the length of the text built: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentThreadsJson").append(')')
    }
}
