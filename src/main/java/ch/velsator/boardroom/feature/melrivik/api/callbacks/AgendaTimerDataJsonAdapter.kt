/*
 * Converts AgendaTimerData to and from a JSON object, sending all three keys through one shared
 * nullable Long adapter. fromJson reads keys in any order, skips unknown ones and records in a bit
 * mask which known keys appeared. When all three appeared it calls the plain constructor;
 * otherwise it passes the mask to the synthetic defaults constructor, which is looked up by
 * reflection once and cached. toJson writes real, diff and given in that fixed order.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgendaTimerDataJsonAdapter(moshi: Moshi) : JsonAdapter<AgendaTimerData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("real", "diff", "given")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "real")

  /**
   * Filled on first use; if two threads race, each only repeats the same lookup and stores the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AgendaTimerData>? = null

  override fun fromJson(reader: JsonReader): AgendaTimerData {
    var real: Long? = null
    var diff: Long? = null
    var given: Long? = null
    // Starts with every bit set, and each known key clears its own bit (real is bit 0, diff bit 1,
    // given bit 2); bits still set mark parameters that take their default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          real = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          diff = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          given = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so it matches only when all three keys
    // were read; with only real present the mask is 0xfffffffe and the reflective path runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AgendaTimerData(
          real = real,
          diff = diff,
          given = given
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AgendaTimerData> = this.constructorRef ?:
          AgendaTimerData::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Long::class.javaObjectType, Long::class.javaObjectType,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
      localConstructor.newInstance(real, diff, given, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AgendaTimerData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("real")
    nullableLongAdapter.toJson(writer, value_.real)
    writer.name("diff")
    nullableLongAdapter.toJson(writer, value_.diff)
    writer.name("given")
    nullableLongAdapter.toJson(writer, value_.given)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AgendaTimerData").append(')') }
}
