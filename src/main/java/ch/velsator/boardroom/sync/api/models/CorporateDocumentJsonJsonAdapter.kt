/*
 * Converts CorporateDocumentJson to and from a JSON object one key at a time. fromJson matches
 * each incoming key against the options table by index and keeps its value in a local. It builds
 * the data class only after the object closes, so a missing id or room_id is found at the end.
 * toJson writes the same 21 keys in the same order. The per-type adapters are resolved once in the
 * constructor and shared by every field of that type. A new field needs an entry in options, a
 * fromJson branch, a constructor argument in its place and a write in toJson.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Date

/**
 * The Moshi instance is used only to resolve the field adapters at construction and is not kept.
 */
internal class CorporateDocumentJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CorporateDocumentJson>() {
  /**
   * A key's position in this list is the index selectName returns, so branch 0 is id and branch 20
   * is is_password_protected. Reordering entries without renumbering the when branches puts values
   * into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "groups",
      "created", "modified", "deleted", "name", "room_id", "level", "mime_type", "labels",
      "page_count", "uploaded_by", "members", "letter_label", "order", "has_unique_permissions",
      "allowed_viewers", "file", "last_annotation", "thumbnail", "is_password_protected")
    /**
     * Serves both id and room_id. It can yield null for a JSON null, and the elvis throws in
     * fromJson are what make those two keys required.
     */
    private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * One list adapter serves groups, labels, members and allowed_viewers. The parameterized type
     * keeps the element type String.
     */
    private val nullableListOfStringAdapter : JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "groups")
    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered for this
     * lookup to succeed. Shared by created, modified, deleted and last_annotation.
     */
    private val  nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(), "created")
    /**
     * Looks up the same String type as stringAdapter. It serves name, mime_type, uploaded_by,
     * letter_label, file and thumbnail.
     */
    private val nullableStringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null comes back as null instead of
     * failing as a primitive int would. Shared by level, page_count and order.
     */
    private val  nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "level")
    /**
     * Boxed Boolean for the same reason; shared by has_unique_permissions and
     * is_password_protected.
     */
    private val  nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "hasUniquePermissions")

  /**
   * Keys may arrive in any order, and a key seen twice keeps its last value because each branch
   * overwrites its local. Example: {"id":"a1","room_id":"r9","extra":1} gives id a1 and roomId r9,
   * leaves every other property null, and skips extra.
   */
  override fun fromJson(reader: JsonReader): CorporateDocumentJson {
    var result_id : String? = null
    var result_groups : List<String>? = null
    var result_created : Date? = null
    var result_modified : Date? = null
    var result_deleted : Date? = null
    var result_name : String? = null
    var result_roomId : String? = null
    var result_level : Int? = null
    var result_mimeType : String? = null
    var result_labels : List<String>? = null
    var result_pageCount : Int? = null
    var result_uploadedBy : String? = null
    var result_members : List<String>? = null
    var result_letterLabel : String? = null
    var result_order : Int? = null
    var  result_hasUniquePermissions : Boolean? = null
    var  result_allowedViewers : List<String>? = null
    var result_file: String? = null
    var result_annotationUpdate:Date? = null
    var result_thumbnail: String? = null
    var result_isPasswordProtected: Boolean? = null

    // Fails unless the next token opens an object. The endObject after the loop consumes the
    // closing brace.
    reader.beginObject();
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 ->
            // id must not be null
          result_id  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
          // groups was nullable
          result_groups  = nullableListOfStringAdapter.fromJson(reader)
        2 ->
          // created was nullable
          result_created  = nullableDateAdapter.fromJson(reader)
        3 ->
          // modified was nullable
          result_modified  = nullableDateAdapter.fromJson(reader)
        4 ->
          // deleted was nullable
          result_deleted  = nullableDateAdapter.fromJson(reader)
        5 ->
          // name was nullable
          result_name = nullableStringAdapter.fromJson(reader)

        // A JSON null for room_id throws here at once, while an absent room_id is caught only
        // after the loop.
        6 ->
          // roomId must not be null
          result_roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id", reader)
        7 ->
          // level was nullable
          result_level  = nullableIntAdapter.fromJson(reader)
        8 ->
          // mimeType was nullable
          result_mimeType = nullableStringAdapter.fromJson(reader)
        9 ->
          // labels was nullable
          result_labels  = nullableListOfStringAdapter.fromJson(reader)
        10 ->
          // pageCount was nullable
          result_pageCount = nullableIntAdapter.fromJson(reader)
        11 ->
          // uploadedBy was nullable
          result_uploadedBy = nullableStringAdapter.fromJson(reader)
        12 ->
          // members was nullable
          result_members = nullableListOfStringAdapter.fromJson(reader)
        13 ->
          // letterLabel was nullable
          result_letterLabel  = nullableStringAdapter.fromJson(reader)
        14 ->
          // order was nullable
          result_order  = nullableIntAdapter.fromJson(reader)
        15 ->
          // hasUniquePermissions was nullable
          result_hasUniquePermissions  = nullableBooleanAdapter.fromJson(reader)
        16 ->
          // allowedViewers was nullable
          result_allowedViewers  = nullableListOfStringAdapter.fromJson(reader)
        17 ->
          // file was nullable
          result_file = nullableStringAdapter.fromJson(reader)
        18 ->
          // annotationUpdate was nullable
          result_annotationUpdate = nullableDateAdapter.fromJson(reader)
        19 ->
          // thumbnail was nullable
          result_thumbnail = nullableStringAdapter.fromJson(reader)
        20 ->
          // isPasswordProtected was nullable
          result_isPasswordProtected = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Comes after skipName because selectName leaves an unknown name unread. skipValue then
          // drops the whole value, nested arrays or objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Arguments are positional and must follow the property order of CorporateDocumentJson. These
    // checks catch keys that never appeared: {"id":"a1"} throws missingProperty for roomId here,
    // whereas {"id":"a1","room_id":null} already failed in branch 6.
    return CorporateDocumentJson(
        result_id?:throw Util.missingProperty("id", "id", reader),
        result_groups,
        result_created,
        result_modified,
        result_deleted,
        result_name,
        result_roomId?:throw Util.missingProperty("roomId", "room_id", reader),
        result_level,
        result_mimeType,
        result_labels,
        result_pageCount,
        result_uploadedBy,
        result_members,
        result_letterLabel,
        result_order,
      result_hasUniquePermissions,
        result_allowedViewers,
        result_file,
      result_annotationUpdate,
      result_thumbnail,
      result_isPasswordProtected
    )
  }

  /**
   * Writes all 21 keys in the order of options, null properties included. Nulls go out through the
   * adapters, so whether those keys appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CorporateDocumentJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer,  value.id)
    writer.name("groups")
    nullableListOfStringAdapter.toJson(writer, value.groups)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value.created)
    writer.name("modified")
    nullableDateAdapter.toJson(writer, value.modified)
    writer.name("deleted")
    nullableDateAdapter.toJson(writer, value.deleted)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("room_id")
    stringAdapter.toJson(writer, value.roomId)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("mime_type")
    nullableStringAdapter.toJson(writer, value.mimeType)
    writer.name("labels")
    nullableListOfStringAdapter.toJson(writer, value.labels)
    writer.name("page_count")
    nullableIntAdapter.toJson(writer, value.pageCount)
    writer.name("uploaded_by")
    nullableStringAdapter.toJson(writer, value.uploadedBy)
    writer.name("members")
    nullableListOfStringAdapter.toJson(writer, value.members)
    writer.name("letter_label")
    nullableStringAdapter.toJson(writer, value.letterLabel)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value.order)
    writer.name("has_unique_permissions")
    nullableBooleanAdapter.toJson(writer, value.hasUniquePermissions)
    writer.name("allowed_viewers")
    nullableListOfStringAdapter.toJson(writer, value.allowedViewers)
    writer.name("file")
    nullableStringAdapter.toJson(writer, value.file)
    writer.name("last_annotation")
    nullableDateAdapter.toJson(writer, value.annotationUpdate)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("is_password_protected")
    nullableBooleanAdapter.toJson(writer, value.isPasswordProtected)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the model type, so the adapter can be told apart when printed.
   */
  override fun toString(): String = javaClass.let {
    "GeneratedJsonAdapter(${"CorporateDocumentJson"})"
  }
}
