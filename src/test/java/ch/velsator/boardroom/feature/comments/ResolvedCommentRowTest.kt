package ch.velsator.boardroom.feature.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.velsator.boardroom.core.App
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.awaitThat
import testing.chooseFromPopup
import testing.holders
import testing.idle
import testing.openComments
import testing.texts
import ui.binding.BaseDetailBinding

/**
 * A comment row (item_comment, bound by DetailBindingImpl) marks a resolved thread's comments as done, and the
 * comments of an open thread not. App runs in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.comments"])
@LazyApplication(LazyLoad.ON)
class ResolvedCommentRowTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun aResolvedThreadsCommentsShowTheDoneMark(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            // Alice edits the meeting: the first comment of another's thread offers her the resolve entry.
            list.row("Can we see the cash flow broken down by region?").mCloseButton.performClick()
            idle()
            chooseFromPopup { it.toString() == "Resolve" }

            awaitThat("the server has the thread done") { session.server.rows("comment_threads").single { it["id"] == "th-cash" }["state"] == "done" }
            awaitThat("the resolved thread's comments show the done mark, the open thread's not") {
                list.doneMark("Can we see the cash flow broken down by region?") == View.VISIBLE &&
                    list.doneMark("Yes, it is on page 2 of the report.") == View.VISIBLE &&
                    list.doneMark("The revenue figure on this page looks wrong.") == View.GONE
            }
        }
    }

    /** The row of the comment with [text], scrolled to: a holder scrolled past is rebound to a later row. */
    private fun RecyclerView.row(text: String): BaseDetailBinding = (0 until adapter!!.itemCount).firstNotNullOf { position ->
        scrollToPosition(position)
        idle()
        (findViewHolderForAdapterPosition(position) as? CommentViewHolder)?.takeIf { text in it.itemView.texts() }
    }.binding as BaseDetailBinding

    private fun RecyclerView.doneMark(text: String) = row(text).mImageView.visibility
}
