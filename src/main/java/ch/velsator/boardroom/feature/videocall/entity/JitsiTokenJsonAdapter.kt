/*
 * Reads and writes JitsiToken JSON by hand: keys are matched by their position in a prebuilt
 * options table, and every value goes through one nullable string adapter. Reading fills locals,
 * skips unknown keys and builds the object at the end; writing always emits both keys in the order
 * type, token.
 */
package ch.velsator.boardroom.feature.videocall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JitsiTokenJsonAdapter(moshi: Moshi) : JsonAdapter<JitsiToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): JitsiToken {
        reader.beginObject()
        var type: String? = null
        // Starts as an empty string, so an object without a "token" key yields "" rather than
        // null.
        var token: String? = ""
        while (reader.hasNext()) {
            // selectName returns 0 or 1 by position in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both name and value are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JitsiToken(type, token)
    }

    override fun toJson(writer: JsonWriter, value: JitsiToken?) {
        if (value == null) {
            // Only non-null values are accepted here; a nullable JitsiToken needs the adapter
            // wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "JitsiToken" + ")")
    }
}
