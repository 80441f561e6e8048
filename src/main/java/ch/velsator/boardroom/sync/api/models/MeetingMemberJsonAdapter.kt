/*
 * Reads and writes MeetingMember as a four-key JSON object. Each key is matched to a branch by its
 * position, unknown keys are skipped, and the member is built after the object closes. Only id
 * must be present and non-null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeetingMemberJsonAdapter(moshi: Moshi) : JsonAdapter<MeetingMember>() {
    /**
     * The position of each name is its branch number in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_guest", "is_participant", "permission")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGuest")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "permission")

    override fun fromJson(reader: JsonReader): MeetingMember {
        reader.beginObject()
        var memberId: String? = null
        var isGuest: Boolean? = null
        var isParticipant: Boolean? = null
        var permission: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id fails here with unexpectedNull; when a key appears twice, the
                // later value wins.
                0 -> memberId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isGuest = nullableBooleanAdapter.fromJson(reader)
                2 -> isParticipant = nullableBooleanAdapter.fromJson(reader)
                3 -> permission = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"is_guest": true} no id was ever read, so missingProperty throws here.
        return MeetingMember(
            id = memberId ?: throw Util.missingProperty("id", "id", reader),
            isGuest = isGuest,
            isParticipant = isParticipant,
            permission = permission
        )
    }

    override fun toJson(writer: JsonWriter, value: MeetingMember?) {
        if (value == null) {
            // Wrapping this adapter with nullSafe() makes a null member come out as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("is_guest")
        nullableBooleanAdapter.toJson(writer, value.isGuest)
        writer.name("is_participant")
        nullableBooleanAdapter.toJson(writer, value.isParticipant)
        writer.name("permission")
        nullableStringAdapter.toJson(writer, value.permission)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the result's exact length: 21 + 13 + 1 = 35.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("MeetingMember").append(')')
            .toString()
    }
}
