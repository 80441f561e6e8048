/*
 * Reads and writes NoteJson objects with Moshi, delegating each value to a type adapter resolved
 * from the Moshi instance at construction. fromJson keeps one local per key and overwrites it on
 * duplicates, so the last occurrence wins, then calls the NoteJson constructor. The nested
 * agenda_item object goes through the AgendaItemJson adapter. toJson emits the eight keys in the
 * same order as the options table.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Date

class NoteJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoteJson>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 7 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("id", "room_id", "agenda_item_id", "agenda_item", "text", "created", "modified",
      "is_draft")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomId")

  private val nullableAgendaItemJsonAdapter: JsonAdapter<AgendaItemJson?> =
      moshi.adapter(AgendaItemJson::class.java, emptySet(), "agendaItem")

  /**
   * Used for both created and modified. How dates are parsed and written depends on the Date
   * adapter registered with the Moshi instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "created")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDraft")

  override fun fromJson(reader: JsonReader): NoteJson {
    var id: String? = null
    var roomId: String? = null
    var agendaItemId: String? = null
    var agendaItem: AgendaItemJson? = null
    var text: String? = null
    var created: Date? = null
    var modified: Date? = null
    var isDraft: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id fails here, while an absent id fails after the loop with
          // missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> roomId = nullableStringAdapter.fromJson(reader)
        2 -> agendaItemId = nullableStringAdapter.fromJson(reader)
        3 -> agendaItem = nullableAgendaItemJsonAdapter.fromJson(reader)
        // text is nullable in this model, so a JSON null is kept as null.
        4 -> text = nullableStringAdapter.fromJson(reader)
        5 -> created = nullableDateAdapter.fromJson(reader)
        6 -> modified = nullableDateAdapter.fromJson(reader)
        7 -> isDraft = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the unknown key's value, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NoteJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        roomId = roomId,
        agendaItemId = agendaItemId,
        agendaItem = agendaItem,
        text = text,
        created = created,
        modified = modified,
        isDraft = isDraft
    )
  }

  /**
   * Nullable fields are still written by name, and the writer's serializeNulls setting decides
   * whether the null ones appear.
   */
  override fun toJson(writer: JsonWriter, value: NoteJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value.roomId)
    writer.name("agenda_item_id")
    nullableStringAdapter.toJson(writer, value.agendaItemId)
    writer.name("agenda_item")
    nullableAgendaItemJsonAdapter.toJson(writer, value.agendaItem)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value.created)
    writer.name("modified")
    nullableDateAdapter.toJson(writer, value.modified)
    writer.name("is_draft")
    nullableBooleanAdapter.toJson(writer, value.isDraft)
    writer.endObject()
  }

  /**
   * The capacity 30 is the label's length: 21 for "GeneratedJsonAdapter(", 8 for "NoteJson" and 1
   * for ")".
   */
  override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("NoteJson").append(')')
    }
  }
}
