/*
 * Describes a room as the API sends it, with @Json binding each snake_case key to a camelCase
 * property.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * For Moshi to build the object, non-null properties without defaults, such as id, created and
 * userRole, must appear with non-null values. The nullable ones may be missing or null. As a plain
 * class rather than a data class, two instances compare by identity and have no copy or component
 * functions. The "settings" key is read into roomSettings, so that Kotlin name differs from its
 * JSON key.
 */
@JsonClass(generateAdapter = true)
class RoomJson(
  @Json(name = "agenda_permissions")
  val agendaPermissions: Boolean,
  @Json(name = "created")
  val created: Date,
  @Json(name = "id")
  val id: String,
  @Json(name = "modified")
  val modified: Date,
  @Json(name = "logo")
  val logo: String?,
  @Json(name = "name")
  val name: String,
  @Json(name = "slug")
  val slug: String,
  @Json(name = "user_role")
  val userRole: Int,
  @Json(name = "is_meeting_organiser")
  val isMeetingOrganiser: Boolean,
  @Json(name = "member_uuid")
  val memberUuid: String?,
  @Json(name = "private_documents_enabled")
  val privateDocumentsEnabled: Boolean,
  @Json(name = "default_security")
  val defaultSecurity: Int,
  @Json(name = "default_timezone")
  val defaultTimezone: String,
  @Json(name = "logo_background_color")
  val logoBackgroundColor: String?,
  @Json(name = "logo_foreground_color")
  val logoForegroundColor: String?,
  @Json(name = "download_disabled")
  val downloadDisabled: Boolean,
  @Json(name = "use_full_text_search")
  val useFullTextSearch: Boolean,
  @Json(name = "logo_position")
  val logoPosition: Int?,
  @Json(name = "feedback_enabled")
  val feedbackEnabled: Boolean?,
  @Json(name = "require_explanation_for_minute_status_changes")
  val requireExplanationForMinuteStatusChange: Boolean?,
  @Json(name = "minutes_enabled")
  val minutesEnabled: Boolean?,
  @Json(name = "comments_enabled")
  val commentsEnabled: Boolean?,
  @Json(name = "allows_copy_paste_in_documents")
  val allowsCopyPasteInDocuments: Boolean?,
  @Json(name = "show_watermark_on_preview")
  val showWatermarkOnPreview: Boolean?,
  @Json(name = "allows_access_to_library")
  val allowsAccessToLibrary: Boolean?,
  @Json(name = "settings")
  val roomSettings: RoomSettings?
)
