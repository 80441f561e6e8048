package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import java.util.Date

/**
 * [JsonAdapter] for [HistoryResult].
 *
 * DO NOT EDIT: this file was generated with Moshi's codegen module.
 */
internal class HistoryResultJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<HistoryResult<T>>() {
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
      }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("action_time", "action_title",
      "action_flag", "action_by", "segments")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "actionTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionTitle")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "actionBy")

  private val listOfSegmentJsonOfTNullableAnyAdapter: JsonAdapter<List<SegmentJson<T>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(SegmentJson::class.java, types[0])), emptySet(), "segments")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): HistoryResult<T> {
    var actionTime: Date? = null
    var actionTitle: String? = null
    var actionFlag: String? = null
    var actionBy: MemberJson? = null
    var segments: List<SegmentJson<T>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actionTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionTime",
              "action_time", reader)
        }

        1 -> {
          actionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionTitle",
              "action_title", reader)
        }

        2 -> {
          actionFlag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionFlag",
              "action_flag", reader)
        }

        3 -> {
          actionBy = nullableMemberJsonAdapter.fromJson(reader)
        }

        4 -> {
          segments = listOfSegmentJsonOfTNullableAnyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("segments", "segments", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HistoryResult<T>(
        actionTime = actionTime ?: throw Util.missingProperty("actionTime", "action_time", reader),
        actionTitle = actionTitle ?: throw Util.missingProperty("actionTitle", "action_title",
            reader),
        actionFlag = actionFlag ?: throw Util.missingProperty("actionFlag", "action_flag", reader),
        actionBy = actionBy,
        segments = segments ?: throw Util.missingProperty("segments", "segments", reader)
    )
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value: HistoryResult<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_time")
    dateAdapter.toJson(writer, value.actionTime)
    writer.name("action_title")
    stringAdapter.toJson(writer, value.actionTitle)
    writer.name("action_flag")
    stringAdapter.toJson(writer, value.actionFlag)
    writer.name("action_by")
    nullableMemberJsonAdapter.toJson(writer, value.actionBy)
    writer.name("segments")
    listOfSegmentJsonOfTNullableAnyAdapter.toJson(writer, value.segments)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HistoryResult").append(')')
    }
}
