/*
 * Reads and writes CommentJson, the comment object of the sync API, with snake_case keys. fromJson
 * matches each key against the options table and keeps values in locals. It requires id and
 * reactions to be present and non-null, while the six optional fields stay null when missing or
 * null. toJson writes all eight keys in a fixed order, delegating the member, date and reaction
 * list values to adapters obtained from the Moshi instance at construction.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Date

public class CommentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CommentJson>() {
    /**
     * Index order must match the when branches in fromJson: id is 0 and reactions is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "thread_id", "text", "member", "unread",
        "created", "modified", "reactions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "threadId")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
        moshi.adapter(MemberJson::class.java, emptySet(), "member")

    /**
     * javaObjectType asks for the boxed Boolean adapter, which can carry the null that unread
     * allows; the primitive class would reject it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unread")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance given to this
     * constructor must have one registered or this lookup fails when the adapter is created.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "created")

    /**
     * The parameterized type List<CommentReactionJson> is built at runtime because the element
     * type would otherwise be lost to erasure.
     */
    private val listOfCommentReactionJsonAdapter: JsonAdapter<List<CommentReactionJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        CommentReactionJson::class.java), emptySet(), "reactions")

    override fun fromJson(reader: JsonReader): CommentJson {
        reader.beginObject()
        var id: String? = null
        var threadId: String? = null
        var text: String? = null
        var member: MemberJson? = null
        var unread: Boolean? = null
        var created: Date? = null
        var modified: Date? = null
        var reactions: List<CommentReactionJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // Nullable fields take a JSON null as is and need no check; the same holds if
                    // the key never appears.
                    threadId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    member = nullableMemberJsonAdapter.fromJson(reader)
                }
                4 -> {
                    unread = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    created = nullableDateAdapter.fromJson(reader)
                }
                6 -> {
                    modified = nullableDateAdapter.fromJson(reader)
                }
                7 -> {
                    // An empty array is accepted and yields an empty list; only null or a missing
                    // key fails.
                    reactions = listOfCommentReactionJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reactions", "reactions", reader)
                }
            }
        }
        reader.endObject()
        return CommentJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            threadId = threadId,
            text = text,
            member = member,
            unread = unread,
            created = created,
            modified = modified,
            reactions = reactions ?: throw Util.missingProperty("reactions", "reactions", reader)
        )
    }

    /**
     * Null fields are passed to their adapters as null, so whether the key appears with null or is
     * dropped follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CommentJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("thread_id")
        nullableStringAdapter.toJson(writer, value.threadId)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value.member)
        writer.name("unread")
        nullableBooleanAdapter.toJson(writer, value.unread)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value.created)
        writer.name("modified")
        nullableDateAdapter.toJson(writer, value.modified)
        writer.name("reactions")
        listOfCommentReactionJsonAdapter.toJson(writer, value.reactions)
        writer.endObject()
    }

    public override fun toString(): String {
        // 33 is the result length: 21 for the prefix, 11 for CommentJson and 1 for the
        // parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("CommentJson").append(')')
        }
    }
}
