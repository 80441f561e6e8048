/*
 * Converts between JSON objects and PresentationStatusResponse with Moshi. fromJson matches the
 * six snake_case keys through options and decodes each value with one of three nullable adapters.
 * It also records in a bit mask which keys appeared. toJson writes the six keys back in the same
 * order. When some keys are missing, the object is built through a reflective constructor that is
 * looked up once and cached in constructorRef.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PresentationStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PresentationStatusResponse>() {
  @Volatile
  private var constructorRef: Constructor<PresentationStatusResponse>? = null

  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "sid", "member_id",
      "agenda_item_id", "meeting_document_id", "page")

  private val nullableStatusAdapter: JsonAdapter<PresentationModeEvent.PresentationStatusEvent.Status?> = moshi.adapter(PresentationModeEvent.PresentationStatusEvent.Status::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sid")

  /**
   * Uses the boxed Integer type, matching the nullable page parameter and the
   * Int::class.javaObjectType slot in the constructor lookup below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "page")

  public override fun fromJson(reader: JsonReader): PresentationStatusResponse {
    reader.beginObject()

    var status: PresentationModeEvent.PresentationStatusEvent.Status? = null
    // One bit per parameter; a bit is cleared once its value was read.
    var mask0 = -1
    var sid: String? = null
    var presenterId: String? = null
    var agendaItemId: String? = null
    var documentId: String? = null
    var page: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so an explicit null replaces the default while a
          // missing key keeps it; the other branches follow the same rule.
          status = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          sid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          presenterId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          agendaItemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          documentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Clearing the six low bits leaves 0xFFFFFFC0, which is -64. If only status and page arrived,
    // mask0 is -1 & ~0x1 & ~0x20 = -34, and the reflective path below runs instead.
    if (mask0 == -64) {
      // All six parameters were read, so the constructor is called directly.
      return PresentationStatusResponse(
          status = status,
          sid = sid,
          presenterId = presenterId,
          agendaItemId = agendaItemId,
          documentId = documentId,
          page = page,
      )
    }
    // The synthetic constructor applies the defaults of the parameters that were not read.
    val localConstructor: Constructor<PresentationStatusResponse> = this.constructorRef
        ?: PresentationStatusResponse::class.java.getDeclaredConstructor(
            PresentationModeEvent.PresentationStatusEvent.Status::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with their defaults, and the
    // trailing null fills the marker parameter; the argument order must match the lookup above.
    return localConstructor.newInstance(status, sid, presenterId, agendaItemId, documentId, page,
        mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PresentationStatusResponse?) {
    if (value_ == null) {
      // Only non-null values are accepted; callers that may pass null must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("sid")
    nullableStringAdapter.toJson(writer, value_.sid)
    writer.name("member_id")
    nullableStringAdapter.toJson(writer, value_.presenterId)
    writer.name("agenda_item_id")
    nullableStringAdapter.toJson(writer, value_.agendaItemId)
    writer.name("meeting_document_id")
    nullableStringAdapter.toJson(writer, value_.documentId)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.endObject()
  }

  /**
   * The capacity of 48 presizes the builder for the fixed text, which names the adapter's target
   * type.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PresentationStatusResponse").append(')')
  }
}
