/*
 * Converts ProductboardTokenJson to and from a JSON object with "token" and "refresh_at" keys,
 * using Moshi's streaming reader and writer. The key table and the String and Date adapters are
 * built once from the supplied Moshi instance and shared by every call. Reading gathers known keys
 * into locals in any order, skips the rest, and builds the object only after the closing brace, so
 * both keys must be present and non-null. Writing emits both keys in a fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

public class ProductboardTokenJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductboardTokenJson>() {
  /**
   * selectName returns 0 for "token" and 1 for "refresh_at", and the branches in fromJson rely on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "refresh_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "refreshAt")

  public override fun fromJson(reader: JsonReader): ProductboardTokenJson {
    var token: String? = null
    var refreshAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token",
            reader)
        1 -> refreshAt = dateAdapter.fromJson(reader) ?: throw unexpectedNull("refreshAt",
            "refresh_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that holds JSON null already failed inside the loop, but a key that never appeared
    // fails here: {"token":"x"} throws for refreshAt.
    return ProductboardTokenJson(
        token = token ?: throw missingProperty("token", "token", reader),
        refreshAt = refreshAt ?: throw missingProperty("refreshAt", "refresh_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductboardTokenJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("refresh_at")
    dateAdapter.toJson(writer, value_.refreshAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProductboardTokenJson").append(')')
  }
}
