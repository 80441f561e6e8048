/*
 * Sends two profile edits through UserProfileUpdater against a test server. It checks both the
 * server's users row and what reaches ProfileRepository.saveUser. The updater answers through a
 * callback, so each call is bridged to a CompletableDeferred and awaited for at most five seconds.
 * A valid edit returns the user and stores it once. A first name of only a space comes back as a
 * ServerError with code validation-error and stores nothing more.
 */
package app.profile

import app.network.auth.FailureMapper
import app.schedulers.DefaultSchedulerProvider
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.UserJson
import ch.velsator.boardroom.sync.api.models.UserProfileJson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused

/** Editing the profile: the server keeps the new name and language, and the app stores the user it returns. */
class UserProfileUpdaterTest {

    @Test
    fun profileIsUpdatedAndABlankNameRefused() = ServerSession().use { session ->
        val stored = mutableListOf<UserJson>()
        // Only saveUser is overridden; every other repository member is delegated to the object
        // unused() returns.
        val repository = object : ProfileRepository by unused() {
            override suspend fun saveUser(user: UserJson) { stored += user }
        }
        val updater = UserProfileUpdater(DefaultSchedulerProvider.INSTANCE, session.retrofit.create(BoardroomService::class.java),
            FailureMapper(session.moshi), repository)
        fun update(profile: UserProfileJson): Either<Failure, UserJson> {
            val answer = CompletableDeferred<Either<Failure, UserJson>>()
            // The last lambda completes the deferred with the result; the lambda before it does
            // nothing here.
            updater.updateUserProfile(profile, {}) { answer.complete(it) }
            return runBlocking { withTimeout(5_000) { answer.await() } }
        }

        val user = (update(UserProfileJson("Alicia", "Keller", "de")) as Either.Success).successValue
        assertEquals(listOf(user), stored)
        assertEquals("Alicia", user.firstName)
        // The server's own users row is read back, to show the edit was saved there and not only
        // returned.
        val row = session.server.rows("users").single { it["id"] == "u-alice" }
        assertEquals("Alicia" to "de", row["first_name"] to row["language"])

        val blank = update(UserProfileJson(" ", "Keller", null)) as Either.Failure
        assertEquals("validation-error", (blank.failureValue as Failure.ServerError).code)
        // Still one stored user, so the refused edit never reached saveUser.
        assertEquals(1, stored.size)
    }
}
