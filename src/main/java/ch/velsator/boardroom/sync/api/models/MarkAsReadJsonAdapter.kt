/*
 * Converts a MarkAsRead value to and from a JSON object with the keys room_id and ids, handing
 * each value to a Moshi adapter built once in the constructor. Reading collects both fields in any
 * order, skips unknown keys, and fails if either field is null or absent. Writing always writes
 * both keys.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarkAsReadJsonAdapter(moshi: Moshi) : JsonAdapter<MarkAsRead>() {
  /**
   * The index of each name here is the case number matched in fromJson, so reordering these
   * strings would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room_id", "ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roomId")

  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "commentIds")

  override fun fromJson(reader: JsonReader): MarkAsRead {
    reader.beginObject()
    var roomId: String? = null
    var commentIds: Array<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
            "room_id", reader)
        1 -> commentIds = arrayOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "commentIds", "ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object is consumed, so a key that never appeared throws
    // missingProperty here instead of unexpectedNull inside the loop.
    return MarkAsRead(
        roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
        commentIds = commentIds ?: throw Util.missingProperty("commentIds", "ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarkAsRead?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room_id")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("ids")
    arrayOfStringAdapter.toJson(writer, value_.commentIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("MarkAsRead").append(')')
  }
}
