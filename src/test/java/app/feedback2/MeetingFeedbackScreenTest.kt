package app.feedback2

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.agenda.MessageType
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import cybevel.FeedbackStateViewHolder
import cybevel.FeedbackTailViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.holders
import testing.idle
import testing.syncFeedbackQuestion
import testing.texts
import testing.views
import welrozo.WelroZoFragment

/**
 * The feedback of an ended meeting, as the "Unsent feedback" dialog's Continue opens it on the meeting's overview: an
 * attendee (Ben) picks a question of our own survey (synced as the sync stores questions), types general feedback and
 * sends with the send row's button, which shows its word; the answers reach the server and the overview turns to the
 * user's result (its button reads "Meeting results"). In a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["app.feedback2.screen"])
@LazyApplication(LazyLoad.ON)
class MeetingFeedbackScreenTest {

    @Test
    fun answersToTheSurveyOfAnEndedMeetingReachTheServer() = ServerSession("ben@example.org").use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-strategy"), extraSync = ::syncFeedbackQuestion, userId = "u-ben") { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            meeting.onAgendaItem(MessageType.Feedback.value)
            idle()
            val list = { meeting.childFragmentManager.fragments.single { it is WelroZoFragment }.requireView().findViewById<RecyclerView>(R.id.recycler)!! }
            val tail = { list().holders().filterIsInstance<FeedbackTailViewHolder>().firstOrNull { "The goals were clear." in it.itemView.texts() } }
            awaitThat("the survey's question shows") { tail() != null }

            tail()!!.itemView.views().filterIsInstance<MaterialCardView>().first().performClick()
            idle()
            list().views().filterIsInstance<EditText>().single().setText("Well prepared")
            val send = list().holders().filterIsInstance<FeedbackStateViewHolder>().single().itemView.views().filterIsInstance<MaterialButton>().single()
            assertEquals("the send row's button shows its word", "Send feedback", send.text.toString())
            send.performClick()
            awaitThat("the answers reach the server") { session.server.rows("feedback_answers").isNotEmpty() }
            val sent = session.server.rows("feedback_answers").single()
            assertEquals(listOf("e-strategy", "m-ben-board"), listOf(sent["event_id"], sent["member_id"]))
            assertEquals(listOf(mapOf("question_id" to "fq-clear", "answer" to true)), sent["answers"])
            assertEquals(listOf(mapOf("value" to "Well prepared", "type" to "general")), sent["custom_feedback"])

            awaitThat("the overview shows the sent feedback") {
                list().holders().filterIsInstance<FeedbackStateViewHolder>().singleOrNull()
                    ?.itemView?.views()?.filterIsInstance<MaterialButton>()?.single()?.let { !it.isEnabled && it.text.toString() == "Meeting results" } == true
            }
        }
    }
}
