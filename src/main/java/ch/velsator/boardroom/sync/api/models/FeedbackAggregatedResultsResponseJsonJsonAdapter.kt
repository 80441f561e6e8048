/*
 * Converts FeedbackAggregatedResultsResponseJson to and from a JSON object with five snake_case
 * keys. The Moshi instance passed to the constructor supplies the delegate adapters once, and
 * fromJson and toJson reuse them on every call. Reading matches each key by its position in
 * options, so the option order and the when branches must stay aligned. Writing emits the keys in
 * the same fixed order.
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
internal class FeedbackAggregatedResultsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackAggregatedResultsResponseJson>() {
    /**
     * The position of each name here is the number that fromJson switches on: event_id is 0 and
     * total_attendees_answered is 4.
     */
    private val options: Options = Options.of("event_id", "answers", "custom_feedback", "total_attendees", "total_attendees_answered")

    @Suppress("UNCHECKED_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventId")

    private val nullableListOfFeedbackAggregatedQuestionAnswerJsonAdapter:
        JsonAdapter<List<FeedbackAggregatedQuestionAnswerJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedbackAggregatedQuestionAnswerJson::class.java), emptySet(), "answers")

    private val nullableListOfFeedbackCustomFeedbackJsonAdapter:
        JsonAdapter<List<FeedbackCustomFeedbackJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedbackCustomFeedbackJson::class.java), emptySet(), "customFeedback")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter so that a JSON null can be
     * read; the same adapter serves both total_attendees and total_attendees_answered.
     */
    @Suppress("UNCHECKED_CAST")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalAttendees")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "FeedbackAggregatedResultsResponseJson" +
            ")"

    override fun fromJson(reader: JsonReader): FeedbackAggregatedResultsResponseJson {
        // Every property starts as null, so a key missing from the input yields null in the result
        // rather than an error.
        var eventId: String? = null
        var answers: List<FeedbackAggregatedQuestionAnswerJson>? = null
        var customFeedback: List<FeedbackCustomFeedbackJson>? = null
        var totalAttendees: Int? = null
        var totalAttendeesAnswered: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> eventId = nullableStringAdapter.fromJson(reader)
                1 -> answers = nullableListOfFeedbackAggregatedQuestionAnswerJsonAdapter.fromJson(reader)
                2 -> customFeedback = nullableListOfFeedbackCustomFeedbackJsonAdapter.fromJson(reader)
                3 -> totalAttendees = nullableIntAdapter.fromJson(reader)
                4 -> totalAttendeesAnswered = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object for any enclosing adapter.
        reader.endObject()
        return FeedbackAggregatedResultsResponseJson(
            eventId = eventId,
            answers = answers,
            customFeedback = customFeedback,
            totalAttendees = totalAttendees,
            totalAttendeesAnswered = totalAttendeesAnswered
        )
    }

    /**
     * Each nullable delegate writes a JSON null for a null property; whether the key then appears
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackAggregatedResultsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("answers")
        nullableListOfFeedbackAggregatedQuestionAnswerJsonAdapter.toJson(writer, value_.answers)
        writer.name("custom_feedback")
        nullableListOfFeedbackCustomFeedbackJsonAdapter.toJson(writer, value_.customFeedback)
        writer.name("total_attendees")
        nullableIntAdapter.toJson(writer, value_.totalAttendees)
        writer.name("total_attendees_answered")
        nullableIntAdapter.toJson(writer, value_.totalAttendeesAnswered)
        writer.endObject()
    }
}
