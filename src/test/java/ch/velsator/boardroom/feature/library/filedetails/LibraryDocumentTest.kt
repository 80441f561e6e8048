package ch.velsator.boardroom.feature.library.filedetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.crypto2.DataCipher
import app.docs.DocumentLoader
import app.document.storage.DocumentStorage
import app.planner.SyncDao
import app.sync.SyncPayloadWriter
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.library.addfile.NewFileFragment
import ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionFragment
import ch.velsator.boardroom.repository.room.MainDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testing.texts

/**
 * The library as a user walks it: the bottom bar's Library item, a filter, a document's row, its details, its download and
 * its viewer; and a picked file added to the private library. The PDF stand-in has no licence, so the viewer shows the
 * document's title and no pages, and adding a file answers that the file is invalid. App runs in a sandbox of its own (the
 * instrumented package only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.library.filedetails"])
@LazyApplication(LazyLoad.ON)
class LibraryDocumentTest {

    /** A new process, as in AppStartTest: App initializes WorkManager and the time-zone rules itself. */
    @Before
    fun newProcess() = AppProcess.reset()

    /** The board's library as the sync stores it: documents, labels, and the download tasks PrepareFileDownloadTasksWorker makes. */
    private fun syncLibrary(session: ServerSession) = runBlocking(Dispatchers.IO) {
        val service = session.retrofit.create(BoardroomService::class.java)
        @Suppress("UNCHECKED_CAST")
        val writer = SyncPayloadWriter(CompletableDeferred((SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>).await()))
        val board = service.getRooms().results!!.single { it.id == "r-board" }
        val none = emptyList<Any>()
        writer.saveRoomDetails(board, none, none, none, none, service.getCorporateDocuments(board.id).results!!,
            service.getPrivateDocuments(board.id).results!!, service.getCorporateLibraryLabels(board.id).results!!,
            service.getPrivateLibraryLabels(board.id).results!!, none, none, none, none, none)
        val tasks = SignedInApp.graph("meetingRepositoryProvider") as SyncDao
        val loader = DocumentLoader(tasks, SignedInApp.graph("documentStorageProvider") as DocumentStorage)
        val known = tasks.clearSyncState()
        tasks.insertFiles(loader.refreshDocuments(known) + loader.refreshAll(known) + loader.sync(known))
    }

    /** The app signed in and synced, on the Library tab of the board's room. */
    private fun openLibrary(session: ServerSession, test: (MainActivity) -> Unit) =
        SignedInApp.open(session, room = "r-board", extraSync = { syncLibrary(session) }) { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.libraryFragment
            idle()
            test(activity)
        }

    /** The row of the list that shows [text], scrolled to. */
    private fun RecyclerView.rowShowing(text: String): View {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            for (position in 0 until (adapter?.itemCount ?: 0)) {
                scrollToPosition(position)
                idle()
                findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in it.texts() }?.let { return it }
            }
            idle()
        }
        throw AssertionError("no row shows $text")
    }

    private fun View.shownTexts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    private fun served(session: ServerSession, path: String): ByteArray = OkHttpClient().newCall(
        Request.Builder().url(session.server.baseUrl() + path).header("Authorization", "Bearer ${session.accessToken}").build()
    ).execute().use { it.body!!.bytes() }

    @Test
    fun documentDownloadsAndOpensInTheViewerWithItsTitle(): Unit = ServerSession().use { session ->
        openLibrary(session) { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            (host.primaryNavigationFragment as LibraryFilterSelectionFragment).binding.recyclerView.rowShowing("All").performClick()
            idle()
            host.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.thumb_list)!!.rowShowing("Bylaws.pdf").performClick()
            idle()

            // The details: the file not yet on the device waits for its download; its action offers and starts it.
            val details = host.primaryNavigationFragment as LibraryFileDetailsFragment
            val status = details.binding.toolbar.label
            val action = details.binding.moreButton
            assertTrue("Bylaws.pdf" in details.requireView().texts())
            assertEquals("Waiting for download", status.text.toString())
            assertEquals("Download", action.text.toString())
            action.performClick()
            val deadline = System.currentTimeMillis() + 10_000
            while (action.text.toString() != "Open" && System.currentTimeMillis() < deadline) idle()
            assertEquals("Open", action.text.toString())
            action.performClick()
            idle()

            // The viewer shows the document's title; the file on the device is the server's, encrypted.
            assertEquals(R.id.libraryFileViewerFragment, activity.findNavController(R.id.mainNavFragmentContainer).currentDestination!!.id)
            val viewer = host.primaryNavigationFragment!!.requireView()
            val shown = System.currentTimeMillis() + 5_000
            while ("Bylaws.pdf" !in viewer.shownTexts() && System.currentTimeMillis() < shown) idle()
            assertTrue(viewer.shownTexts().toString(), "Bylaws.pdf" in viewer.shownTexts())
            val stored = (SignedInApp.graph("documentStorageProvider") as DocumentStorage).getDocumentFile("d-bylaws")
            val plain = runBlocking { (SignedInApp.graph("dataCipherProvider") as DataCipher).decrypt(stored)!!.buffer().readByteArray() }
            assertArrayEquals(served(session, "files/documents/d-bylaws/"), plain)
            assertTrue(!stored.readBytes().contentEquals(plain))
        }
    }

    @Test
    fun pickedFileIsRefusedByTheUnlicensedPdfLibrary(): Unit = ServerSession().use { session ->
        openLibrary(session) { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            // The file picker's answer: a PDF named "Minutes.draft.pdf".
            val pdf = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "Minutes.draft.pdf")
            pdf.writeBytes(served(session, "files/documents/d-bylaws/"))
            host.primaryNavigationFragment!!.onActivityResult(39482, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
            idle()

            // The new-file screen: the file's name without extension, the room's private labels to choose from.
            val screen = host.fragments.filterIsInstance<NewFileFragment>().single().requireView()
            assertEquals(listOf("Minutes", "Preparation"), screen.texts().filter { it.isNotEmpty() })
            screen.findViewById<View>(R.id.send_button)!!.performClick()
            val deadline = System.currentTimeMillis() + 5_000
            val error = screen.findViewById<TextInputLayout>(R.id.input_layout)!!
            while (error.error == null && System.currentTimeMillis() < deadline) idle()
            assertEquals("Invalid file", error.error.toString())
        }
    }
}
