/*
 * Reads and writes App as a JSON object with Moshi, matching the four keys by index through a
 * JsonReader.Options table. Parsing collects each field into a local nullable and skips unknown
 * keys along with their values. After the object closes, it requires that platform, version and
 * build were all present, while name stays optional and may be null. Writing puts out the four
 * fields in a fixed order.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppJsonAdapter(moshi: Moshi): JsonAdapter<App>()
{
    private val options: JsonReader.Options = JsonReader.Options.of("name","platform","version","build")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One non-null adapter is shared by platform, version and build.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    public override fun fromJson(reader: JsonReader): App
    {
        reader.beginObject()
        var name: String? = null
        var platform: String? = null
        var version: String? = null
        var build: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 ->
                    {
                        platform = stringAdapter.fromJson(reader)
                        // An explicit JSON null for a required key fails at once. A missing key is
                        // different: it is caught only after endObject.
                        if (platform == null) throw Util.unexpectedNull("platform", "platform",
                                reader)
                    }
                2 ->
                    {
                        version = stringAdapter.fromJson(reader)
                        if (version == null) throw Util.unexpectedNull("version", "version",
                                reader)
                    }
                3 ->
                    {
                        build = stringAdapter.fromJson(reader)
                        if (build == null) throw Util.unexpectedNull("build", "build", reader)
                    }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, because a field's local stays null until its key is
        // read. For example, {"platform":"a","version":"1"} fails on build.
        if (platform == null) {
            throw Util.missingProperty("platform", "platform", reader)
        }
        if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        }
        if (build == null) {
            throw Util.missingProperty("build", "build", reader)
        }
        return App(
            name = name,
            platform = platform,
            version = version,
            build = build
        )
    }

    public override fun toJson(writer: JsonWriter, value_: App?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("build")
        stringAdapter.toJson(writer, value_.build)
        writer.endObject()
    }

    public override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("App").append(')')
    }
}
