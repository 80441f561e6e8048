/*
 * Converts FeedbackAnswerResponseJson to and from JSON with six keys, including roomId, whose
 * constructor parameter has a default. fromJson collects each field into a local and records in
 * mask0 whether roomId was present. If roomId was present it calls the constructor directly; if
 * roomId was absent it calls Kotlin's synthetic default-argument constructor through reflection so
 * that the declared default applies. That reflected constructor is looked up lazily and cached in
 * constructorRef for later calls. toJson writes all six keys in a fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
internal class FeedbackAnswerResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackAnswerResponseJson>() {
    private val options: Options = Options.of("id", "event_id", "member_id", "answers", "custom_feedback",
        "roomId")

    /**
     * This one nullable String adapter is shared by id, event_id, member_id and roomId.
     */
    @Suppress("UNCHECKED_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfFeedbackQuestionAnswerJsonAdapter:
        JsonAdapter<List<FeedbackQuestionAnswerJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedbackQuestionAnswerJson::class.java), emptySet(), "answers")

    private val nullableListOfFeedbackCustomFeedbackJsonAdapter:
        JsonAdapter<List<FeedbackCustomFeedbackJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedbackCustomFeedbackJson::class.java), emptySet(), "customFeedback")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * racing may both look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackAnswerResponseJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "FeedbackAnswerResponseJson" +
            ")"

    override fun fromJson(reader: JsonReader): FeedbackAnswerResponseJson {
        var id: String? = null
        var eventId: String? = null
        var memberId: String? = null
        var answers: List<FeedbackQuestionAnswerJson>? = null
        var customFeedback: List<FeedbackCustomFeedbackJson>? = null
        var roomId: String? = null
        // All 32 bits start set, meaning every defaultable parameter uses its default; only bit 5,
        // roomId's position as the sixth parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> eventId = nullableStringAdapter.fromJson(reader)
                2 -> memberId = nullableStringAdapter.fromJson(reader)
                3 -> answers = nullableListOfFeedbackQuestionAnswerJsonAdapter.fromJson(reader)
                4 -> customFeedback = nullableListOfFeedbackCustomFeedbackJsonAdapter.fromJson(reader)
                5 -> {
                    roomId = nullableStringAdapter.fromJson(reader)
                    // $mask is the bitmask required for the constructor call when the JSON field is specified.
                    // We just need to know that it is non-default, and its value doesn't matter
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffdf is -1 with bit 5 cleared, so equality means roomId was read and no default is
        // needed, which allows a plain constructor call; otherwise mask0 is still -1.
        if (mask0 == 0xffffffdf.toInt()) {
            return FeedbackAnswerResponseJson(
                id = id,
                eventId = eventId,
                memberId = memberId,
                answers = answers,
                customFeedback = customFeedback,
                roomId = roomId
            )
        } else {
            // If mask isn't the default, we get the constructor and then call it with $mask, followed by
            // a null DefaultConstructorMarker.
            val localConstructor = this.constructorRef ?: FeedbackAnswerResponseJson::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, String::class.java, Integer.TYPE,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask as an Int and then the
            // marker; with bit 5 set, the synthetic constructor ignores the passed roomId and uses
            // the default null.
            return localConstructor.newInstance(
                id,
                eventId,
                memberId,
                answers,
                customFeedback,
                roomId, mask0, null)
        }
    }

    /**
     * Unlike the request adapter, this adapter also writes roomId, so a value set on the var after
     * parsing survives a round trip through this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackAnswerResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("member_id")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.name("answers")
        nullableListOfFeedbackQuestionAnswerJsonAdapter.toJson(writer, value_.answers)
        writer.name("custom_feedback")
        nullableListOfFeedbackCustomFeedbackJsonAdapter.toJson(writer, value_.customFeedback)
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.endObject()
    }
}
