/*
 * Maps ElnoLorResponse to and from JSON, using one adapter per field type that it takes from the
 * shared Moshi instance at construction. fromJson gathers values into local nullable variables
 * while it scans keys, then checks the required ones after the object closes. toJson writes
 * force_full_sync before endpoints.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ElnoLorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ElnoLorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("force_full_sync", "endpoints")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "force_full_sync")

  private val nullableEndpointsJsonAdapter: JsonAdapter<EndpointsJson?> =
      moshi.adapter(EndpointsJson::class.java, emptySet(), "endpoints")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ElnoLorResponse" + ")"

  override fun fromJson(reader: JsonReader): ElnoLorResponse {
    // This is Boolean? rather than Boolean so that a key that was never seen can be told apart
    // from false.
    var forceFullSync: Boolean? = null
    var endpoints: EndpointsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 or 1 here, or -1 for a name not listed,
      // so the when branches follow the order of options.
      when (reader.selectName(options)) {
        0 -> forceFullSync = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("force_full_sync", "force_full_sync", reader)
        // There is no null check here, so an explicit JSON null and a missing key both leave
        // endpoints null.
        1 -> endpoints = nullableEndpointsJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ElnoLorResponse(
        force_full_sync = forceFullSync ?: throw Util.missingProperty("force_full_sync",
            "force_full_sync", reader),
        endpoints = endpoints
    )
  }

  override fun toJson(writer: JsonWriter, value: ElnoLorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("force_full_sync")
    booleanAdapter.toJson(writer, value.force_full_sync)
    writer.name("endpoints")
    nullableEndpointsJsonAdapter.toJson(writer, value.endpoints)
    writer.endObject()
  }
}
