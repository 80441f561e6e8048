/*
 * Describes one private document as it travels in JSON. id and room_id are required. Every other
 * key may be absent or null. Each property maps to the snake_case key in its @Json annotation, and
 * PrivateDocumentJsonJsonAdapter reads and writes it.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * isPasswordProtected is the only var, so it is the only property that can be reassigned after
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class PrivateDocumentJson(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "created") val created: Date?,
    @param:Json(name = "modified") val modified: Date?,
    @param:Json(name = "deleted") val deleted: Date?,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "file") val file: String?,
    @param:Json(name = "room_id") val roomId: String,
    @param:Json(name = "mime_type") val mimeType: String?,
    @param:Json(name = "labels") val labels: List<String>?,
    @param:Json(name = "page_count") val pageCount: Int?,
    @param:Json(name = "owner_id") val ownerId: String?,
    @param:Json(name = "thumbnail") val thumbnail: String?,
    @param:Json(name = "last_annotation") val annotationUpdate: Date?,
    @param:Json(name = "is_password_protected") var isPasswordProtected: Boolean?
)
