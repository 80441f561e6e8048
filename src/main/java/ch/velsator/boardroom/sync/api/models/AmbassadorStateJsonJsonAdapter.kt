/*
 * Moshi adapter that converts AmbassadorStateJson to and from a JSON object with two boolean keys.
 * fromJson collects both flags in nullable locals while it scans keys in any order, and builds the
 * model once the object closes. toJson always writes is_pioneer first, then is_ambassador.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AmbassadorStateJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AmbassadorStateJson>() {
  /**
   * Option indices 0 and 1 map to the when branches below, so reordering this list breaks that
   * mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_pioneer", "is_ambassador")

  /**
   * One shared boolean adapter serves both flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPioneer")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AmbassadorStateJson").append(')') }

  public override fun fromJson(reader: JsonReader): AmbassadorStateJson {
    var isPioneer: Boolean? = null
    var isAmbassador: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A null value throws here, and the error reports both the Kotlin property name and the
        // JSON key.
        0 -> isPioneer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPioneer",
            "is_pioneer", reader)
        1 -> isAmbassador = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAmbassador", "is_ambassador", reader)
      }
    }
    reader.endObject()
    // Booleans get no default, so {"is_pioneer":true} on its own fails because is_ambassador is
    // missing.
    return AmbassadorStateJson(
        isPioneer = isPioneer ?: throw Util.missingProperty("isPioneer", "is_pioneer", reader),
        isAmbassador = isAmbassador ?: throw Util.missingProperty("isAmbassador", "is_ambassador",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AmbassadorStateJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_pioneer")
    booleanAdapter.toJson(writer, value_.isPioneer)
    writer.name("is_ambassador")
    booleanAdapter.toJson(writer, value_.isAmbassador)
    writer.endObject()
  }
}
