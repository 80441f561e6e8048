/*
 * Opens the signed-in app on a test server in a 360 by 640 dp window. It covers four screens: the
 * meeting list, the support panel, a meeting's overview and a lead's feedback results. On each, it
 * waits for content and then asserts that overlappingTexts finds no pair of visible texts whose
 * on-screen rectangles intersect. Each test starts with AppProcess.reset, so app-wide state from
 * an earlier test does not carry over. screen() resolves the view of the navigation host's current
 * fragment, so every check looks only at the shown destination, not the activity's whole window.
 */
package app.screens

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.agenda.MessageType
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import ch.velsator.boardroom.sync.api.models.CreateFeedbackFormRequest
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerRequestJson
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionAnswerJson
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import sync.api.service.BoardroomService
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.chooseFromMainMenu
import testing.idle
import testing.syncFeedbackQuestion
import testing.views
import tooltip.TooltipView
import java.time.Duration

/** Key screens in a phone-size window lay out their views: no shown text drawn over another, none in its background's colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp")
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensReadableTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun meetingListAndSupportPanelShowNoTextOverAnother(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, room = "r-board") { activity ->
            awaitThat("the meetings are listed") { activity.screen().views().any { it is RecyclerView && it.childCount > 1 } }
            // The expected value is an empty list, so a failure prints the clashing text pairs.
            assertEquals(emptyList<String>(), activity.screen().overlappingTexts())
            val today = activity.screen().views().filterIsInstance<MaterialButton>().single { it.text == activity.getString(R.string.meeting_list_today) }
            // Only the background tint's default colour is compared with the current text colour;
            // if they are equal, the label cannot be read.
            assertNotEquals("the today button's word shows on its colour", today.backgroundTintList!!.defaultColor, today.currentTextColor)
            activity.chooseFromMainMenu(R.id.select_feedback)
            awaitThat("the support panel shows") {
                activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id == R.id.supportPanelFragment
            }
            assertEquals(emptyList<String>(), activity.screen().overlappingTexts())
        }
    }

    @Test
    fun meetingOverviewShowsNoTextOverAnother(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3")) { activity ->
            awaitThat("the agenda drawer lists the agenda") { activity.screen().views().any { it is TextView && it.text.toString() == "Financial results Q3" } }
            // The meeting opens with its agenda drawer over the overview: closed, as a user does.
            activity.screen().views().filterIsInstance<DrawerLayout>().forEach { it.closeDrawer(GravityCompat.START, false) }
            // getGlobalVisibleRect returns true only when part of the text is on screen, which
            // shows the drawer has moved aside.
            awaitThat("the overview lists the agenda") {
                activity.screen().views().any { it is TextView && it.text.toString() == "Financial results Q3" && it.getGlobalVisibleRect(Rect()) }
            }
            assertEquals(emptyList<String>(), activity.screen().overlappingTexts())
        }
    }

    @Test
    fun leadsFeedbackResultsShowNoTextOverAnother(): Unit = ServerSession().use { session ->
        // Alice, the lead of the ended Strategy Retreat, opens its survey; Ben has answered our own question.
        val ben = session.retrofitAs("ben@example.org")
        // Both server calls finish before the app opens, so the sign-in sync already finds the
        // survey and the answer.
        runBlocking {
            session.retrofit.create(BoardroomService::class.java).createFeedbackSurvey(CreateFeedbackFormRequest("e-strategy", "m-alice-board"))
            ben.create(BoardroomService::class.java).submitFeedbackAnswers(
                FeedbackAnswerRequestJson("e-strategy", listOf(FeedbackQuestionAnswerJson("fq-clear", true)), emptyList()))
        }
        // syncFeedbackQuestion is passed as extraSync for this open, and the drawer is then closed
        // without animation before the feedback agenda item is opened.
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-strategy"), extraSync = ::syncFeedbackQuestion) { activity ->
            activity.screen().views().filterIsInstance<DrawerLayout>().forEach { it.closeDrawer(GravityCompat.START, false) }
            (activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
                .primaryNavigationFragment as MeetingFragment).onAgendaItem(MessageType.Feedback.value)
            awaitThat("the lead's results show the question, its count and the results button's word") {
                activity.screen().views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
                    .containsAll(listOf("The goals were clear.", "1", "All feedback"))
            }
            // Alice taps away the meeting's tooltip, which may come once the drawer has closed and stands over the screen
            // until she does.
            var overlapping = activity.screen().overlappingTexts()
            // Up to five rounds. Each round taps the first clickable view inside every tooltip
            // other than the tooltip itself, drains the main looper, advances it two seconds and
            // looks again. The loop stops as soon as nothing overlaps.
            for (look in 1..5) {
                if (overlapping.isEmpty()) break
                activity.screen().views().filterIsInstance<TooltipView>().forEach { tip -> tip.views().first { it !== tip && it.isClickable }.performClick() }
                idle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                overlapping = activity.screen().overlappingTexts()
            }
            assertEquals(emptyList<String>(), overlapping)
        }
    }

    /**
     * Both the fragment lookup and the primary navigation fragment are asserted non-null, so
     * calling this before navigation has settled throws.
     */
    private fun MainActivity.screen(): View = supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Each pair of shown, non-empty texts in this view whose drawn areas overlap. */
    private fun View.overlappingTexts(): List<String> {
        // Texts that are not shown or are blank are dropped, and the next step also drops any text
        // with no visible rectangle.
        val texts = views().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
            .mapNotNull { text -> Rect().takeIf { text.getGlobalVisibleRect(it) }?.let { text.text.toString() to it } }
        // Each text is paired only with the texts after it, so every clash is reported once as "a
        // / b" in view order; for texts A, B and C where only A and C intersect, the result is ["A
        // / C"].
        return texts.flatMapIndexed { i, a -> texts.drop(i + 1).filter { Rect.intersects(a.second, it.second) }.map { b -> "${a.first} / ${b.first}" } }
    }
}
