/*
 * Reads and writes JitsiTokenRequest as a JSON object with one meeting_id string field through
 * Moshi, leaving the string value itself to Moshi's String adapter; unknown keys are skipped when
 * reading.
 */
package ch.velsator.boardroom.feature.videocall.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "FunctionName", "nothing_to_inline", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_ELSE_IN_WHEN", "RedundantVisibilityModifier", "RemoveRedundantQualifierName",
    "UseExpressionBody")
public class JitsiTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JitsiTokenRequest>() {
  /**
   * selectName returns index 0 for meeting_id, which the when branch in fromJson relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meeting_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "meetingId")

  override fun fromJson(reader: JsonReader): JitsiTokenRequest {
    reader.beginObject()
    var meetingId1: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here; a missing key is caught only after the loop.
        0 -> meetingId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meetingId", "meeting_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"meeting_id":"a","x":1} yields meetingId "a", while {} throws missingProperty.
    return JitsiTokenRequest(
        meetingId = meetingId1 ?: throw Util.missingProperty("meetingId", "meeting_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JitsiTokenRequest?) {
    if (value_ == null) {
      // Null is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meeting_id")
    stringAdapter.toJson(writer, value_.meetingId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("JitsiTokenRequest").append(')') }
}
