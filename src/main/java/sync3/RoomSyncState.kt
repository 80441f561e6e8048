package sync3

import ch.velsator.boardroom.sync.api.models.RoomJson
import ch.velsator.boardroom.sync.api.models.ElnoLorResponse

/**
 * elnoLorResponse starts null and can be set later.
 */
class RoomSyncState(
    val roomId: String,
    val room: RoomJson,
    var elnoLorResponse: ElnoLorResponse? = null
)
