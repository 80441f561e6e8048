/*
 * Checks that ChangeMiriRaStatusViewModel refuses a status equal to the task's current one and
 * sends any other to the server. The view model gets a fake SyncApi that reports the task's
 * current state and records saved tasks. It also gets a real TaskStatusChanger that calls the
 * ServerSession's Retrofit service. The test drives the view model by pushing StatusAction values
 * into its events LiveData. It then reads the refusal from getEvents(), the success from the saved
 * LiveData, and the result from the server's tasks table.
 */
package ch.velsator.boardroom.feature.mirira.changestatus

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.calsavo.SyncApi
import app.changestate.StateData
import app.changestate.TaskStatusChanger
import app.network.auth.FailureMapper
import app.schedulers.DefaultSchedulerProvider
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.sync.api.models.TaskJson
import ch.velsator.boardroom.sync.api.models.TaskState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused

/** Changing a task's status from its status screen: the server records it and the returned task is stored. */
@RunWith(RobolectricTestRunner::class)
class ChangeMiriRaStatusViewModelTest {

    @Test
    fun chosenStatusGoesToTheServerAndTheReturnedTaskIsStored() = ServerSession().use { session ->
        val saved = mutableListOf<TaskJson>()
        val repository = object : SyncApi by unused() {
            // Every id gets the same current state, open, so the status choices are compared
            // against that value.
            override suspend fun fetchDecision(id: String) = StateData(0, 0, 0, TaskState.Open.name, "open")
            // Saved tasks are collected so that the single() check later also proves the refused
            // attempt stored nothing.
            override suspend fun saveTask(task: TaskJson) { saved += task }
        }
        val changer = TaskStatusChanger(session.retrofit.create(BoardroomService::class.java), repository,
            FailureMapper(session.moshi), DefaultSchedulerProvider.INSTANCE)
        val handle = SavedStateHandle(mapOf("roomId" to "r-board", "mode" to MiriRaMode.Tasks, "itemId" to "tk-market",
            "hasEditorAccess" to true))
        val viewModel = ChangeMiriRaStatusViewModel(repository, changer, object : EventTracker { override fun track(event: EventTracker.Event) {} }, DefaultSchedulerProvider.INSTANCE, handle)
        // An observer keeps selectedItem active so that its loading runs before the first event is
        // sent.
        viewModel.selectedItem.observeForever { }
        idle()

        // Choosing the status the task already has is refused without asking the server.
        viewModel.events.value = StatusAction.StatusSelected(0)
        viewModel.events.value = StatusAction.RemarksEntered("no change")
        // Waits at most 5 s for the first emitted event; on a timeout withTimeout throws and the
        // test fails.
        assertEquals(Failure.MiriRaStateNotChanged, runBlocking { withTimeout(5_000) { viewModel.getEvents().first() } }.getValue())

        var done = false
        // The observer is registered before the next selection so it cannot miss the saved
        // emission.
        viewModel.saved.observeForever { done = true }
        viewModel.events.value = StatusAction.StatusSelected(2)
        // The surrounding spaces are deliberate: the server row checked below holds the text
        // without them.
        viewModel.events.value = StatusAction.RemarksEntered(" Sent to the board ")
        val deadline = System.currentTimeMillis() + 5_000
        // Pumps the looper until saved fires or 5 s pass; a timeout is only reported by the next
        // assertion.
        while (!done && System.currentTimeMillis() < deadline) idle()

        assertEquals(true, done)
        assertEquals(TaskState.Done, saved.single().state)
        // single throws if no row, or more than one row, has this id.
        val row = session.server.rows("tasks").single { it["id"] == "tk-market" }
        assertEquals("done" to "Sent to the board", row["state"] to row["latest_state_change_text"])
    }

    private fun idle() {
        // Runs the main-looper tasks queued so far.
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep lets work on other threads post back to the main looper before the next
        // idle.
        Thread.sleep(5)
    }
}
