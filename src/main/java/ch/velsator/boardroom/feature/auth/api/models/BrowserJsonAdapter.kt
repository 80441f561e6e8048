/*
 * Reads and writes Browser, a two-field object, with Moshi, and both family and version are
 * required strings. Parsing skips unknown keys and throws on an explicit null as soon as it is
 * read. It throws on a missing key only after the object ends. Writing refuses a null Browser and
 * writes family, then version.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrowserJsonAdapter(moshi: Moshi): JsonAdapter<Browser>()
{
    private val options: JsonReader.Options = JsonReader.Options.of("family","version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "family")

    public override fun fromJson(reader: JsonReader): Browser
    {
        reader.beginObject()
        var family: String? = null
        var version: String? = null
        while (reader.hasNext()) {
            // Index 0 is family and 1 is version, following the order in options, while -1 means
            // the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    family = stringAdapter.fromJson(reader)
                    if (family == null) throw Util.unexpectedNull("family", "family", reader)
                }

                1 ->
                    {
                        version = stringAdapter.fromJson(reader)
                        if (version == null) throw Util.unexpectedNull("version", "version",
                                reader)
                    }
            }
        }
        reader.endObject()
        // For {"family":"x"} the loop ends with version still null, so the second check throws
        // missingProperty.
        if (family == null) {
            throw Util.missingProperty("family", "family", reader)
        }
        if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        }
        return Browser(
            family = family,
            version = version
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Browser?) {
        // A null value throws instead of writing JSON null, and callers that need null output wrap
        // the adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("family")
        stringAdapter.toJson(writer, value_.family)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Browser").append(')')
    }
}
