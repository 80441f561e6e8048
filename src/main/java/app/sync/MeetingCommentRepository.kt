package app.sync

import app.schedulers.SchedulerProvider
import kotlinx.coroutines.Deferred

/**
 * The repository RoomRepositoryModule.provideMeetingCommentRepository builds over one DAO. Nothing
 * reads through this class yet.
 */
class MeetingCommentRepository(
    private val dao: Deferred<*>,
    private val dispatchersProvider: SchedulerProvider
)
