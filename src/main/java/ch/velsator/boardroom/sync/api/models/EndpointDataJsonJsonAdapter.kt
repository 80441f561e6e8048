/*
 * Converts one JSON object with four list fields to an EndpointDataJson<T> and back, using Moshi.
 * The constructor takes the single type argument for T and builds two list adapters from the Moshi
 * instance. fromJson and toJson send the two object lists through the first adapter and the two
 * string-id lists through the second. Reading matches names by their index in options, skips
 * unknown keys, and rejects any field that is null or absent. Writing emits all four keys in a
 * fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class EndpointDataJsonJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<EndpointDataJson<T>>() {
    /**
     * The index order here is what selectName returns, and it must match the when branches in
     * fromJson: 0 new_objects, 1 changed_objects, 2 deleted_object_ids, 3 forbidden_object_ids.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "new_objects",
        "changed_objects",
        "deleted_object_ids",
        "forbidden_object_ids"
    )

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>>

    private val listOfStringAdapter: JsonAdapter<List<String>>

    init {
        // Exactly one Type must be passed, the argument for T; for EndpointDataJson<LabelJson>,
        // types holds only LabelJson.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
            "but received ${types.size}"
        }

        // Builds List<types[0]> so Moshi supplies an adapter for the element type; the cast is
        // unchecked because T is erased at runtime.
        val type1 = Types.newParameterizedType(List::class.java, types[0])
        @Suppress("UNCHECKED_CAST")
        val adapter1 = moshi.adapter<List<T>>(type1, emptySet(), "newObjects") as
            JsonAdapter<List<T>>
        this.listOfTNullableAnyAdapter = adapter1

        val type2 = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter2 = moshi.adapter<List<String>>(type2, emptySet(), "deletedObjectIds")
        this.listOfStringAdapter = adapter2
    }

    override fun fromJson(reader: JsonReader): EndpointDataJson<T> {
        reader.beginObject()
        var newObjects: List<T>? = null
        var changedObjects: List<T>? = null
        var deletedObjectIds: List<String>? = null
        var forbiddenObjectIds: List<String>? = null
        // Names may arrive in any order; each recognised name overwrites its local, so a repeated
        // key keeps its last value.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; the name and its value are both skipped
                    // so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at once, before the missing-property check below.
                0 -> newObjects = listOfTNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newObjects", "new_objects", reader)
                1 -> changedObjects = listOfTNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("changedObjects", "changed_objects", reader)
                2 -> deletedObjectIds = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deletedObjectIds", "deleted_object_ids", reader)
                3 -> forbiddenObjectIds = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("forbiddenObjectIds", "forbidden_object_ids", reader)
                else -> continue@loop
            }
        }
        reader.endObject()
        // Any field never seen throws a missing-property error, so all four keys are required,
        // though empty arrays pass.
        return EndpointDataJson<T>(
            newObjects = newObjects ?: throw Util.missingProperty("newObjects", "new_objects",
                reader),
            changedObjects = changedObjects ?: throw Util.missingProperty("changedObjects",
                "changed_objects", reader),
            deletedObjectIds = deletedObjectIds ?: throw Util.missingProperty("deletedObjectIds", "deleted_object_ids", reader),
            forbiddenObjectIds = forbiddenObjectIds ?: throw Util.missingProperty("forbiddenObjectIds", "forbidden_object_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EndpointDataJson<T>?) {
        // This adapter does not write null itself; callers that need null wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_objects")
        listOfTNullableAnyAdapter.toJson(writer, value_.newObjects)
        writer.name("changed_objects")
        listOfTNullableAnyAdapter.toJson(writer, value_.changedObjects)
        writer.name("deleted_object_ids")
        listOfStringAdapter.toJson(writer, value_.deletedObjectIds)
        writer.name("forbidden_object_ids")
        listOfStringAdapter.toJson(writer, value_.forbiddenObjectIds)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 16 for
     * "EndpointDataJson" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EndpointDataJson").append(')')
    }
}
