package app.room

import app.main.RoomListViewModel.RoomSelection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The room selection shared by the screens: the room list sets it, the meetings, library and
 * task screens and the deep links read or set it. Nothing is selected at start.
 */
@Singleton
class RoomContext @Inject constructor() {
    val selection = MutableStateFlow<RoomSelection>(RoomSelection.NoSelection)
}
