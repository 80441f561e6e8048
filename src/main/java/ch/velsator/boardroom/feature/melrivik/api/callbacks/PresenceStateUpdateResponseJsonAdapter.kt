/*
 * Reads and writes PresenceStateUpdateResponse as a JSON object with the keys event_type, sid and
 * member_id. fromJson walks the keys in any order, skips unknown ones and clears one bit of a mask
 * for each known key it reads. sid and member_id reject an explicit JSON null, while event_type
 * accepts it. If all three keys were read, the plain constructor runs; otherwise the mask goes to
 * the synthetic defaults constructor, which is looked up by reflection once and cached in
 * constructorRef.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PresenceStateUpdateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PresenceStateUpdateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event_type", "sid", "member_id")

  private val nullableTypeAdapter: JsonAdapter<PresenceStateUpdateResponse.Type?> =
      moshi.adapter(PresenceStateUpdateResponse.Type::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sid")

  @Volatile
  private var constructorRef: Constructor<PresenceStateUpdateResponse>? = null

  override fun fromJson(reader: JsonReader): PresenceStateUpdateResponse {
    var type: PresenceStateUpdateResponse.Type? = null
    var sid: String? = null
    var memberId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A present key holding JSON null fails here, and the error gives both the Kotlin and
          // JSON names; an absent key never reaches this branch and later gets the empty-string
          // default.
          sid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sid", "sid", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
              "member_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three bits clear means sid and memberId were each given a non-null string, so the casts
    // below cannot fail.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PresenceStateUpdateResponse(
          type = type,
          sid = sid as String,
          memberId = memberId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PresenceStateUpdateResponse> =
          this.constructorRef ?: PresenceStateUpdateResponse::class.java.getDeclaredConstructor(
              PresenceStateUpdateResponse.Type::class.java, String::class.java, String::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
      // A missing sid or memberId is passed as null here; its still-set mask bit tells the
      // constructor to use the empty-string default instead.
      localConstructor.newInstance(type, sid, memberId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PresenceStateUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("sid")
    stringAdapter.toJson(writer, value_.sid)
    writer.name("member_id")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PresenceStateUpdateResponse").append(')') }
}
