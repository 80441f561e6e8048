/*
 * Converts Os to and from a JSON object with two required string keys, family and version.
 * fromJson reads them in any order and skips unknown keys. It throws at once on an explicit null,
 * and throws on a missing key after the object closes. toJson writes family, then version.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Os>() {
  /**
   * Index 0 is family and index 1 is version, matching the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("family", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "family")

  override fun fromJson(reader: JsonReader): Os {
    var family: String? = null
    var version: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once; a repeated key overwrites the earlier value.
        0 -> family = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("family",
            "family", reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, the error names family, because it is checked first.
    return Os(
        family = family ?: throw Util.missingProperty("family", "family", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  /**
   * Null input is rejected; both properties are non-null, so each write emits a string.
   */
  override fun toJson(writer: JsonWriter, value_: Os?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("family")
    stringAdapter.toJson(writer, value_.family)

    writer.name("version")
    stringAdapter.toJson(writer, value_.version)

    writer.endObject()
  }

  override fun toString(): String {
    // 24 = 21 for the prefix + 2 for Os + 1 for the parenthesis.
    val sb = StringBuilder(24)
    sb.append("GeneratedJsonAdapter(").append("Os").append(')')
    return sb.toString()
  }
}
