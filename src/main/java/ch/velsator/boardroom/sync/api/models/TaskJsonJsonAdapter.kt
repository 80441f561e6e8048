/*
 * Converts TaskJson to and from a JSON object, mapping snake_case keys such as due_at and
 * can_edit_status to Kotlin properties. Delegate adapters for each value type are built once in
 * the constructor, and both directions share them. fromJson gathers each key into a nullable local
 * and builds TaskJson only after the object closes, so key order does not matter. The keys id,
 * text, state, order and can_edit_status must be present and non-null. toJson writes all fifteen
 * keys in a fixed order and hands each value, null or not, to its delegate.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TaskJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TaskJson>() {
    /**
     * A key's position in this list is the index selectName returns, so the order must match the
     * when branches in fromJson. A key that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created",
        "modified", "deleted", "text", "assignee", "due_at", "state", "agenda_item_id",
        "agenda_item", "room_id", "order", "can_edit_status", "has_meeting_access",
        "latest_state_change_text")

    /**
     * A single non-null String adapter serves both id and text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by created, modified, deleted and due_at, so all four dates are parsed and written
     * the same way by whatever Date adapter moshi supplies.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "created")

    private val nullableAssigneeJsonAdapter: JsonAdapter<AssigneeJson?> =
        moshi.adapter(AssigneeJson::class.java, emptySet(), "assignee")

    private val taskStateAdapter: JsonAdapter<TaskState> = moshi.adapter(TaskState::class.java,
        emptySet(), "state")

    /**
     * Shared by agenda_item_id, room_id and latest_state_change_text, each of which accepts JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "agendaItemId")

    private val nullableAgendaItemJsonAdapter: JsonAdapter<AgendaItemJson?> =
        moshi.adapter(AgendaItemJson::class.java, emptySet(), "agendaItem")

    /**
     * Non-null Int adapter; a JSON null for order is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "canEditStatus")

    /**
     * javaObjectType requests the boxed Boolean, so has_meeting_access may be null, unlike
     * booleanAdapter above, which uses the primitive type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMeetingAccess")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TaskJson" + ")"

    override fun fromJson(reader: JsonReader): TaskJson {
        reader.beginObject()
        // Each local stays null until its key is read, so after the loop an optional field is null
        // whether its key was absent or held JSON null.
        var id: String? = null
        var created: Date? = null
        var modified: Date? = null
        var deleted: Date? = null
        var text: String? = null
        var assignee: AssigneeJson? = null
        var dueAt: Date? = null
        var state: TaskState? = null
        var agendaItemId: String? = null
        var agendaItem: AgendaItemJson? = null
        var roomId: String? = null
        var order: Int? = null
        var canEditStatus: Boolean? = null
        var hasMeetingAccess: Boolean? = null
        var latestStateChangeText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once with unexpectedNull, which names
                // both the property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> created = nullableDateAdapter.fromJson(reader)
                2 -> modified = nullableDateAdapter.fromJson(reader)
                3 -> deleted = nullableDateAdapter.fromJson(reader)
                4 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                5 -> assignee = nullableAssigneeJsonAdapter.fromJson(reader)
                6 -> dueAt = nullableDateAdapter.fromJson(reader)
                // state is required: a JSON null is rejected here, and a missing key is rejected
                // after the loop.
                7 -> state = taskStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "state", reader)
                8 -> agendaItemId = nullableStringAdapter.fromJson(reader)
                9 -> agendaItem = nullableAgendaItemJsonAdapter.fromJson(reader)
                10 -> roomId = nullableStringAdapter.fromJson(reader)
                11 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                    "order", reader)
                // Errors name the Kotlin property canEditStatus together with its JSON key
                // can_edit_status.
                12 -> canEditStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "canEditStatus", "can_edit_status", reader)
                13 -> hasMeetingAccess = nullableBooleanAdapter.fromJson(reader)
                14 -> latestStateChangeText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-key checks, so a missing key is reported only after
        // the whole object has been consumed.
        reader.endObject()
        // Missing required keys are checked in argument order. For example, if both id and text
        // are absent, the error names id.
        return TaskJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
                    created = created,
                    modified = modified,
                    deleted = deleted,
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    assignee = assignee,
                    dueAt = dueAt,
                    state = state ?: throw Util.missingProperty("state", "state", reader),
                    agendaItemId = agendaItemId,
                    agendaItem = agendaItem,
                    roomId = roomId,
                    order = order ?: throw Util.missingProperty("order", "order", reader),
                    canEditStatus = canEditStatus
            ?: throw Util.missingProperty("canEditStatus", "can_edit_status", reader),
                    hasMeetingAccess = hasMeetingAccess,
                    latestStateChangeText = latestStateChangeText
        )
    }

    /**
     * Writes keys in the same order as options, and writes each optional value whether or not it
     * is null.
     */
    override fun toJson(writer: JsonWriter, value_: TaskJson?) {
        // A null TaskJson is refused here; wrapping this adapter with nullSafe() handles null at
        // the top level.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value_.created)
        writer.name("modified")
        nullableDateAdapter.toJson(writer, value_.modified)
        writer.name("deleted")
        nullableDateAdapter.toJson(writer, value_.deleted)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("assignee")
        nullableAssigneeJsonAdapter.toJson(writer, value_.assignee)
        writer.name("due_at")
        nullableDateAdapter.toJson(writer, value_.dueAt)
        writer.name("state")
        taskStateAdapter.toJson(writer, value_.state)
        writer.name("agenda_item_id")
        nullableStringAdapter.toJson(writer, value_.agendaItemId)
        writer.name("agenda_item")
        nullableAgendaItemJsonAdapter.toJson(writer, value_.agendaItem)
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("can_edit_status")
        booleanAdapter.toJson(writer, value_.canEditStatus)
        writer.name("has_meeting_access")
        nullableBooleanAdapter.toJson(writer, value_.hasMeetingAccess)
        writer.name("latest_state_change_text")
        nullableStringAdapter.toJson(writer, value_.latestStateChangeText)
        writer.endObject()
    }
}
