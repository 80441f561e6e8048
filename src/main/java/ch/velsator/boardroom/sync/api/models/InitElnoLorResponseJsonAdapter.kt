package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [InitElnoLorResponse].
 *
 * DO NOT EDIT: this file was generated with Moshi's codegen module.
 */
internal class InitElnoLorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitElnoLorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "force_full_sync")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "force_full_sync")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): InitElnoLorResponse {
    var token: String? = null
    var forceFullSync: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }

        1 -> {
          forceFullSync = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("force_full_sync", "force_full_sync", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InitElnoLorResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        force_full_sync = forceFullSync ?: throw Util.missingProperty("force_full_sync", "force_full_sync", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: InitElnoLorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("force_full_sync")
    booleanAdapter.toJson(writer, value.force_full_sync)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InitElnoLorResponse").append(')')
    }
}
