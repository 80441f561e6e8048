/*
 * Handles event deeplinks, whose meeting id is the third path segment rather than a query
 * parameter. resolve checks that the event can be fetched, and navigate opens the meetings
 * destination for it.
 */
package app.deeplink3

import android.net.Uri
import androidx.core.os.bundleOf
import app.deeplink.DeeplinkRepository
import app.deeplink.DeeplinkRouter.DeeplinkView
import ch.velsator.boardroom.R

class EventDeeplink(
    private val deeplinkRepository: DeeplinkRepository
) : Deeplink("event") {

    /**
     * Overrides the query-parameter lookup: for path segments a/b/42 the event id is 42.
     */
    override fun getEventId(uri: Uri): String {
        return uri.pathSegments[2]
    }

    /**
     * No uri counts as malformed; a path with fewer than three segments throws from getEventId
     * instead.
     */
    override fun isMalformed(uri: Uri) = false

    override suspend fun resolve(uri: Uri): Boolean {
        return deeplinkRepository.fetchQuaternary(getEventId(uri)) as Boolean
    }

    override suspend fun navigate(view: DeeplinkView, uri: Uri) {
        view.showModel {
            // navigation graph
            setGraph(2131755011)
            setDestination(R.id.malformedVotingFragment)
            addDestination(R.id.navigation_meetings, bundleOf(
                "selectedMeetingId" to getEventId(uri),
                "openAgendaDrawer" to false
            ))
        }
    }
}
