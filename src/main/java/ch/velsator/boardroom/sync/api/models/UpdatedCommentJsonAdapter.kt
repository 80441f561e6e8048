/*
 * Converts UpdatedComment to and from JSON, with text required and new_allowed_members optional.
 * fromJson reads both keys into locals and then picks a constructor. When new_allowed_members was
 * present, it calls the primary constructor directly. Otherwise it calls the Kotlin defaults
 * constructor by reflection, so the class's own default for newAllowedMembers applies. toJson
 * always writes both names.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdatedCommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatedComment>() {
  @Volatile
  private var constructorRef: Constructor<UpdatedComment>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("text", "new_allowed_members")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "text")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "newAllowedMembers")

  override fun fromJson(reader: JsonReader): UpdatedComment {
    var text: String? = null
    var newAllowedMembers: List<String>? = null
    // Becomes -3 once new_allowed_members was read; otherwise its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> {
          newAllowedMembers = nullableListOfStringAdapter.fromJson(reader)
          // -3 is -1 with bit 1 cleared. Bit 1 belongs to the second constructor parameter, so
          // clearing it marks newAllowedMembers as supplied, even when the JSON value was null.
          mask0 = -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With every parameter known, the plain constructor is used and no reflection is needed.
    if (mask0 == -3) {
      return UpdatedComment(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          newAllowedMembers = newAllowedMembers
      )
    }
    // The parameter types are the two properties, the int default mask and the marker type. With
    // mask -1, bit 1 is set, so the constructor ignores the null passed for newAllowedMembers and
    // uses the declared default.
    val localConstructor: Constructor<UpdatedComment> = this.constructorRef
        ?: UpdatedComment::class.java.getDeclaredConstructor(String::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        text ?: throw Util.missingProperty("text", "text", reader),
        newAllowedMembers,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatedComment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("new_allowed_members")
    nullableListOfStringAdapter.toJson(writer, value_.newAllowedMembers)
    writer.endObject()
  }

  /**
   * The capacity fits the result exactly: 21 characters for the prefix, 14 for UpdatedComment and
   * 1 for the parenthesis make 36.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UpdatedComment").append(')') }
}
