/*
 * Handles agenda_item deeplinks: the meeting id is the event_id query parameter and the agenda
 * item id is the third path segment. resolve asks the repository about that pair. navigate opens
 * the meetings destination and, for vote notifications, a voting destination as well. Both expect
 * event_id to be present, because getEventId throws without it.
 */
package app.deeplink3

import android.net.Uri
import androidx.core.os.bundleOf
import app.deeplink.DeeplinkRepository
import app.deeplink.DeeplinkRouter.DeeplinkView
import app.deeplink.getNotificationId
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.notification.models.NotificationType
import timber.log.Timber

class AgendaItemDeeplink(
    private val deeplinkRepository: DeeplinkRepository
) : Deeplink("agenda_item") {

    /**
     * Narrows the base result to non-null: a missing event_id throws IllegalArgumentException with
     * this message instead of returning null.
     */
    override fun getEventId(uri: Uri): String {
        return requireNotNull(super.getEventId(uri)) {
            "Deeplink malformed! Validation should be run prior using deeplink."
        }
    }

    override fun isMalformed(uri: Uri): Boolean {
        // Only event_id is checked here; the path segment read by agendaItemIdFrom is not
        // validated.
        return if (uri.queryParameterNames.contains("event_id").not()) {
            Timber.e("Deeplink malformed - missing event_id param")
            true
        } else false
    }

    override suspend fun resolve(uri: Uri): Boolean {
        return deeplinkRepository.fetchByKeyPairAlt(getEventId(uri), agendaItemIdFrom(uri)) as Boolean
    }

    override suspend fun navigate(view: DeeplinkView, uri: Uri) {
        if (isMalformed(uri)) return

        // The && chain short-circuits, so the repository is queried only for vote notification
        // types that carry a non-empty room_id.
        val isVoteNotification = isVoteNotification(uri)
            && getRoomId(uri).isNullOrEmpty().not()
            && deeplinkRepository.fetchByKeyPair(getEventId(uri), agendaItemIdFrom(uri)) as Boolean

        view.showModel {
            // navigation graph
            setGraph(2131755011)
            setDestination(R.id.malformedVotingFragment)
            addDestination(R.id.navigation_meetings, bundleOf(
                "selectedMeetingId" to getEventId(uri),
                "selectedAgendaItemId" to agendaItemIdFrom(uri),
                "openAgendaDrawer" to false
            ))
            // Added after the meetings destination, and only when all three checks above held.
            if (isVoteNotification) {
                addDestination(R.id.navigation_voting, bundleOf(
                    "roomId" to getRoomId(uri),
                    "meetingId" to getEventId(uri),
                    "agendaItemId" to uri.pathSegments[2]
                ))
            }
        }

    }

    /**
     * True when the uri's notification id equals the id of VOTE_REQUESTED or VOTE_INVALIDATED.
     */
    private fun isVoteNotification(uri: Uri): Boolean {
        val notificationId = uri.getNotificationId()
        val notificationIds = listOf(
            NotificationType.VOTE_REQUESTED.id,
            NotificationType.VOTE_INVALIDATED.id
        )
        return notificationIds.contains(notificationId)
    }

    /**
     * Index 2 is the third path segment, so a uri with fewer segments throws
     * IndexOutOfBoundsException.
     */
    private fun agendaItemIdFrom(uri: Uri): String {
        return uri.pathSegments[2]
    }
}
