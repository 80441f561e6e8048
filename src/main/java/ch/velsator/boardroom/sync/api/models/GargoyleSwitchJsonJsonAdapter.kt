/*
 * Reads and writes GargoyleSwitchJson objects for Moshi, and both fields are required. fromJson
 * scans the object, skips any other key and collects key and active in nullable locals. It builds
 * the value only if both were seen. toJson writes both keys, key first.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GargoyleSwitchJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GargoyleSwitchJson>() {
    private val options: Options = Options.of("key", "active")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * javaPrimitiveType gives the primitive boolean adapter, so a JSON null or a non-boolean value
     * for active makes reading fail instead of producing null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

    override fun fromJson(reader: JsonReader): GargoyleSwitchJson {
        var key: String? = null
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
            }
        }
        reader.endObject()
        // A missing field throws missingProperty here. For {"key":"x"} the key check passes and
        // the active check throws.
        return GargoyleSwitchJson(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            active = active ?: throw Util.missingProperty("active", "active", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GargoyleSwitchJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    /**
     * 40 is the length of the finished string: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GargoyleSwitchJson").append(')')
    }
}
