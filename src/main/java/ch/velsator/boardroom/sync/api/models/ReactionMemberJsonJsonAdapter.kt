/*
 * Converts ReactionMemberJson to and from a JSON object with "id" and "user" keys. The nested user
 * object goes to a ReactionUserJson adapter taken from the same Moshi instance. fromJson fills
 * locals while it scans keys in any order, skips unknown keys, and builds the object only after
 * the closing brace.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ReactionMemberJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReactionMemberJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is looked up once, at construction, so every member's "user" object is parsed by
   * whatever adapter Moshi holds for ReactionUserJson.
   */
  private val reactionUserJsonAdapter: JsonAdapter<ReactionUserJson> =
      moshi.adapter(ReactionUserJson::class.java, emptySet(), "user")

  public override fun fromJson(reader: JsonReader): ReactionMemberJson {
    var id: String? = null
    var user: ReactionUserJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that holds JSON null throws here at once. A key that never appears is caught after
        // the loop, so {"id":"a"} fails on the missing user.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> user = reactionUserJsonAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReactionMemberJson(
        id = id ?: throw missingProperty("id", "id", reader),
        user = user ?: throw missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReactionMemberJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user")
    reactionUserJsonAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReactionMemberJson").append(')')
  }
}
