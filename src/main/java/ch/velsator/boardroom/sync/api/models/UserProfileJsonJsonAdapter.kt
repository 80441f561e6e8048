/*
 * Reads and writes UserProfileJson as a three-key JSON object. fromJson collects first_name,
 * last_name and language by their options index, skips any other key, and builds the object after
 * endObject. Both names must be present and non-null, while language may be absent or null. toJson
 * always writes all three keys in the same fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserProfileJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileJson>() {
  /**
   * The when branches in fromJson rely on these indices 0 to 2 matching this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "language")

  /**
   * The capacity of 37 is 21 prefix characters plus 15 for UserProfileJson plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserProfileJson").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileJson {
    var firstName: String? = null
    var lastName: String? = null
    var language: String?  = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while a missing key is detected later, in the constructor
        // call.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        2 -> language = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-name checks below run only after the closing brace has been consumed.
    reader.endObject()
    return UserProfileJson(
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        language = language
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    // A null language still writes its name; serializeNulls decides whether the pair reaches the
    // output.
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
