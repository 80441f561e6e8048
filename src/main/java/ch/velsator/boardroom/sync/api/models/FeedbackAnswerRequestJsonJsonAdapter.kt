/*
 * Converts FeedbackAnswerRequestJson to and from a three-key JSON object. Delegate adapters for
 * the string and the two list types are fetched from Moshi once at construction and reused on
 * every read and write. fromJson walks the object key by key and dispatches on the index that
 * selectName returns, then builds the data class from the collected values; toJson writes the
 * three keys back in a fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
internal class FeedbackAnswerRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackAnswerRequestJson>() {
    /**
     * The index of each name here is the case number used in fromJson, so reordering this list
     * without renumbering the branches would mix up fields.
     */
    private val options: Options = Options.of("event_id", "answers", "custom_feedback")

    @Suppress("UNCHECKED_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventId")

    private val nullableListOfFeedbackQuestionAnswerJsonAdapter:
        JsonAdapter<List<FeedbackQuestionAnswerJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedbackQuestionAnswerJson::class.java), emptySet(), "answers")

    private val nullableListOfFeedbackCustomFeedbackJsonAdapter:
        JsonAdapter<List<FeedbackCustomFeedbackJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedbackCustomFeedbackJson::class.java), emptySet(), "customFeedback")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "FeedbackAnswerRequestJson" +
            ")"

    override fun fromJson(reader: JsonReader): FeedbackAnswerRequestJson {
        // Keys absent from the input leave these at null, which the constructor accepts because
        // every property is nullable.
        var eventId: String? = null
        var answers: List<FeedbackQuestionAnswerJson>? = null
        var customFeedback: List<FeedbackCustomFeedbackJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options; that branch must consume
            // both the name and the value so the loop stays aligned with the stream.
            when (reader.selectName(options)) {
                0 -> eventId = nullableStringAdapter.fromJson(reader)
                1 -> answers = nullableListOfFeedbackQuestionAnswerJsonAdapter.fromJson(reader)
                2 -> customFeedback = nullableListOfFeedbackCustomFeedbackJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackAnswerRequestJson(
            eventId = eventId,
            answers = answers,
            customFeedback = customFeedback
        )
    }

    /**
     * A null property is written through its delegate as JSON null, which the writer may drop
     * together with its key when serializeNulls is off.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackAnswerRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("answers")
        nullableListOfFeedbackQuestionAnswerJsonAdapter.toJson(writer, value_.answers)
        writer.name("custom_feedback")
        nullableListOfFeedbackCustomFeedbackJsonAdapter.toJson(writer, value_.customFeedback)
        writer.endObject()
    }
}
