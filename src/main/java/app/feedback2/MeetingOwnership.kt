/*
 * A meeting counts as owned when it is non-null and its meetingLeader equals ownMemberId.
 */
package app.feedback2

import app.agenda.Meeting

fun isOwnedBy(meeting: Meeting?, ownMemberId: String): Boolean {
    return meeting != null && meeting.meetingLeader == ownMemberId
}
