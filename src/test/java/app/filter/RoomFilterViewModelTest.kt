/*
 * Builds a RoomFilterViewModel over an in-memory database that is filled by syncing rooms and
 * groups from a test server session, then checks its rows after each tap. Rows are read from the
 * view model's items flow as pairs of item id and filter state, and the main looper is run until a
 * condition on them holds. A tap finds a row by id in the current list and calls its click
 * handler. Each tap changes the selection that the next expectation depends on, so the steps must
 * stay in this order.
 */
package app.filter

import androidx.lifecycle.SavedStateHandle
import app.list.decor.DataListItem
import app.schedulers.DefaultSchedulerProvider
import app.sync.RoomRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.awaitWithMainLooper
import testing.inMemoryMainDatabase
import testing.syncRoomsAndGroups

/** The search's room and group filter: a room chosen lists its groups, a group ticked narrows it, the room tapped again clears it. */
@RunWith(RobolectricTestRunner::class)
class RoomFilterViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun roomChoiceListsItsGroupsAndTappingItAgainClears() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(context, session.moshi)
        val service = session.retrofit.create(BoardroomService::class.java)
        syncRoomsAndGroups(db, service)
        val viewModel = RoomFilterViewModel(RoomRepository(CompletableDeferred(db.itemDao())), DefaultSchedulerProvider.INSTANCE,
            SavedStateHandle())
        /** The rows' ids with their state, once [until] holds for them. */
        fun rows(until: (List<Pair<String, FilterState?>>) -> Boolean = { it.size >= 4 }) = awaitWithMainLooper {
            // mapNotNull drops items that carry no FilterData, so only filter rows are compared;
            // first(until) waits for the first emission the predicate accepts, by default one with
            // at least the four rows shown before any room is chosen.
            viewModel.items.map { items -> items.mapNotNull { (it.data as? FilterData)?.let { data -> data.itemId to data.state.filterState } } }
                .first(until)
        }
        // tap takes the current emission without waiting for a change, so the row must already be
        // there; each earlier rows() call has waited for it.
        fun tap(id: String) = awaitWithMainLooper { viewModel.items.first() }.first { (it.data as? FilterData)?.itemId == id }
            .let { (it.data as FilterData).onClick() }

        assertEquals(listOf("all_rooms" to FilterState.Checked, "r-audit" to FilterState.Partial, "r-board" to FilterState.Partial,
            "all_groups" to FilterState.Checked), rows())
        tap("r-board")
        // Choosing r-board unchecks the other rooms and adds the row g-finance, so the wait is for
        // exactly five rows rather than the default of four or more.
        assertEquals(listOf("all_rooms" to FilterState.Unchecked, "r-audit" to FilterState.Unchecked, "r-board" to FilterState.Checked,
            "all_groups" to FilterState.Checked, "g-finance" to FilterState.Partial), rows { it.size == 5 })
        tap("g-finance")
        assertEquals(FiltersData("r-board", listOf("g-finance")), viewModel.selection.value)
        // The selection is read directly, but the row list is awaited until its last row,
        // g-finance, shows Checked.
        assertEquals("g-finance" to FilterState.Checked, rows { it.last().second == FilterState.Checked }.last())
        tap("r-board")
        // Tapping the chosen room again resets the selection to the default FiltersData().
        assertEquals(FiltersData(), viewModel.selection.value)
        db.close()
    }
}
