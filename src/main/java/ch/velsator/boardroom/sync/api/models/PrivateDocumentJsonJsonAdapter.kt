/*
 * Converts PrivateDocumentJson to and from a JSON object, one key at a time. At construction, the
 * Moshi instance supplies one adapter per value type, and each adapter is shared by every field of
 * that type. fromJson streams the object and uses options to match each key to a local slot. It
 * builds the data class only once the object has closed. toJson writes all fourteen keys in a
 * fixed order. Only id and room_id are required.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class PrivateDocumentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PrivateDocumentJson>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order. For example, "room_id" is at index 6, counting from zero, so it
     * lands in branch 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "modified", "deleted", "name",
        "file", "room_id", "mime_type", "labels", "page_count", "owner_id", "thumbnail", "last_annotation",
        "is_password_protected")

    /**
     * Shared by both required strings, id and roomId, even though it is labelled "id". The label
     * only shows up in errors raised while looking up the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One adapter serves all four Date fields, and a JSON null comes back as null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "created")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labels")

    /**
     * javaObjectType asks for the boxed Integer rather than the primitive int, so page_count may
     * decode to null; the same holds for the Boolean adapter below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pageCount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPasswordProtected")

    override fun fromJson(reader: JsonReader): PrivateDocumentJson? {
        reader.beginObject()
        // Each value waits in a nullable local until the object ends. A key that appears twice
        // simply overwrites the earlier value.
        var id: String? = null
        var created: Date? = null
        var modified: Date? = null
        var deleted: Date? = null
        var name: String? = null
        var file: String? = null
        var roomId: String? = null
        var mimeType: String? = null
        var labels: List<String>? = null
        var pageCount: Int? = null
        var ownerId: String? = null
        var thumbnail: String? = null
        var annotationUpdate: Date? = null
        var isPasswordProtected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An id that is present but null fails right away with unexpectedNull. An id
                    // that is missing fails later, when the constructor call runs.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    created = nullableDateAdapter.fromJson(reader)
                }
                2 -> {
                    modified = nullableDateAdapter.fromJson(reader)
                }
                3 -> {
                    deleted = nullableDateAdapter.fromJson(reader)
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    file = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id",
                        reader)
                }
                7 -> {
                    mimeType = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    labels = nullableListOfStringAdapter.fromJson(reader)
                }
                9 -> {
                    pageCount = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    ownerId = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    annotationUpdate = nullableDateAdapter.fromJson(reader)
                }
                13 -> {
                    isPasswordProtected = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys not in options return -1. Both the name and the value must be skipped
                    // so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional keys that were absent stay null. A missing id or room_id throws missingProperty
        // here, after endObject.
        return PrivateDocumentJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            created = created,
            modified = modified,
            deleted = deleted,
            name = name,
            file = file,
            roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
            mimeType = mimeType,
            labels = labels,
            pageCount = pageCount,
            ownerId = ownerId,
            thumbnail = thumbnail,
            annotationUpdate = annotationUpdate,
            isPasswordProtected = isPasswordProtected
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrivateDocumentJson?) {
        if (value_ == null) {
            // A null value is refused rather than written. Callers that need null output use the
            // nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value_.created)
        writer.name("modified")
        nullableDateAdapter.toJson(writer, value_.modified)
        writer.name("deleted")
        nullableDateAdapter.toJson(writer, value_.deleted)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value_.file)
        writer.name("room_id")
        stringAdapter.toJson(writer, value_.roomId)
        writer.name("mime_type")
        nullableStringAdapter.toJson(writer, value_.mimeType)
        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value_.labels)
        writer.name("page_count")
        nullableIntAdapter.toJson(writer, value_.pageCount)
        writer.name("owner_id")
        nullableStringAdapter.toJson(writer, value_.ownerId)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("last_annotation")
        nullableDateAdapter.toJson(writer, value_.annotationUpdate)
        writer.name("is_password_protected")
        nullableBooleanAdapter.toJson(writer, value_.isPasswordProtected)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the class name and 1 for
        // the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("PrivateDocumentJson").append(')')
        }
    }
}
