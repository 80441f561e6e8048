/*
 * Feedback is shown only for non-Decision meetings, while the network is connected, when the own
 * room member attends. The suspending membership check runs only if both cheaper checks pass.
 */
package app.feedback2

import app.agenda.EventType
import app.agenda.Meeting
import app.meeting.schedule.OwnRoomMemberChecker
import app.network.NetworkMonitor

class FeedbackVisibilityChecker(
    private val connectivityManager: NetworkMonitor,
    private val isUserAttendee: OwnRoomMemberChecker
) {
    suspend fun shouldShowFeedback(meeting: Meeting): Boolean {
        return meeting.type != EventType.Decision && connectivityManager.isConnected && isUserAttendee.isOwnRoomMemberInMeeting(meeting)
    }
}
