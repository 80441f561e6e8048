/*
 * Reads and writes SocketResponse JSON with Moshi for one concrete type argument of T. fromJson
 * matches each key against a fixed name list, reads the value with that field's adapter and clears
 * the field's bit in a mask; unknown keys are skipped. When all five keys were present, the public
 * constructor is used. Otherwise a reflected defaults constructor receives the mask, so absent
 * fields take their declared defaults. toJson writes the five keys in the same order.
 */
package ch.velsator.boardroom.core.socket

import ch.velsator.boardroom.feature.melrivik.api.callbacks.SocketError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlin.jvm.internal.DefaultConstructorMarker

internal class SocketResponseJsonAdapter<T>(
  moshi: Moshi, types: Array<Type>
) : JsonAdapter<SocketResponse<T>>() {
  init {
    // Exactly one Type is required, because types[0] is used to build the adapter for data.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = run {
    JsonReader.Options.of("status", "error_msg", "origin", "error_code", "data")
  }

  private val nullableSocketResponseStatusAdapter: JsonAdapter<SocketResponseStatus?> =
    moshi.adapter(SocketResponseStatus::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  private val nullableSocketErrorAdapter: JsonAdapter<SocketError?> =
    moshi.adapter(SocketError::class.java, emptySet(), "socketErrors")

  /**
   * This adapter is built from the caller's type argument, so data is decoded as that type.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<SocketResponse<T>>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SocketResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SocketResponse<T> {
    var status: SocketResponseStatus? = null
    var errorMessage: String? = null
    var origin: String? = null
    var socketErrors: SocketError? = null
    var data: T? = null
    // All bits start set, and each key that is seen clears its own bit, from status at bit 0 to
    // data at bit 4. This happens even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          status = nullableSocketResponseStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }

        1 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }

        2 -> {
          origin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }

        3 -> {
          socketErrors = nullableSocketErrorAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }

        4 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five fields were read: no defaults needed, use the primary constructor.
    if (mask0 == 0xffffffe0.toInt()) {
      return SocketResponse<T>(
          status = status,
          errorMessage = errorMessage,
          origin = origin,
          socketErrors = socketErrors,
          data = data
      )
    } else {
      // For example, {"status":"success"} leaves mask0 at 0xfffffffe, so bits 1 to 4 tell the
      // constructor to use the null defaults for the other four fields.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The defaults constructor takes the five fields, followed by the mask and a marker
        // argument that is passed as null.
        constructorRef = SocketResponse::class.java.getDeclaredConstructor(
            SocketResponseStatus::class.java, String::class.java, String::class.java,
            SocketError::class.java, Any::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java) as Constructor<SocketResponse<T>>
        localConstructor = constructorRef
      }
      return localConstructor!!.newInstance(
          status,
          errorMessage,
          origin,
          socketErrors,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SocketResponse<T>?) {
    // Null values are rejected here; callers must wrap the adapter with nullSafe() to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    nullableSocketResponseStatusAdapter.toJson(writer, value_.status)

    writer.name("error_msg")
    nullableStringAdapter.toJson(writer, value_.errorMessage)

    writer.name("origin")
    nullableStringAdapter.toJson(writer, value_.origin)

    writer.name("error_code")
    nullableSocketErrorAdapter.toJson(writer, value_.socketErrors)

    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)

    writer.endObject()
  }
}
