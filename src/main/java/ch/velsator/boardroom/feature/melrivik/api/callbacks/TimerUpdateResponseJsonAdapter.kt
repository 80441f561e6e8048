/*
 * Reads and writes TimerUpdateResponse as a JSON object with the keys current_item and agenda_est.
 * fromJson decodes the first value with a nullable String adapter and the second with a
 * Map<String, AgendaTimerData> adapter. It tracks the keys it has read in a two-bit mask. When
 * either key is absent, the instance is built through a cached reflective constructor that fills
 * in the default.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class TimerUpdateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimerUpdateResponse>() {
  @Volatile
  private var constructorRef: Constructor<TimerUpdateResponse>? = null

  /**
   * The index of each name is what selectName returns, so this order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_item", "agenda_est")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currentItem")

  /**
   * Built from a parameterized MutableMap<String, AgendaTimerData> type, so each member of the
   * JSON object becomes one map entry whose value Moshi's AgendaTimerData adapter decodes.
   */
  private val nullableMapOfStringAgendaTimerDataAdapter: JsonAdapter<Map<String, AgendaTimerData>?>
      = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      AgendaTimerData::class.java), emptySet(), "agendaEstimations")

  public override fun fromJson(reader: JsonReader): TimerUpdateResponse {
    reader.beginObject()

    var currentItem: String? = null
    var agendaEstimations: Map<String, AgendaTimerData>? = null
    // One bit per parameter; a bit is cleared once its value was read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentItem = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit null still clears the bit, so null is stored rather than the default.
          agendaEstimations = nullableMapOfStringAgendaTimerDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Clearing both low bits gives -4. With only current_item present, mask0 is -1 & ~0x1 = -2,
    // and the constructor below fills agendaEstimations with its default.
    if (mask0 == -4) {
      // Both parameters were read, so the constructor is called directly.
      return TimerUpdateResponse(
          currentItem = currentItem,
          agendaEstimations = agendaEstimations,
      )
    }
    // The synthetic constructor applies the defaults of the parameters that were not read.
    val localConstructor: Constructor<TimerUpdateResponse> = this.constructorRef
        ?: TimerUpdateResponse::class.java.getDeclaredConstructor(
            String::class.java, Map::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // The values come first, in declared parameter order, followed by the mask and then null for
    // the marker parameter.
    return localConstructor.newInstance(currentItem, agendaEstimations, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: TimerUpdateResponse?) {
    if (value_ == null) {
      // Only non-null values are accepted; a nullable use needs this adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("current_item")
    nullableStringAdapter.toJson(writer, value_.currentItem)
    writer.name("agenda_est")
    nullableMapOfStringAgendaTimerDataAdapter.toJson(writer, value_.agendaEstimations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TimerUpdateResponse").append(')')
  }
}
