/*
 * Drives MiriRaViewModel with a recording tracker and real collaborators, with the mode set to
 * Tasks and a tasks filter holding only the open status. Each round calls captureSnapshot before
 * submitFilter, because the test relies on submitFilter judging the current choices against the
 * last snapshot. With nothing changed, the submit tracks a single FilterCancelEvent and keeps the
 * applied filter. After clearSelections, the submit tracks a FilterApplyEvent and empties both the
 * tasks filter and the decisions filter.
 */
package app.presentation

import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.assignees.AssigneesViewModel
import app.assignees.FilterItemBuilder
import app.main.RoomMemberIdentity
import app.prefs2.SuspendingKeyedCache
import app.room.RoomContext
import app.schedulers.DefaultSchedulerProvider
import app.sync.RoomRepository
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.unused

/** The tasks filters sheet: unchanged choices cancel and keep the applied filter; changed ones are applied and tracked. */
@RunWith(RobolectricTestRunner::class)
class MiriRaViewModelTest {

    @Test
    fun unchangedChoicesCancelAndChangedChoicesApply() {
        // Every tracked event is appended in order, so single() reads the first round's only event
        // and last() reads the latest submit's event.
        val events = mutableListOf<EventTracker.Event>()
        val identity = RoomMemberIdentity(unused(), CompletableDeferred())
        val viewModel = MiriRaViewModel(
            object : EventTracker { override fun track(event: EventTracker.Event) { events += event } },
            FilterItemBuilder(), AssigneesViewModel(identity, unused()), RoomRepository(CompletableDeferred(Unit)), unused(),
            RoomContext(), DefaultSchedulerProvider.INSTANCE, SuspendingKeyedCache(identity), SavedStateHandle()
        )
        val openTasks = MiriRaFilter(setOf(FilterStatus.OpenStatus), emptySet(), emptySet(), emptySet(), emptySet())
        // With the mode on Tasks, the assertions below check tasksFilter as the filter that is
        // cancelled or applied.
        viewModel.modeState.value = MiriRaMode.Tasks
        viewModel.tasksFilter.value = openTasks

        viewModel.captureSnapshot()
        viewModel.submitFilter()
        assertTrue(events.single() is EventTracker.Event.FilterCancelEvent)
        assertEquals(openTasks, viewModel.tasksFilter.value)

        // A fresh snapshot is taken first, so the cleared selections differ from it and count as a
        // change.
        viewModel.captureSnapshot()
        viewModel.clearSelections()
        viewModel.submitFilter()
        assertTrue(events.last() is EventTracker.Event.FilterApplyEvent)
        assertEquals("", events.last().properties!!["status"])
        // Clearing empties all five sets of the tasks filter and also the four sets of the
        // decisions filter, not only the filter for the current mode.
        assertEquals(MiriRaFilter(emptySet(), emptySet(), emptySet(), emptySet(), emptySet()), viewModel.tasksFilter.value)
        assertEquals(MiriRaFilter(emptySet(), emptySet(), emptySet(), emptySet()), viewModel.decisionsFilter.value)
    }
}
