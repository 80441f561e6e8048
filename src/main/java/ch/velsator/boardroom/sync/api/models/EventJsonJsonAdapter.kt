/*
 * Converts EventJson to and from a JSON object with six keys. Three adapters do the work: a
 * non-null String adapter for id and name, a nullable Date adapter for start and end, and a
 * nullable String adapter for timezone and minutes_state. The order of the options list fixes
 * which when branch each key takes. id and name must be present and non-null, while the other four
 * may be missing or null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class EventJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EventJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "start", "end",
      "timezone", "minutes_state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * How a Date is parsed and formatted depends on the Date adapter that the Moshi instance passed
   * in supplies; none is chosen here.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "start")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timezone")

  override fun fromJson(reader: JsonReader): EventJson {
    var id: String? = null
    var name: String? = null
    var start: Date? = null
    var end: Date? = null
    var timezone: String? = null
    var minutesState: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        // For the four optional fields, a missing value and a null value are treated alike: both
        // leave the property null.
        2 -> start = nullableDateAdapter.fromJson(reader)
        3 -> end = nullableDateAdapter.fromJson(reader)
        4 -> timezone = nullableStringAdapter.fromJson(reader)
        5 -> minutesState = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        start = start,
        end = end,
        timezone = timezone,
        minutesState = minutesState
    )
  }

  /**
   * All six keys are always written, and null optional fields are passed to their nullable
   * adapters instead of being left out here.
   */
  override fun toJson(writer: JsonWriter, value_: EventJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("start")
    nullableDateAdapter.toJson(writer, value_.start)
    writer.name("end")
    nullableDateAdapter.toJson(writer, value_.end)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.name("minutes_state")
    nullableStringAdapter.toJson(writer, value_.minutesState)
    writer.endObject()
  }

  /**
   * The capacity of 31 equals 21 characters for "GeneratedJsonAdapter(", 9 for "EventJson" and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EventJson").append(')') }
}
