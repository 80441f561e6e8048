/*
 * Checks the room selector's rows: which one is marked as selected and which are highlighted. Each
 * test syncs rooms and groups from the test server into an in-memory database and waits until
 * RoomRepository emits both rooms. It then builds the selector with its own preferences, sets the
 * filter state and a selection, and feeds it the rooms. The rows are read back from the view data
 * as (selected, highlighted) pairs, for each selection in turn and for a selection made before the
 * rooms arrive.
 */
package ch.velsator.boardroom.feature.roomlist

import android.content.Context
import android.os.Looper
import app.analytics.EventTracker
import app.list.decor.DataListItem
import app.main.RoomListViewModel.RoomListState
import app.main.RoomListViewModel.RoomSelection
import app.sync.RoomRepository
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import room.Room
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.inMemoryMainDatabase
import testing.syncRoomsAndGroups

/** The room selector: "my rooms", a room with its groups, or one group is selected, and what belongs to it highlighted. */
@RunWith(RobolectricTestRunner::class)
class RoomSelectorViewModelTest {
    /**
     * Robolectric's application context, which backs the database and the selector's preferences.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun selectionMarksItsRowAndHighlightsWhatItHolds() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(context, session.moshi)
        val service = session.retrofit.create(BoardroomService::class.java)
        // Fills the database from the server's rooms and groups.
        syncRoomsAndGroups(db, service)
        var rooms: List<Room>? = null
        // observeForever keeps the rooms LiveData emitting without a lifecycle.
        RoomRepository(CompletableDeferred(db.itemDao())).rooms().observeForever { rooms = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for exactly two rooms, r-audit and r-board. If they never arrive, rooms stays null
        // and rooms!! below throws.
        while (rooms?.size != 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val tracked = mutableListOf<EventTracker.Event>()
        val viewModel = RoomSelectorViewModel(context.getSharedPreferences("selector", Context.MODE_PRIVATE),
            object : EventTracker { override fun track(event: EventTracker.Event) { tracked += event } })
        // An empty observer keeps the view data active, so reading value below gets what the
        // current inputs produce.
        viewModel.getViewData().observeForever { }
        // The filter state and the selection are set before the rooms, so updateRooms builds its
        // rows with both already in place.
        viewModel.getFilterState().value = RoomListState.Meetings
        viewModel.getEvents3().value = RoomSelection.NoSelection
        viewModel.updateRooms(rooms!!)
        /** Each row as id to (selected, highlighted); "my rooms" first. */
        fun rows(): List<Pair<String, Pair<Boolean, Boolean>>> = viewModel.getViewData().value!!.run {
            // "my rooms" comes first, then each list item whose data is a room row or a group
            // item; any other item kind is dropped by the else branch.
            listOf("my rooms" to (myRoomsData.isMarked to myRoomsData.isHighlighted)) + roomListItems.mapNotNull { row ->
                when (val data = (row as DataListItem).data) {
                    is RoomListViewHolder.Data -> data.room.id to (data.isMarked to data.isHighlighted)
                    is RoomListAdapter.RoomItem -> data.group.id to (data.isMarked to data.isHighlighted)
                    else -> null
                }
            }
        }
        // firstNotNullOf throws if no room row has the id "r-board".
        val board = viewModel.getViewData().value!!.roomListItems.firstNotNullOf {
            ((it as DataListItem).data as? RoomListViewHolder.Data)?.takeIf { row -> row.room.id == "r-board" }
        }
        // Expanding the board adds its group g-finance as a row; the assertions after this include
        // that row.
        board.onExpand()

        // With NoSelection, "my rooms" is marked and every row is highlighted.
        assertEquals(listOf("my rooms" to (true to true), "r-audit" to (false to true), "r-board" to (false to true), "g-finance" to (false to true)), rows())

        viewModel.getEvents3().value = RoomSelection.RoomOnly("r-board")
        // Selecting only r-board marks it and highlights it and its group. "my rooms" and r-audit
        // lose both flags.
        assertEquals(listOf("my rooms" to (false to false), "r-audit" to (false to false), "r-board" to (true to true), "g-finance" to (false to true)), rows())

        viewModel.getEvents3().value = RoomSelection.GroupSelection("r-board", "g-finance")
        // Selecting the group marks g-finance; r-board stays highlighted as the room that holds
        // it, but is no longer marked.
        assertEquals(listOf("my rooms" to (false to false), "r-audit" to (false to false), "r-board" to (false to true), "g-finance" to (true to true)), rows())
        db.close()
    }

    /** The selection is replayed on every new room list: what the selected room holds gets highlighted once its rows arrive. */
    @Test
    fun aSelectionMadeBeforeTheRoomsArriveIsHighlightedWhenTheyDo() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(context, session.moshi)
        // Same seeding as the first test.
        syncRoomsAndGroups(db, session.retrofit.create(BoardroomService::class.java))
        var rooms: List<Room>? = null
        RoomRepository(CompletableDeferred(db.itemDao())).rooms().observeForever { rooms = it }
        val deadline = System.currentTimeMillis() + 10_000
        // The same 10 s wait for both rooms.
        while (rooms?.size != 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val viewModel = RoomSelectorViewModel(context.getSharedPreferences("selector", Context.MODE_PRIVATE),
            object : EventTracker { override fun track(event: EventTracker.Event) {} })
        viewModel.getViewData().observeForever { }
        viewModel.getFilterState().value = RoomListState.Meetings
        // The selection is set before updateRooms, which is the case this test covers.
        viewModel.getEvents3().value = RoomSelection.RoomOnly("r-board")
        viewModel.updateRooms(rooms!!)

        // Only room rows are collected here; the board is not expanded, so no group rows are
        // listed.
        val highlighted = viewModel.getViewData().value!!.roomListItems.mapNotNull {
            ((it as DataListItem).data as? RoomListViewHolder.Data)?.takeIf { row -> row.isHighlighted }?.room?.id
        }
        // Only the selected room comes out highlighted.
        assertEquals(listOf("r-board"), highlighted)
        db.close()
    }
}
