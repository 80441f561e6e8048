/*
 * Maps ReactionUserJson to and from a flat JSON object of five optional string keys. One nullable
 * String adapter is shared by all five fields, and each key's position in the option table decides
 * which local its value lands in. Reading accepts keys in any order, skips unknown ones and leaves
 * missing or null keys as null, so an empty object {} yields a user with every field null. Writing
 * emits the five keys in the fixed table order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReactionUserJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReactionUserJson>() {
  /**
   * Indices 0 to 4 follow this order and must stay aligned with the branches in fromJson.
   * Inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
      "profile_picture", "profile_picture_type", "profile_picture_filename")

  /**
   * This adapter is named "firstName" but serves all five fields, since every one of them is
   * String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  public override fun fromJson(reader: JsonReader): ReactionUserJson {
    var firstName: String? = null
    var lastName: String? = null
    var profilePicture: String? = null
    var profilePictureType: String? = null
    var profilePictureFilename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> profilePicture = nullableStringAdapter.fromJson(reader)
        3 -> profilePictureType = nullableStringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        4 -> profilePictureFilename = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReactionUserJson(
        firstName = firstName,
        lastName = lastName,
        profilePicture = profilePicture,
        profilePictureType = profilePictureType,
        profilePictureFilename = profilePictureFilename
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReactionUserJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("profile_picture")
    nullableStringAdapter.toJson(writer, value_.profilePicture)
    writer.name("profile_picture_type")
    nullableStringAdapter.toJson(writer, value_.profilePictureType)
    writer.name("profile_picture_filename")
    nullableStringAdapter.toJson(writer, value_.profilePictureFilename)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReactionUserJson").append(')')
  }
}
