/*
 * Maps a User to and from a JSON object with the keys id, email and name. Only id is required and
 * non-null, while email and name accept null or absence, so fromJson checks only id before
 * building the User. toJson always passes all three keys to the writer in that order.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This is the same String lookup as stringAdapter. Null is tolerated because fromJson does not
     * reject it, not because this adapter differs.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        var id: String? = null
        var email: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null and a missing key both leave email null, and neither raises an
                // error; name behaves the same way.
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped as a name-and-value pair, because selectName leaves
                    // the name unread when it returns -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return User(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            email = email,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("email")
        // A null email is passed to the writer as a null value, not as an empty string.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 26 is the exact label length: 21 for the prefix, 4 for "User" and 1 for
        // the parenthesis.
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("User").append(')')
        }
    }
}
