/*
 * Converts the JSON object for a task attached to an agenda item into AttachedTaskJson and back,
 * mapping snake_case keys such as agenda_item_id to the Kotlin properties. Reading scans keys in
 * any order against a fixed options table and keeps each value in a local. It builds the object
 * only after the closing brace, so each of the five fields can be checked for presence. Writing
 * emits the same five keys in a fixed order through the string, int and TaskJson adapters.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AttachedTaskJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AttachedTaskJson>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "agenda_item_id", "meeting_id", "order", "task")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "attachedTaskId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "order")

    private val taskJsonAdapter: JsonAdapter<TaskJson> = moshi.adapter(TaskJson::class.java,
        emptySet(), "task")

    /**
     * A JSON null for any field throws through unexpectedNull as soon as it is read, while an
     * absent key fails only after endObject, via missingProperty. A repeated key overwrites the
     * earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): AttachedTaskJson {
        reader.beginObject()
        var attachedTaskId: String? = null
        var agendaItemId: String? = null
        var meetingId: String? = null
        var order: Int? = null
        var task: TaskJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    attachedTaskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachedTaskId",
                        "id", reader)
                }
                1 -> {
                    agendaItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agendaItemId",
                        "agenda_item_id", reader)
                }
                2 -> {
                    meetingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meetingId",
                        "meeting_id", reader)
                }
                3 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
                        reader)
                }
                4 -> {
                    task = taskJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("task", "task",
                        reader)
                }
            }
        }
        reader.endObject()
        return AttachedTaskJson(
            attachedTaskId = attachedTaskId ?: throw Util.missingProperty("attachedTaskId",
                "id", reader),
            agendaItemId = agendaItemId ?: throw Util.missingProperty("agendaItemId",
                "agenda_item_id", reader),
            meetingId = meetingId ?: throw Util.missingProperty("meetingId", "meeting_id",
                reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            task = task ?: throw Util.missingProperty("task", "task", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that may hold null need the
     * nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: AttachedTaskJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.attachedTaskId)
        writer.name("agenda_item_id")
        stringAdapter.toJson(writer, value.agendaItemId)
        writer.name("meeting_id")
        stringAdapter.toJson(writer, value.meetingId)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("task")
        taskJsonAdapter.toJson(writer, value.task)
        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for
        // AttachedTaskJson and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("AttachedTaskJson").append(')')
        }
    }
}
