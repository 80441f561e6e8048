/*
 * Saves synced rooms: it deletes through itemDao by the incoming room ids, then upserts each room
 * as a RoomModel, one call per room.
 */
package app.sync

import app.model.RoomModel
import ch.velsator.boardroom.repository.room.MainDatabase
import ch.velsator.boardroom.sync.api.models.RoomJson

internal class RoomSaver(private val rooms: List<RoomJson>) {
    suspend operator fun invoke(database: MainDatabase) {
        database.itemDao().deleteAll(rooms.map(RoomJson::id))
        rooms.forEach {
            database.itemDao().upsert(RoomModel(it))
        }
    }
}
