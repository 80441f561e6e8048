package filter

import ch.velsator.boardroom.sync.api.models.RoomJson
import javax.inject.Inject

/**
 * Drops the entries of a fetched room page that cannot be stored: those the server sent as null.
 */
class NonSyncableRoomFilter @Inject constructor() {
    operator fun invoke(rooms: List<RoomJson?>): List<RoomJson> = rooms.filterNotNull()
}
