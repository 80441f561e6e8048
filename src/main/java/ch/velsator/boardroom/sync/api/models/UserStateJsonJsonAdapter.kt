/*
 * Reads and writes UserStateJson as a JSON object with five keys. fromJson maps each key through
 * its options index to a delegate adapter and skips unknown keys. It then requires state_name and
 * state_type, while state_id, expiry and value stay optional. toJson writes the five keys in table
 * order through the same delegates.
 */
package ch.velsator.boardroom.sync.api.models

import app.json.value.JsonValue
import ch.velsator.boardroom.feature.userstate.entities.UserStateType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class UserStateJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserStateJson>() {
    /**
     * The indices 0 to 4 returned by selectName follow this order and must stay in step with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state_id", "expiry", "state_name", "state_type",
            "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "stateId")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "expiry")

    /**
     * UserStateType values are read and written by whatever adapter Moshi resolves for that type;
     * a null result is rejected in fromJson.
     */
    private val userStateTypeAdapter: JsonAdapter<UserStateType> = moshi.adapter(UserStateType::class.java,
            emptySet(), "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * The value field is delegated whole to Moshi's adapter for JsonValue and may be null or
     * absent.
     */
    private val nullableUserStateValueAdapter: JsonAdapter<JsonValue?> = moshi.adapter(JsonValue::class.java,
            emptySet(), "value")

    /**
     * The capacity of 35 is 21 prefix characters, 13 for UserStateJson and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UserStateJson").append(')') }

    override fun fromJson(reader: JsonReader): UserStateJson {
        var stateId: String? = null
        var expiry: Date? = null
        var name: UserStateType? = null
        var type: String? = null
        var value: JsonValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // state_id and expiry are nullable, so both an explicit null and a missing key
                // leave them null.
                0 -> stateId = nullableStringAdapter.fromJson(reader)
                1 -> expiry = nullableDateAdapter.fromJson(reader)
                // If the delegate yields null for state_name, decoding stops here with
                // unexpectedNull, before the rest of the object is read.
                2 -> name = userStateTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "state_name", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "state_type",
                        reader)
                4 -> value = nullableUserStateValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Only after endObject can a required key be known to be absent, so the missingProperty
        // checks follow it.
        reader.endObject()
        return UserStateJson(
                stateId = stateId,
                expiry = expiry,
                name = name ?: throw Util.missingProperty("name", "state_name", reader),
                type = type ?: throw Util.missingProperty("type", "state_type", reader),
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserStateJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state_id")
        nullableStringAdapter.toJson(writer, value_.stateId)
        writer.name("expiry")
        nullableDateAdapter.toJson(writer, value_.expiry)
        writer.name("state_name")
        userStateTypeAdapter.toJson(writer, value_.name)
        writer.name("state_type")
        stringAdapter.toJson(writer, value_.type)
        // The value field is written last, and serializeNulls decides whether a null value keeps
        // its key.
        writer.name("value")
        nullableUserStateValueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
