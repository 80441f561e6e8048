/*
 * Moshi adapter that maps AssigneeJson to and from JSON. fromJson scans keys in any order and
 * requires a non-null value only for type. The other four fields accept a null or a missing value.
 * toJson writes the five keys in a fixed order, and unrecognised input keys are skipped together
 * with their values.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AssigneeJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssigneeJson>() {
  /**
   * Option index order must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "member_id", "email",
      "name", "member")

  private val assigneeTypeAdapter: JsonAdapter<AssigneeType> =
      moshi.adapter(AssigneeType::class.java, emptySet(), "type")

  /**
   * One nullable string adapter is reused for memberId, email and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "memberId")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AssigneeJson").append(')') }

  public override fun fromJson(reader: JsonReader): AssigneeJson {
    var type: AssigneeType? = null
    var memberId: String? = null
    var email: String? = null
    var name: String? = null
    var member: MemberJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = assigneeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // Nullable fields take whatever the adapter returns, so an explicit null and an omitted
        // key both end up as null.
        1 -> memberId = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> member = nullableMemberJsonAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AssigneeJson(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        memberId = memberId,
        email = email,
        name = name,
        member = member
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AssigneeJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    assigneeTypeAdapter.toJson(writer, value_.type)
    writer.name("member_id")
    // Null fields are passed on as they are; whether the key then appears with a null value
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.endObject()
  }
}
