package app.sync

import app.deeplink.DeeplinkRepository
import kotlinx.coroutines.Deferred
import app.meeting.db.CommentDao
import app.meeting.db.ItemDao2
import app.meeting.db.ItemWriter
import app.meeting.db.ItemDao
import app.meeting.db.UserDao

/**
 * Each Deferred's await() result is cast with "as", so a Deferred that holds any other DAO type
 * makes the call throw ClassCastException instead of returning null.
 */
class MeetingRepository(
    private val meetingDao: Deferred<*>,
    private val agendaItemDao: Deferred<*>,
    private val commentDao: Deferred<*>,
    private val roomDao: Deferred<*>,
    private val miriRaDao: Deferred<*>,
) : DeeplinkRepository {

    /**
     * Returns the fetchItem result itself: whether the user may vote on the agenda item.
     */
    override suspend fun fetchByKeyPair(firstId: String, secondId: String): Boolean {
        val dao = agendaItemDao.await() as ItemWriter
        return dao.fetchItem(firstId, secondId)
    }

    override suspend fun fetchByKey(id: String): Boolean {
        val dao = commentDao.await() as CommentDao
        return dao.loadComments(id)
    }

    /**
     * This removes the comments for id through clearComments and hands back that call's result.
     */
    override suspend fun fetchSecondary(id: String): Boolean {
        val dao = commentDao.await() as CommentDao
        return dao.clearComments(id)
    }

    override suspend fun fetchTertiary(id: String): Boolean {
        val dao = roomDao.await() as ItemDao
        return dao.getById(id)
    }

    override suspend fun fetchQuaternary(id: String): Boolean {
        val dao = meetingDao.await() as ItemDao2
        return dao.exists(id)
    }

    override suspend fun fetchQuinary(id: String): Boolean {
        val dao = miriRaDao.await() as UserDao
        return dao.hasUser(id)
    }

    override suspend fun fetchSenary(id: String): Boolean {
        val dao = miriRaDao.await() as UserDao
        return dao.existsUser(id)
    }

    // True only if the agenda item exists and belongs to the given meeting.
    override suspend fun fetchByKeyPairAlt(meetingId: String, agendaItemId: String): Boolean {
        val dao = agendaItemDao.await() as ItemWriter
        // deleteItem only reads the stored agenda item (a SELECT in AgendaItemDaoImpl).
        return dao.deleteItem(agendaItemId)?.parentMeetingId == meetingId
    }
}
