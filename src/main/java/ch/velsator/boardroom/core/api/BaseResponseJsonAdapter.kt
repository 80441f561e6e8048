/*
 * Reads and writes BaseResponse<T> as JSON through Moshi, with one adapter per field type taken
 * from the Moshi instance at construction. The single type in types decides how both results and
 * data are parsed, so the two share one shape. fromJson fills thirteen local variables while it
 * scans keys in any order and skips unknown keys. Only after endObject does it check that
 * description, status and code were present. toJson writes all thirteen keys in the options order.
 */
package ch.velsator.boardroom.core.api

import ch.velsator.boardroom.feature.auth.api.models.ProofStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class BaseResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<BaseResponse<T>>() {
  init {
    // Exactly one type argument is expected, for T; a response typed with List<Foo> passes
    // [List<Foo>], and an empty or longer array fails here with IllegalArgumentException.
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  /**
   * The key order here fixes the indices that the when in fromJson matches, from description at 0
   * to token at 12; reordering one side without the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "message", "status",
      "results", "data", "proof_status", "code", "count", "timestamp", "next", "previous", "errors",
      "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * One adapter serves both results and data, since both are typed T?.
   */
  private val nullableTAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "results")

  private val nullableProofStatusAdapter: JsonAdapter<ProofStatus?> =
      moshi.adapter(ProofStatus::class.java, emptySet(), "proofStatus")

  /**
   * Int::class.javaObjectType is the boxed Integer type, so a JSON null gives a null count instead
   * of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * Parameterized as Map<String, List<String>>, so {"a": ["x", "y"]} parses, while a non-array
   * value fails.
   */
  private val nullableMapOfStringListOfStringAdapter:
      JsonAdapter<Map<String, List<String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
          String::class.java, Types.newParameterizedType(List::class.java, String::class.java)),
          emptySet(), "errors")

  public override fun fromJson(reader: JsonReader): BaseResponse<T> {
    var description: String? = null
    var message: String? = null
    var status: String? = null
    var results: T? = null
    var data: T? = null
    var proofStatus: ProofStatus? = null
    var code: String? = null
    var count: Int? = null
    var timestamp: String? = null
    var next: String? = null
    var previous: String? = null
    var errors: Map<String, List<String>>? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and its value is skipped; a repeated key keeps the last value.
      when (reader.selectName(options)) {
        // description, status and code reject an explicit null here, and their absence is caught
        // only in the constructor call below.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        3 -> results = nullableTAnyAdapter.fromJson(reader)
        4 -> data = nullableTAnyAdapter.fromJson(reader)
        5 -> proofStatus = nullableProofStatusAdapter.fromJson(reader)
        6 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        7 -> count = nullableIntAdapter.fromJson(reader)
        8 -> timestamp = nullableStringAdapter.fromJson(reader)
        9 -> next = nullableStringAdapter.fromJson(reader)
        10 -> previous = nullableStringAdapter.fromJson(reader)
        11 -> errors = nullableMapOfStringListOfStringAdapter.fromJson(reader)
        12 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: throw reports which required key never appeared; token is passed as read, which is
    // null when it is absent and matches its default.
    return BaseResponse<T>(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        message = message,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        results = results,
        data = data,
        proofStatus = proofStatus,
        code = code ?: throw Util.missingProperty("code", "code", reader),
        count = count,
        timestamp = timestamp,
        next = next,
        previous = previous,
        errors = errors,
        token = token
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a null pair reaches the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("results")
    nullableTAnyAdapter.toJson(writer, value_.results)
    writer.name("data")
    nullableTAnyAdapter.toJson(writer, value_.data)
    writer.name("proof_status")
    nullableProofStatusAdapter.toJson(writer, value_.proofStatus)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value_.timestamp)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("errors")
    nullableMapOfStringListOfStringAdapter.toJson(writer, value_.errors)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact label length: 21 for the prefix, 12 for BaseResponse and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResponse").append(')') }
}
