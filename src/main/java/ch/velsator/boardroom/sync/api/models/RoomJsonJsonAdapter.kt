/*
 * Converts between a room's JSON object and RoomJson using Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each against the options table. It stores each
 * value in a local through one of the type adapters fetched from the Moshi instance at
 * construction, then builds RoomJson once the object closes. toJson writes all 26 keys back in the
 * same order as the table, so both directions use the same JSON names, including "settings" for
 * roomSettings.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class RoomJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomJson>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson must follow this exact order. Inserting a key in the middle shifts every later
   * branch. For example, "user_role" is at index 7 and lands in userRole.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agenda_permissions",
      "created", "id", "modified", "logo", "name", "slug", "user_role", "is_meeting_organiser",
      "member_uuid", "private_documents_enabled", "default_security", "default_timezone",
      "logo_background_color", "logo_foreground_color", "download_disabled",
      "use_full_text_search", "logo_position", "feedback_enabled",
      "require_explanation_for_minute_status_changes", "minutes_enabled", "comments_enabled",
      "allows_copy_paste_in_documents", "show_watermark_on_preview", "allows_access_to_library",
      "settings")

  /**
   * Every non-nullable Boolean property shares this one adapter, not only agendaPermissions; the
   * name passed is just the first property that uses it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "agendaPermissions")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter has the same String type as stringAdapter but allows null, so logo, memberUuid
   * and the two logo colours can carry JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userRole")

  /**
   * javaObjectType asks Moshi for the boxed Integer type, so null is a legal value here, unlike
   * the primitive Int::class.java used for intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "logoPosition")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "feedbackEnabled")

  /**
   * Moshi supplies the adapter for the nested settings object; a JSON null there leaves
   * roomSettings null.
   */
  private val nullableRoomSettingsAdapter: JsonAdapter<RoomSettings?> =
      moshi.adapter(RoomSettings::class.java, emptySet(), "roomSettings")

  override fun fromJson(reader: JsonReader): RoomJson {
    // Every property starts as null so that, after the loop, null means the key never appeared;
    // that is how missing required keys are detected.
    var agendaPermissions: Boolean? = null
    var created: Date? = null
    var id: String? = null
    var modified: Date? = null
    var logo: String? = null
    var name: String? = null
    var slug: String? = null
    var userRole: Int? = null
    var isMeetingOrganiser: Boolean? = null
    var memberUuid: String? = null
    var privateDocumentsEnabled: Boolean? = null
    var defaultSecurity: Int? = null
    var defaultTimezone: String? = null
    var logoBackgroundColor: String? = null
    var logoForegroundColor: String? = null
    var downloadDisabled: Boolean? = null
    var useFullTextSearch: Boolean? = null
    var logoPosition: Int? = null
    var feedbackEnabled: Boolean? = null
    var requireExplanationForMinuteStatusChanges: Boolean? = null
    var minutesEnabled: Boolean? = null
    var commentsEnabled: Boolean? = null
    var allowsCopyPasteInDocuments: Boolean? = null
    var showWatermarkOnPreview: Boolean? = null
    var allowsAccessToLibrary: Boolean? = null
    var settings: RoomSettings? = null
    reader.beginObject()
    // Keys may arrive in any order. If a key is repeated, it is read again and the later value
    // overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails at once with unexpectedNull, naming
        // both the Kotlin property and the JSON key. An absent key is only caught after the loop.
        0 -> agendaPermissions = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("agendaPermissions", "agenda_permissions", reader)
        1 -> created = dateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("created", "created", reader)
        2 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        3 -> modified = dateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("modified", "modified", reader)
        // Optional properties end up null whether the value is JSON null or the key is absent
        // altogether.
        4 -> logo = nullableStringAdapter.fromJson(reader)
        5 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        6 -> slug = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("slug", "slug", reader)
        7 -> userRole = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userRole", "user_role", reader)
        8 -> isMeetingOrganiser = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isMeetingOrganiser", "is_meeting_organiser", reader)
        9 -> memberUuid = nullableStringAdapter.fromJson(reader)
        10 -> privateDocumentsEnabled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("privateDocumentsEnabled", "private_documents_enabled", reader)
        11 -> defaultSecurity = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultSecurity", "default_security", reader)
        12 -> defaultTimezone = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultTimezone", "default_timezone", reader)
        13 -> logoBackgroundColor = nullableStringAdapter.fromJson(reader)
        14 -> logoForegroundColor = nullableStringAdapter.fromJson(reader)
        15 -> downloadDisabled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("downloadDisabled", "download_disabled", reader)
        16 -> useFullTextSearch = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("useFullTextSearch", "use_full_text_search", reader)
        17 -> logoPosition = nullableIntAdapter.fromJson(reader)
        18 -> feedbackEnabled = nullableBooleanAdapter.fromJson(reader)
        19 -> requireExplanationForMinuteStatusChanges = nullableBooleanAdapter.fromJson(reader)
        20 -> minutesEnabled = nullableBooleanAdapter.fromJson(reader)
        21 -> commentsEnabled = nullableBooleanAdapter.fromJson(reader)
        22 -> allowsCopyPasteInDocuments = nullableBooleanAdapter.fromJson(reader)
        23 -> showWatermarkOnPreview = nullableBooleanAdapter.fromJson(reader)
        24 -> allowsAccessToLibrary = nullableBooleanAdapter.fromJson(reader)
        25 -> settings = nullableRoomSettingsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value of an unknown key is skipped, including nested objects or arrays, so
          // extra fields from the server do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace. The missing-property checks below then run in argument
    // order, so only the first absent required key among the thirteen is reported.
    reader.endObject()
    // The local read from "require_explanation_for_minute_status_changes" feeds the singular-named
    // constructor parameter, and settings becomes roomSettings, so the Kotlin names differ from
    // the JSON ones here.
    return RoomJson(
        agendaPermissions = agendaPermissions ?:
            throw Util.missingProperty("agendaPermissions", "agenda_permissions", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        modified = modified ?: throw Util.missingProperty("modified", "modified", reader),
        logo = logo,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        userRole = userRole ?: throw Util.missingProperty("userRole", "user_role", reader),
        isMeetingOrganiser = isMeetingOrganiser ?:
            throw Util.missingProperty("isMeetingOrganiser", "is_meeting_organiser", reader),
        memberUuid = memberUuid,
        privateDocumentsEnabled = privateDocumentsEnabled ?:
            throw Util.missingProperty("privateDocumentsEnabled", "private_documents_enabled",
                reader),
        defaultSecurity = defaultSecurity ?:
            throw Util.missingProperty("defaultSecurity", "default_security", reader),
        defaultTimezone = defaultTimezone ?:
            throw Util.missingProperty("defaultTimezone", "default_timezone", reader),
        logoBackgroundColor = logoBackgroundColor,
        logoForegroundColor = logoForegroundColor,
        downloadDisabled = downloadDisabled ?:
            throw Util.missingProperty("downloadDisabled", "download_disabled", reader),
        useFullTextSearch = useFullTextSearch ?:
            throw Util.missingProperty("useFullTextSearch", "use_full_text_search", reader),
        logoPosition = logoPosition,
        feedbackEnabled = feedbackEnabled,
        requireExplanationForMinuteStatusChange = requireExplanationForMinuteStatusChanges,
        minutesEnabled = minutesEnabled,
        commentsEnabled = commentsEnabled,
        allowsCopyPasteInDocuments = allowsCopyPasteInDocuments,
        showWatermarkOnPreview = showWatermarkOnPreview,
        allowsAccessToLibrary = allowsAccessToLibrary,
        roomSettings = settings
    )
  }

  /**
   * A null RoomJson is refused with a NullPointerException. To write null, callers must wrap the
   * adapter with nullSafe(), which handles null before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: RoomJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options, so output read back by fromJson reaches
    // every branch. Whether nullable values appear as JSON null or are dropped with their key
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("agenda_permissions")
    booleanAdapter.toJson(writer, value_.agendaPermissions)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("modified")
    dateAdapter.toJson(writer, value_.modified)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("user_role")
    intAdapter.toJson(writer, value_.userRole)
    writer.name("is_meeting_organiser")
    booleanAdapter.toJson(writer, value_.isMeetingOrganiser)
    writer.name("member_uuid")
    nullableStringAdapter.toJson(writer, value_.memberUuid)
    writer.name("private_documents_enabled")
    booleanAdapter.toJson(writer, value_.privateDocumentsEnabled)
    writer.name("default_security")
    intAdapter.toJson(writer, value_.defaultSecurity)
    writer.name("default_timezone")
    stringAdapter.toJson(writer, value_.defaultTimezone)
    writer.name("logo_background_color")
    nullableStringAdapter.toJson(writer, value_.logoBackgroundColor)
    writer.name("logo_foreground_color")
    nullableStringAdapter.toJson(writer, value_.logoForegroundColor)
    writer.name("download_disabled")
    booleanAdapter.toJson(writer, value_.downloadDisabled)
    writer.name("use_full_text_search")
    booleanAdapter.toJson(writer, value_.useFullTextSearch)
    writer.name("logo_position")
    nullableIntAdapter.toJson(writer, value_.logoPosition)
    writer.name("feedback_enabled")
    nullableBooleanAdapter.toJson(writer, value_.feedbackEnabled)
    // The JSON key is plural while the RoomJson property is singular, and both directions must
    // keep this pairing.
    writer.name("require_explanation_for_minute_status_changes")
    nullableBooleanAdapter.toJson(writer,
        value_.requireExplanationForMinuteStatusChange)
    writer.name("minutes_enabled")
    nullableBooleanAdapter.toJson(writer, value_.minutesEnabled)
    writer.name("comments_enabled")
    nullableBooleanAdapter.toJson(writer, value_.commentsEnabled)
    writer.name("allows_copy_paste_in_documents")
    nullableBooleanAdapter.toJson(writer, value_.allowsCopyPasteInDocuments)
    writer.name("show_watermark_on_preview")
    nullableBooleanAdapter.toJson(writer, value_.showWatermarkOnPreview)
    writer.name("allows_access_to_library")
    nullableBooleanAdapter.toJson(writer, value_.allowsAccessToLibrary)
    writer.name("settings")
    nullableRoomSettingsAdapter.toJson(writer, value_.roomSettings)
    writer.endObject()
  }

  /**
   * This string describes the adapter for debugging; 30 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RoomJson").append(')') }
}
