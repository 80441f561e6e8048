package app.deeplink3

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.deeplink.DeeplinkRepository
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.idle

/**
 * A link to an agenda item, once synced, opens only an agenda item stored under the link's meeting, whether or not the
 * user may vote on it (the voting screen is navigate's own question); otherwise the router names what is missing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class AgendaItemDeeplinkTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun resolvesOnlyToAnAgendaItemStoredUnderTheLinksMeeting() = ServerSession().use { session ->
        SignedInApp.open(session) { _ ->
            // The app's own deep link over the app's deeplink repository, as MainActivity's router gets it.
            val link = AgendaItemDeeplink(SignedInApp.graph("overviewRepositoryProvider") as DeeplinkRepository)
            fun resolves(item: String) = runBlocking { link.resolve(Uri.parse("${session.server.baseUrl()}open/agenda_item/$item?event_id=e-q3")) }
            // The welcome item is no vote; the strategy retreat's market review belongs to another meeting.
            assertEquals(listOf(true, false, false), listOf("t-q3-1", "t-gone", "t-strat-1").map(::resolves))
        }
    }

    @Test
    fun aLinkWithoutNotificationIdOpensTheAgendaItemInItsMeeting() = ServerSession().use { session ->
        SignedInApp.open(session) { activity ->
            // A link from outside a notification: event_id, but no notification_id.
            val link = Uri.parse("${session.server.baseUrl()}open/agenda_item/t-q3-1?event_id=e-q3&room_id=r-board")
            val stored = SignedInApp.graph("overviewRepositoryProvider") as DeeplinkRepository
            var failure: Throwable? = null
            activity.lifecycleScope.launch { failure = runCatching { AgendaItemDeeplink(stored).navigate(activity, link) }.exceptionOrNull() }
            idle()

            assertNull(failure)
            val entry = activity.findNavController(R.id.mainNavFragmentContainer).currentBackStackEntry!!
            assertEquals(R.id.navigation_meetings, entry.destination.id)
            assertEquals(listOf("e-q3", "t-q3-1"), listOf(entry.arguments!!.getString("selectedMeetingId"), entry.arguments!!.getString("selectedAgendaItemId")))
        }
    }
}
