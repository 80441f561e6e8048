/*
 * Converts GroupJson to and from JSON for Moshi, mapping room_id to roomId and keeping the other
 * keys as they are. fromJson scans the object in any order into nullable locals and then requires
 * id, name and color. toJson writes all nine keys in a fixed order. One non-null String adapter
 * serves the three required strings, and one Date adapter serves created, modified and deleted.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class GroupJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GroupJson>() {
    /**
     * selectName returns the position in this list, so "color" is 4 and "deleted" is 8. These
     * positions must match the when branches in fromJson.
     */
    private val options: Options = Options.of(
        "id", "name", "room_id", "initials", "color", "members", "created", "modified",
        "deleted"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "roomId")
    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi supplies a list adapter
     * with String elements. A JSON null for members reads as null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "members"
    )
    /**
     * The Moshi passed in must have a Date adapter registered, because Moshi has none built in, or
     * construction fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "created")

    override fun fromJson(reader: JsonReader): GroupJson {
        var id: String? = null
        var name: String? = null
        var roomId: String? = null
        var initials: String? = null
        var color: String? = null
        var members: List<String>? = null
        var created: Date? = null
        var modified: Date? = null
        var deleted: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> roomId = nullableStringAdapter.fromJson(reader)
                3 -> initials = nullableStringAdapter.fromJson(reader)
                // color is required like id and name: {"color":null} throws unexpectedNull here,
                // while an object with no color key throws missingProperty when the value is
                // built.
                4 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                5 -> members = nullableListOfStringAdapter.fromJson(reader)
                6 -> created = nullableDateAdapter.fromJson(reader)
                7 -> modified = nullableDateAdapter.fromJson(reader)
                8 -> deleted = nullableDateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GroupJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            roomId = roomId,
            initials = initials,
            color = color ?: throw Util.missingProperty("color", "color", reader),
            members = members,
            created = created,
            modified = modified,
            deleted = deleted
        )
    }

    /**
     * Null optional fields go to their delegates as null, and whether their keys are written
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GroupJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("initials")
        nullableStringAdapter.toJson(writer, value_.initials)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("members")
        nullableListOfStringAdapter.toJson(writer, value_.members)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value_.created)
        writer.name("modified")
        nullableDateAdapter.toJson(writer, value_.modified)
        writer.name("deleted")
        nullableDateAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }

    /**
     * 31 = 21 + 9 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GroupJson").append(')')
    }
}
