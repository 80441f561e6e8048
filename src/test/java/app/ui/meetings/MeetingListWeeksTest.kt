/*
 * Opens the signed-in app on room "r-board" and checks the week grouping shown on screen against
 * meetings fetched straight from the test server. The server's list supplies each meeting's name
 * and start. The on-screen rows are walked in order, remembering the last row that carries a "Week
 * " text, and each meeting row is paired with that header. Each meeting's start, taken in UTC and
 * moved back to its Monday, gives the week number that the header must show.
 */
package app.ui.meetings

import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.lists
import testing.rows
import testing.texts

/**
 * The meeting list of a room groups its meetings by week: each meeting sits under the header of the week (Monday to
 * Sunday) that holds its day. App runs in a sandbox of its own (the instrumented package only keeps it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["app.ui.meetings"])
@LazyApplication(LazyLoad.ON)
class MeetingListWeeksTest {

    @Test
    fun eachMeetingSitsUnderTheHeaderOfItsWeek(): Unit = ServerSession().use { session ->
        val meetings = runBlocking { session.retrofit.create(BoardroomService::class.java).getMeetings("r-board") }.results!!
        SignedInApp.open(session, FlowCoordinator.Flow.MainFlow, room = "r-board") { activity ->
            val screen = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!
            // Of the screen's lists, the one whose adapter holds the most items is taken; a list
            // without an adapter counts as zero.
            val list = { screen.requireView().lists().maxBy { it.adapter?.itemCount ?: 0 } }
            // The test waits until more than one meeting name appears in the rows, so the list is
            // bound before it is read.
            awaitThat("the room's meetings are listed") { list().rows().count { row -> meetings.any { it.name!! in row.texts() } } > 1 }
            // This holds the texts of the last header row passed; a meeting before any header
            // keeps the empty list, and single() at the assertion then fails.
            var header: List<String> = emptyList()
            val placed = list().rows().map { it.texts() }.mapNotNull { texts ->
                if (texts.any { it.startsWith("Week ") }) header = texts
                meetings.firstOrNull { it.name!! in texts }?.let { it to header }
            }
            for ((meeting, week) in placed) {
                // A meeting starting on a Wednesday maps to the Monday two days earlier. With
                // Monday-first weeks and a minimum of one day, the week holding 1 January is
                // always week 1.
                val monday = Instant.ofEpochMilli(meeting.start!!.time).atZone(ZoneOffset.UTC).toLocalDate()
                    .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                assertEquals(meeting.name, "Week ${monday.get(WeekFields.of(DayOfWeek.MONDAY, 1).weekOfYear())}", week.single { it.startsWith("Week ") })
            }
        }
    }
}
