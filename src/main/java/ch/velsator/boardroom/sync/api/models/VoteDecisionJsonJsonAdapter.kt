/*
 * Converts VoteDecisionJson to and from a JSON object with a single required integer key,
 * decision. Reading rejects both an explicit null and an absent key, and it skips any other key.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class VoteDecisionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VoteDecisionJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("decision")

    /**
     * Int::class.java selects the primitive int type rather than the boxed Integer that the other
     * adapters use.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "decision")

    override fun fromJson(reader: JsonReader): VoteDecisionJson {
        var decision: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "decision": null throws a JsonDataException naming the field and the
                // reader path instead of leaving the value unset.
                0 -> decision = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("decision", "decision", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without a decision key throws a missing-property error;
        // if the key is repeated, the last value read is kept.
        return VoteDecisionJson(
                decision = decision ?: throw Util.missingProperty("decision", "decision", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VoteDecisionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decision")
        intAdapter.toJson(writer, value_.decision)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(").append("VoteDecisionJson").append(')')
    }
}
