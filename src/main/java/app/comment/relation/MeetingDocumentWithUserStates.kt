/*
 * Joins a meeting document with its user state records and a DocumentMeetingProjection, and
 * compares, hashes and prints all three fields by hand. The user state list compares by element
 * and order, so the same states listed in another order make an unequal object.
 */
package app.comment.relation

import app.model.MeetingDocumentModel
import app.model.UserStateModel

class MeetingDocumentWithUserStates(
    val document: MeetingDocumentModel,
    val userStates: List<UserStateModel>,
    val meetingStartDate: DocumentMeetingProjection,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingDocumentWithUserStates) return false
        if (document != other.document) return false
        if (userStates != other.userStates) return false
        if (meetingStartDate != other.meetingStartDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = document.hashCode()
        result = 31 * result + userStates.hashCode()
        result = 31 * result + meetingStartDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "MeetingDocumentWithUserStates(document=$document, userStates=$userStates, meetingStartDate=$meetingStartDate)"
    }
}
