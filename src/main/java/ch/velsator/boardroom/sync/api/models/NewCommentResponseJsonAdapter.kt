/*
 * Reads and writes NewCommentResponse for Moshi. It maps the single thread_id key through the
 * String adapter and skips any other keys in the input.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NewCommentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewCommentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("thread_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "threadId")

    override fun toString(): String = "GeneratedJsonAdapter(${"NewCommentResponse"})"

    /**
     * A null thread_id fails as soon as it is read. An absent one fails only after the whole
     * object has been consumed, so any unknown keys are skipped first.
     */
    override fun fromJson(reader: JsonReader): NewCommentResponse {
        reader.beginObject()
        var threadId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> threadId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("threadId", "thread_id", reader)
            }
        }
        reader.endObject()
        return NewCommentResponse(
            threadId = threadId ?: throw Util.missingProperty("threadId", "thread_id", reader)
        )
    }

    /**
     * Passing null throws instead of emitting JSON null. Wrap this adapter with nullSafe to allow
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: NewCommentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thread_id")
        stringAdapter.toJson(writer, value_.threadId)
        writer.endObject()
    }
}
