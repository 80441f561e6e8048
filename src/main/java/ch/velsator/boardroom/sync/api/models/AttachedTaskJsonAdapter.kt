/*
 * Converts AttachedTask values, not AttachedTaskJson, to and from JSON objects with the keys
 * agenda_item_id, attached_by, order and task. fromJson puts each key's value into a nullable
 * local as keys arrive in any order. It skips unrecognised keys along with their values and builds
 * the model after the object ends. toJson writes the four keys in a fixed order. Nested member and
 * task objects are handed to the adapters Moshi supplies for those types.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AttachedTaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttachedTask>() {
  /**
   * Positions 0 to 3 in this list are the when branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agenda_item_id", "attached_by",
      "order", "task")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agendaItemId")

  private val memberJsonAdapter: JsonAdapter<MemberJson> = moshi.adapter(MemberJson::class.java,
      emptySet(), "attachedBy")

  /**
   * Int adapter for order; Moshi's built-in int adapter rejects numbers that are not whole, such
   * as 1.5.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val taskJsonAdapter: JsonAdapter<TaskJson> = moshi.adapter(TaskJson::class.java,
      emptySet(), "task")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AttachedTask").append(')') }

  public override fun fromJson(reader: JsonReader): AttachedTask {
    var agendaItemId: String? = null
    var attachedBy: MemberJson? = null
    var order: Int? = null
    var task: TaskJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> agendaItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "agendaItemId", "agenda_item_id", reader)
        1 -> attachedBy = memberJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "attachedBy", "attached_by", reader)
        // Because order is a primitive with no default, an explicit null throws here instead of
        // becoming zero.
        2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        3 -> task = taskJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("task", "task",
            reader)
      }
    }
    reader.endObject()
    // Each field is checked after the loop, so an object that lacks any of the four keys fails
    // with a missing-property error naming that key.
    return AttachedTask(
        agendaItemId = agendaItemId ?: throw Util.missingProperty("agendaItemId", "agenda_item_id",
            reader),
        attachedBy = attachedBy ?: throw Util.missingProperty("attachedBy", "attached_by", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        task = task ?: throw Util.missingProperty("task", "task", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttachedTask?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agenda_item_id")
    stringAdapter.toJson(writer, value_.agendaItemId)
    writer.name("attached_by")
    memberJsonAdapter.toJson(writer, value_.attachedBy)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("task")
    taskJsonAdapter.toJson(writer, value_.task)
    writer.endObject()
  }
}
