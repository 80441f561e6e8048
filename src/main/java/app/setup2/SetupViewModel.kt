/*
 * Coordinates sign-in and session restore on top of BaseViewModel's coroutine scope and its
 * success and failure emitters. When it is built, it starts watching connectivity and marks sync
 * as not done. signIn moves state to DoneState, then to ResourceSuccess or back to IdleState once
 * authorization returns, and forwards auth prompts through authRequests. restoreSession runs the
 * post-login steps one after another in a fixed order.
 */
package app.setup2

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.auth.AuthController
import app.auth.Repository
import app.auth.UserSetupSync
import app.core.base.BaseViewModel
import app.network.NetworkState
import app.auth.status.AuthStatus
import app.state.DoneState
import app.state.IdleState
import app.state.Once
import app.state.Resource
import app.state.ResourceSuccess
import app.sync.SyncModels
import app.sync.SyncStore
import app.util.firstLocale
import app.monitoring.SentrySetup
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import device.actions.DeviceActionProcessor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Drives sign-in and session restore; publishes progress through state and one-shot auth requests
 * through authRequests.
 */
internal class SetupViewModel(
    private val sessionController: UserSetupSync,
    private val analytics: EventTracker,
    private val resources: Resources,
    private val authRepository: Repository,
    private val setupSentryClient: SentrySetup,
    private val deviceActionManager: DeviceActionProcessor,
    private val authController: AuthController,
    private val connectivityFlow: Flow<NetworkState>,
    syncStatusRepository: SyncStore
) : BaseViewModel() {

    /**
     * Starts idle, is set to DoneState when signIn begins, and is set to ResourceSuccess or
     * IdleState after authorization.
     */
    val state = MutableLiveData<Resource>(IdleState.INSTANCE)
    /**
     * Set from the performAuthorization callback, with one Once wrapper per request.
     */
    val authRequests = MutableLiveData<Once<AuthController.AuthRequest>>()

    init {
        // Reports a general error whenever the connection is not available
        launch {
            // Collects for as long as the scope lives, and every non-Connected emission, repeats
            // included, reports another general error.
            connectivityFlow.collect { networkState ->
                if (networkState != NetworkState.Connected) {
                    val generalErrorMessage = resources.getString(R.string.general_error)
                    reportFailure(Failure.GeneralMessageFailure(generalErrorMessage))
                }
            }
        }
        // Runs at construction, before any sign-in, so sync always starts from the not-done
        // status.
        syncStatusRepository.setSyncStatus(SyncModels.SYNC_NOT_DONE_YET)
    }

    fun signIn(context: Context) {
        state.value = DoneState.INSTANCE

        // Success is emitted before authorization starts, not after it finishes.
        emitSuccess()
        launch {
            val resCfg = context.resources.configuration

            // Only the first configured locale is passed to authorization.
            val sysLocale = resCfg.locales.firstLocale
            val res =
                authController.performAuthorization(sysLocale) {
                    authRequests.value = Once(it)
                }
            // Any result other than SUCCESS resets state to IdleState, reports a general auth
            // error and tracks a failed event.
            if (res == AuthController.LoginResult.SUCCESS) {
                state.value = ResourceSuccess(Unit)
                analytics.track(EventTracker.Event.PrimarySuccessfulEvent)
            } else {
                state.value = IdleState.INSTANCE
                reportFailure(Failure.GeneralAuthError())
                analytics.track(EventTracker.Event.PrimaryFailedEvent)
            }
        }
    }

    /**
     * The steps run one after another in a single coroutine, and the returned Job lets callers
     * wait for or cancel the whole chain.
     */
    fun restoreSession(): Job = launch {
        authController.getAuthRequest()
        sessionController.refreshUser()
        setupSentryClient.runInDefaultScope()
        authRepository.fetchData(AuthStatus.USER_LOGGED)
        deviceActionManager.processActions()
    }

    private fun reportFailure(failure: Failure) = emitFailure(failure)
}
