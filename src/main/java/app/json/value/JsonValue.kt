/*
 * Closed set of JSON scalars: null, boolean, integer or string, each holding its value.
 */
package app.json.value

sealed class JsonValue {
    class NullValue: JsonValue()
    class BooleanValue(val value: Boolean): JsonValue()
    class IntValue(val value: Int): JsonValue()
    class StringValue(val value: String): JsonValue()
}
