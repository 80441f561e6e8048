/*
 * Holds the rooms being synced plus the current room id and name.
 */
package sync3

import ch.velsator.boardroom.sync.api.models.RoomJson
import ch.velsator.boardroom.sync.api.models.ElnoLorResponse

class SyncRoomStore {
    private val rooms = mutableListOf<RoomSyncState>()

    var elnoLorResponse: ElnoLorResponse? = null

    val roomList get() = rooms

    var currentRoomId: String? = null

    var currentRoomName: String? = null

    fun addRoom(room: RoomJson) {
        rooms.add(RoomSyncState(room.id, room))
    }

    /**
     * Returns the first room added with this id; addRoom does not deduplicate ids, and a missing
     * id throws NoSuchElementException.
     */
    fun findRoom(id: String): RoomSyncState {
        return rooms.first { it.roomId == id }
    }
}
