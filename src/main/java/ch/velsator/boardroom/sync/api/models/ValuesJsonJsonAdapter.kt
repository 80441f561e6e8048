/*
 * Converts JSON objects to and from ValuesJson<T>, where the type of the state field is supplied
 * at construction rather than fixed. The constructor takes the single resolved type argument and
 * asks Moshi for an adapter for it, alongside adapters for strings, AssigneeJson, boxed integers
 * and Date. Reading matches each key against a fixed option table by index, passes the value to
 * the matching adapter and skips unknown keys. Writing emits the six keys in table order through
 * the same adapters.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Date

@Suppress("unused")
class ValuesJsonJsonAdapter<T : Any>(
        moshi: Moshi,
        types: Array<out Type>
) : JsonAdapter<ValuesJson<T>>() {
    init {
        // Exactly one type argument is accepted, matching ValuesJson's single type parameter;
        // passing two types fails with an IllegalArgumentException whose message ends in "but
        // received 2".
        require(types.size == 1) {
            buildString(capacity = 90) {
                append("TypeVariable mismatch: Expecting ")
                append(1)
                append(" type for generic type variables [")
                append("T")
                append("], but received ")
                append(types.size)
            }
        }
    }

    /**
     * selectName returns the position in this list, so "text" is 0 and "date" is 5; reordering it
     * without changing the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "state", "assignee",
            "order", "state_change_explanation", "date")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Built from types[0], so state is decoded with whatever adapter Moshi provides for the
     * concrete type argument.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter(types[0], emptySet(), "state")

    private val nullableAssigneeJsonAdapter: JsonAdapter<AssigneeJson?> =
            moshi.adapter(AssigneeJson::class.java, emptySet(), "assignee")

    /**
     * The boxed Integer class is used so that a JSON null can come back as null instead of being
     * read as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): ValuesJson<T>? {
        var text: String? = null
        var state: T? = null
        var assignee: AssigneeJson? = null
        var order: Int? = null
        var stateChangeExplanation: String? = null
        var date: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> state = nullableTNullableAnyAdapter.fromJson(reader)
                2 -> assignee = nullableAssigneeJsonAdapter.fromJson(reader)
                3 -> order = nullableIntAdapter.fromJson(reader)
                4 -> stateChangeExplanation = nullableStringAdapter.fromJson(reader)
                5 -> date = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name is skipped first, then its value, so the reader lands on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their fields null, so no key is required and an empty
        // object still yields a ValuesJson.
        return ValuesJson<T>(
                text = text,
                state = state as T,
                assignee = assignee,
                order = order,
                stateChangeExplanation = stateChangeExplanation,
                date = date
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValuesJson<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("state")
        nullableTNullableAnyAdapter.toJson(writer, value_.state)
        writer.name("assignee")
        nullableAssigneeJsonAdapter.toJson(writer, value_.assignee)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("state_change_explanation")
        nullableStringAdapter.toJson(writer, value_.stateChangeExplanation)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append("ValuesJson").append(')')
    }
}
