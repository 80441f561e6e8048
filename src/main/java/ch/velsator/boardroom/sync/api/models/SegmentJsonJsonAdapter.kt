/*
 * Serializes SegmentJson<T> for one concrete T, which the caller passes as the single entry of
 * types. That type is wrapped into ValuesJson<T> to get the value adapters, so construction must
 * succeed before any reading or writing. fromJson scans keys into local variables and enforces the
 * required fields after the object closes. toJson writes all four keys in declaration order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class SegmentJsonJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<SegmentJson<T>>() {
  /**
   * Construction fails with IllegalArgumentException unless exactly one type argument is given;
   * for example, a two-element array throws and reports that 2 were received.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("segment_type",
      "field",
      "old_values",
      "new_values")

  private val segmentTypeAdapter: JsonAdapter<SegmentType> =
      moshi.adapter(SegmentType::class.java, emptySet(), "segmentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "field")

  /**
   * Both ValuesJson adapters target the same parameterized type, and only the null handling in
   * fromJson differs, so old_values may be null while new_values may not.
   */
  private val nullableValuesJsonAdapter: JsonAdapter<ValuesJson<T>?> =
      moshi.adapter(Types.newParameterizedType(ValuesJson::class.java, types[0]), emptySet(),
      "oldValues")

  private val valuesJsonAdapter: JsonAdapter<ValuesJson<T>> =
      moshi.adapter(Types.newParameterizedType(ValuesJson::class.java, types[0]), emptySet(),
      "newValues")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "SegmentJson" + ")"

  public override fun fromJson(reader: JsonReader): SegmentJson<T> {
    var segmentType: SegmentType? = null
    var field: String? = null
    var oldValues: ValuesJson<T>? = null
    var newValues: ValuesJson<T>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Branch indices 0 to 3 follow the order of names in options, so reordering that list
      // without changing the branches would put values into the wrong fields.
      when (reader.selectName(this.options)) {
        0 -> segmentType = this.segmentTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("segmentType", "segment_type", reader)
        1 -> field = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field",
            reader)
        2 -> oldValues = this.nullableValuesJsonAdapter.fromJson(reader)
        3 -> newValues = this.valuesJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("newValues", "new_values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value. A missing segment_type, field or new_values throws a
    // JsonDataException that names both the property and the JSON key.
    return SegmentJson<T>(segmentType = segmentType ?: throw Util.missingProperty("segmentType",
        "segment_type", reader), field = field ?: throw Util.missingProperty("field_", "field", reader),
        oldValues = oldValues, newValues = newValues ?: throw Util.missingProperty("newValues",
            "new_values", reader))
  }

  public override fun toJson(writer: JsonWriter, value: SegmentJson<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segment_type")
    this.segmentTypeAdapter.toJson(writer, value.segmentType)
    writer.name("field")
    this.stringAdapter.toJson(writer, value.field)
    writer.name("old_values")
    this.nullableValuesJsonAdapter.toJson(writer, value.oldValues)
    writer.name("new_values")
    this.valuesJsonAdapter.toJson(writer, value.newValues)
    writer.endObject()
  }
}
