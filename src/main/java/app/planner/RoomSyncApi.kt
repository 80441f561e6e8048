package app.planner

import ch.velsator.boardroom.sync.api.models.ElnoLorResponse
import ch.velsator.boardroom.sync.api.models.RoomJson
import sync3.RoomSyncState

interface RoomSyncApi {
    suspend fun saveRooms(docs: List<*>)
    /**
     * This takes thirteen lists by position. Several lists share a meaning, so a swapped pair
     * still compiles.
     */
    suspend fun saveRoomDetails(room: RoomJson, members: List<*>, settings: List<*>, files: List<*>, comments: List<*>, attachments: List<*>, sections: List<*>, files2: List<*>, sections2: List<*>, files3: List<*>, flags: List<*>, files4: List<*>, sections3: List<*>, orders: List<*>)
    suspend fun saveFiles(files: List<*>)
    suspend fun saveMembers(members: List<*>)
    suspend fun saveElnoLor(body: ElnoLorResponse)
    suspend fun saveRoomWithFeatures(documents: RoomJson, sync: RoomSyncState)
}
