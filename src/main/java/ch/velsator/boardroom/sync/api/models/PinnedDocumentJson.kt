/*
 * Carries one pinned-document record whose nine fields are all nullable. The Json annotations map
 * document_id to id, and topic, meeting and room to topicId, meetingId and roomId.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PinnedDocumentJson(
        @Json(name = "document_id") val id: String?,
        @Json(name = "document_type") val documentType: String?,
        @Json(name = "topic") val topicId: String?,
        @Json(name = "meeting") val meetingId: String?,
        @Json(name = "room") val roomId: String?,
        @Json(name = "order") val order: Int?,
        @Json(name = "created") val created: Date?,
        @Json(name = "modified") val modified: Date?,
        @Json(name = "identifier") val identifier: String?
)
