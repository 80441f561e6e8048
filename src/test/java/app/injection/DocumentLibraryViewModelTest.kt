/*
 * Writes the board room, its private documents and its private library labels from a test server
 * into an in-memory database, then watches DocumentLibraryViewModel's combined state for the
 * document p-alice-notes. Each row becomes the label's name followed by " [x]" or " [ ]", from its
 * selected flag. shows runs the main looper until the rows match or ten seconds pass. A label
 * loaded through LibraryRepository is then toggled twice, and the rows are checked after each
 * toggle.
 */
package app.injection

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.list.decor.DataListItem
import app.main.RoomListViewModel.RoomSelection
import app.room.RoomContext
import app.schedulers.DefaultSchedulerProvider
import app.sync.LibraryRepository
import app.sync.SyncPayloadWriter
import ch.velsator.boardroom.feature.fileviewer.Document
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import app.settings.storage.SetupStore
import testing.ServerSession
import testing.inMemoryMainDatabase

/** A private document's labels: the synced one shown chosen; toggling another puts it on the document, toggling it again takes it off. */
@RunWith(RobolectricTestRunner::class)
class DocumentLibraryViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun syncedLabelIsChosenAndAToggledOnePutOnAndTakenOff() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(context, session.moshi)
        val service = session.retrofit.create(BoardroomService::class.java)
        runBlocking {
            val writer = SyncPayloadWriter(CompletableDeferred(db))
            // single throws unless exactly one synced room has the id r-board.
            val board = service.getRooms().results!!.single { it.id == "r-board" }
            writer.saveRooms(listOf(board))
            // Only the private documents and the private library labels are passed; every other
            // list is empty, so no other room data reaches the database.
            writer.saveRoomDetails(board, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                service.getPrivateDocuments("r-board").results!!, emptyList<Any>(), service.getPrivateLibraryLabels("r-board").results!!,
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        }
        // A new label of the room, made as the label screen makes it.
        val repository = LibraryRepository(CompletableDeferred(db), DefaultSchedulerProvider.INSTANCE, SetupStore(context.getSharedPreferences("boardroom", 0)))
        val questions = runBlocking { repository.loadSorted("Questions", "r-board") }
        // The room selection is set before the view model is built, so it starts out on r-board.
        val room = RoomContext().apply { selection.value = RoomSelection.RoomOnly("r-board") }
        // The document the labels belong to reaches the view model through the SavedStateHandle
        // under the key "document".
        val viewModel = DocumentLibraryViewModel(repository, room,
            DefaultSchedulerProvider.INSTANCE, SavedStateHandle(mapOf("document" to Document.LibraryPrivateDocument("p-alice-notes"))))
        var rows: List<String>? = null
        // observeForever keeps the LiveData active without a lifecycle; the casts throw if a row
        // is not a DataListItem carrying this Data type.
        viewModel.combinedState.observeForever { items -> rows = items.map { item ->
            ((item as DataListItem).data as ch.velsator.boardroom.feature.library.labels.selection.LabelItemViewHolder.Data).let { it.label.name + if (it.selected) " [x]" else " [ ]" }
        } }
        fun shows(expected: List<String>) {
            val deadline = System.currentTimeMillis() + 10_000
            // The loop ends as soon as the rows equal the expected list, and after ten seconds at
            // the latest; on a timeout, assertEquals reports the last rows seen.
            while (rows != expected && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertEquals(expected, rows)
        }

        shows(listOf("Preparation [x]", "Questions [ ]"))
        viewModel.toggleLabel(questions)
        shows(listOf("Preparation [x]", "Questions [x]"))
        // The second toggle takes Questions off again, and Preparation stays chosen throughout.
        viewModel.toggleLabel(questions)
        shows(listOf("Preparation [x]", "Questions [ ]"))
        db.close()
    }
}
