/*
 * Holds one meeting document as read from JSON, with each property bound to its snake_case key by
 * @Json. Only id is non-null, so the paired adapter rejects input without an id. Every other key
 * may be absent or null, and its property then stays null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MeetingDocumentJson(
    @Json(name = "letter_label") val letterLabel: String?,
    @Json(name = "level") val level: Int?,
    @Json(name = "order") val order: Int?,
    @Json(name = "page_count") val pageCount: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "has_unique_permissions") val hasUniquePermissions: Boolean?,
    @Json(name = "id") val id: String,
    @Json(name = "mime_type") val mimeType: String?,
    @Json(name = "labels") val labels: List<String>?,
    @Json(name = "allowed_viewers") val allowedViewers: List<String>?,
    @Json(name = "file") val file: String?,
    @Json(name = "last_annotation") val annotationUpdate: Date?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "is_password_protected") val isPasswordProtected: Boolean?,
    @Json(name = "created") val created: Date?,
    @Json(name = "replaced_at") val replacedAt: Date?
)
