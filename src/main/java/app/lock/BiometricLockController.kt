package app.lock

import app.biometric.BiometricAvailability
import app.schedulers.SchedulerProvider
import app.session.SessionManager
import app.state.EmptyStateHolder
import Gj.f_2
import Gj.g_2
import app.viewmodel.s_2

class BiometricLockController(
    val biometric: BiometricAvailability,
    private val appLock: SessionManager,
    private val dispatchers: SchedulerProvider
) {
    // Emits true while the session is not ready and the fingerprint can be used
    val lockState: f_2<Boolean> = appLock.sessionState.let { sessionState ->
        object : f_2<Boolean> {
            override suspend fun b(collector: g_2<Boolean>) {
                sessionState.b(object : g_2<SessionManager.SessionState> {
                    override suspend fun a(state: SessionManager.SessionState) {
                        // Every state other than Ready counts as not ready.
                        val notReady = state != SessionManager.SessionState.Ready
                        // Fingerprint readiness is checked again on each session state emission,
                        // not cached.
                        collector.a(notReady && biometric.isFingerprintReady())
                    }
                })
            }
        }
    }
    val lockEvents = s_2<EmptyStateHolder>()

    fun requestLock() {
        // A new empty holder per call; the event itself is the signal.
        lockEvents.n(EmptyStateHolder())
    }
}
