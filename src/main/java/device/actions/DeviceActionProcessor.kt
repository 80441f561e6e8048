/*
 * Fetches the pending device actions from the service and runs them in order through the executor
 * whenever the session becomes Ready. Each Ready state cancels any earlier run and starts a new
 * one that first waits for the auth state. A failing action is logged and the rest still run;
 * cancellation is rethrown so cancelling the run stops it.
 */
package device.actions

import app.auth.StateHolder
import app.deviceactions.DeviceActionApi
import app.schedulers.SchedulerProvider
import app.session.SessionManager
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceActionProcessor(
    private val service: DeviceActionApi,
    private val executor: DeviceActionExecutor,
    private val authStateManager: StateHolder,
    appLock: SessionManager,
    private val dispatchers: SchedulerProvider
) : CoroutineScope {

    private var job: Job? = null
    /**
     * SupervisorJob keeps a failed child from cancelling the scope and, with it, the session
     * collector.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + dispatchers.computationScheduler

    init {
        launch {
            appLock.sessionState.collect { state ->
                if (state == SessionManager.SessionState.Ready) {
                    // Cancelling the earlier run keeps two runs from executing the same actions at
                    // once.
                    job?.cancel()
                    job = launch {
                        authStateManager.state.await()
                        processActions()
                    }
                }
            }
        }
    }

    suspend fun processActions() {
        try {
            val response = service.getDeviceActions()
            val actions = response.rawResults as List<DeviceActionModel>?
            Timber.d("Device Actions loaded ${actions?.size}")
            actions ?: return
            actions.forEach { action ->
                try {
                    Timber.d("Starting Processing Action ${action.type}")
                    executor.execute(action)
                    Timber.d("Processing Action ${action.type} Done!")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "Error while processing device action! ${action.type}!")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "can't process actions!")
        }
    }

}
