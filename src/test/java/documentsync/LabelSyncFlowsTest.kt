/*
 * Runs LabelSyncFlows against a test server with a repository that offers the given labels and
 * records what the flows save and drop. upSync wires the flows to the server's SyncService and
 * gives them FailureMapper as their error handler. It then executes them as a SecondExecutorTask
 * and collects each SyncState the invoker receives, in order.
 */
package documentsync

import app.network.auth.FailureMapper
import app.sync4.SuspendInvoker
import app.sync4.SyncState
import app.sync4.SyncTask
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.LabelJson
import ch.velsator.boardroom.sync.api.models.LabelUploadJson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sync.api.service.SyncService
import testing.ServerSession
import testing.unused

/** Up-sync of private library labels made offline: each goes to its room and is kept under the server's id. */
class LabelSyncFlowsTest {
    /**
     * Each entry pairs the local id that saveLabel replaced with the label the server returned.
     * JUnit makes a new instance for each test, so both lists start empty.
     */
    private val saved = mutableListOf<Pair<String?, LabelJson>>()
    private val dropped = mutableListOf<String>()

    private fun upSync(session: ServerSession, vararg labels: LabelUploadJson): List<SyncState> {
        // Only these three repository members are overridden; every other member is delegated to
        // unused().
        val repository = object : SyncRepository by unused() {
            override suspend fun getLabelsToUpload() = labels.toList()
            override suspend fun saveLabel(labelJson: LabelJson, previousId: String?) { saved += previousId to labelJson }
            override suspend fun removeLabelChange(labelId: String) { dropped += labelId }
        }
        val flows = LabelSyncFlows(session.retrofit.create(SyncService::class.java), repository)
        flows.apiErrorHandler = FailureMapper(session.moshi)
        val states = mutableListOf<SyncState>()
        // The invoker's lambda ignores its second argument and records each state as it arrives.
        runBlocking { SyncTask.SecondExecutorTask(SuspendInvoker { state, _ -> states += state }, null, flows).execute() }
        return states
    }

    @Test
    fun labelsAreCreatedAndRefusedOnesDropped() = ServerSession().use { session ->
        val states = upSync(session, LabelUploadJson("Board prep", "r-board", "local-1"), LabelUploadJson(" ", "r-board", "local-2"))

        // A successful run ends at Running with no later state, even though one of the two labels
        // was refused.
        assertEquals(listOf(SyncState.Idle, SyncState.Running), states)
        // Only local-1 is saved: the server's label is stored with local-1 passed as the previous
        // id.
        val (localId, label) = saved.single()
        assertEquals(Triple("local-1", "Board prep", "r-board"), Triple(localId, label.name, label.roomId))
        // The server's private_labels row carrying the returned id must hold the name that was
        // sent.
        assertEquals("Board prep", session.server.rows("private_labels").single { it["id"] == label.id }["name"])
        // The blank name " " is refused, and its pending change is removed instead of stopping the
        // sync.
        assertEquals(listOf("local-2"), dropped)
    }

    @Test
    fun aRoomThatRefusesStopsTheUpSync() = ServerSession().use { session ->
        val states = upSync(session, LabelUploadJson("Elsewhere", "r-unknown", "local-3"), LabelUploadJson("Later", "r-board", "local-4"))

        // The room r-unknown is refused, so the run ends in an Error carrying
        // NoAccessToResourceFailure.
        assertEquals(SyncState.Idle, states.first())
        assertTrue((states.last() as SyncState.Error).failure is Failure.NoAccessToResourceFailure)
        // Neither label is saved or dropped: local-4, queued after the refused one, is not sent
        // either.
        assertEquals(emptyList<Any>(), saved + dropped)
    }
}
