package app.library

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.sheet.ConfirmSheet
import app.sheet.TextInputSheet
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionFragment
import ch.velsator.boardroom.feature.library.labels.filterselection.LabelFilterSelectionFragment
import ch.velsator.boardroom.feature.library.labels.selection.LabelSelectionFragment
import ch.velsator.boardroom.sync.api.models.LabelUploadJson
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import sync.api.service.BoardroomService
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.idle
import testing.lists
import testing.rows
import testing.syncThroughTheApp
import testing.texts
import testing.views
import ui.binding.FileDetailsContentBinding
import ui.binding.FileListBinding2
import ui.binding.FormBinding

/**
 * The library through the app's own sync (its worker chain, as its sync start enqueues it): the private documents it
 * brings are listed; "My documents" lists the user's own uploads only; a private label renamed, a label assigned and a
 * private document deleted here reach the server with the next sync. App runs in a sandbox of its own (the
 * instrumented package only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["app.library"])
@LazyApplication(LazyLoad.ON)
class PrivateLibrarySyncTest {

    @Before
    fun newProcess() = AppProcess.reset()

    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager

    /** Signed in as [login], synced by the app, on the board's library: [test] runs on it. */
    private fun openLibrary(login: String = "alice@example.org", userId: String = "u-alice", before: (ServerSession) -> Unit = {},
                            test: (ServerSession, MainActivity) -> Unit) = ServerSession(login).use { session ->
        before(session)
        SignedInApp.open(session, room = "r-board", userId = userId) { activity ->
            syncThroughTheApp(session)
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.libraryFragment
            idle()
            test(session, activity)
        }
    }

    /** The library's Private tab (as its tab listener sets it) and its file list. */
    private fun privateFileList(activity: MainActivity): FileListBinding2 {
        val nav = activity.findNavController(R.id.mainNavFragmentContainer)
        ViewModelProvider(nav.getBackStackEntry(R.id.nav_graph_library))[LibraryViewModel::class.java].libraryMode.value = LibraryViewModel.LibraryMode.Private
        nav.navigate(R.id.libraryListFragment)
        idle()
        return (host(activity).primaryNavigationFragment as BaseFragment<*>).binding as FileListBinding2
    }

    private fun RecyclerView.rowTexts(): List<String> = rows().flatMap { it.texts() }

    private fun RecyclerView.row(text: String): View {
        awaitThat("a row shows $text") { rows().any { text in it.texts() } }
        return rows().first { text in it.texts() }
    }

    /** The file list's documents (its fileList holds the label chips). */
    private fun documents(activity: MainActivity) = host(activity).primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.thumb_list)!!

    @Test
    fun privateDocumentsArriveThroughTheAppsOwnSync(): Unit = openLibrary { _, activity ->
        privateFileList(activity)
        awaitThat("the private library lists My notes.pdf") { "My notes.pdf" in documents(activity).rowTexts() }
    }

    @Test
    fun myDocumentsCountsOnlyTheUsersOwnUploads(): Unit = openLibrary("ben@example.org", "u-ben") { _, activity ->
        // Each filter's row counts its documents; Alice uploaded all three of the board's.
        val filters = (host(activity).primaryNavigationFragment as LibraryFilterSelectionFragment).binding.recyclerView
        awaitThat("All counts 3, My documents 0") { "3" in filters.row("All").texts() && "0" in filters.row("My documents").texts() }
    }

    @Test
    fun aRenamedLabelAndAnAssignedLabelReachTheServer(): Unit = openLibrary(before = { session ->
        runBlocking { session.retrofit.create(BoardroomService::class.java).createPrivateLibraryLabel("r-board", LabelUploadJson("Minutes", "r-board", "new")) }
    }) { session, activity ->
        val files = privateFileList(activity)
        // The file list's filter icon, the sheet's edit action, the label's edit icon: a new name.
        files.toolbar.backButton.performClick()
        idle()
        val sheet = host(activity).fragments.filterIsInstance<LabelFilterSelectionFragment>().single()
        val labels = sheet.requireView().lists().single()
        sheet.requireView().views().filterIsInstance<TextView>().single { it.hasOnClickListeners() && it.text.toString() == "Edit" }.performClick()
        idle()
        labels.row("Preparation").views().first { it.hasOnClickListeners() }.performClick()
        idle()
        val rename = host(activity).findFragmentByTag("edit label name") as TextInputSheet
        DataBindingUtil.getBinding<FormBinding>(rename.requireView())!!.run { textInput.setText("Board prep"); action.performClick() }
        idle()
        awaitThat("the label is renamed") { "Board prep" in labels.rowTexts() }
        sheet.requireDialog().dismiss()
        idle()

        // The document's details, its labels button (shareButton), the label "Minutes" tapped on.
        documents(activity).row("My notes.pdf").performClick()
        idle()
        ((host(activity).primaryNavigationFragment as BaseFragment<*>).binding as FileDetailsContentBinding).shareButton.performClick()
        idle()
        host(activity).fragments.filterIsInstance<LabelSelectionFragment>().single().requireView().lists().single().row("Minutes").performClick()
        idle()

        syncThroughTheApp(session)
        val minutes = session.server.rows("private_labels").single { it["name"] == "Minutes" }["id"]
        assertEquals("Board prep", session.server.rows("private_labels").single { it["id"] == "pl-alice-prep" }["name"])
        assertEquals(setOf("pl-alice-prep", minutes), (session.server.rows("private_documents").single { it["id"] == "p-alice-notes" }["labels"] as List<*>).toSet())
    }

    @Test
    fun aDeletedPrivateDocumentLeavesTheListAndTheServer(): Unit = openLibrary { session, activity ->
        val files = privateFileList(activity)
        documents(activity).row("My notes.pdf").performClick()
        idle()
        // The details' delete button (downloadButton, as LibraryFileDetailsFragment names it deleteButtonAlt), confirmed.
        ((host(activity).primaryNavigationFragment as BaseFragment<*>).binding as FileDetailsContentBinding).downloadButton.performClick()
        idle()
        DataBindingUtil.getBinding<ui.binding.ButtonRowBinding>((host(activity).findFragmentByTag("confirm delete") as ConfirmSheet).requireView())!!
            .secondaryButton.performClick()
        idle()

        awaitThat("the list no longer shows My notes.pdf") { "My notes.pdf" !in documents(activity).rowTexts() }
        syncThroughTheApp(session)
        assertEquals(emptyList<Any?>(), session.server.rows("private_documents").map { it["id"] }.filter { it == "p-alice-notes" })
    }
}
