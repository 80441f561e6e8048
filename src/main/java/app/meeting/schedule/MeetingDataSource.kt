package app.meeting.schedule

import androidx.lifecycle.LiveData
import app.agenda.AgendaItemVotingData
import app.agenda.Meeting
import app.document.MeetingAgendaItemKey
import ch.velsator.boardroom.sync.api.models.MeetingJson
import feedback.FeedbackForm

/**
 * The stored meetings: one meeting to observe, its feedback form, voting topics, documents and
 * access time.
 */
interface MeetingDataSource {
    fun observeMeeting(meetingId: String): LiveData<Meeting?>

    suspend fun updateMeeting(meetingId: String, feedback: FeedbackForm?)

    suspend fun storeMeetingTopic(meeting: MeetingJson, topicId: String)

    suspend fun getDocuments(meetingId: String): MeetingAgendaItemKey?

    suspend fun findAgendaItem(meetingId: String): AgendaItemVotingData?

    suspend fun recordMeetingAccess(meetingId: String)
}
