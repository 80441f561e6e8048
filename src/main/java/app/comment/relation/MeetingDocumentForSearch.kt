/*
 * Pairs a meeting-linked document with its room name and groups, and turns the bundle into a
 * search result through toSearchResultDocument. Equality, hash code and text form are written by
 * hand over all three fields, with a null room name hashing as 0 and groups compared by element
 * and order.
 */
package app.comment.relation

import app.viewable.ViewableItem
import app.model.GroupModel
import app.meeting.MeetingWithDocument
import app.mapping.toSearchResultDocument
import app.search.model.SearchResult

/**
 * A meeting document with its room name and groups, used for search.
 *
 * @param meetingWithDocument The meeting associated with a document
 */
class MeetingDocumentForSearch(
    val meetingWithDocument: MeetingWithDocument,
    val roomName: String?,
    val groups: List<GroupModel>,
) : ViewableItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingDocumentForSearch) return false
        if (meetingWithDocument != other.meetingWithDocument) return false
        if (roomName != other.roomName) return false
        if (groups != other.groups) return false
        return true
    }

    override fun hashCode(): Int {
        var result = meetingWithDocument.hashCode()
        result = 31 * result + (roomName?.hashCode() ?: 0)
        result = 31 * result + groups.hashCode()
        return result
    }

    override fun toString(): String {
        return "MeetingDocumentForSearch(meetingWithDocument=$meetingWithDocument, roomName=$roomName, groups=$groups)"
    }

    /**
     * Reached through ViewableItem, so search code can render this without knowing the concrete
     * type.
     */
    override fun toViewItem(): SearchResult {
        return this.toSearchResultDocument()
    }
}
