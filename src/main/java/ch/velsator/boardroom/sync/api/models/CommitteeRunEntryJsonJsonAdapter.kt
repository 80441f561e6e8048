/*
 * Converts a committee run entry object to and from CommitteeRunEntryJson, using string, boxed
 * integer and Date adapters looked up from Moshi at construction. Reading fills three locals by
 * matching names, skips unknown keys, and returns whatever was found, with no required fields.
 * Writing emits all three names in a fixed order, and null values are handled by the writer's null
 * settings.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class CommitteeRunEntryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CommitteeRunEntryJson>() {
    /**
     * selectName returns 0, 1 or 2 according to this order, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("committee", "category",
            "meeting_date")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "committee")

    /**
     * The boxed Integer type allows category to be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "category")

    private val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
        emptySet(), "meetingDate")

    /**
     * For example, {"committee":"Audit","category":2} yields committee "Audit", category 2 and
     * meetingDate null. Since nothing is required, no missingProperty check follows the loop.
     */
    override fun fromJson(reader: JsonReader): CommitteeRunEntryJson {
        var committee: String? = null
        var category: Int? = null
        var meetingDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> committee = nullableStringAdapter.fromJson(reader)
                1 -> category = nullableIntAdapter.fromJson(reader)
                2 -> meetingDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommitteeRunEntryJson(
                committee = committee,
                category = category,
                meetingDate = meetingDate
        )
    }

    /**
     * A null entry throws instead of writing JSON null. nullSafe is needed to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: CommitteeRunEntryJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("committee")
        nullableStringAdapter.toJson(writer, value_.committee)
        writer.name("category")
        nullableIntAdapter.toJson(writer, value_.category)
        writer.name("meeting_date")
        nullableDateAdapter.toJson(writer, value_.meetingDate)
        writer.endObject()
    }

    /**
     * The capacity of 43 equals the length of the built text: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CommitteeRunEntryJson").append(')')
    }
}
