/*
 * Reads task and decision histories through MiriRaFetcher, mapped by HistoryItemMapper with UTC
 * clocks and ISO formats, and checks the row layouts each history yields. A status change is
 * pushed first, so the task gains a second entry. A decision yields only its creation, and an
 * unknown id fails with Outcome.Failure2.
 */
package app.mirira.history

import app.list.decor.ItemComparator
import app.result.Outcome
import app.selvenor.MiriRaInput
import app.state.Either
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.sync.api.models.TaskState
import ch.velsator.boardroom.sync.api.models.TaskStateUpdate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.format.DateTimeFormatter
import sync.api.service.SyncService
import testing.ServerSession

/** The history of a task or decision: who created it and each change of status, read from the server. */
class MiriRaFetcherTest {

    @Test
    fun historyShowsCreationAndStatusChanges() = ServerSession().use { session ->
        val service = session.retrofit.create(SyncService::class.java)
        val fetcher = MiriRaFetcher(service, HistoryItemMapper(Clock.systemUTC(), Clock.systemUTC(),
            DateTimeFormatter.ISO_LOCAL_DATE_TIME, DateTimeFormatter.ISO_LOCAL_DATE))
        // Only the room, mode and id are set; the last two inputs are null.
        fun history(mode: MiriRaMode, id: String) = runBlocking { fetcher.fetch(MiriRaInput("r-board", mode, id, null, null)) }
        // Compares entries by view type, which here is a layout id.
        fun List<ItemComparator>.layouts() = map { it.getViewType() }
        val author = R.layout.item_tasks_and_decisions_history_author

        // Marks the task Done with a note, which adds a status-change entry to its history.
        runBlocking { service.updateTaskState("tk-market", TaskStateUpdate(TaskState.Done, "Shared"), "r-board") }
        val task = (history(MiriRaMode.Tasks, "tk-market") as Either.Success).successValue
        // Each entry is an author row followed by its content row: created, then changed status.
        assertEquals(listOf(author, R.layout.item_tasks_and_decisions_history_created, author,
            R.layout.item_tasks_and_decisions_history_changed_status), task.layouts())

        val decision = (history(MiriRaMode.Decisions, "dc-plan") as Either.Success).successValue
        assertEquals(listOf(author, R.layout.item_tasks_and_decisions_history_created), decision.layouts())

        // An id the server does not know comes back as a Failure, not as an empty history.
        assertTrue((history(MiriRaMode.Tasks, "no-such-task") as Either.Failure).failureValue is Outcome.Failure2)
    }
}
