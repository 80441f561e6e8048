package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * [JsonAdapter] for [LabelJson].
 *
 * DO NOT EDIT: this file was generated with Moshi's codegen module.
 */
internal class LabelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LabelJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "modified",
      "deleted", "name", "room_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): LabelJson {
    var id: String? = null
    var created: Date? = null
    var modified: Date? = null
    var deleted: Date? = null
    var name: String? = null
    var roomId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          created = nullableDateAdapter.fromJson(reader)
        }

        2 -> {
          modified = nullableDateAdapter.fromJson(reader)
        }

        3 -> {
          deleted = nullableDateAdapter.fromJson(reader)
        }

        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }

        5 -> {
          roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LabelJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        created = created,
        modified = modified,
        deleted = deleted,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: LabelJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value.created)
    writer.name("modified")
    nullableDateAdapter.toJson(writer, value.modified)
    writer.name("deleted")
    nullableDateAdapter.toJson(writer, value.deleted)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("room_id")
    stringAdapter.toJson(writer, value.roomId)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LabelJson").append(')')
    }
}
