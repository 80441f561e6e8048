/*
 * Holds one document record from the sync API: each @Json name maps a snake_case key to a
 * camelCase property, and only id and roomId are non-null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * generateAdapter = true makes Moshi look for CorporateDocumentJsonJsonAdapter in this package.
 * The key last_annotation maps to annotationUpdate, not to a matching name.
 */
@JsonClass(generateAdapter = true)
data class CorporateDocumentJson(
    @Json(name = "id") val id: String,
    @Json(name = "groups") val groups: List<String>?,
    @Json(name = "created") val created: Date?,
    @Json(name = "modified") val modified: Date?,
    @Json(name = "deleted") val deleted: Date?,
    @Json(name = "name") val name: String?,
    @Json(name = "room_id") val roomId: String,
    @Json(name = "level") val level: Int?,
    @Json(name = "mime_type") val mimeType: String?,
    @Json(name = "labels") val labels: List<String>?,
    @Json(name = "page_count") val pageCount: Int?,
    @Json(name = "uploaded_by") val uploadedBy: String?,
    @Json(name = "members") val members: List<String>?,
    @Json(name = "letter_label") val letterLabel: String?,
    @Json(name = "order") val order: Int?,
    @Json(name = "has_unique_permissions") val hasUniquePermissions: Boolean?,
    @Json(name = "allowed_viewers") val allowedViewers: List<String>?,
    @Json(name = "file") val file: String?,
    @Json(name = "last_annotation") val annotationUpdate: Date?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "is_password_protected") val isPasswordProtected: Boolean?
)
