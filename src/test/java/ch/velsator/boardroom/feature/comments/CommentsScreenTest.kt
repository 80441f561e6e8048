package ch.velsator.boardroom.feature.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SignedInApp
import testing.SoftwareKeyStore
import testing.idle
import testing.texts
import ui.binding.BaseDetailBinding
import ui.binding.CommentEditorBinding

/**
 * The comments of a meeting as its screen shows them (the meeting's comments drawer): an answer to a thread, written
 * and sent from the thread's reply row, reaches the server stand-in and shows in the thread. App runs in a sandbox of
 * its own (the instrumented package only keeps it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.comments"])
@LazyApplication(LazyLoad.ON)
class CommentsScreenTest {

    private fun awaitThat(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 8_000
        while (!check() && System.currentTimeMillis() < deadline) idle()
        assertTrue(what, check())
    }

    /** The list's holders, each scrolled to so that it is bound. */
    private fun RecyclerView.holders(): List<RecyclerView.ViewHolder> = (0 until adapter!!.itemCount).mapNotNull { position ->
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)
    }

    @Test
    fun anAnswerToAThreadIsPosted(): Unit = ServerSession().use { session ->
        SignedInApp.storeSettings(session)
        SoftwareKeyStore.use {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                idle()
                SignedInApp.unlockAndSync(session)
                activity.navigator.navigateToFlow(FlowCoordinator.Flow.MainFlow)
                idle()
                SignedInApp.selectRoom("r-board")
                activity.navigator.navigateToFlow(FlowCoordinator.Flow.CyveVel("e-q3"))
                idle()
                val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                    .childFragmentManager.primaryNavigationFragment as MeetingFragment
                val list = meeting.childFragmentManager.fragments.filterIsInstance<CommentsFragment>().single().binding.recyclerView
                awaitThat("the threads are listed") { list.holders().count { it is CommentViewHolder } == 3 }

                // The answer button of the cash-flow thread's first comment opens its reply row.
                val question = list.holders().filterIsInstance<CommentViewHolder>().first { "Can we see the cash flow broken down by region?" in it.itemView.texts() }
                (question.binding as BaseDetailBinding).mActionButton.performClick()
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
    }
}
