/*
 * Checks whether the local user is among a meeting's members, always answering false for
 * decision-type meetings and for meetings with no agenda items or members.
 */
package melrivik

import app.agenda.EventType
import app.agenda.Meeting
import app.main.RoomMemberIdentity

class OwnMemberChecker(
    private val ownRoomMember: RoomMemberIdentity,
) {

    suspend fun isOwnMemberInvolved(meeting: Meeting): Boolean =
        when {
            meeting.type == EventType.Decision || meeting.agendaItems.isEmpty() || meeting.membersList.isEmpty() -> false
            meeting.membersList.any {
                // The own member id is fetched again for each member checked, using the meeting's
                // room id.
                it.memberId == ownRoomMember.fetchOwnMemberId(meeting.roomId)
            } -> true

            else -> false
        }
}
