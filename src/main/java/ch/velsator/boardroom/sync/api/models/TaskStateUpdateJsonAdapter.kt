/*
 * Reads and writes TaskStateUpdate, where "state" is required and "state_change_explanation" is
 * optional. fromJson uses a bit mask to track whether the optional key appeared. If the key was
 * present, it calls the plain constructor; if not, it calls a reflective constructor that applies
 * the class's declared default.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskStateUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<TaskStateUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state",
        "state_change_explanation")

    private val taskStateAdapter: JsonAdapter<TaskState> = moshi.adapter(TaskState::class.java,
        emptySet(), "state")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stateChangeExplanation")

    @Volatile
    private var constructorRef: Constructor<TaskStateUpdate>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "TaskStateUpdate" + ")"

    override fun fromJson(reader: JsonReader): TaskStateUpdate {
        var state: TaskState? = null
        var stateChangeExplanation: String? = null
        // Each set bit marks a parameter that should take its default; -1 starts with every bit
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = taskStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "state", reader)
                1 -> {
                    stateChangeExplanation = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 records that the explanation key was present, even if it held
                    // JSON null, so the default is not applied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when the explanation key was read: -1 masked with 0xfffffffd gives -3.
        if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TaskStateUpdate(
                state
                        ?: throw Util.missingProperty("state", "state", reader),
                stateChangeExplanation
            )
        } else {
            val localConstructor: Constructor<TaskStateUpdate>? = this.constructorRef
                    ?: TaskStateUpdate::class.java.getDeclaredConstructor(TaskState::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // When bit 1 is still set, the constructor uses the declared default for the
            // explanation. The trailing null fills the marker parameter.
            return localConstructor!!.newInstance(
                state
                        ?: throw Util.missingProperty("state", "state", reader),
                stateChangeExplanation,
                mask0,
                null
            )
        }
    }

    /**
     * Writes both keys every time, passing a null explanation to the String adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TaskStateUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        taskStateAdapter.toJson(writer, value_.state)
        writer.name("state_change_explanation")
        nullableStringAdapter.toJson(writer, value_.stateChangeExplanation)
        writer.endObject()
    }
}
