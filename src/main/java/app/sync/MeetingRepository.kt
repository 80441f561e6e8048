package app.sync

import app.deeplink.DeeplinkRepository
import app.di.DaoProvider
import app.meeting.db.CommentDao
import app.meeting.db.ItemDao2
import app.meeting.db.ItemWriter
import app.meeting.db.RoomSettingsDao
import app.meeting.db.UserDao

/**
 * Each provider's get() result is cast with "as", so a provider that supplies any other DAO type
 * makes the call throw ClassCastException instead of returning null.
 */
class MeetingRepository(
    private val meetingDao: DaoProvider,
    private val agendaItemDao: DaoProvider,
    private val commentDao: DaoProvider,
    private val roomDao: DaoProvider,
    private val miriRaDao: DaoProvider,
) : DeeplinkRepository {

    /**
     * Returns the fetchItem result itself; fetchByKeyPairAlt reduces the same lookup to a non-null
     * check.
     */
    override suspend fun fetchByKeyPair(firstId: String, secondId: String): Any? {
        val dao = agendaItemDao.get() as ItemWriter
        return dao.fetchItem(firstId, secondId)
    }

    override suspend fun fetchByKey(id: String): Any? {
        val dao = commentDao.get() as CommentDao
        return dao.loadComments(id)
    }

    /**
     * This removes the comments for id through clearComments and hands back that call's result.
     */
    override suspend fun fetchSecondary(id: String): Any? {
        val dao = commentDao.get() as CommentDao
        return dao.clearComments(id)
    }

    override suspend fun fetchTertiary(id: String): Any? {
        val dao = roomDao.get() as RoomSettingsDao
        return dao.findRoom(id)
    }

    override suspend fun fetchQuaternary(id: String): Any? {
        val dao = meetingDao.get() as ItemDao2
        return dao.exists(id)
    }

    override suspend fun fetchQuinary(id: String): Boolean {
        val dao = miriRaDao.get() as UserDao
        return dao.hasDecision(id)
    }

    override suspend fun fetchSenary(id: String): Boolean {
        val dao = miriRaDao.get() as UserDao
        return dao.hasTasks(id)
    }

    // True only if the agenda item exists and belongs to the given meeting.
    override suspend fun fetchByKeyPairAlt(meetingId: String, agendaItemId: String): Boolean {
        val dao = agendaItemDao.get() as ItemWriter
        return dao.fetchItem(meetingId, agendaItemId) != null
    }
}
