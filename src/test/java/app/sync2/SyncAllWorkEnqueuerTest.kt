/*
 * Calls the enqueuer twice against a test server, with a recording WorkManager that logs each
 * worker's name to ran. With the boolean false, the call fails with NeedRefreshPrecautious, tracks
 * one SyncAbortedEvent and leaves the unique work sync_room_task empty. With true, it succeeds,
 * and the test polls until every work item has finished. It then checks the count, the tags and
 * the order in which the workers ran.
 */
package app.sync2

import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import app.analytics.EventTracker
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ServerSession
import testing.recordingWorkManager
import testing.syncAllWorkEnqueuer
import java.util.Collections

/** Starting a sync: the whole chain of sync workers is enqueued once the session agrees, and runs step by step. */
@RunWith(RobolectricTestRunner::class)
class SyncAllWorkEnqueuerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Synchronized, so appends by workers and the reads below do not race if they come from
     * different threads.
     */
    private val ran: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val tracked = mutableListOf<EventTracker.Event>()
    private val analytics = object : EventTracker { override fun track(event: EventTracker.Event) { tracked += event } }

    @Test
    fun chainIsEnqueuedOnlyWhenTheSessionAgrees() = ServerSession().use { session ->
        val work = recordingWorkManager(context, ran)

        val refused = runBlocking { syncAllWorkEnqueuer(session, context, false, analytics).execute() } as Either.Failure
        assertTrue(refused.failureValue is Failure.NeedRefreshPrecautious)
        assertTrue(tracked.single() is EventTracker.Event.SyncAbortedEvent)
        assertEquals(emptyList<WorkInfo>(), work.getWorkInfosForUniqueWork("sync_room_task").get())

        assertEquals(Either.Success(Unit), runBlocking { syncAllWorkEnqueuer(session, context, true, analytics).execute() })
        val deadline = System.currentTimeMillis() + 10_000
        var infos = work.getWorkInfosForUniqueWork("sync_room_task").get()
        // Re-reads the unique work's infos until all are finished or ten seconds pass, draining
        // the main looper in between.
        while (!infos.all { it.state.isFinished } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            infos = work.getWorkInfosForUniqueWork("sync_room_task").get()
        }
        // Eleven work items, each of which must have succeeded and carry both tags.
        assertEquals(11, infos.size)
        assertTrue(infos.all { it.state == WorkInfo.State.SUCCEEDED && "sync_room_tag" in it.tags && "smart_sync_only" in it.tags })
        // The first eight ran in this fixed order and the next two in either order, hence the set;
        // cleanup comes last, for eleven names in all.
        assertEquals(listOf("SyncStartWorker", "UpSyncUserStatesWorker", "ElnoLorWorker", "OwnUserWorker", "SmartSaveWorker",
            "UpSyncWorker", "MetaPartDoneWorker", "PrepareFileDownloadTasksWorker"), ran.take(8))
        assertEquals(setOf("UserStatesSyncWorker", "SyncFileTasksWorker"), ran.subList(8, 10).toSet())
        assertEquals("CleanupWorker", ran.last())
    }
}
