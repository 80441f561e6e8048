/*
 * Moshi JSON adapter that reads and writes AgendaItemJson objects field by field. fromJson walks
 * the object's keys and matches each against a fixed option list. It keeps each value in a local
 * and builds the item only after the closing brace, so key order in the input does not matter.
 * toJson writes the three keys in a fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AgendaItemJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AgendaItemJson>() {
  /**
   * Index order here matches the when branches in fromJson: 0 is id, 1 is name, 2 is event.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "event")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val eventJsonAdapter: JsonAdapter<EventJson> = moshi.adapter(EventJson::class.java,
      emptySet(), "event")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AgendaItemJson").append(')') }

  public override fun fromJson(reader: JsonReader): AgendaItemJson {
    var id: String? = null
    var name: String? = null
    var event: EventJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any key throws at once; an absent key throws only after the loop
      // ends.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> event = eventJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
            "event", reader)
      }
    }
    reader.endObject()
    // For example, {"id":"a","name":"b"} has no event, so it fails here with a missing-property
    // error.
    return AgendaItemJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AgendaItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("event")
    eventJsonAdapter.toJson(writer, value_.event)
    writer.endObject()
  }
}
