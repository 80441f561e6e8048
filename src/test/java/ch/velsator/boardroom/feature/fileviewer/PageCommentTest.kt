/*
 * Opens meeting e-q3 in a signed-in app with a two-page PDF stored as md-q3-fin, opens that
 * document from agenda item t-q3-2, and follows a page comment to the server. The viewer and its
 * PdfFragment are looked up again through lambdas each time, because those fragments appear only
 * after the row's click has been handled. After the toolbar click and a tap on the second page,
 * the comments list's editor sends the text. The test then polls the server's comment_threads and
 * comments tables and the drawer's view holders.
 */
package ch.velsator.boardroom.feature.fileviewer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.comments.CommentViewHolder
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import com.pspdfkit.ui.PdfFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.LicensedPdfSdk
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.send
import testing.commentsList
import testing.commentEditor
import testing.holders
import testing.idle
import testing.lists
import testing.pdfOf
import testing.rows
import testing.storeDownloaded
import testing.texts
import ui.binding.ActionsBinding

/**
 * A comment on a page of an agenda item's document, past the PDF SDK's licence check (test code alone): the viewer's
 * comment button, a tap on page 2, the text written in the comments drawer's new row and sent reach the server stand-in
 * as a thread on that page, and the drawer shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [LicensedPdfSdk::class], instrumentedPackages = ["Le.", "ch.velsator.boardroom.feature.fileviewer"])
@LazyApplication(LazyLoad.ON)
class PageCommentTest {

    /**
     * Each test starts from a reset process.
     */
    @Before
    fun newProcess() = AppProcess.reset()

    /**
     * Sends a down and an up event with the same timestamp at half the width and a third of the
     * height (for a 300 by 600 view, at 150, 200), then idles so the click handling runs.
     */
    private fun View.tap() {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            dispatchTouchEvent(MotionEvent.obtain(time, time, action, width / 2f, height / 3f, 0))
        }
        idle()
    }

    @Test
    fun aCommentOnPageTwoIsPostedAndShows(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3"),
            extraSync = { storeDownloaded("md-q3-fin", pdfOf("Revenue grew", "Costs fell")) }) { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            meeting.onAgendaItem("t-q3-2")
            idle()
            // The document is opened from its row in the item's overview; the row is matched by
            // its file name, and exactly one must match.
            meeting.requireView().lists().first { it.id == R.id.recycler }.rows().single { "Q3 financial report.pdf" in it.texts() }.performClick()
            // Lambdas, so that each call finds the fragment as it is now rather than as it was
            // before the click.
            val viewer = { meeting.childFragmentManager.findFragmentById(R.id.fragment_container) as? BasePdfFragment }
            val pdf = { viewer()?.childFragmentManager?.findFragmentById(R.id.fileContainer) as? PdfFragment }
            // Two pages, one for each string given to pdfOf.
            awaitThat("the document's pages show") { pdf()?.pageCount == 2 }

            // The bottom toolbar's comment button, then a tap on page 2.
            val toolbar = DataBindingUtil.getBinding<ActionsBinding>(viewer()!!.binding.bottomFrame.getChildAt(0))!!
            // Checked first because performClick runs the listener even on a hidden view, so the
            // click alone would not show that the button is offered.
            assertEquals(View.VISIBLE, toolbar.backButton.visibility)
            toolbar.backButton.performClick()
            idle()
            val pages = pdf()!!.requireView() as RecyclerView
            // Page 2 is adapter position 1; scrolling there and idling lays it out, so its view
            // holder can be found.
            pages.scrollToPosition(1)
            idle()
            pages.findViewHolderForAdapterPosition(1)!!.itemView.tap()

            // The comments drawer's new row: the text written and sent.
            val list = commentsList(meeting)
            // The comments list is read once from the meeting, and the same list is polled
            // afterwards for the new comment.
            list.commentEditor().send("Costs need a second look.")

            // Exactly one thread must sit on page 2 of md-q3-fin, and a comment with the sent text
            // must carry that thread's id.
            awaitThat("the server has the thread on page 2") {
                val thread = session.server.rows("comment_threads").singleOrNull { it["meeting_document_id"] == "md-q3-fin" && it["meeting_document_page"] == 2 }
                thread != null && session.server.rows("comments").any { it["thread_id"] == thread["id"] && it["text"] == "Costs need a second look." }
            }
            // Only a CommentViewHolder whose texts include the sent text counts as shown.
            awaitThat("the drawer shows it") { list.holders().any { it is CommentViewHolder && "Costs need a second look." in it.itemView.texts() } }
        }
    }
}
