/*
 * Converts StateModels to and from a JSON object with three nullable string fields. fromJson
 * records in a bit mask which keys it saw; if it saw all three it calls the primary constructor,
 * otherwise it calls the synthetic defaults constructor through reflection, cached for later
 * calls. toJson writes the three names in a fixed order.
 */
package ch.velsator.boardroom.flows.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StateModelsJsonAdapter(moshi: Moshi) : JsonAdapter<StateModels>() {
    /**
     * selectName returns an index into this list, so its order must match the 0, 1 and 2 branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MainFlowNavigator",
        "MeetingListFragment", "LibraryFilterSelectionFragment")
    /**
     * One adapter serves all three properties; a JSON null becomes a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "mainFlowNavigator")
    @Volatile
    private var constructorRef: Constructor<StateModels>? = null

    override fun fromJson(reader: JsonReader): StateModels? {
        var mainFlowNavigator: String? = null
        var meetingListFragment: String? = null
        var libraryFilterSelectionFragment: String? = null
        // Every bit starts set. Reading a key clears its bit: bit 0 for MainFlowNavigator, bit 1
        // for MeetingListFragment and bit 2 for LibraryFilterSelectionFragment. A key with a null
        // value still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mainFlowNavigator = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    meetingListFragment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    libraryFilterSelectionFragment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. Example: if only MeetingListFragment is read, -1
        // and not 2 gives -3, so bits 0 and 2 stay set and the reflective path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return StateModels(
                mainFlowNavigator = mainFlowNavigator,
                meetingListFragment = meetingListFragment,
                libraryFilterSelectionFragment = libraryFilterSelectionFragment
            )
        }
        // Set bits tell the synthetic constructor which parameters take their declared defaults.
        // The lookup is stored in the volatile field and reused by later calls.
        val localConstructor: Constructor<StateModels> = this.constructorRef ?:
        StateModels::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        return localConstructor.newInstance(
            mainFlowNavigator,
            meetingListFragment,
            libraryFilterSelectionFragment,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: StateModels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MainFlowNavigator")
        nullableStringAdapter.toJson(writer, value_.mainFlowNavigator)
        writer.name("MeetingListFragment")
        nullableStringAdapter.toJson(writer, value_.meetingListFragment)
        writer.name("LibraryFilterSelectionFragment")
        nullableStringAdapter.toJson(writer, value_.libraryFilterSelectionFragment)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("StateModels").append(')')
    }
}
