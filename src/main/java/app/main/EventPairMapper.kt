package app.main

import app.main.RoomListViewModel.RoomSelection
import app.main.RoomListViewModel.RoomSelection.GroupSelection
import app.main.RoomListViewModel.RoomSelection.RoomOnly

/**
 * The first slot holds groupId for groups but roomId for RoomOnly; other selections give null to
 * null.
 */
fun RoomSelection.toPair(): Pair<*, *> {
    return when (this) {
        is GroupSelection -> groupId to roomId

        is RoomOnly -> roomId to null

        else -> {
            null to null
        }
    }
}
