/*
 * Converts CreateFeedbackFormRequest to and from a JSON object with the keys meeting and
 * meeting_lead. fromJson collects both strings in locals while reading keys in any order, then
 * builds the request once the object closes. A JSON null for either key throws during the read,
 * while an absent key throws at construction. toJson writes both keys in that order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CreateFeedbackFormRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateFeedbackFormRequest>() {

    /**
     * Index 0 is meeting and index 1 is meeting_lead, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "meeting", "meeting_lead"
    )
    /**
     * One adapter serves both fields. It can return null, which the elvis checks turn into errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "meeting")

    override fun fromJson(reader: JsonReader): CreateFeedbackFormRequest {
        var result_meeting: String? = null
        var result_meetingLeader: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    // meeting must not be null
                    result_meeting = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("meeting", "meeting", reader)
                1 ->
                    // meetingLeader must not be null
                    result_meetingLeader = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("meetingLeader", "meeting_lead", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Comes after skipName because selectName leaves an unknown name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"meeting":"m1"} ends here with missingProperty naming both meetingLeader and
        // meeting_lead.
        return CreateFeedbackFormRequest(
                result_meeting?: throw Util.missingProperty("meeting", "meeting", reader),
                result_meetingLeader?: throw Util.missingProperty("meetingLeader", "meeting_lead", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateFeedbackFormRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meeting")
        stringAdapter.toJson(writer,  value.meeting)
        writer.name("meeting_lead")
        stringAdapter.toJson(writer,  value.meetingLeader)
        writer.endObject()
    }

    /**
     * Fixed label naming the model type.
     */
    override fun toString(): String = javaClass.let {
        "GeneratedJsonAdapter(${"CreateFeedbackFormRequest"})"
    }
}
