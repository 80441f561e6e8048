package app.data

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import room.Room

/**
 * Room-wide state read from the stored rooms.
 */
interface RoomListRepository {
    /** Whether the stored rooms call for the meeting icons; re-emitted when rooms change. */
    fun observeRooms(): Flow<Boolean>

    /** The stored rooms with their groups, by name; re-emitted when rooms change. */
    fun rooms(): LiveData<List<Room>>
}
