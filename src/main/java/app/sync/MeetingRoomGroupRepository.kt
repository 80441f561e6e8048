/*
 * Serves MeetingsSource by awaiting one of three deferred DAOs on each call and mapping its
 * result: meeting lists come from ItemDao2, a name lookup comes from LabelDao and a delete goes
 * through ItemDao.
 */
package app.sync

import androidx.lifecycle.LiveData
import app.mapping.toMeetingDetail
import app.mapping.toProjectJson
import app.meeting.db.ItemDao
import app.meeting.db.ItemDao2
import app.meeting.db.LabelDao
import app.meeting.model.Meeting
import app.ui.meetings.MeetingsSource
import app.util.mapList
import kotlinx.coroutines.Deferred

class MeetingRoomGroupRepository(
    private val meetingDao: Deferred<ItemDao2>,
    private val roomDao: Deferred<ItemDao>,
    private val groupDao: Deferred<LabelDao>
) : MeetingsSource {

    override suspend fun getMeetingsLive(
        roomId: String?,
        groupId: String?
    ): LiveData<List<Meeting>> {
        // A null roomId takes priority, so observeAll is used even when groupId is set; groupId
        // only narrows the query when roomId is also given.
        val children = when {
            roomId == null -> meetingDao.await().observeAll()
            groupId == null -> meetingDao.await().observeChildren(roomId)
            else -> meetingDao.await().observeRange(roomId, groupId)
        }
        return children.mapList { it.toMeetingDetail() }
    }

    /**
     * Gives the name of the first match, or null when findLabelsByName returns an empty list.
     */
    override suspend fun getMeetingById(meetingId: String) = groupDao
        .await()
        .findLabelsByName(meetingId)
        .firstOrNull()?.name

    override suspend fun deleteMeeting(meetingId: String) = roomDao
        .await()
        .deleteById(meetingId)
        ?.toProjectJson()
}
