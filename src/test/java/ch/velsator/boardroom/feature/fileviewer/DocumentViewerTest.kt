package ch.velsator.boardroom.feature.fileviewer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.PdfThumbnailBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.LicensedPdfSdk
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.idle
import testing.lists
import testing.pdfOf
import testing.refreshableSignIn
import testing.rows
import testing.storeDownloaded
import testing.syncThroughTheApp
import testing.texts
import testing.views

/**
 * An agenda item's document in the meeting's viewer, past the PDF SDK's licence check (test code alone): its three pages
 * drawn, a thumbnail going to page 2, and a word of page 3 found by the toolbar's search, which goes there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [LicensedPdfSdk::class], instrumentedPackages = ["Le."])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class DocumentViewerTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /** The agenda item's document opened from its row in the meeting's overview: the viewer's PDF fragment once loaded. */
    private fun openReport(meeting: () -> MeetingFragment): PdfFragment {
        meeting().onAgendaItem("t-q3-2")
        idle()
        awaitThat("the overview shows") { meeting().view?.lists()?.any { it.id == R.id.recycler } == true }
        val rows = meeting().requireView().lists().first { it.id == R.id.recycler }
        rows.rows().single { "Q3 financial report.pdf" in it.texts() }.performClick()
        awaitThat("the document's pages show") { meeting().viewerPdf()?.let { it.isResumed && it.pageCount > 0 } == true }
        return meeting().viewerPdf()!!
    }

    private fun MeetingFragment.viewerPdf() = (childFragmentManager.findFragmentById(R.id.fragment_container) as? BasePdfFragment)
        ?.childFragmentManager?.findFragmentById(R.id.fileContainer) as? PdfFragment

    private fun View.darkPixels(): Int {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        return pixels.count { Color.alpha(it) > 0 && Color.red(it) < 100 && Color.green(it) < 100 && Color.blue(it) < 100 }
    }

    @Test
    fun aDocumentShowsItsPagesAndFindsAWord(): Unit = ServerSession().use { session ->
        val pdf = pdfOf("Revenue grew", "Costs fell", "Quorum reached")
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3"), extraSync = { storeDownloaded("md-q3-fin", pdf) }) { activity ->
            val meeting = { activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment }
            val document = openReport(meeting)
            assertEquals(3, document.pageCount)
            val page = (document.requireView() as RecyclerView).getChildAt(0)
            assertTrue("the first page shows its text", page.darkPixels() > 50)

            // The thumbnail bar: one thumbnail a page; the second one's tap goes to page 2.
            val thumbnails = meeting().requireView().views().filterIsInstance<PdfThumbnailBar>().single().lists().single()
            assertEquals(3, thumbnails.adapter!!.itemCount)
            thumbnails.rows()[1].performClick()
            idle()
            assertEquals(1, document.pageIndex)

            // The toolbar's search finds the word on page 3 and goes there.
            activity.window.decorView.views().filterIsInstance<SearchView>().first().setQuery("quorum", false)
            awaitThat("the search found one match") { "1/1" in meeting().requireView().texts() }
            awaitThat("the search went to page 3") { document.pageIndex == 2 }
        }
    }

    @Test
    fun leavingTheViewerStoresTheLastPage(): Unit = ServerSession().use { session ->
        // Leaving the viewer starts the app's sync, which refreshes the session first.
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3"),
            extraSync = { storeDownloaded("md-q3-fin", pdfOf("Revenue grew", "Costs fell")); refreshableSignIn(session) }) { activity ->
            val meeting = { activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment }
            openReport(meeting)
            meeting().requireView().views().filterIsInstance<PdfThumbnailBar>().single().lists().single().rows()[1].performClick()
            idle()
            // Back opens the agenda drawer; its item (the drawer row's click) shows the item's overview in the viewer's place.
            activity.onBackPressedDispatcher.onBackPressed()
            meeting().onAgendaItem("t-q3-2")
            awaitThat("the viewer closes") { meeting().viewerPdf() == null }

            // The next sync brings the page (index 1) to the server; the document opens there again.
            syncThroughTheApp(session)
            val state = session.server.rows("user_states").single { it["state_id"] == "md-q3-fin" && it["state_name"] == "meeting_document_last_page" }
            assertEquals(1, (state["value"] as Number).toInt())
            assertEquals(1, openReport(meeting).pageIndex)
        }
    }
}
