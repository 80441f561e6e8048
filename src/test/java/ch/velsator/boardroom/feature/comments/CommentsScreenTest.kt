package ch.velsator.boardroom.feature.comments

import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.holders
import testing.idle
import testing.texts
import testing.views
import ui.binding.BaseDetailBinding
import ui.binding.CommentEditorBinding

/**
 * The comments of a meeting as its screen shows them (the meeting's comments drawer): an answer to a thread, written
 * and sent from the thread's reply row, and a reaction picked for a comment reach the server stand-in and show. App runs
 * in a sandbox of its own (the instrumented package only keeps it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.comments"])
@LazyApplication(LazyLoad.ON)
class CommentsScreenTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /** Signed in with room r-board chosen, meeting e-q3 opened from the meeting flow: its comments drawer's list. */
    private fun openComments(session: ServerSession, block: (RecyclerView) -> Unit) {
        SignedInApp.open(session, room = "r-board") { activity ->
            activity.navigator.navigateToFlow(FlowCoordinator.Flow.CyveVel("e-q3"))
            idle()
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            val list = meeting.childFragmentManager.fragments.filterIsInstance<CommentsFragment>().single().binding.recyclerView
            awaitThat("the threads are listed") { list.holders().count { it is CommentViewHolder } == 3 }
            block(list)
        }
    }

    private fun RecyclerView.comment(text: String) = holders().filterIsInstance<CommentViewHolder>().first { text in it.itemView.texts() }

    @Test
    fun anAnswerToAThreadIsPosted(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            // The answer button of the cash-flow thread's first comment opens its reply row.
            (list.comment("Can we see the cash flow broken down by region?").binding as BaseDetailBinding).mActionButton.performClick()
            awaitThat("the reply row shows") { list.holders().any { it is CommentEditViewHolder } }
            val reply = list.holders().filterIsInstance<CommentEditViewHolder>().single().binding as CommentEditorBinding
            reply.inputField.setText("Cash looks fine to me.")
            idle()
            reply.sendButton.performClick()

            awaitThat("the server has the answer") {
                session.server.rows("comments").any { it["thread_id"] == "th-cash" && it["text"] == "Cash looks fine to me." }
            }
            awaitThat("the thread shows it") { list.holders().any { it is CommentViewHolder && "Cash looks fine to me." in it.itemView.texts() } }
        }
    }

    @Test
    fun aReactionPickedForACommentShowsOnIt(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            val answer = "Yes, it is on page 2 of the report."
            (list.comment(answer).binding as BaseDetailBinding).reactionButton.performClick()
            idle()
            val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
            picker.views().single { it.isClickable && it.texts() == listOf("❤️") }.performClick()

            awaitThat("the server has the reaction") {
                session.server.rows("comments").single { it["id"] == "c-cash-2" }["reactions"] == mapOf("❤️" to listOf("m-alice-board"))
            }
            awaitThat("the comment shows it") { list.comment(answer).itemView.texts().any { "❤️" in it } }
        }
    }
}
