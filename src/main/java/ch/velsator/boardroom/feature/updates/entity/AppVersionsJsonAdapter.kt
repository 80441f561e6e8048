/*
 * Reads and writes AppVersions as a JSON object with a single android key. The value of that key
 * is handed to a Versions adapter obtained from the same Moshi instance.
 */
package ch.velsator.boardroom.feature.updates.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AppVersionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppVersions>() {
    /**
     * This is a pre-encoded name list: selectName returns 0 for android and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val nullableVersionsAdapter: JsonAdapter<Versions?> =
        moshi.adapter(
            Versions::class.java,
            emptySet(),
            "android",
        )

    override fun fromJson(reader: JsonReader): AppVersions {
        // Stays null when the android key never appears.
        var android: Versions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> android = nullableVersionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so extra keys do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppVersions(
            android = android,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppVersions?,
    ) {
        if (value_ == null) {
            // A null root is rejected, so callers that need null output must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        nullableVersionsAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("AppVersions").append(')')
        }
}
