package app.data

import kotlinx.coroutines.flow.Flow

/**
 * Room-wide state read from the stored rooms.
 */
interface RoomListRepository {
    /** Whether the stored rooms call for the meeting icons; re-emitted when rooms change. */
    fun observeRooms(): Flow<Boolean>
}
