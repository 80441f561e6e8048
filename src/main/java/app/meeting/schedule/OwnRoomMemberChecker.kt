/*
 * Reports whether the injected identity's member id for the meeting's room appears among that
 * meeting's members.
 */
package app.meeting.schedule

import app.agenda.Meeting
import app.main.RoomMemberIdentity

class OwnRoomMemberChecker(private val ownRoomMember: RoomMemberIdentity) {

    suspend fun isOwnRoomMemberInMeeting(meeting: Meeting) =
        meeting.membersList.any { it.memberId == ownRoomMember.memberIdIn(meeting.roomId) }

}
