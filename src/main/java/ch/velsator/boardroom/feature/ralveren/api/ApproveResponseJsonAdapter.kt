/*
 * Converts ApproveResponse to and from JSON with Moshi. Reading walks the object once, stores each
 * known key in a nullable local and skips unknown keys. The response is built only after
 * endObject. Writing emits member, event and is_approved in that order and rejects a null value.
 */
package ch.velsator.boardroom.feature.ralveren.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApproveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApproveResponse>() {
    /**
     * selectName returns the position in this list, so the when branches 0, 1 and 2 must keep the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member", "event", "is_approved")

    /**
     * A single String adapter serves both member and event.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "member")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isApproved")

    override fun toString(): String = "GeneratedJsonAdapter(${"ApproveResponse"})"

    override fun fromJson(reader: JsonReader): ApproveResponse {
        reader.beginObject()
        var member: String? = null
        var event: String? = null
        var isApproved: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but holds JSON null throws unexpectedNull. A repeated key
                // simply overwrites the earlier value.
                0 -> member = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member",
                        reader)

                1 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
                        reader)

                2 -> isApproved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApproved",
                        "is_approved", reader)

            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, which throws missingProperty, because
        // none of the three has a default.
        return ApproveResponse(
            member = member ?: throw Util.missingProperty("member", "member", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader),
            isApproved = isApproved ?: throw Util.missingProperty("isApproved", "is_approved", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApproveResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member")
        stringAdapter.toJson(writer, value.member)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("is_approved")
        booleanAdapter.toJson(writer, value.isApproved)
        writer.endObject()
    }
}
