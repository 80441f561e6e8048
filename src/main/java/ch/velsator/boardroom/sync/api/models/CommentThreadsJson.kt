/*
 * Holds one comment thread as exchanged with the sync API, with each property tied to a snake_case
 * JSON key through @Json. Only id is non-null, so CommentThreadsJsonJsonAdapter requires only id
 * when reading. Every other field may be absent or null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With this annotation, Moshi finds the adapter class named CommentThreadsJsonJsonAdapter by its
 * name instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class CommentThreadsJson(
        @Json(name = "id") val id: String,
        @Json(name = "state") val state: String?,
        @Json(name = "event_id") val eventId: String?,
        @Json(name = "room_id") val roomId: String?,
        @Json(name = "agenda_item_id") val agendaItemId: String?,
        @Json(name = "meeting_document_id") val meetingDocumentId: String?,
        @Json(name = "meeting_document_page") val meetingDocumentPage: Int?,
        @Json(name = "comments") val comments: List<CommentJson>?,
        @Json(name = "unread_comments_count") val unreadCommentsCount: Int?,
        @Json(name = "comments_count") val commentsCount: Int?,
        @Json(name = "created") val created: Date?,
        @Json(name = "modified") val modified: Date?,
        @Json(name = "permissions") val permissions: CommentThreadPermissionJson?,
        @Json(name = "meeting_document_page_x") val meetingDocumentPageX: Float?,
        @Json(name = "meeting_document_page_y") val meetingDocumentPageY: Float?
)
