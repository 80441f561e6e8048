package app.main

import app.main.RoomListViewModel.RoomSelection
import app.main.RoomListViewModel.RoomSelection.GroupSelection
import app.main.RoomListViewModel.RoomSelection.RoomOnly

/**
 * The first slot holds eventId for groups but roomId for RoomOnly; other selections give null to
 * null.
 */
fun RoomSelection.toPair(): Pair<*, *> {
    return when (this) {
        is GroupSelection -> eventId to roomId

        is RoomOnly -> roomId to null

        else -> {
            null to null
        }
    }
}
