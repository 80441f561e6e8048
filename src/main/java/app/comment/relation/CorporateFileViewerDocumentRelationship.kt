/*
 * Implements DocumentRoomLink for a file viewer document. It adds a non-null roomId beside the
 * shared room projection, nullable level and user states.
 */
package app.comment.relation

import app.documents.FileViewerDocument
import app.model.UserStateModel

data class CorporateFileViewerDocumentRelationship(
    override val document: FileViewerDocument,

    override val level: Int?,

    val roomId: String,

    override val room: DocumentRoomLink.RoomProjection,

    override val states: List<UserStateModel>
) : DocumentRoomLink
