/*
 * Converts NewThread objects to and from JSON with Moshi, mapping snake_case keys such as
 * meeting_document_id onto constructor parameters such as documentId. fromJson walks the object
 * key by key, keeps each value in a local, and records in a bit mask which defaulted parameters
 * appeared. It then builds NewThread directly, or through Kotlin's defaults constructor, which it
 * looks up once and caches. toJson writes all eight keys in a fixed order, and the delegate
 * adapters are resolved from the Moshi instance when this adapter is created.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NewThreadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewThread>() {
  /**
   * A key's position here is the index selectName returns, so event_id is 0 and allowed_members is
   * 7. These indexes match the when branches, and branch n clears bit n of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("event_id", "agenda_item_id",
        "meeting_document_id", "meeting_document_page",
        "meeting_document_page_x", "meeting_document_page_y",
        "text", "allowed_members")

  /**
   * Shared by event_id and text, the only two keys whose JSON null is rejected rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "eventId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "agendaItemId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "documentPage")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "documentPageX")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "allowedMembers")

  /**
   * Caches the defaults constructor. Volatile makes a reference written by one thread visible to
   * the others, and two racing lookups each just store an equal Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NewThread>? = null

  override fun fromJson(reader: JsonReader): NewThread {
    var eventId: String? = null
    var agendaItemId: String? = null
    var meetingDocumentId: String? = null
    var documentPage: Int? = null
    var documentPageX: Float? = null
    var documentPageY: Float? = null
    var text: String? = null
    var allowedMembers: List<String>? = null
    // Starts with every bit set. Each defaulted parameter that appears in the JSON clears its bit,
    // even when its value is null, so an explicit null is kept while an absent key later receives
    // the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
              "event_id", reader)
        }
        1 -> {
          agendaItemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          meetingDocumentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          documentPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          documentPageX = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          documentPageY = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
              "text", reader)
        }
        7 -> {
          allowedMembers = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next selectName would read it as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 and 6 (eventId, text) are never cleared. With all six defaulted keys present, the
    // mask is -1 with 2+4+8+16+32+128 = 190 cleared, which is 0xffffff41. If agenda_item_id is
    // absent, bit 1 stays set, the mask is 0xffffff43, and the reflective branch runs.
    if (mask0 == 0xffffff41.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewThread(
          eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
          agendaItemId = agendaItemId,
          documentId = meetingDocumentId,
          documentPage = documentPage,
          documentPageX = documentPageX,
          documentPageY = documentPageY,
          text = text ?: throw Util.missingProperty("text", "text", reader),
          allowedMembers = allowedMembers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: NewThread::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow the parameter order, then the mask and a null marker. Each still-set
      // bit tells the defaults constructor to substitute that parameter's default. The eventId and
      // text checks are repeated here, so a missing required key throws missingProperty on either
      // branch.
      return localConstructor.newInstance(
          eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
          agendaItemId,
          meetingDocumentId,
          documentPage,
          documentPageX,
          documentPageY,
          text ?: throw Util.missingProperty("text", "text", reader),
          allowedMembers,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its value is null, and the writer's serializeNulls setting
   * decides whether those nulls appear.
   */
  override fun toJson(writer: JsonWriter, value: NewThread?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    stringAdapter.toJson(writer, value.eventId)
    writer.name("agenda_item_id")
    nullableStringAdapter.toJson(writer, value.agendaItemId)
    writer.name("meeting_document_id")
    nullableStringAdapter.toJson(writer, value.documentId)
    writer.name("meeting_document_page")
    nullableIntAdapter.toJson(writer, value.documentPage)
    writer.name("meeting_document_page_x")
    nullableFloatAdapter.toJson(writer, value.documentPageX)
    writer.name("meeting_document_page_y")
    nullableFloatAdapter.toJson(writer, value.documentPageY)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("allowed_members")
    nullableListOfStringAdapter.toJson(writer, value.allowedMembers)
    writer.endObject()
  }

  /**
   * The capacity 31 is the label's length: 21 for "GeneratedJsonAdapter(", 9 for "NewThread" and 1
   * for ")".
   */
  override fun toString(): String {
    return buildString(31) {
      append("GeneratedJsonAdapter(").append("NewThread").append(')')
    }
  }
}
