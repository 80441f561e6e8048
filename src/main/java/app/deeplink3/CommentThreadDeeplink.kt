/*
 * Handles comment_thread deeplinks: event_id gives the meeting and the third path segment gives
 * the thread. resolve succeeds only if the repository can fetch the event and then the thread.
 * navigate opens the meetings destination with a scroll action aimed at that thread.
 */
package app.deeplink3

import android.net.Uri
import androidx.core.os.bundleOf
import app.deeplink.DeeplinkRepository
import app.deeplink.DeeplinkRouter.DeeplinkView
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.entity.CommentsScrollAction
import timber.log.Timber

class CommentThreadDeeplink(
    private val deeplinkRepository: DeeplinkRepository
) : Deeplink("comment_thread") {

    override fun isMalformed(uri: Uri): Boolean {
        return if (uri.queryParameterNames.contains("event_id").not()) {
            Timber.e("Deeplink malformed - missing event_id param")
            true
        } else false
    }

    override suspend fun resolve(uri: Uri): Boolean {
        // Returning false here means getEventId below is never null when the !! runs.
        if (isMalformed(uri)) return false

        val (eventId, threadId) = Pair(getEventId(uri)!!, uri.pathSegments[2])
        val success = deeplinkRepository.fetchQuaternary(eventId) as Boolean

        // The thread fetch runs only after a true event fetch, because of short-circuiting.
        return success && deeplinkRepository.fetchByKey(threadId) as Boolean
    }

    override suspend fun navigate(view: DeeplinkView, uri: Uri) {
        // Same check as in resolve, so navigating does not depend on a prior resolve call.
        if (isMalformed(uri)) return

        view.showModel {
            // navigation graph
            setGraph(2131755011)
            setDestination(R.id.malformedVotingFragment)
            addDestination(R.id.navigation_meetings, bundleOf(
                "selectedMeetingId" to getEventId(uri),
                "commentScrollAction" to CommentsScrollAction.ThreadScroll(
                    uri.pathSegments[2]
                ),
                "openAgendaDrawer" to false
            ))
        }
    }
}
