/*
 * Implements DocumentRoomLink for a file viewer document reached through a meeting, carrying its
 * level, room projection and user states plus the meeting id. The meeting id stays private but
 * counts in equality, so the same document and room under two meetings give two unequal values.
 */
package app.comment.relation

import app.documents.FileViewerDocument
import app.model.UserStateModel

/** Relates a [FileViewerDocument] to a [meetingId] and [DocumentRoomLink.RoomProjection] */
class MeetingFileViewerDocumentRelationship(
    override val document: FileViewerDocument,
    override val level: Int?,
    private val meetingId: String,
    override val room: DocumentRoomLink.RoomProjection,
    override val states: List<UserStateModel>,
) : DocumentRoomLink {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingFileViewerDocumentRelationship) return false
        if (document != other.document) return false
        if (level != other.level) return false
        if (meetingId != other.meetingId) return false
        if (room != other.room) return false
        if (states != other.states) return false
        return true
    }

    override fun hashCode(): Int {
        var result = document.hashCode()
        // A null level hashes as 0, the same as level 0; equals still separates them, so they
        // share only the hash.
        result = 31 * result + (level ?: 0)
        result = 31 * result + meetingId.hashCode()
        result = 31 * result + room.hashCode()
        result = 31 * result + states.hashCode()
        return result
    }

    override fun toString(): String {
        return "MeetingFileViewerDocumentRelationship(document=$document, level=$level, meetingId=$meetingId, room=$room, states=$states)"
    }
}
