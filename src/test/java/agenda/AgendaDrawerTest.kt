package agenda

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.lists
import testing.rows
import testing.texts
import java.time.Duration

/**
 * The meeting screen's agenda drawer, opened by back as the app opens it, lists the meeting's agenda in its order under
 * no unread banner; a tapped item opens in the meeting screen and the drawer closes. In a sandbox of its own (App sets
 * up process-wide libraries once): the instrumented package, which names no class, keeps it apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["agenda.drawer"])
@LazyApplication(LazyLoad.ON)
class AgendaDrawerTest {

    @Test
    fun theDrawerListsTheAgendaInOrderAndATapOpensAnItem() = ServerSession().use { session ->
        // Our meeting at the stand-in, in the quarterly meeting's room, with three items stored out of their order.
        val store = session.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(session.server)
        val put = store.javaClass.getDeclaredMethod("put", String::class.java, Map::class.java).apply { isAccessible = true }
        put(store, "meetings", HashMap(session.server.rows("meetings").single { it["id"] == "e-q3" } + mapOf("id" to "e-ours", "name" to "Strategy offsite")))
        val agenda = listOf("Opening of the offsite", "Market entry Asia", "Closing remarks")
        for (order in listOf(3, 1, 2)) put(store, "topics", hashMapOf("id" to "t-ours-$order", "meeting_id" to "e-ours", "parent_id" to null,
            "name" to agenda[order - 1], "agenda_number" to "$order", "order" to order, "level" to 0, "duration" to 900, "presenter" to "Ben Okafor", "is_published" to true))

        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-ours")) { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            activity.onBackPressedDispatcher.onBackPressed()
            settle(activity)
            assertTrue(meeting.isDrawerOpen())

            val list = meeting.childFragmentManager.fragments.single { it is AgendaFragment }.requireView().lists().single()
            // The agenda, then the meeting feedback's row (Alice edits the meeting).
            awaitThat("the drawer lists the agenda") { list.adapter!!.itemCount == 4 }
            val rows = list.rows().take(3)
            assertEquals(agenda, rows.map { row -> row.texts().single { it in agenda } })
            // The drawer gives its two unread banners no count, so neither shows.
            val drawer = meeting.childFragmentManager.fragments.single { it is AgendaFragment }.requireView()
            assertEquals(listOf(false, false), listOf(R.id.first_banner, R.id.second_banner).map { drawer.findViewById<View>(it)!!.isShown })

            rows[1].performClick()
            settle(activity)
            assertFalse(meeting.isDrawerOpen())
            val overview = meeting.childFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().lists().single()
            awaitThat("the meeting screen shows the item") { overview.rows().flatMap { it.texts() }.let { "Market entry Asia" in it && "Closing remarks" !in it } }
        }
    }

    /** The drawer's slide run to its end: the window drawn (a drawer moves as it is drawn) while the clock goes on. */
    private fun settle(activity: MainActivity) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        drawn(activity)
    }

    private fun drawn(activity: MainActivity): Bitmap = activity.window.decorView.let { window ->
        Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    }
}
