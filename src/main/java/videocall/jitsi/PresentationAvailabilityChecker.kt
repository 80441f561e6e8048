/*
 * Presentation is available only when video calls are enabled and the checker reports the own
 * member involved.
 */
package videocall.jitsi

import app.agenda.Meeting
import melrivik.OwnMemberChecker

class PresentationAvailabilityChecker(
    private val isPresentationModeAvailable: OwnMemberChecker
) {
    suspend fun isAvailable(meeting: Meeting) =
        meeting.isVideoCallEnabled && isPresentationModeAvailable.isOwnMemberInvolved(meeting)
}
