/*
 * Moshi adapter between raw JSON scalars and JsonValue. Reading takes the next value as a generic
 * object and picks the matching subtype, and writing emits the wrapped value or a JSON null.
 */
package app.json.value

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class JsonValueAdapter : JsonAdapter<JsonValue>() {

    override fun fromJson(reader: JsonReader): JsonValue {
        return when(val raw = reader.readJsonValue()) {
            is String -> JsonValue.StringValue(raw)
            is Boolean -> JsonValue.BooleanValue(raw)
            is Int -> JsonValue.IntValue(raw)
            is Double -> JsonValue.IntValue(raw.toInt())
            else -> JsonValue.NullValue()
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonValue?) {
        when(value) {
            is JsonValue.IntValue -> writer.value(value.value.toLong())
            is JsonValue.StringValue -> writer.value(value.value)
            is JsonValue.BooleanValue -> writer.value(value.value)
            is JsonValue.NullValue, null -> writer.nullValue()
        }
    }
}
