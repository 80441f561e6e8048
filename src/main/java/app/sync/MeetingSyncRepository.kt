/*
 * Implements MeetingDataSource and MeetingActionRepository over three deferred DAOs, awaiting only
 * the one each call needs. SchedulerProvider members are delegated to dispatchersProvider, which
 * defaults to DefaultSchedulerProvider.INSTANCE. To store a topic, the code first searches the
 * meeting's nested topic tree for it, then passes it with the meeting's id, start and end to
 * ItemDao2.
 */
package app.sync

import app.mapping.toFullMeetingDetail
import app.mapping.toVotingItem
import app.meeting.db.DocumentRepository
import app.meeting.db.ItemDao2
import app.meeting.db.ItemWriter
import app.meeting.schedule.MeetingDataSource
import app.ralveren.MeetingActionRepository
import app.model.AgendaItemVotingUpdate
import app.model.LastOpenMeetingStateModel as LastOpenMeetingState
import app.util.asLiveData
import androidx.lifecycle.map
import ch.velsator.boardroom.sync.api.models.MeetingJson
import ch.velsator.boardroom.sync.api.models.TopicJson
import feedback.FeedbackForm
import kotlinx.coroutines.Deferred
import java.util.Date

@Suppress("TooManyFunctions")
class MeetingSyncRepository(
    private val meetingDao: Deferred<ItemDao2>,
    private val agendaItemDao: Deferred<ItemWriter>,
    private val documentDao: Deferred<DocumentRepository>,
    private val dispatchersProvider: app.schedulers.SchedulerProvider =
        app.schedulers.DefaultSchedulerProvider.INSTANCE
) : MeetingDataSource,
    MeetingActionRepository,
    app.schedulers.SchedulerProvider by dispatchersProvider {

    override suspend fun setMeetingFlag(
        meetingId: String,
        flag: Boolean
    ) = meetingDao.await().updateDirty(meetingId, flag)

    /**
     * The DAO is awaited inside the block given to asLiveData, so this function does not suspend,
     * and a null row maps to null.
     */
    override fun observeMeeting(meetingId: String) = asLiveData {
        meetingDao
            .await()
            .observeById(meetingId)
            .map { it?.toFullMeetingDetail() }
    }

    override suspend fun updateMeeting(
        meetingId: String,
        feedback: FeedbackForm?
    ) {
        // When feedback is null, every feedback argument is null, but the meeting id is still
        // passed to searchItems.
        meetingDao.await().searchItems(
            meetingId,
            feedback?.id,
            feedback?.deeplink,
            feedback?.unreadAnswers,
            feedback?.totalAnswers
        )
    }

    override suspend fun storeMeetingTopic(
        meeting: MeetingJson,
        topicId: String
    ) {
        // If topics is null or the id is not found anywhere in the tree, the call returns without
        // writing.
        val topics = meeting.topics ?: return
        val topic = topics.findTopic(topicId) ?: return
        val update = AgendaItemVotingUpdate(topic)
        meetingDao.await().moveItem(update, meeting.id, meeting.start, meeting.end)
    }

    override suspend fun getDocuments(meetingId: String) = documentDao
        .await()
        .getDocumentPreview(meetingId)

    override suspend fun findAgendaItem(meetingId: String) = agendaItemDao
        .await()
        .deleteItem(meetingId)?.toVotingItem()

    override suspend fun recordMeetingAccess(meetingId: String) = meetingDao
        .await()
        .saveMeetingIfExists(LastOpenMeetingState(meetingId, Date()))

    // Depth-first search through the nested topics
    private fun List<TopicJson>.findTopic(id: String): TopicJson? {
        // Each topic is checked before its children, so for A (child B) and then C, a search for C
        // visits A, B, C, and the first match wins if ids repeat.
        for (topic in this) {
            if (topic.id == id) return topic
            val found = topic.topics?.findTopic(id)
            if (found != null) return found
        }
        return null
    }
}
