/*
 * Tracks the login session as a StateFlow of SessionState, derived from whether the MdkStorage key
 * deferred has completed and from the sessionFresh flag. markSessionStarted clears sessionFresh
 * and restarts a 15-minute inactivity timer. When the timer finishes, updateSessionState sets the
 * flag again. Both methods emit the recomputed currentState from coroutines in this scope, while
 * expireSession sets Expired directly.
 */
package app.session

import android.os.CountDownTimer
import app.schedulers.SchedulerProvider
import app.security.MdkStorage
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Application has different states depending on whether user is logged in or not.
 * [SessionManager] is responsible to provide the current state for a session and handle transitions based on user actions.
 */
class SessionManager(
    private val mdkStorage: MdkStorage,
    private val dispatchers: SchedulerProvider
) : CoroutineScope {

    /**
     * The SupervisorJob keeps one failed emit coroutine from cancelling the scope, and every
     * launch runs on computationScheduler.
     */
    private val scopeContext = SupervisorJob() + dispatchers.computationScheduler

    sealed class SessionState {
        object Ready : SessionState()
        object Expired : SessionState()
        object LoggedOut : SessionState()
        class LoggedIn(val rememberMe: Boolean = false) : SessionState()
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Starts as Ready when the key deferred has completed without being cancelled, otherwise
     * LoggedOut.
     */
    val sessionState = MutableStateFlow(
        if (mdkStorage.keyDeferred.isCompleted and !mdkStorage.keyDeferred.isCancelled) SessionState.Ready else SessionState.LoggedOut
    )

    private var restartPending: Boolean = false
    val currentState: SessionState
        get() = when {
            !mdkStorage.keyDeferred.isCompleted -> SessionState.LoggedOut
            sessionFresh -> SessionState.LoggedIn()
            else -> SessionState.Ready
        }

    // The inactivity timer is restarted on its next tick rather than immediately
    fun requestTimerRestart() {
        restartPending = true
    }

    /**
     * Runs on each timer tick and clears the flag, so one request causes only one restart.
     */
    private fun resetTimerIfPending() {
        if (restartPending) {
            inactivityTimer.restart()
            restartPending = false
        }
    }

    private var sessionFresh: Boolean = true
    /**
     * Acts only while sessionFresh is false, so repeated calls emit once until markSessionStarted
     * clears the flag. currentState is read when the coroutine runs: with the key present it is
     * LoggedIn and is rebuilt to carry rememberMe, otherwise LoggedOut is emitted.
     */
    fun updateSessionState(rememberMe: Boolean = false) {
        if (!sessionFresh) {
            sessionFresh = true
            launch {
                val target = currentState.let {
                    if (it is SessionState.LoggedIn) SessionState.LoggedIn(rememberMe) else it
                }
                sessionState.emit(target)
            }
        }
    }

    fun markSessionStarted() {
        val key = mdkStorage.keyDeferred
        when {
            // After the flag flips, the launched emit reads currentState as Ready. The timer below
            // restarts on every call, whichever branch runs.
            key.isCompleted && sessionFresh -> {
                sessionFresh = false
                launch {
                    sessionState.emit(currentState)
                }
            }
        }

        inactivityTimer.restart()
    }

    /**
     * Sets the value synchronously, unlike the launched emits above.
     */
    fun expireSession() {
        sessionState.value = SessionState.Expired
    }

    /**
     * Counts down 15 minutes and ticks every minute, so a pending restart request takes effect
     * within about one minute.
     */
    private val inactivityTimer = object :
        CountDownTimer(TimeUnit.MINUTES.toMillis(15), TimeUnit.MINUTES.toMillis(1)) {
        fun restart() {
            // Stopping the running countdown first means start begins a fresh 15-minute one
            // instead of running beside it.
            cancel()
            start()
        }

        override fun onFinish() {
            updateSessionState(false)
        }

        override fun onTick(millisUntilFinished: Long) {
            resetTimerIfPending()
        }
    }
}
