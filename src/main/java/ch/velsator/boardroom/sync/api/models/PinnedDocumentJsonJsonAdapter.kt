/*
 * Converts PinnedDocumentJson to and from JSON with Moshi. Every property is nullable, so fromJson
 * never throws for a missing or null key. Absent keys leave their local null, duplicated keys keep
 * the last value, and unknown keys are skipped. Once the object closes, the locals go to the
 * constructor by name, with documentId passed as id. toJson writes all nine keys in the order of
 * the options table.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PinnedDocumentJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PinnedDocumentJson>() {
  /**
   * selectName returns a key's position here, so document_id is 0 and identifier is 8, matching
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("document_id", "document_type", "topic", "meeting", "room", "order", "created",
      "modified", "identifier")

  /**
   * One adapter serves six string keys: document_id, document_type, topic, meeting, room and
   * identifier.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  /**
   * Uses whatever Date adapter the Moshi instance has registered, for both created and modified.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "created")

  override fun fromJson(reader: JsonReader): PinnedDocumentJson {
    var documentId: String? = null
    var documentType: String? = null
    var topicId: String? = null
    var meetingId: String? = null
    var roomId: String? = null
    var order: Int? = null
    var created: Date? = null
    var modified: Date? = null
    var identifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> documentId = nullableStringAdapter.fromJson(reader)
        1 -> documentType = nullableStringAdapter.fromJson(reader)
        2 -> topicId = nullableStringAdapter.fromJson(reader)
        3 -> meetingId = nullableStringAdapter.fromJson(reader)
        4 -> roomId = nullableStringAdapter.fromJson(reader)
        5 -> order = nullableIntAdapter.fromJson(reader)
        6 -> created = nullableDateAdapter.fromJson(reader)
        7 -> modified = nullableDateAdapter.fromJson(reader)
        8 -> identifier = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next selectName would read it as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PinnedDocumentJson(
        id = documentId,
        documentType = documentType,
        topicId = topicId,
        meetingId = meetingId,
        roomId = roomId,
        order = order,
        created = created,
        modified = modified,
        identifier = identifier
    )
  }

  /**
   * All nine keys are written even when null, and the writer's serializeNulls setting decides
   * whether null values appear.
   */
  override fun toJson(writer: JsonWriter, value: PinnedDocumentJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("document_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("document_type")
    nullableStringAdapter.toJson(writer, value.documentType)
    writer.name("topic")
    nullableStringAdapter.toJson(writer, value.topicId)
    writer.name("meeting")
    nullableStringAdapter.toJson(writer, value.meetingId)
    writer.name("room")
    nullableStringAdapter.toJson(writer, value.roomId)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value.order)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value.created)
    writer.name("modified")
    nullableDateAdapter.toJson(writer, value.modified)
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value.identifier)
    writer.endObject()
  }

  /**
   * The capacity 40 is the label's length: 21 for the prefix, 18 for "PinnedDocumentJson" and 1
   * for ")".
   */
  override fun toString(): String {
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("PinnedDocumentJson").append(')')
    }
  }
}
