/*
 * Converts MemberJson to and from a JSON object for Moshi. The constructor resolves one delegate
 * adapter for each distinct property type from the given Moshi instance, and both fromJson and
 * toJson route every field through those delegates. As a result, the encoding of Date and UserJson
 * follows whatever adapters that instance provides. Reading gathers fields into nullable locals in
 * any key order and builds the object only after the closing brace is consumed. Writing emits
 * every key in declaration order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

import com.squareup.moshi.internal.Util

class MemberJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MemberJson>() {
    /**
     * The position of each name in this list is the number selectName returns in fromJson.
     * Reordering the list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "modified",
            "deleted", "title", "role", "is_visible", "room_id", "user",
            "is_meeting_organiser")

    /**
     * Shared by id and room_id. The adapter itself does not reject null; the required-field checks
     * happen in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "created")

    /**
     * Serves both deleted and role. javaObjectType asks for the boxed Integer, so a JSON null can
     * come through as Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "deleted")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Serves both is_visible and is_meeting_organiser.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVisible")

    private val userJsonAdapter: JsonAdapter<UserJson> = moshi.adapter(UserJson::class.java,
            emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(${"MemberJson"})"

    /**
     * Fails with the exception Util builds in two cases. If a required key holds an explicit null,
     * unexpectedNull throws as the value is read. If a required key never appears, missingProperty
     * throws when the object is built. When a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): MemberJson {
        reader.beginObject()
        var id: String? = null
        var created: Date? = null
        var modified: Date? = null
        var deleted: Int? = null
        var title: String? = null
        var role: Int? = null
        var isVisible: Boolean? = null
        var roomId: String? = null
        var user: UserJson? = null
        var isMeetingOrganser: Boolean? = null
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options. Both the name and its value must be
            // skipped so the reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> created = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created", "created", reader)
                2 -> modified = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("modified", "modified", reader)
                // Optional fields accept an explicit null and also stay null when absent, so the
                // two cases cannot be told apart after reading.
                3 -> deleted = nullableIntAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> role = nullableIntAdapter.fromJson(reader)
                6 -> isVisible = nullableBooleanAdapter.fromJson(reader)
                7 -> roomId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("roomId", "room_id", reader)
                8 -> user = userJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                9 -> isMeetingOrganser = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object with every key except user gets through the loop and then fails
        // here with missingProperty for user.
        return MemberJson(
                id = id ?: throw Util.missingProperty(
                        "id", "id", reader),
                created = created ?: throw Util.missingProperty(
                        "created", "created", reader),
                modified = modified ?: throw Util.missingProperty(
                        "modified", "modified", reader),
                deleted = deleted,
                title = title,
                role = role,
                isVisible = isVisible,
                roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                isMeetingOrganiser = isMeetingOrganser
        )
    }

    /**
     * A null value throws instead of being written as JSON null. Wrapping this adapter with
     * nullSafe handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: MemberJson?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("modified")
        dateAdapter.toJson(writer, value_.modified)
        writer.name("deleted")
        // Whether a null optional field produces a key at all depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.deleted)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("role")
        nullableIntAdapter.toJson(writer, value_.role)
        writer.name("is_visible")
        nullableBooleanAdapter.toJson(writer, value_.isVisible)
        writer.name("room_id")
        stringAdapter.toJson(writer, value_.roomId)
        writer.name("user")
        userJsonAdapter.toJson(writer, value_.user)
        writer.name("is_meeting_organiser")
        nullableBooleanAdapter.toJson(writer, value_.isMeetingOrganiser)
        writer.endObject()
    }
}
