package app.sync

import kotlinx.coroutines.Deferred

/**
 * The repository RoomRepositoryModule.provideMeetingRepository builds over one DAO. Nothing reads
 * through this class yet.
 */
class MeetingFeedbackDaoWrapper(private val dao: Deferred<*>)
