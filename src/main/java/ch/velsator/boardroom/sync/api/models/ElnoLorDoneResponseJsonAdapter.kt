/*
 * Converts ElnoLorDoneResponse to and from a JSON object with one required string field, token.
 * fromJson reads names one at a time, keeps token and skips any other name, and builds the object
 * only after the closing brace. toJson writes that single field back.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ElnoLorDoneResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ElnoLorDoneResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ElnoLorDoneResponse" + ")"

  override fun fromJson(reader: JsonReader): ElnoLorDoneResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated token key overwrites the earlier value, and a JSON null throws instead of being
      // stored.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the token key never appeared, the error is raised here, after endObject.
    return ElnoLorDoneResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ElnoLorDoneResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
