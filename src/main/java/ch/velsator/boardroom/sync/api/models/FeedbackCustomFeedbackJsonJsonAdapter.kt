/*
 * Converts FeedbackCustomFeedbackJson to and from a JSON object with the keys "value" and "type",
 * using one delegate adapter per field, both taken from the Moshi instance at construction.
 * Reading matches each name against a fixed option table and skips unknown keys. A repeated key
 * overwrites the earlier value. The object is built only after the closing brace, and reading
 * fails if either key was absent or null. Writing emits both keys in fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [FeedbackCustomFeedbackJson]. */
public class FeedbackCustomFeedbackJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackCustomFeedbackJson>() {
  /**
   * The index of each name here must match the branches in fromJson: "value" selects 0, "type"
   * selects 1, and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val meetingFeedbackQuestionTypeAdapter:
      JsonAdapter<MeetingFeedbackQuestionType> =
      moshi.adapter(MeetingFeedbackQuestionType::class.java, emptySet(), "type")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FeedbackCustomFeedbackJson").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeedbackCustomFeedbackJson {
    var value_: String? = null
    var type: MeetingFeedbackQuestionType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "value" throws here at once instead of waiting for the missing-property
        // check after the loop.
        0 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        1 -> {
          type = meetingFeedbackQuestionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together consume the key and its whole value, however deeply
          // nested, which keeps the reader in step for the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field can still be null here only if its key never appeared, because a present null has
    // already thrown inside the loop.
    return FeedbackCustomFeedbackJson(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedbackCustomFeedbackJson?) {
    // Null models are rejected; wrapping this adapter with nullSafe writes a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("type")
    meetingFeedbackQuestionTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
