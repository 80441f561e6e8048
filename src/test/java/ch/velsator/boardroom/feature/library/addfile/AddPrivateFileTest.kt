package ch.velsator.boardroom.feature.library.addfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.library.LibraryViewModel
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.LicensedPdfSdk
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.idle
import testing.pdfOf
import testing.rows
import testing.syncThroughTheApp
import testing.texts

/**
 * A PDF picked for the private library, past the PDF SDK's licence check (test code alone): the new-file screen's send
 * button opens it (a valid PDF passes the probe), stores it for the next sync's upload, and closes with its notice; the
 * app's sync uploads it and the private library lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [LicensedPdfSdk::class], instrumentedPackages = ["Le.", "ch.velsator.boardroom.feature.library.addfile"])
@LazyApplication(LazyLoad.ON)
class AddPrivateFileTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun aPickedPdfPassesTheProbeAndIsAdded(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, room = "r-board") { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.libraryFragment
            idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            // The file picker's answer: a PDF of two pages named "Retreat agenda.pdf".
            val pdf = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "Retreat agenda.pdf")
            pdf.writeBytes(pdfOf("Strategy retreat", "Agenda"))
            host.primaryNavigationFragment!!.onActivityResult(39482, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
            idle()
            host.fragments.filterIsInstance<NewFileFragment>().single().requireView().findViewById<android.view.View>(R.id.send_button)!!.performClick()
            // Only a file added (its upload state done) closes the screen; a refused one stays, with "Invalid file".
            awaitThat("the new-file screen closes once the file is added") { host.fragments.none { it is NewFileFragment } }

            // The app's next sync uploads it: the server holds Alice's PDF of two pages.
            syncThroughTheApp(session)
            val uploaded = session.server.rows("private_documents").single { it["name"] == "Retreat agenda" }
            assertEquals(listOf("u-alice", 2), listOf(uploaded["owner_id"], (uploaded["page_count"] as Number).toInt()))

            // The library's Private tab (as its tab listener sets it) lists it.
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            ViewModelProvider(nav.getBackStackEntry(R.id.nav_graph_library))[LibraryViewModel::class.java].libraryMode.value = LibraryViewModel.LibraryMode.Private
            nav.navigate(R.id.libraryListFragment)
            idle()
            val documents = host.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.thumb_list)!!
            awaitThat("the private library lists it") { documents.rows().any { row -> row.texts().any { "Retreat agenda" in it } } }
        }
    }
}
