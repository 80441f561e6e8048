/*
 * Converts ApproveRequest to and from JSON with Moshi, mapping the is_approved key to isApproved.
 * While reading, a bit mask records which keys were seen, and the mask decides which constructor
 * builds the result. Writing always emits is_approved.
 */
package ch.velsator.boardroom.feature.ralveren.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ApproveRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApproveRequest>() {
    /**
     * selectName returns index 0 of these options for is_approved and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_approved")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isApproved")

    @Volatile
    private var constructorRef: Constructor<ApproveRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ApproveRequest"})"

    override fun fromJson(reader: JsonReader): ApproveRequest {
        var isApproved: Boolean? = false
        reader.beginObject()
        // All bits start set, which means every parameter still takes its default. Reading
        // is_approved clears bit 0, so -1 becomes -2 (0xfffffffe).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an error instead of falling back to
                    // the default.
                    isApproved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApproved",
                            "is_approved", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val result = if (mask0 == 0xfffffffe.toInt()) {
            ApproveRequest(
                isApproved = isApproved!!
            )
        } else {
            // When is_approved was absent, the Kotlin default-argument constructor is called with
            // the mask, and bit 0 being set yields isApproved = true. This constructor is found by
            // reflection and kept in constructorRef for later calls.
            val localConstructorRef = constructorRef
            val constructor = localConstructorRef
                    ?: ApproveRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            constructor.newInstance(
                isApproved,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ApproveRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_approved")
        booleanAdapter.toJson(writer, value.isApproved)
        writer.endObject()
    }
}
