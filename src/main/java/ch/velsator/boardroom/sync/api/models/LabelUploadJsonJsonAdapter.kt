package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [LabelUploadJson].
 *
 * DO NOT EDIT: this file was generated with Moshi's codegen module.
 */
internal class LabelUploadJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LabelUploadJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "room_id", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): LabelUploadJson {
    var name: String? = null
    var roomId: String? = null
    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }

        1 -> {
          roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id",
              reader)
        }

        2 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LabelUploadJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: LabelUploadJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("room_id")
    stringAdapter.toJson(writer, value.roomId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LabelUploadJson").append(')')
    }
}
