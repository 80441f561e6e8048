/*
 * Sealed contract for a document tied to a room, with a nullable level and user states.
 */
package app.comment.relation

import app.documents.FileViewerDocument
import app.model.UserStateModel

sealed interface DocumentRoomLink {

    val document: FileViewerDocument
    val level: Int?
    val room: RoomProjection
    val states: List<UserStateModel>

    /**
     * Room settings on copy-paste and preview watermark, either of which may be null.
     */
    data class RoomProjection(
        val allowsCopyPasteInDocuments: Boolean?,

        val showWatermarkOnPreview: Boolean?
    )
}
