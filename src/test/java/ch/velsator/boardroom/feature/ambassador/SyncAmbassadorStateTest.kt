/*
 * Runs SyncAmbassadorState against the ServerSession's Retrofit service with real
 * ParticipantPreferences. It sends an update with both flags set. A CompletableDeferred turns the
 * sync's callback into a value the test can wait for. The test then checks the server's users row
 * and the stored preference flags.
 */
package ch.velsator.boardroom.feature.ambassador

import android.content.Context
import app.network.auth.FailureMapper
import app.prefs.ParticipantPreferences
import app.schedulers.DefaultSchedulerProvider
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.AmbassadorStateJson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.api.service.BoardroomService
import testing.ServerSession

/** The ambassador programme: the user's choice goes to the server and its answer into the preferences. */
@RunWith(RobolectricTestRunner::class)
class SyncAmbassadorStateTest {

    @Test
    fun joiningIsSentAndStored() = ServerSession().use { session ->
        val prefs = ParticipantPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("participant", Context.MODE_PRIVATE))
        val sync = SyncAmbassadorState(session.retrofit.create(BoardroomService::class.java), prefs, FailureMapper(session.moshi), DefaultSchedulerProvider.INSTANCE)
        // runSync reports through a callback. This deferred carries its Either to the blocking
        // wait below.
        val done = CompletableDeferred<Either<Failure, Unit>>()

        sync.runSync(SyncAmbassadorState.SyncType.Update(AmbassadorStateJson(isPioneer = true, isAmbassador = true))) { done.complete(it) }

        // Waits at most 10,000 ms. A missing callback throws a timeout instead of hanging the
        // test.
        assertEquals(Either.Success(Unit), runBlocking { withTimeout(10_000) { done.await() } })
        // The row for u-alice must now have is_ambassador set to true.
        assertEquals(true, session.server.rows("users").first { it["id"] == "u-alice" }["is_ambassador"])
        // All three flags must be set: both values from the answer, and the marker that flags have
        // been stored.
        assertTrue(prefs.velsatorAmbassador && prefs.velsatorPioneer && prefs.hasStoredFlags)
    }
}
