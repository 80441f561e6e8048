/*
 * Converts Device to and from a JSON object whose four string keys (family, brand, model and
 * version) are all required and non-null. fromJson fills nullable locals as the keys arrive in any
 * order and skips unknown keys. Only after the object ends does it check that every local was
 * filled. toJson writes the four keys in the order of options.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Device>() {
  private val options: JsonReader.Options = JsonReader.Options.of("family", "brand", "model",
      "version")

  /**
   * One non-null String adapter is shared by all four properties; a null result from it means the
   * JSON value was null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "family")

  override fun fromJson(reader: JsonReader): Device {
    var family: String? = null
    var brand: String? = null
    var model: String? = null
    var version: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once with unexpectedNull, naming the property and the JSON key. A
        // repeated key overwrites the earlier value.
        0 -> family = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("family",
            "family", reader)
        1 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand",
            "brand", reader)
        2 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
            "model", reader)
        3 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught only here, after endObject, and the first absent one in this order
    // throws missingProperty. For example, an object holding only brand fails on family.
    return Device(
        family = family ?: throw Util.missingProperty("family", "family", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("family")
    stringAdapter.toJson(writer, value_.family)

    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)

    writer.name("model")
    stringAdapter.toJson(writer, value_.model)

    writer.name("version")
    stringAdapter.toJson(writer, value_.version)

    writer.endObject()
  }

  override fun toString(): String {
    // 28 = 21 for the prefix + 6 for the class name + 1 for the parenthesis.
    val sb = StringBuilder(28)
    sb.append("GeneratedJsonAdapter(").append("Device").append(')')
    return sb.toString()
  }
}
