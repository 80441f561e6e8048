/*
 * Returns the meeting leader's member name, or an empty string if no member matches.
 */
package app.feedback2

import app.agenda.Meeting

class OwnAttendeeNameResolver {

    fun resolveOwnAttendeeName(meeting: Meeting): String {
        return meeting.membersList.firstOrNull { it.memberId == meeting.meetingLeader }?.name ?: ""
    }
}
