/*
 * Handles library deeplinks keyed by the room_id query parameter. resolve asks the repository
 * whether that room can be fetched. navigate stores the room as the selection in the shared
 * RoomContext and then renders the library state.
 */
package app.deeplink3

import android.net.Uri
import app.deeplink.DeeplinkRepository
import app.deeplink.DeeplinkRouter.DeeplinkView
import app.main.RoomListViewModel
import app.room.RoomContext
import timber.log.Timber

class LibraryDeeplink(
    private val deeplinkRepository: DeeplinkRepository,
    private val roomContext: RoomContext
) : Deeplink("library") {

    override fun isMalformed(uri: Uri): Boolean {
        return if (uri.queryParameterNames.contains("room_id").not()) {
            Timber.e("Deeplink malformed - missing room_id param")
            true
        } else false
    }

    override suspend fun resolve(uri: Uri): Boolean {
        return deeplinkRepository.fetchTertiary(uri.getQueryParameter("room_id")!!) as Boolean
    }

    override suspend fun navigate(view: DeeplinkView, uri: Uri) {
        // No malformed check of its own: without room_id the !! throws, so callers need
        // isMalformed to have returned false.
        roomContext.selection.value = RoomListViewModel.RoomSelection.RoomOnly(uri.getQueryParameter("room_id")!!)

        view.render(RoomListViewModel.RoomListState.Library)
    }
}
