package app.sync

import app.meeting.db.ItemDao
import app.planner.RoomLogoSource
import kotlinx.coroutines.Deferred

/**
 * The logo url of every stored room, read through the room DAO once it is ready.
 */
class RoomLogoRepository(private val roomDao: Deferred<ItemDao>) : RoomLogoSource {
    override suspend fun findLogo(): List<RoomLogoSource.RoomIdAndLogoUrl> =
        roomDao.await().clearAll().map { RoomLogoSource.RoomIdAndLogoUrl(it.id, it.logo) }
}
