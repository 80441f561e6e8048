/*
 * Fills an in-memory database with the server's rooms and the board's members, groups and
 * corporate documents, then builds a FileListViewModel over it and watches listItemsState. Each
 * row is turned into a string: a letter heading becomes "# " and its letter, a document row
 * becomes the document's name. show sets a filter and spins the main looper until the rows match
 * or ten seconds pass. The order preference is set once and then holds for each later filter, so
 * the last check sees the room's list reversed.
 */
package ch.velsator.boardroom.feature.library.filelist

import android.content.Context
import android.os.Looper
import app.library.LibraryViewModel.LibraryFilterState
import app.library.LibraryViewModel.LibraryMode
import app.list.decor.DataListItem
import app.main.RoomListViewModel.RoomSelection
import app.schedulers.DefaultSchedulerProvider
import app.sync.LibraryRepository
import app.sync.SyncPayloadWriter
import ch.velsator.boardroom.feature.library.filters.CyveVio.FilterCriteria
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import time.Clock
import sync.api.service.BoardroomService
import app.settings.storage.SetupStore
import testing.ServerSession
import testing.inMemoryMainDatabase

/** The library's file list: the room's documents by name under letter headings, a group's only, the order reversed. */
@RunWith(RobolectricTestRunner::class)
class FileListViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun roomDocumentsByNameUnderLetterHeadingsAndAGroupsOnly() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(context, session.moshi)
        val service = session.retrofit.create(BoardroomService::class.java)
        val writer = SyncPayloadWriter(CompletableDeferred(db))
        runBlocking {
            val rooms = service.getRooms().results!!
            writer.saveRooms(rooms)
            val board = rooms.single { it.id == "r-board" }
            // The positions in saveRoomDetails pick what is stored: members, groups and corporate
            // documents; every other list is empty.
            writer.saveRoomDetails(board, emptyList<Any>(), service.getMembers("r-board").results!!, service.getGroups("r-board").results!!,
                emptyList<Any>(), service.getCorporateDocuments("r-board").results!!, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        }
        // The view model takes its own preferences file, apart from the one SetupStore reads.
        val viewModel = FileListViewModel(LibraryRepository(CompletableDeferred(db), DefaultSchedulerProvider.INSTANCE, SetupStore(context.getSharedPreferences("boardroom", 0))), Clock(org.threeten.bp.Clock.systemUTC()),
            context.getSharedPreferences("library", Context.MODE_PRIVATE))
        var rows: List<Any>? = null
        // observeForever needs no lifecycle owner, so rows follow every emission while the test
        // runs.
        viewModel.listItemsState.observeForever { items -> rows = items.map { row ->
            when (val data = (row as DataListItem).data) {
                is DocumentViewHolder.Data -> data.document.name
                is FileListItemViewHolder.FileListItem.NameData -> "# " + data.name
                else -> data
            }
        } }
        // Setting filterState triggers a new list; the loop waits for it because the repository
        // answers off the main thread.
        fun show(filter: LibraryFilterState, expected: List<String>) {
            viewModel.filterState.value = filter
            val deadline = System.currentTimeMillis() + 10_000
            while (rows != expected && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertEquals(expected, rows)
        }

        // The default order is by name ascending, each document under its first letter: B, F, T.
        show(LibraryFilterState(RoomSelection.RoomOnly("r-board"), LibraryMode.Corporate, FilterCriteria.All, emptyList()),
            listOf("# B", "Bylaws.pdf", "# F", "Finance committee charter.pdf", "# T", "Travel policy.pdf"))
        // The descending order is set before the group filter; with a single document there the
        // order cannot show, and the third check proves it.
        viewModel.orderModePreference.value = FileListViewModel.OrderMode.DESCENDING
        // Choosing the group g-finance leaves only the charter under its heading.
        show(LibraryFilterState(RoomSelection.GroupSelection("r-board", "g-finance"), LibraryMode.Corporate, FilterCriteria.All, emptyList()),
            listOf("# F", "Finance committee charter.pdf"))
        // Back on the whole room, headings and documents both run from T down to B.
        show(LibraryFilterState(RoomSelection.RoomOnly("r-board"), LibraryMode.Corporate, FilterCriteria.All, emptyList()),
            listOf("# T", "Travel policy.pdf", "# F", "Finance committee charter.pdf", "# B", "Bylaws.pdf"))
        db.close()
    }
}
