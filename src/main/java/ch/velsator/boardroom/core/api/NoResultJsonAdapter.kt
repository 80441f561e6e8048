/*
 * Reads any JSON object as a NoResult by skipping all of its keys, and writes a NoResult as an
 * empty object.
 */
package ch.velsator.boardroom.core.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NoResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): NoResult {
    reader.beginObject()
    while (reader.hasNext()) {
      // With no known names, selectName always returns -1, so every key and value is skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NoResult()
  }

  public override fun toJson(writer: JsonWriter, value_: NoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * 30 is the label length: 21 + 8 + 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NoResult").append(')') }
}
