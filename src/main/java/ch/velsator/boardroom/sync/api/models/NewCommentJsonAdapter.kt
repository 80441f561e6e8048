/*
 * Converts NewComment to and from JSON for Moshi. While reading, fromJson records in a bit mask
 * whether the one defaulted parameter appeared in the input. If it appeared, fromJson calls the
 * primary constructor directly. If it was absent, fromJson calls the Kotlin synthetic
 * default-arguments constructor, which is found by reflection once and cached in constructorRef.
 * toJson writes the three keys in declaration order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class NewCommentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NewComment>() {
    /**
     * Marked volatile so that a constructor cached by one thread is visible to the others.
     * Concurrent first calls may each look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<NewComment>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("thread_id", "text",
            "new_allowed_members")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "threadId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "newAllowedMembers")

    override fun toString(): String = "GeneratedJsonAdapter(${"NewComment"})"

    /**
     * thread_id and text are required. An explicit null fails while reading; an absent key fails
     * when the object is built.
     */
    override fun fromJson(reader: JsonReader): NewComment {
        reader.beginObject()
        var threadId: String? = null
        var text: String? = null
        var newAllowedMembers: List<String>? = null
        // Each cleared bit marks a parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> threadId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("threadId", "thread_id", reader)
                1 -> text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> {
                    newAllowedMembers = nullableListOfStringAdapter.fromJson(reader)
                    // -5 is -1 with bit 2 (value 4) cleared, and bit 2 stands for
                    // newAllowedMembers, the third parameter. The bit is cleared even when the
                    // value read is JSON null.
                    mask0 = -5
                }
            }
        }
        reader.endObject()
        // Only this one bit can ever be cleared, so -5 means the defaulted parameter was supplied
        // and the plain constructor is enough.
        if (mask0 == -5) {
            return NewComment(
                    threadId = threadId ?: throw Util.missingProperty(
                            "threadId", "thread_id", reader),
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    newAllowedMembers = newAllowedMembers
            )
        }
        // Absent optional parameters fall back to their defaults via the synthetic constructor
        val localConstructor: Constructor<NewComment> = this.constructorRef
                ?: NewComment::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the default-constructor marker slot. mask0 is -1 here, so the
        // default for newAllowedMembers is applied. The set bits for threadId and text have no
        // effect because those parameters declare no default.
        return localConstructor.newInstance(
                threadId ?: throw Util.missingProperty("threadId", "thread_id", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                newAllowedMembers,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewComment?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thread_id")
        stringAdapter.toJson(writer, value_.threadId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("new_allowed_members")
        nullableListOfStringAdapter.toJson(writer, value_.newAllowedMembers)
        writer.endObject()
    }
}
