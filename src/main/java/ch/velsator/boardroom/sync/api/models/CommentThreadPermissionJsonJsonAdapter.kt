/*
 * Converts a JSON object with the keys is_public and allowed_members to and from
 * CommentThreadPermissionJson. Each value goes through an adapter that is looked up once, from the
 * Moshi instance passed to the constructor. Reading walks the object's names, fills two local
 * holders and skips unknown keys, then builds the object. Both keys are required and neither may
 * be null. Writing always emits both keys in the same fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentThreadPermissionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CommentThreadPermissionJson>() {
    /**
     * The order of names here fixes the indexes that selectName returns in fromJson: 0 for
     * is_public and 1 for allowed_members. Reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_public", "allowed_members")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isPublic")

    private val listOfMemberJsonAdapter: JsonAdapter<List<MemberJson>> = moshi.adapter<List<MemberJson>>(Types.newParameterizedType(List::class.java, MemberJson::class.java), emptySet(), "allowedMembers")

    override fun fromJson(reader: JsonReader): CommentThreadPermissionJson {
        var isPublic: Boolean? = null
        var allowedMembers: List<MemberJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, while an absent key
                // is caught only after the loop, through missingProperty.
                0 -> isPublic = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPublic", "is_public", reader)
                1 -> allowedMembers = listOfMemberJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("allowedMembers", "allowed_members", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins, because each branch simply overwrites its
        // holder.
        return CommentThreadPermissionJson(
                isPublic = isPublic ?: throw Util.missingProperty("isPublic", "is_public", reader),
                allowedMembers = allowedMembers ?: throw Util.missingProperty("allowedMembers",
                        "allowed_members", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, so callers that need null output
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CommentThreadPermissionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_public")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("allowed_members")
        listOfMemberJsonAdapter.toJson(writer, value_.allowedMembers)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CommentThreadPermissionJson").append(')')
    }
}
