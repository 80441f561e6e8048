/*
 * Parses and writes Versions as a JSON object with required and recommended keys. One nullable
 * Long adapter handles both keys. Unknown keys are skipped, and a missing key leaves its field
 * null.
 */
package ch.velsator.boardroom.feature.updates.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VersionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Versions>() {
    /**
     * Indexes match the when branches in fromJson: 0 is required and 1 is recommended.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "required",
            "recommended",
        )

    /**
     * The boxed Long type lets this adapter carry JSON null, and the same instance serves both
     * fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "required",
        )

    override fun fromJson(reader: JsonReader): Versions {
        var required: Long? = null
        var recommended: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> required = nullableLongAdapter.fromJson(reader)
                1 -> recommended = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Versions(
            required = required,
            recommended = recommended,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Versions?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written in this order, and whether a null value keeps its key depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("required")
        nullableLongAdapter.toJson(writer, value_.required)
        writer.name("recommended")
        nullableLongAdapter.toJson(writer, value_.recommended)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("Versions").append(')')
        }
}
