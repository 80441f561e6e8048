/*
 * Fills an in-memory database with the board room and its private library labels only, then builds
 * a LabelFilterViewModel over it and watches uiState. Each row becomes a string: a selection row
 * gives the label's name with [x] or [ ], an edit row gives the name alone, and any other row
 * reads "+ new label". The test first picks the mode and the selected ids, then toggles a label,
 * switches to edit mode, checks that a duplicate name is refused, creates one label and renames
 * another. shows spins the main looper until the rows match or ten seconds pass, since the
 * repository answers off the main thread.
 */
package ch.velsator.boardroom.feature.library.labels.filterselection

import android.os.Looper
import app.analytics.EventTracker
import app.library.LibraryViewModel.LibraryMode
import app.list.decor.DataListItem
import app.main.RoomListViewModel.RoomSelection
import app.room.RoomContext
import app.schedulers.DefaultSchedulerProvider
import app.sync.LibraryRepository
import app.sync.SyncPayloadWriter
import ch.velsator.boardroom.R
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

/** The private library's labels: chosen as a filter, then in edit mode a new one made, a duplicate name refused, one renamed. */
@RunWith(RobolectricTestRunner::class)
class LabelFilterViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun labelsAreChosenMadeAndRenamed() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(context, session.moshi)
        val service = session.retrofit.create(BoardroomService::class.java)
        runBlocking {
            val writer = SyncPayloadWriter(CompletableDeferred(db))
            val board = service.getRooms().results!!.single { it.id == "r-board" }
            // Only the board room is stored, and with it only the private library labels.
            writer.saveRooms(listOf(board))
            writer.saveRoomDetails(board, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), service.getPrivateLibraryLabels("r-board").results!!, emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        }
        val tracked = mutableListOf<EventTracker.Event>()
        // The selected room is the board, whose labels the view model lists.
        val room = RoomContext().apply { selection.value = RoomSelection.RoomOnly("r-board") }
        val viewModel = LabelFilterViewModel(LibraryRepository(CompletableDeferred(db), DefaultSchedulerProvider.INSTANCE, SetupStore(context.getSharedPreferences("boardroom", 0))),
            object : EventTracker { override fun track(event: EventTracker.Event) { tracked += event } }, room, context)
        // rows stays null until the first emission, so shows keeps waiting until then.
        var rows: List<String>? = null
        viewModel.uiState.observeForever { items -> rows = items.map { item ->
            when (val data = (item as DataListItem).data) {
                is LabelFilterViewHolder.Data -> data.label.name + if (data.selected) " [x]" else " [ ]"
                is LabelFilterSelectionAdapter.LabelItem -> data.label.name
                else -> "+ new label"
            }
        } }
        fun shows(expected: List<String>) {
            val deadline = System.currentTimeMillis() + 10_000
            while (rows != expected && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertEquals(expected, rows)
        }
        // The list is built from the library mode and the selected ids, so both are set before the
        // first check.
        viewModel.availableLabels.value = LibraryMode.Private
        viewModel.selectedLabelIds.value = emptyList()
        shows(listOf("Preparation [ ]"))

        // Toggling the label's id marks its row selected.
        viewModel.toggleLabel("pl-alice-prep")
        shows(listOf("Preparation [x]"))

        // In edit mode the rows carry no selection mark and an add row comes first; the mapping's
        // else branch shows that row as "+ new label".
        viewModel.toggleMode()
        shows(listOf("+ new label", "Preparation"))
        // validateLabelName answers with the error text for a name that is already used;
        // "Preparation" already exists, so the string resource comes back.
        assertEquals(context.getString(R.string.library_labels_already_exists), viewModel.validateLabelName("Preparation"))
        // The new label joins the list after Preparation.
        viewModel.createLabel("Questions")
        shows(listOf("+ new label", "Preparation", "Questions"))
        // The edit row's label, as the row hands it to the rename dialog.
        val preparation = viewModel.uiState.value!!.firstNotNullOf { (it.data as? LabelFilterSelectionAdapter.LabelItem)?.label }
        // The rename takes the label object itself, taken from the current rows, not just its id.
        viewModel.renameLabel(preparation, "Board prep")
        shows(listOf("+ new label", "Board prep", "Questions"))
        // The in-memory database is closed once the last check has passed.
        db.close()
    }
}
