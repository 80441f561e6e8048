/*
 * Runs as a SuspendTask that sets the current profile as the user on the report client's context.
 * Any exception is logged and returned as an ExceptionFailure instead of being thrown.
 */
package app.monitoring

import reporting.ReportSender
import app.auth.ApiService
import app.coroutines.SuspendTask
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import io.sentry.event.User
import timber.log.Timber

class SentrySetup(
    private val sentryClient: ReportSender?,
    private val setupRepository: ApiService
) : SuspendTask() {

    override suspend fun execute(): Either<ch.velsator.boardroom.core.exception.Failure, Unit> = try {
        val client = sentryClient?.client
        // Without a client, the profile is never fetched and the task still succeeds.
        if (client != null) {
            val profile = setupRepository.getProfile()
            // The same profile value fills both of the first two User fields, and the remaining
            // two are null.
            client.context.setUser(User(profile, profile, null, null))
        }
        Either.Success(Unit)
    } catch (e: Exception) {
        Timber.e(e, "Exception during sentry setup")
        Either.Failure(Failure.ExceptionFailure(e))
    }
}
