/*
 * Exposes a lock flag derived from the session manager's state stream, plus an event channel for
 * lock requests. The flow is cold: each collector subscribes to sessionState afresh and maps every
 * state to a boolean.
 */
package app.lock

import app.biometric.BiometricAvailability
import app.schedulers.SchedulerProvider
import app.session.SessionManager
import app.state.EmptyStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.MutableLiveData

class BiometricLockController(
    val biometric: BiometricAvailability,
    private val appLock: SessionManager,
    private val dispatchers: SchedulerProvider
) {
    // Emits true while the session is not ready and the fingerprint can be used
    val lockState: Flow<Boolean> = appLock.sessionState.let { sessionState ->
        object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                sessionState.collect(object : FlowCollector<SessionManager.SessionState> {
                    override suspend fun emit(state: SessionManager.SessionState) {
                        val notReady = state != SessionManager.SessionState.Ready
                        // Fingerprint readiness is queried on each emission, so Ready always
                        // yields false and any other state follows isFingerprintReady().
                        collector.emit(notReady && biometric.isFingerprintReady())
                    }
                })
            }
        }
    }
    val lockEvents = MutableLiveData<EmptyStateHolder>()

    fun requestLock() {
        // Each call posts a new, data-free holder; the post itself is the signal.
        lockEvents.postValue(EmptyStateHolder())
    }
}
