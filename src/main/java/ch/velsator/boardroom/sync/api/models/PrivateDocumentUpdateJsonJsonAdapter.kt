/*
 * Reads and writes PrivateDocumentUpdateJson as a four-key JSON object, in the same way as the
 * full document adapter. options indexes the keys, per-type adapters decode the values, and id is
 * the only required field.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrivateDocumentUpdateJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivateDocumentUpdateJson>() {
    /**
     * Indexes 0 to 3 match the when branches. The key is "roomId", not "room_id", to match the
     * data class.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "labels", "roomId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labels")

    override fun fromJson(reader: JsonReader): PrivateDocumentUpdateJson? {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var labels: List<String>? = null
        var roomId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails here. An absent id fails with missingProperty when the
                // object is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> labels = nullableListOfStringAdapter.fromJson(reader)
                // roomId reuses the nullable string adapter, so a null or absent key leaves it
                // null.
                3 -> roomId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unknown keys were skipped, so extra input fields never reach the result.
        return PrivateDocumentUpdateJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            labels = labels,
            roomId = roomId
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrivateDocumentUpdateJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in a fixed order, whatever their values.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value_.labels)
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is 21 for the prefix, 25 for the class name and 1 for the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("PrivateDocumentUpdateJson").append(')')
        }
    }
}
