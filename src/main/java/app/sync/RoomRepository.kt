package app.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.data.RoomListRepository
import app.mapping.toProjectModel
import app.meeting.db.ItemDao
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import room.Room

/**
 * Room-wide state read through the room DAO once it is ready (RoomRepositoryModule hands it in as
 * Deferred<*>).
 */
class RoomRepository(private val roomDao: Deferred<*>) : RoomListRepository {
    override fun observeRooms(): Flow<Boolean> = flow { emitAll((roomDao.await() as ItemDao).observeAll()) }

    override fun rooms(): LiveData<List<Room>> =
        liveData { emitSource((roomDao.await() as ItemDao).observeAllLive().map { rooms -> rooms.map { it.toProjectModel() } }) }
}
