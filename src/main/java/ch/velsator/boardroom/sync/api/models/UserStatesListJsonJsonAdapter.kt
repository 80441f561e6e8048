/*
 * Reads and writes UserStatesListJson, an object with a single states array. The list adapter is
 * built from a parameterized List<UserStateJson> type, so each element goes through the adapter
 * Moshi finds for UserStateJson. A missing or null states key fails decoding, while an empty array
 * gives an empty list.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserStatesListJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserStatesListJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("states")

    /**
     * newParameterizedType builds the List<UserStateJson> type, because a plain List class would
     * lose the element type.
     */
    private val listOfUserStateJsonAdapter: JsonAdapter<List<UserStateJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserStateJson::class.java),
                    emptySet(), "states")

    /**
     * The capacity of 40 is 21 prefix characters, 18 for UserStatesListJson and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserStatesListJson").append(')') }

    override fun fromJson(reader: JsonReader): UserStatesListJson {
        var states: List<UserStateJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and a missing states key is caught after
                // endObject.
                0 -> states = listOfUserStateJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "states", "states", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserStatesListJson(
                states = states ?: throw Util.missingProperty("states", "states", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserStatesListJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("states")
        listOfUserStateJsonAdapter.toJson(writer, value_.states)
        writer.endObject()
    }
}
