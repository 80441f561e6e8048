/*
 * Converts a CommentReactionJson to and from a JSON object with the keys text and members, both of
 * which must be present and non-null. Reading skips unknown keys and lets a repeated key overwrite
 * the earlier one. It builds the object only after endObject, while the List<ReactionMemberJson>
 * adapter decodes the member list element by element.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class CommentReactionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CommentReactionJson>()
{
    /**
     * text is index 0 and members is index 1 in the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "members")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val listOfReactionMemberJsonAdapter: JsonAdapter<List<ReactionMemberJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ReactionMemberJson::class.java), emptySet(), "members")

    public override fun fromJson(reader: JsonReader): CommentReactionJson {
        reader.beginObject()
        var text: String? = null
        var members: List<ReactionMemberJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                }
                1 -> {
                    members = listOfReactionMemberJsonAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("members", "members", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are reported here, after the whole object has been consumed, so the error
        // names the first absent property in constructor order, text before members.
        return CommentReactionJson(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            members = members ?: throw Util.missingProperty("members", "members", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CommentReactionJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("members")
        listOfReactionMemberJsonAdapter.toJson(writer, value.members)
        writer.endObject()
    }

    public override fun toString(): String {
        // 41 = 21 for the prefix + 19 for CommentReactionJson + 1 for the parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("CommentReactionJson").append(')')
        }
    }
}
