/*
 * Maps FeedbackQuestionAnswerJson to and from a JSON object with "question_id" and "answer".
 * Reading skips unknown keys and keeps the last value of a repeated key. "question_id" is strict:
 * it throws on an explicit null inside the loop, and on absence after the object closes. "answer"
 * accepts both null and absence. Writing emits the two keys in fixed order and rejects a null
 * model.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [FeedbackQuestionAnswerJson]. */
public class FeedbackQuestionAnswerJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackQuestionAnswerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question_id", "answer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "questionId")

  /**
   * The boxed Boolean type lets a JSON null for "answer" come through as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "answer")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FeedbackQuestionAnswerJson").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeedbackQuestionAnswerJson {
    var questionId: String? = null
    var answer: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id throws here, before any later keys are read.
        0 -> {
          questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
              "question_id", reader)
        }
        1 -> {
          answer = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"question_id":"q1"} gives answer null, while {"answer":true} throws a
    // missing-property error for question_id.
    return FeedbackQuestionAnswerJson(
        questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
        answer = answer
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedbackQuestionAnswerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question_id")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("answer")
    nullableBooleanAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }
}
