/*
 * Reads and writes FeedbackJson as a JSON object with "id", "deeplink", "unread_answers" and
 * "total_answers". All four properties are nullable, so reading never fails on absent or null
 * keys. Each local starts null and stays null unless its key appears. Unknown keys are skipped.
 * Two delegate adapters cover the fields, one for strings and one for boxed Ints, and each serves
 * two properties. Writing visits all four keys in fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated JsonAdapter for [FeedbackJson]. */
public class FeedbackJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackJson>() {
  /**
   * Positions 0 to 3 feed the matching branches in fromJson, so reordering these names without the
   * branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "deeplink",
      "unread_answers", "total_answers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType asks for java.lang.Integer, which lets this adapter return null for a JSON null
   * instead of requiring a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "unreadAnswers")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeedbackJson").append(')')
  }

  /**
   * Example: {"id":"a","total_answers":3,"x":1} yields id "a", deeplink null, unreadAnswers null
   * and totalAnswers 3, and "x" is skipped.
   */
  public override fun fromJson(reader: JsonReader): FeedbackJson {
    var id: String? = null
    var deeplink: String? = null
    var unreadAnswers: Int? = null
    var totalAnswers: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          deeplink = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          unreadAnswers = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          totalAnswers = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackJson(
        id = id,
        deeplink = deeplink,
        unreadAnswers = unreadAnswers,
        totalAnswers = totalAnswers
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedbackJson?) {
    // Null models are rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.name("unread_answers")
    nullableIntAdapter.toJson(writer, value_.unreadAnswers)
    writer.name("total_answers")
    nullableIntAdapter.toJson(writer, value_.totalAnswers)
    writer.endObject()
  }
}
