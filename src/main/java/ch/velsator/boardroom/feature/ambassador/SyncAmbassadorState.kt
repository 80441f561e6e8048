/*
 * Performs one ambassador sync request on a background coroutine and reports the outcome through a
 * callback instead of a return value. A fetch and an update share the same response handling, and
 * only a successful response updates the stored participant preferences. Each failure carries a
 * continuation that calls runSync again with the same sync type and callback, so the receiver can
 * retry without keeping its own copy of the request.
 */
package ch.velsator.boardroom.feature.ambassador

import app.network.auth.FailureMapper
import app.prefs.ParticipantPreferences
import app.schedulers.SchedulerProvider
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.AmbassadorStateJson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sync.api.service.BoardroomService
import timber.log.Timber

class SyncAmbassadorState(
    private val syncService: BoardroomService,
    private val ambassadorPreferences: ParticipantPreferences,
    private val apiErrorHandler: FailureMapper,
    dispatchersProvider: SchedulerProvider
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed sync coroutine from cancelling the scope, so later runSync
     * calls can still launch.
     */
    private val coroutineScope = SupervisorJob() + dispatchersProvider.computationScheduler

    override val coroutineContext: CoroutineContext get() = coroutineScope

    fun runSync(sync: SyncType, result: (Either<Failure, Unit>) -> Unit) {
        // The callback runs on the computation dispatcher, not on the caller's thread.
        launch {
            try {
                val response = when (sync) {
                    SyncType.Fetch -> syncService.getCurrentUser()
                    is SyncType.Update -> syncService.updateAmbassadorState(sync.ambassadorStateJson)
                }
                // The status check ignores case, so "SUCCESS" also passes. A success with null
                // rawResults still reports success but leaves the preferences unchanged.
                if (response.status.equals("success", ignoreCase = true)) {
                    response.rawResults?.let { user -> ambassadorPreferences.updateFrom(user) }
                    result(Either.Success(Unit))
                } else {
                    Timber.e("${sync::class.simpleName} ambassador state error: ${response.code}")
                    // The continuation reissues the same request, so a Fetch retry fetches again
                    // and an Update retry resends the same JSON.
                    result(Either.Failure(Failure.GeneralApiError(continuation = { runSync(sync, result) })))
                }
            } catch (e: Exception) {
                Timber.e(e, "Exception on ${sync::class.simpleName} ambassador state")
                // Exceptions thrown by the service call or by the preferences update are turned
                // into a Failure by apiErrorHandler, with the same retry continuation.
                result(Either.Failure(apiErrorHandler.toFailure(exception = e, continuation = { runSync(sync, result) })))
            }
        }
    }

    sealed class SyncType {
        object Fetch : SyncType()
        class Update(val ambassadorStateJson: AmbassadorStateJson) : SyncType()
    }
}
