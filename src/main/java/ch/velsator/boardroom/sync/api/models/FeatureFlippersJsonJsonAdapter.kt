/*
 * Converts FeatureFlippersJson to and from a JSON object keyed "full_text_search" and
 * "gargoyle_switches". Reading walks the object's names once and hands each known value to an
 * adapter taken from the shared Moshi instance at construction. Unknown names are skipped. The
 * boolean may be null or absent, but the switch list must be present and non-null, or reading
 * throws. Writing always emits both keys in this order and rejects a null value.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION_ERROR",
    "unused",
    "KotlinRedundantDiagnosticSuppress"
)
public class FeatureFlippersJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureFlippersJson>() {
  /**
   * The name order here sets the indexes selectName returns: 0 for the flag, 1 for the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("full_text_search",
      "gargoyle_switches")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fullTextSearch")

  private val listOfGargoyleSwitchJsonAdapter: JsonAdapter<List<GargoyleSwitchJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GargoyleSwitchJson::class.java),
      emptySet(), "gargoyleSwitches")

  public override fun fromJson(reader: JsonReader): FeatureFlippersJson {
    var fullTextSearch: Boolean? = null
    var gargoyleSwitches: List<GargoyleSwitchJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fullTextSearch = nullableBooleanAdapter.fromJson(reader)
        // An explicit JSON null for the list fails at once, and the error names both the Kotlin
        // property and the JSON key.
        1 -> gargoyleSwitches = listOfGargoyleSwitchJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gargoyleSwitches", "gargoyle_switches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A list key that never appeared is detected here, after the whole object has been consumed.
    return FeatureFlippersJson(
        fullTextSearch = fullTextSearch,
        gargoyleSwitches = gargoyleSwitches ?: throw Util.missingProperty("gargoyleSwitches",
            "gargoyle_switches", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeatureFlippersJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("full_text_search")
    nullableBooleanAdapter.toJson(writer, value.fullTextSearch)
    writer.name("gargoyle_switches")
    listOfGargoyleSwitchJsonAdapter.toJson(writer, value.gargoyleSwitches)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FeatureFlippersJson").append(')') }
}
