/*
 * Converts the nested room settings object to and from RoomSettings. fromJson reads the three
 * known keys in any order and skips any others, and toJson writes all three back under the same
 * names. Every property is nullable, so no key is required and a missing or null value simply
 * becomes null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RoomSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomSettings>() {
  /**
   * Indices 0 to 2 match the when branches in fromJson, and an unmatched key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("velsator_meet",
      "private_library_upload", "dcr_meetings")

  /**
   * All three flags share one boxed Boolean adapter, so JSON null is accepted for each.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "velsatorMeet")

  override fun fromJson(reader: JsonReader): RoomSettings {
    var velsatorMeet: Boolean? = null
    var privateLibraryUpload: Boolean? = null
    var dcrMeetings: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> velsatorMeet = nullableBooleanAdapter.fromJson(reader)
        1 -> privateLibraryUpload = nullableBooleanAdapter.fromJson(reader)
        2 -> dcrMeetings = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader aligned on the next key, even when an
          // unknown field holds a nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoomSettings(
        velsatorMeet = velsatorMeet,
        privateLibraryUpload = privateLibraryUpload,
        dcrMeetings = dcrMeetings
    )
  }

  /**
   * A null RoomSettings is refused; wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: RoomSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("velsator_meet")
    nullableBooleanAdapter.toJson(writer, value_.velsatorMeet)
    writer.name("private_library_upload")
    nullableBooleanAdapter.toJson(writer, value_.privateLibraryUpload)
    writer.name("dcr_meetings")
    nullableBooleanAdapter.toJson(writer, value_.dcrMeetings)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RoomSettings").append(')') }
}
