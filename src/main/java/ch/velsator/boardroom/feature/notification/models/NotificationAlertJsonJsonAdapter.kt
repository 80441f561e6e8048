/*
 * Converts NotificationAlertJson to and from JSON, with one String adapter from Moshi handling all
 * three fields. Reading matches keys through a fixed options table and rejects explicit nulls as
 * they appear. After the object closes, it rejects any key that never appeared. Writing emits
 * title, subtitle and body in that order.
 */
package ch.velsator.boardroom.feature.notification.models

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class NotificationAlertJsonJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<NotificationAlertJson>() {

    /**
     * selectName returns 0, 1 or 2 in this order, so the when branches below must stay in step
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "subtitle",
        "body"
    )

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "roomTitle")

    override fun fromJson(reader: JsonReader): NotificationAlertJson {
        var roomTitle: String? = null
        var meetingTitle: String? = null
        var body: String? = null

        reader.beginObject()
        // A repeated key simply overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roomTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "roomTitle", "title", reader)

                1 -> meetingTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "meetingTitle", "subtitle", reader)

                2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                    "body",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, so the reader lands on the next
                    // key, and an extra key such as "sender" passes without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present as JSON null has already failed with unexpectedNull, while an absent key
        // fails here. For example, {"title":"A","body":"B"} throws missingProperty for
        // meetingTitle.
        return NotificationAlertJson(
            roomTitle = roomTitle ?: throw Util.missingProperty("roomTitle", "title", reader),
            meetingTitle = meetingTitle ?: throw Util.missingProperty("meetingTitle",
                "subtitle",
                reader
            ),
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: NotificationAlertJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.roomTitle)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.meetingTitle)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String =
        (StringBuilder(43).append("GeneratedJsonAdapter(").append("NotificationAlertJson")
            .append(')')).toString()
}
