/*
 * Decides whether preparedness tracking applies to a meeting for the current member. For a
 * preview, hasPendingPreparedness requires agenda items, a meeting that has not ended, the feature
 * enabled for its room, and the member's id in the member list. The checks short-circuit in that
 * order, so the suspending feature lookup runs only when earlier checks pass.
 * isPreparednessRequiredFor takes an already resolved feature flag.
 */
package meeting.progress

import api.messaging.MessagingApi
import app.agenda.Meeting as MeetingPreview
import app.main.RoomMemberIdentity
import app.meeting.model.Meeting
import app.meeting.schedule.MeetingEndChecker

class PreparednessChecker(
    private val featureFlipperRepository: MessagingApi,
    private val ownRoomMember: RoomMemberIdentity,
    private val isUpcomingMeeting: MeetingEndChecker,
) {
    suspend fun hasPendingPreparedness(meeting: MeetingPreview): Boolean {
        return meeting.agendaItems.isNotEmpty() &&
            isUpcomingMeeting.hasNotEnded(meeting) &&
            isPreparednessEnabled(meeting.roomId) &&
            meeting.membersList.any { it.memberId == ownRoomMember.getMemberId(meeting.roomId) }
    }

    suspend fun isPreparednessEnabled(roomId: String?): Boolean {
        // A null roomId yields false without calling the messaging API.
        return roomId != null && featureFlipperRepository.sendMessage(FEATURE_PREPAREDNESS, roomId)
    }

    fun isPreparednessRequiredFor(
        isFeatureEnabled: Boolean,
        meeting: Meeting,
        userId: String?,
    ): Boolean {
        return isFeatureEnabled &&
            meeting.isPublished &&
            meeting.membersId.any { it == userId } &&
            isUpcomingMeeting.hasNotEndedSession(meeting)
    }

    private companion object {
        private const val FEATURE_PREPAREDNESS = "meeting_preparedness_enabled"
    }
}
