/*
 * Reads and writes MeetingDocumentJson as one flat JSON object with sixteen keys. It uses six
 * Moshi adapters, fetched once in the constructor and shared by fields of the same type. fromJson
 * keeps each field in a local, fills it whenever its key turns up, skips unknown keys, and builds
 * the object only after the closing brace. Only id is enforced, and every other field defaults to
 * null. toJson passes all sixteen fields to their adapters in a fixed order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class MeetingDocumentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MeetingDocumentJson>() {
  /**
   * The position of each name is the number selectName returns, matching cases 0 to 15 in
   * fromJson; for example, "id" is seventh in the list, so it arrives as 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("letter_label", "level", "order",
      "page_count", "name", "has_unique_permissions", "id", "mime_type", "labels",
      "allowed_viewers", "file", "last_annotation", "thumbnail", "is_password_protected", "created",
      "replaced_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "letterLabel")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, whose adapter accepts a JSON null,
   * so level, order and page_count can come back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  /**
   * The same boxed lookup for Boolean, reused for has_unique_permissions and
   * is_password_protected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasUniquePermissions")

  /**
   * This String adapter is used only for id; its result is still checked for null by the caller,
   * which turns a null into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "labels")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "annotationUpdate")

  override fun fromJson(reader: JsonReader): MeetingDocumentJson {
    reader.beginObject()
    var letterLabel: String? = null
    var level: Int? = null
    var order: Int? = null
    var pageCount: Int? = null
    var name: String? = null
    var hasUniquePermissions: Boolean? = null
    var id: String? = null
    var mimeType: String? = null
    var labels: List<String>? = null
    var allowedViewers: List<String>? = null
    var file: String? = null
    var annotationUpdate: Date? = null
    var thumbnail: String? = null
    var isPasswordProtected: Boolean? = null
    var created: Date? = null
    var replacedAt: Date? = null
    // Each pass consumes one name and its value; a key seen twice overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> letterLabel = nullableStringAdapter.fromJson(reader)
        1 -> level = nullableIntAdapter.fromJson(reader)
        2 -> order = nullableIntAdapter.fromJson(reader)
        3 -> pageCount = nullableIntAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> hasUniquePermissions = nullableBooleanAdapter.fromJson(reader)
        // A present but null id fails here with unexpectedNull, which names both the property and
        // its JSON key.
        6 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> mimeType = nullableStringAdapter.fromJson(reader)
        8 -> labels = nullableListOfStringAdapter.fromJson(reader)
        9 -> allowedViewers = nullableListOfStringAdapter.fromJson(reader)
        10 -> file = nullableStringAdapter.fromJson(reader)
        11 -> annotationUpdate = nullableDateAdapter.fromJson(reader)
        12 -> thumbnail = nullableStringAdapter.fromJson(reader)
        13 -> isPasswordProtected = nullableBooleanAdapter.fromJson(reader)
        14 -> created = nullableDateAdapter.fromJson(reader)
        15 -> replacedAt = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be closed before the result is built, so the reader is left just past this
    // value for any enclosing adapter.
    reader.endObject()
    // An id that never appeared is still null here and raises missingProperty; every other field
    // simply stays null.
    return MeetingDocumentJson(
        letterLabel = letterLabel,
        level = level,
        order = order,
        pageCount = pageCount,
        name = name,
        hasUniquePermissions = hasUniquePermissions,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        mimeType = mimeType,
        labels = labels,
        allowedViewers = allowedViewers,
        file = file,
        annotationUpdate = annotationUpdate,
        thumbnail = thumbnail,
        isPasswordProtected = isPasswordProtected,
        created = created,
        replacedAt = replacedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: MeetingDocumentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and each nullable field goes to its
    // nullable adapter even when it is null.
    writer.beginObject()
    writer.name("letter_label")
    nullableStringAdapter.toJson(writer, value_.letterLabel)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("page_count")
    nullableIntAdapter.toJson(writer, value_.pageCount)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("has_unique_permissions")
    nullableBooleanAdapter.toJson(writer, value_.hasUniquePermissions)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("mime_type")
    nullableStringAdapter.toJson(writer, value_.mimeType)
    writer.name("labels")
    nullableListOfStringAdapter.toJson(writer, value_.labels)
    writer.name("allowed_viewers")
    nullableListOfStringAdapter.toJson(writer, value_.allowedViewers)
    writer.name("file")
    nullableStringAdapter.toJson(writer, value_.file)
    writer.name("last_annotation")
    nullableDateAdapter.toJson(writer, value_.annotationUpdate)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("is_password_protected")
    nullableBooleanAdapter.toJson(writer, value_.isPasswordProtected)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value_.created)
    writer.name("replaced_at")
    nullableDateAdapter.toJson(writer, value_.replacedAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("MeetingDocumentJson").append(')')
  }
}
