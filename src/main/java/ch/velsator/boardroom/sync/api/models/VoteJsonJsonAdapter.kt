/*
 * Converts VoteJson to and from JSON objects with four optional keys. One string adapter serves
 * member, admin and justification, and a boxed integer adapter serves decision. Unknown keys are
 * skipped and absent ones stay null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class VoteJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VoteJson>() {
    /**
     * selectName returns indexes 0 to 3 in this order, which the when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member", "admin", "decision",
            "justification")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "member")

    /**
     * The boxed Integer class lets a JSON null decision decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "decision")

    override fun fromJson(reader: JsonReader): VoteJson {
        var member: String? = null
        var admin: String? = null
        var decision: Int? = null
        var justification: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> member = nullableStringAdapter.fromJson(reader)
                1 -> admin = nullableStringAdapter.fromJson(reader)
                2 -> decision = nullableIntAdapter.fromJson(reader)
                3 -> justification = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike VoteDecisionJson, no key is required here, so an empty object {} yields a
        // VoteJson with all four fields null.
        return VoteJson(
                member = member,
                admin = admin,
                decision = decision,
                justification = justification
        )
    }

    override fun toJson(writer: JsonWriter, value_: VoteJson?) {
        // A null VoteJson cannot be written directly; the caller must use the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member")
        nullableStringAdapter.toJson(writer, value_.member)
        writer.name("admin")
        nullableStringAdapter.toJson(writer, value_.admin)
        writer.name("decision")
        nullableIntAdapter.toJson(writer, value_.decision)
        writer.name("justification")
        nullableStringAdapter.toJson(writer, value_.justification)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the length of the fixed result: 21 characters of prefix, 8 for
     * VoteJson and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 30) {
        append("GeneratedJsonAdapter(").append("VoteJson").append(')')
    }
}
