/*
 * Two tests of LibraryViewModel with a RoomContext whose selection the test sets. The first fakes
 * DocumentRepository so that loadById is true only for r-board, with every other member delegated
 * to unused(). It puts the view model in private mode with a label for that room, then switches to
 * r-audit and expects Corporate mode and no labels. The second builds the view model through a
 * ViewModelProvider, clears its store, and uses the selection's subscription count to check that
 * collecting stops.
 */
package app.library

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics.EventTracker
import app.factory.DocumentRepository
import app.library.LibraryViewModel.LibraryMode
import app.main.RoomListViewModel.RoomSelection
import app.room.RoomContext
import app.schedulers.DefaultSchedulerProvider
import ch.velsator.boardroom.feature.library.filters.CyveVio.FilterCriteria
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.unused
import java.time.Duration

/** The library's filters: the private library only where the room has one, and label choices reset with the room. */
@RunWith(RobolectricTestRunner::class)
class LibraryViewModelTest {

    @Test
    fun privateLibraryOnlyWhereTheRoomHasOne() {
        val repository = object : DocumentRepository by unused() {
            override suspend fun loadById(id: String) = id == "r-board"
        }
        val room = RoomContext()
        val viewModel = LibraryViewModel(object : EventTracker { override fun track(event: EventTracker.Event) {} }, repository, room,
            DefaultSchedulerProvider.INSTANCE, SavedStateHandle())
        var state: LibraryViewModel.LibraryFilterState? = null
        viewModel.filterState.observeForever { state = it }
        // Three passes of idling with short sleeps give work posted back to the main looper from
        // other threads a chance to run.
        fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

        room.selection.value = RoomSelection.RoomOnly("r-board")
        viewModel.libraryMode.value = LibraryMode.Private
        viewModel.labels.value = listOf("pl-alice-prep")
        idle()
        // The four fields are compared as one list, so a single assert covers the room, the mode,
        // the filter and the labels.
        assertEquals(listOf("r-board", LibraryMode.Private, FilterCriteria.All, listOf("pl-alice-prep")),
            state!!.run { listOf(roomFilter?.roomIdOrNull, libraryMode, libraryFilter, libraryLabels) })

        room.selection.value = RoomSelection.RoomOnly("r-audit")
        idle()
        // loadById is false for r-audit, so the mode falls back to Corporate and the labels chosen
        // for r-board are cleared.
        assertEquals(listOf("r-audit", LibraryMode.Corporate, FilterCriteria.All, emptyList<String>()),
            state!!.run { listOf(roomFilter?.roomIdOrNull, libraryMode, libraryFilter, libraryLabels) })
    }

    /** Leaving the library clears its view model, which then no longer follows the app-wide room selection. */
    @Test
    fun clearedViewModelLetsGoOfTheRoomSelection() {
        val room = RoomContext()
        val store = ViewModelStore()
        ViewModelProvider(store, viewModelFactory {
            initializer {
                LibraryViewModel(object : EventTracker { override fun track(event: EventTracker.Event) {} }, unused(), room,
                    DefaultSchedulerProvider.INSTANCE, SavedStateHandle())
            }
        })[LibraryViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        // Creating the view model alone adds exactly one collector to the room selection.
        assertEquals(1, room.selection.subscriptionCount.value)

        store.clear()
        // The selection's LiveData stops collecting 5 s after its last observer goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(0, room.selection.subscriptionCount.value)
    }
}
