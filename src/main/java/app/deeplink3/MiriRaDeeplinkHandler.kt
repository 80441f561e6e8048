/*
 * Handles deeplinks for tasks and decisions. It checks that the URI has a room id, a type and
 * exactly three path segments. It asks the repository whether the item in the third path segment
 * exists, then selects the room and opens the tasks-and-decisions navigation graph. Both resolve
 * and navigate index that third segment, so isMalformed has to pass before either runs.
 */
package app.deeplink3

import app.R
import android.net.Uri
import androidx.core.os.bundleOf
import app.deeplink.DeeplinkRepository
import app.deeplink.DeeplinkRouter
import app.main.RoomListViewModel
import app.room.RoomContext
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class MiriRaDeeplinkHandler(
    private val deeplinkRepository: DeeplinkRepository,
    private val roomContext: RoomContext
) : Deeplink("tasks-and-decisions") {

    /**
     * Returns false only when both query parameters are present and the path has exactly PATH_MAX
     * segments. Otherwise it logs each missing part separately and returns true.
     */
    override fun isMalformed(data: Uri): Boolean {
        val containsAll = data.queryParameterNames
            .containsAll(listOf(QUERY_ROOM_ID, QUERY_TYPE))
        if (containsAll && data.pathSegments.size == PATH_MAX) {
            return false
        }
        if (!data.queryParameterNames.contains(QUERY_ROOM_ID)) {
            Timber.e("Deeplink malformed - missing $QUERY_ROOM_ID")
        }
        if (!data.queryParameterNames.contains(QUERY_TYPE)) {
            Timber.e("Deeplink malformed - missing $QUERY_TYPE")
        }
        if (data.pathSegments.size != PATH_MAX) {
            Timber.e("Deeplink malformed - path segments size ${data.pathSegments.size} instead of $PATH_MAX")
        }
        return true
    }

    /**
     * takeIf turns any other type into null, which falls to the else branch. For example,
     * type=note resolves to false without a repository call.
     */
    override suspend fun resolve(uri: Uri) = when (uri.getQueryParameter(QUERY_TYPE).takeIf {
        it == QUERY_TYPE_TASK || it == QUERY_TYPE_DECISION
    }) {
        QUERY_TYPE_TASK -> deeplinkRepository.fetchSenary(uri.pathSegments[2])
        QUERY_TYPE_DECISION -> deeplinkRepository.fetchQuinary(uri.pathSegments[2])
        else -> false
    }

    override suspend fun navigate(view: DeeplinkRouter.DeeplinkView, uri: Uri) {
        // When room_id is absent, nothing is selected or shown.
        uri.getQueryParameter(QUERY_ROOM_ID)?.let { roomId ->
            roomContext.selection.value =
                RoomListViewModel.RoomSelection.RoomOnly(roomId)

            view.showModel {
                // runBlocking holds the thread until render finishes, so the state is rendered
                // before the graph is set.
                runBlocking {
                    view.render(RoomListViewModel.RoomListState.MiriRa)
                }
                setGraph(R.navigation.nav_graph_tasks_and_decisions)
                addDestination(R.id.send_feedback)
                addDestination(R.id.tasks_filter)
                addDestination(R.id.help)
                // The destination gets the room id, the mode derived from type (null for an
                // unknown type) and the item id from the path.
                addDestination(R.id.tasks_and_decisions, bundleOf(
                    ROOM_ID to uri.getQueryParameter(QUERY_ROOM_ID),
                    MODE to mode(uri),
                    ITEM_ID to itemId(uri)
                ))
            }
        }
    }

    private fun mode(uri: Uri): MiriRaMode? {
        return when (uri.getQueryParameter(QUERY_TYPE)) {
            QUERY_TYPE_TASK -> MiriRaMode.Tasks
            QUERY_TYPE_DECISION -> MiriRaMode.Decisions
            else -> null
        }
    }

    /**
     * Needs at least three path segments, which isMalformed enforces.
     */
    private fun itemId(uri: Uri) = uri.pathSegments[2]

    companion object {
        /**
         * Exact segment count required; index 2 holds the item id.
         */
        private const val PATH_MAX = 3
        private const val QUERY_ROOM_ID = "room_id"
        private const val QUERY_TYPE = "type"
        private const val QUERY_TYPE_TASK = "task"
        private const val QUERY_TYPE_DECISION = "decision"
        private const val ROOM_ID = "roomId"
        private const val MODE = "mode"
        private const val ITEM_ID = "itemId"
    }
}
