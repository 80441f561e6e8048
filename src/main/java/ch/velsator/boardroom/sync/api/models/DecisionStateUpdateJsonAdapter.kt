/*
 * Reads and writes DecisionStateUpdate as a JSON object with keys state and
 * state_change_explanation. Because the explanation has a default, fromJson records whether its
 * key was seen. It then builds the object either through the ordinary constructor or through the
 * Kotlin defaults constructor, which it looks up once by reflection and caches.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DecisionStateUpdateJsonAdapter(moshi: Moshi): JsonAdapter<DecisionStateUpdate>() {

  private val options: JsonReader.Options = JsonReader.Options.of("state",
      "state_change_explanation")

  private val decisionStateAdapter: JsonAdapter<DecisionState> =
      moshi.adapter(DecisionState::class.java, emptySet(), "state")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "stateChangeExplanation")

  @Volatile
  private var constructorRef: Constructor<DecisionStateUpdate>? = null

  override fun fromJson(reader: JsonReader): DecisionStateUpdate {
    reader.beginObject()
    var state: DecisionState? = null
    var stateChangeExplanation: String? = null
    // Bit cleared for each parameter with a default value that was read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> state = decisionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        1 -> {
          stateChangeExplanation = nullableStringAdapter.fromJson(reader)
          // -3 is -1 with bit 1 cleared, bit 1 standing for the second constructor parameter; it
          // marks the explanation as supplied even when its JSON value was null.
          mask = -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the only defaulted parameter supplied, the plain constructor suffices:
    // {"state":"reviewed","state_change_explanation":"x"} lands here.
    if (mask == -3) {
      return DecisionStateUpdate(
          state = state ?: throw Util.missingProperty("state", "state", reader),
          stateChangeExplanation = stateChangeExplanation
      )
    }
    // Use the synthetic constructor so that missing values take their defaults.
    val localConstructor: Constructor<DecisionStateUpdate> = this.constructorRef
        ?: DecisionStateUpdate::class.java.getDeclaredConstructor(DecisionState::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Reached when the explanation key was absent, as in {"state":"open"}: mask stays -1, so the
    // defaults constructor applies the default for the explanation, and the final null fills the
    // marker parameter.
    return localConstructor.newInstance(
        state ?: throw Util.missingProperty("state", "state", reader),
        stateChangeExplanation,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: DecisionStateUpdate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    decisionStateAdapter.toJson(writer, value.state)
    writer.name("state_change_explanation")
    nullableStringAdapter.toJson(writer, value.stateChangeExplanation)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter("+"DecisionStateUpdate"+")"
  }
}
