package app.deeplink3

import android.net.Uri
import app.deeplink.DeeplinkRepository
import ch.velsator.boardroom.core.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
}
