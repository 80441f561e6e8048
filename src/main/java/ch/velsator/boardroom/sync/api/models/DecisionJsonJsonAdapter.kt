/*
 * Converts between JSON objects and DecisionJson one key at a time, reusing a child adapter per
 * value type that is fetched once from the Moshi instance at construction. fromJson matches each
 * key against the options table and stores the value in a local. It builds DecisionJson only after
 * the whole object is consumed, so required fields are checked at the end. toJson writes all
 * sixteen keys in a fixed order, and the index of each name in options must agree with the when
 * branches in fromJson.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DecisionJsonJsonAdapter(moshi: Moshi): JsonAdapter<DecisionJson>() {

  /**
   * Names are matched by position: index 0 is id and 15 is latest_state_change_text, so inserting
   * a key here means renumbering every later branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "modified",
      "deleted", "text", "expected_outcome", "assignee", "review_at", "state", "agenda_item_id",
      "agenda_item", "room_id", "order", "can_edit_status", "has_meeting_access",
      "latest_state_change_text")

  /**
   * Shared by id, text and expected_outcome; a null result from it makes fromJson throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * One Date adapter serves created, modified, deleted and review_at, so whatever adapter Moshi
   * has for Date decides the accepted format of all four.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "created")

  private val nullableAssigneeJsonAdapter: JsonAdapter<AssigneeJson?> =
      moshi.adapter(AssigneeJson::class.java, emptySet(), "assignee")

  private val decisionStateAdapter: JsonAdapter<DecisionState> =
      moshi.adapter(DecisionState::class.java, emptySet(), "state")

  /**
   * Shared by agenda_item_id, room_id and latest_state_change_text.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "agendaItemId")

  private val nullableAgendaItemJsonAdapter: JsonAdapter<AgendaItemJson?> =
      moshi.adapter(AgendaItemJson::class.java, emptySet(), "agendaItem")

  /**
   * In Kotlin, Int::class.java and Boolean::class.java name the primitive types, whereas
   * nullableBooleanAdapter asks for the boxed Boolean through javaObjectType so has_meeting_access
   * can hold null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "order")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canEditStatus")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMeetingAccess")

  override fun fromJson(reader: JsonReader): DecisionJson {
    reader.beginObject()
    var id: String? = null
    var created: Date? = null
    var modified: Date? = null
    var deleted: Date? = null
    var text: String? = null
    var expectedOutcome: String? = null
    var assignee: AssigneeJson? = null
    var reviewAt: Date? = null
    var state: DecisionState? = null
    var agendaItemId: String? = null
    var agendaItem: AgendaItemJson? = null
    var roomId: String? = null
    var order: Int? = null
    var canEditStatus: Boolean? = null
    var hasMeetingAccess: Boolean? = null
    var latestStateChangeText: String? = null
    // Keys may come in any order; if a key repeats, the later value overwrites the earlier, so
    // {"id":"a","id":"b"} yields id b.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here, naming the property and its path; a
        // key that is absent is caught only after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // For nullable fields an explicit null and a missing key both leave null, so the two
        // cannot be told apart afterwards.
        1 -> created = nullableDateAdapter.fromJson(reader)
        2 -> modified = nullableDateAdapter.fromJson(reader)
        3 -> deleted = nullableDateAdapter.fromJson(reader)
        4 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        5 -> expectedOutcome = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expectedOutcome", "expected_outcome", reader)
        6 -> assignee = nullableAssigneeJsonAdapter.fromJson(reader)
        7 -> reviewAt = nullableDateAdapter.fromJson(reader)
        8 -> state = decisionStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("state", "state", reader)
        9 -> agendaItemId = nullableStringAdapter.fromJson(reader)
        10 -> agendaItem = nullableAgendaItemJsonAdapter.fromJson(reader)
        11 -> roomId = nullableStringAdapter.fromJson(reader)
        12 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        13 -> canEditStatus = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("canEditStatus", "can_edit_status", reader)
        14 -> hasMeetingAccess = nullableBooleanAdapter.fromJson(reader)
        15 -> latestStateChangeText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so it is skipped before its value; unknown
          // keys are thus ignored rather than treated as errors.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here were never sent; each raises a missing-property error naming
    // both the Kotlin property and the JSON key, while absent nullable fields pass through as
    // null.
    return DecisionJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        created = created,
        modified = modified,
        deleted = deleted,
        text = text ?: throw Util.missingProperty("text", "text", reader),
        expectedOutcome = expectedOutcome ?: throw Util.missingProperty("expectedOutcome",
            "expected_outcome", reader),
        assignee = assignee,
        reviewAt = reviewAt,
        state = state ?: throw Util.missingProperty("state", "state", reader),
        agendaItemId = agendaItemId,
        agendaItem = agendaItem,
        roomId = roomId,
        order = order ?: throw Util.missingProperty("order", "order", reader),
        canEditStatus = canEditStatus ?: throw
            Util.missingProperty("canEditStatus", "can_edit_status", reader),
        hasMeetingAccess = hasMeetingAccess,
        latestStateChangeText = latestStateChangeText
    )
  }

  override fun toJson(writer: JsonWriter, value: DecisionJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, nullable ones included; whether a key whose value is null actually
    // appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value.created)
    writer.name("modified")
    nullableDateAdapter.toJson(writer, value.modified)
    writer.name("deleted")
    nullableDateAdapter.toJson(writer, value.deleted)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("expected_outcome")
    stringAdapter.toJson(writer, value.expectedOutcome)
    writer.name("assignee")
    nullableAssigneeJsonAdapter.toJson(writer, value.assignee)
    writer.name("review_at")
    nullableDateAdapter.toJson(writer, value.reviewAt)
    writer.name("state")
    decisionStateAdapter.toJson(writer, value.state)
    writer.name("agenda_item_id")
    nullableStringAdapter.toJson(writer, value.agendaItemId)
    writer.name("agenda_item")
    nullableAgendaItemJsonAdapter.toJson(writer, value.agendaItem)
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value.roomId)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("can_edit_status")
    booleanAdapter.toJson(writer, value.canEditStatus)
    writer.name("has_meeting_access")
    nullableBooleanAdapter.toJson(writer, value.hasMeetingAccess)
    writer.name("latest_state_change_text")
    nullableStringAdapter.toJson(writer, value.latestStateChangeText)
    writer.endObject()
  }

  /**
   * Returns a fixed label that names the target class.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter("+"DecisionJson"+")"
  }
}
