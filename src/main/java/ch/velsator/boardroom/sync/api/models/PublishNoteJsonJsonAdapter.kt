/*
 * Reads and writes PublishNoteJson as a one-key JSON object through a nullable String adapter
 * built once from the Moshi instance. Reading skips unknown keys and never fails on "content":
 * both a missing key and a null value leave content null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PublishNoteJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishNoteJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  public override fun fromJson(reader: JsonReader): PublishNoteJson {
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is accepted and stored as null, with no unexpectedNull check as in the
        // non-null adapters.
        0 -> content = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublishNoteJson(
        content = content
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PublishNoteJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    // Whether a null content comes out as "content": null or is dropped depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PublishNoteJson").append(')')
  }
}
