/*
 * Converts FeedbackQuestionJson to and from a JSON object for Moshi, mapping snake_case keys such
 * as image_url and copy_en onto the Kotlin properties. The constructor gets one delegate adapter
 * per value type from the supplied Moshi. fromJson and toJson send each field through these shared
 * delegates, so one String? adapter serves image_url and all five copy_* keys. Only id is
 * required, and every other field may be absent or JSON null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class FeedbackQuestionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackQuestionJson>() {
    /**
     * The position of each key here is the index that selectName returns: "id" is 0, "image_url"
     * is 4 and "mandatory" is 12. Reordering this list without renumbering the when branches in
     * fromJson would store values in the wrong properties.
     */
    private val options: Options = Options.of(
        "id", "created", "modified", "type", "image_url", "order", "active", "copy_en",
        "copy_de", "copy_fr", "copy_it", "copy_pt", "mandatory"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Moshi has no built-in Date support, so the Moshi passed in must have a Date adapter
     * registered, or this lookup throws and the adapter cannot be built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "created")
    private val nullableMeetingFeedbackQuestionTypeAdapter: JsonAdapter<MeetingFeedbackQuestionType?> =
        moshi.adapter(MeetingFeedbackQuestionType::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * javaObjectType requests the boxed Integer adapter, which reads JSON null as Kotlin null
     * instead of failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    /**
     * Reads keys in any order into local vars and builds the value after endObject. A key that
     * appears twice keeps its last value, because each branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): FeedbackQuestionJson {
        var id: String? = null
        var created: Date? = null
        var modified: Date? = null
        var type: MeetingFeedbackQuestionType? = null
        var imageUrl: String? = null
        var order: Int? = null
        var active: Boolean? = null
        var copyEn: String? = null
        var copyDe: String? = null
        var copyFr: String? = null
        var copyIt: String? = null
        var copyPt: String? = null
        var mandatory: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, such as an extra "category", have their name and value skipped
                    // together, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for id throws unexpectedNull here, while an absent id gets
                // through the loop and fails later with missingProperty, so the two errors tell
                // the cases apart.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> created = nullableDateAdapter.fromJson(reader)
                2 -> modified = nullableDateAdapter.fromJson(reader)
                3 -> type = nullableMeetingFeedbackQuestionTypeAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> order = nullableIntAdapter.fromJson(reader)
                6 -> active = nullableBooleanAdapter.fromJson(reader)
                7 -> copyEn = nullableStringAdapter.fromJson(reader)
                8 -> copyDe = nullableStringAdapter.fromJson(reader)
                9 -> copyFr = nullableStringAdapter.fromJson(reader)
                10 -> copyIt = nullableStringAdapter.fromJson(reader)
                11 -> copyPt = nullableStringAdapter.fromJson(reader)
                12 -> mandatory = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FeedbackQuestionJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            created = created,
            modified = modified,
            type = type,
            imageUrl = imageUrl,
            order = order,
            active = active,
            copyEn = copyEn,
            copyDe = copyDe,
            copyFr = copyFr,
            copyIt = copyIt,
            copyPt = copyPt,
            mandatory = mandatory
        )
    }

    /**
     * Writes all thirteen keys in a fixed order. Null properties go to their delegates as null,
     * and whether that key appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackQuestionJson?) {
        if (value_ == null) {
            // Callers that may hold a null value must wrap this adapter in nullSafe(), which
            // writes JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value_.created)
        writer.name("modified")
        nullableDateAdapter.toJson(writer, value_.modified)
        writer.name("type")
        nullableMeetingFeedbackQuestionTypeAdapter.toJson(writer, value_.type)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("copy_en")
        nullableStringAdapter.toJson(writer, value_.copyEn)
        writer.name("copy_de")
        nullableStringAdapter.toJson(writer, value_.copyDe)
        writer.name("copy_fr")
        nullableStringAdapter.toJson(writer, value_.copyFr)
        writer.name("copy_it")
        nullableStringAdapter.toJson(writer, value_.copyIt)
        writer.name("copy_pt")
        nullableStringAdapter.toJson(writer, value_.copyPt)
        writer.name("mandatory")
        nullableBooleanAdapter.toJson(writer, value_.mandatory)
        writer.endObject()
    }

    /**
     * 42 is the exact length of "GeneratedJsonAdapter(" (21) plus "FeedbackQuestionJson" (20) plus
     * ")" (1), so the builder never grows.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FeedbackQuestionJson").append(')')
    }
}
