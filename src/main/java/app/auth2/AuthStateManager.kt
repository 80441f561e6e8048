/*
 * Holds the app's AuthState and hands this manager out through a Deferred that completes once a
 * state exists. The constructor starts a coroutine that reads the user status from
 * authStatusRepository. UNINITIALIZED creates a fresh state and passes it to observeAuthStatus.
 * USER_LOGGED deserializes a saved state from setupRepository, or falls back to a new one. Any
 * other status leaves the Deferred incomplete, so callers awaiting getState keep waiting.
 */
package app.auth2

import app.auth.ApiService
import app.auth.Repository
import app.auth.StateHolder
import app.auth.status.AuthStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * this class holds AuthState
 */
class AuthStateManager(
        private val setupRepository: ApiService,
        private val authStatusRepository: Repository
) : StateHolder, CoroutineScope {

    var authState: AuthState? = null
        private set

    private var collectJob: Job? = null

    /**
     * It is completed with this manager by whichever initialization branch runs, and getState
     * returns it directly.
     */
    private val authStateFlow: CompletableDeferred<AuthStateManager> = CompletableDeferred()

    override fun getState(): Deferred<AuthStateManager> = authStateFlow

    /**
     * SupervisorJob keeps one failing launched child from cancelling the scope, and the init
     * launch and collectJob both run in it.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob()

    init {
        launch {
            when (authStatusRepository.getUser()) {
                AuthStatus.UNINITIALIZED -> initializeState()
                AuthStatus.USER_LOGGED -> loadSavedState()
                else -> {}
            }
        }
    }

    fun hasAuthState(): Boolean {
        return authState != null
    }

    private fun initializeState() {
        authState = AuthState()
        observeAuthStatus()
        authStateFlow.complete(this)
    }


    /**
     * Throws if a state already exists, so loading never overwrites a state that is already set.
     */
    private suspend fun loadSavedState() {
        if (authState != null) {
            error("states already initialized")
        }
        setupRepository.getVersion()?.let { loadedState ->
            AuthState.jsonDeserialize(loadedState)?.let {
                authState = it
            }
        }

        // This covers both a null result from getVersion and JSON that jsonDeserialize cannot turn
        // into an AuthState.
        if (authState == null) {
            //fallback if state cannot be retrieved
            Timber.e("state is null after initialization -> setting it to new instance")
            authState = AuthState()
        }

        authStateFlow.complete(this)
    }

    @Suppress("DeferredIsResult")
    override fun observeAuthStatus() {
        if (hasAuthState()) {
            collectJob?.cancel()
            // Any earlier job is cancelled first, so the latest call carries the current
            // serialized state; the call does nothing while authState is null.
            collectJob = launch {
                setupRepository.fetchAgenda(authState?.jsonSerializeString())
            }

        }
    }
}
