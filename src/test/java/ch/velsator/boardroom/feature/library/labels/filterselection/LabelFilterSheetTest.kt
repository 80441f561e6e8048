package ch.velsator.boardroom.feature.library.labels.filterselection

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.library.LibraryViewModel
import app.sheet.ConfirmSheet
import app.sheet.TextInputSheet
import app.sync.SyncPayloadWriter
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.repository.room.MainDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import sync.api.service.BoardroomService
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.idle
import testing.lists
import testing.texts
import ui.binding.ButtonRowBinding
import ui.binding.FileListBinding2
import ui.binding.FormBinding
import javax.inject.Provider

/**
 * Filtering the private library by a label, as a user does: the file list's filter icon opens the label sheet, which
 * lists the room's private labels with their document counts; the label chosen and the sheet closed, the file list
 * shows it as a chip; in the sheet's edit mode a label is renamed, or deleted once confirmed. App runs in a sandbox of its own (the instrumented package
 * only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.library.labels.filterselection"])
@LazyApplication(LazyLoad.ON)
class LabelFilterSheetTest {

    private fun View.clickables(): List<View> =
        (if (hasOnClickListeners()) listOf(this) else emptyList()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).clickables() } } ?: emptyList())

    private fun awaitTexts(view: View, expected: List<String>) {
        val deadline = System.currentTimeMillis() + 10_000
        while (view.texts() != expected && System.currentTimeMillis() < deadline) idle()
        assertEquals(expected, view.texts())
    }

    /** A start is a new process (this class starts App once a test). */
    @Before
    fun newProcess() {
        AppProcess.reset()
    }

    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager

    @Test
    fun aChosenLabelFiltersTheFileList(): Unit = ServerSession().use { session ->
        openPrivateFileList(session) { activity, files ->
            files.toolbar.backButton.performClick()
            idle()
            val sheet = host(activity).fragments.filterIsInstance<LabelFilterSelectionFragment>().single()
            val labels = sheet.requireView().lists().single()
            // The label, and the count of its documents once loaded.
            awaitTexts(labels, listOf("Preparation", "1"))
            labels.getChildAt(0).performClick()
            idle()
            sheet.requireDialog().dismiss()
            idle()

            awaitTexts(files.fileList, listOf("Preparation"))
        }
    }

    /** The file list's filter icon, the sheet's edit action: the sheet's list and the label "Preparation"'s row. */
    private fun editLabels(activity: MainActivity, files: FileListBinding2): Pair<RecyclerView, View> {
        files.toolbar.backButton.performClick()
        idle()
        val sheet = host(activity).fragments.filterIsInstance<LabelFilterSelectionFragment>().single()
        val labels = sheet.requireView().lists().single()
        awaitTexts(labels, listOf("Preparation", "1"))
        sheet.requireView().clickables().filterIsInstance<TextView>().single { it.text.toString() == "Edit" }.performClick()
        idle()
        return labels to (0 until labels.childCount).map { labels.getChildAt(it) }.single { "Preparation" in it.texts() }
    }

    /** The sheet's edit action, a label's edit icon, a new name in the text sheet: the label is renamed. */
    @Test
    fun aLabelIsRenamedFromTheSheet(): Unit = ServerSession().use { session ->
        openPrivateFileList(session) { activity, files ->
            val (labels, label) = editLabels(activity, files)
            // Its first icon edits, the second deletes.
            label.clickables().first().performClick()
            idle()
            val rename = host(activity).findFragmentByTag("edit label name") as TextInputSheet
            val form = DataBindingUtil.getBinding<FormBinding>(rename.requireView())!!
            form.textInput.setText("Board prep")
            form.action.performClick()
            idle()
            awaitTexts(labels, listOf("Add label", "Board prep"))
        }
    }

    /** A label that a document carries is deleted once the confirmation sheet, which counts its documents, is accepted. */
    @Test
    fun aLabelInUseIsDeletedAfterItsConfirmation(): Unit = ServerSession().use { session ->
        openPrivateFileList(session) { activity, files ->
            val (labels, label) = editLabels(activity, files)
            label.clickables()[1].performClick()
            // The documents are counted off the main thread, then the sheet shows.
            val deadline = System.currentTimeMillis() + 5_000
            while (host(activity).findFragmentByTag("confirm delete") == null && System.currentTimeMillis() < deadline) idle()
            val confirm = DataBindingUtil.getBinding<ButtonRowBinding>((host(activity).findFragmentByTag("confirm delete") as ConfirmSheet).requireView())!!
            assertEquals("This label is assigned to 1 documents. Delete it?", confirm.primaryText.text.toString())
            assertEquals("Delete", confirm.secondaryButton.text.toString())
            confirm.secondaryButton.performClick()
            idle()
            awaitTexts(labels, listOf("Add label"))
        }
    }

}

/** Signed in, synced with the private library, on the library's Private tab (as its tab listener sets it): the file list. */
internal fun openPrivateFileList(session: ServerSession, test: (MainActivity, FileListBinding2) -> Unit) =
    SignedInApp.open(session, room = "r-board", extraSync = { syncPrivateLibrary(session) }) { activity ->
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.libraryFragment
        idle()
        val nav = activity.findNavController(R.id.mainNavFragmentContainer)
        ViewModelProvider(nav.getBackStackEntry(R.id.nav_graph_library))[LibraryViewModel::class.java].libraryMode.value = LibraryViewModel.LibraryMode.Private
        nav.navigate(R.id.libraryListFragment)
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
        test(activity, (host.primaryNavigationFragment as BaseFragment<*>).binding as FileListBinding2)
    }

/** The board's private labels and documents, as the library's sync stores them (SignedInApp syncs no library). */
internal fun syncPrivateLibrary(session: ServerSession) = runBlocking(Dispatchers.IO) {
    val app = RuntimeEnvironment.getApplication() as App
    val component = App::class.java.getDeclaredField("appGraph").apply { isAccessible = true }.get(app)
    @Suppress("UNCHECKED_CAST")
    val database = (component.javaClass.getDeclaredField("databaseProvider").apply { isAccessible = true }.get(component) as Provider<Deferred<MainDatabase>>).get().await()
    val service = session.retrofit.create(BoardroomService::class.java)
    val board = service.getRooms().results!!.single { it.id == "r-board" }
    val documents = service.getPrivateDocuments(board.id).results!!
    SyncPayloadWriter(CompletableDeferred(database)).saveRoomDetails(board, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
        emptyList<Any>(), emptyList<Any>(), documents, emptyList<Any>(), service.getPrivateLibraryLabels(board.id).results!!,
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
}
