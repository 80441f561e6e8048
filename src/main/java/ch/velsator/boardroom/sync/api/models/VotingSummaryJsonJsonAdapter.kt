/*
 * Converts VotingSummaryJson to and from JSON objects with three optional keys. Each field's
 * adapter is built from a parameterized type, so Moshi decodes map values and list elements with
 * their own adapters: integers for summary, strings for summary_percent and VoteJson for votes.
 * Unknown keys are skipped, absent keys stay null, and writing emits the keys in option order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class VotingSummaryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VotingSummaryJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("summary", "summary_percent",
            "votes")

    /**
     * Types.newParameterizedType builds Map<String, Integer> at runtime, because the generic type
     * cannot be passed as a plain class literal.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Int::class.javaObjectType), emptySet(), "summary")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "summaryPercent")

    /**
     * Each element of votes goes through Moshi's adapter for VoteJson, so every vote object
     * follows that adapter's rules.
     */
    private val nullableListOfVoteJsonAdapter: JsonAdapter<List<VoteJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VoteJson::class.java),
                    emptySet(), "votes")

    override fun fromJson(reader: JsonReader): VotingSummaryJson {
        var summary: Map<String, Int>? = null
        var summaryPercent: Map<String, String>? = null
        var votes: List<VoteJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the option list: 0 is summary, 1 is summary_percent and 2 is votes.
            when (reader.selectName(options)) {
                0 -> summary = nullableMapOfStringIntAdapter.fromJson(reader)
                1 -> summaryPercent = nullableMapOfStringStringAdapter.fromJson(reader)
                2 -> votes = nullableListOfVoteJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON object with none of the three keys gives a summary whose fields are all null.
        return VotingSummaryJson(
                summary = summary,
                summaryPercent = summaryPercent,
                votes = votes
        )
    }

    override fun toJson(writer: JsonWriter, value_: VotingSummaryJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        nullableMapOfStringIntAdapter.toJson(writer, value_.summary)
        writer.name("summary_percent")
        nullableMapOfStringStringAdapter.toJson(writer, value_.summaryPercent)
        writer.name("votes")
        nullableListOfVoteJsonAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }

    /**
     * 39 is the result length: 21 for the prefix, 17 for VotingSummaryJson and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 39) {
        append("GeneratedJsonAdapter(").append("VotingSummaryJson").append(')')
    }
}
