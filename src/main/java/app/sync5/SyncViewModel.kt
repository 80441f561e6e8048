/*
 * Holds the app-wide session and sync logic behind a screen: it picks the first navigation flow,
 * turns failures from several sources into dialogs or navigation, and starts sync work. Failures
 * come from the presentation-mode error flow, the sync-status use case, handleFailure and
 * syncRequests, and each batch goes through handleErrors, which tries handlers in a fixed priority
 * order until one claims it. Navigation goes out on syncEvents and dialogs on events. Sync
 * failures loop back through syncRequests, so a refresh-needed failure during sync becomes a
 * reauth flow whose callback restarts startSync.
 */
package app.sync5

import android.content.res.Resources
import androidx.lifecycle.asFlow
import app.analytics.EventTracker
import app.auth.LoggedInChecker
import app.core.base.BaseViewModel
import app.dialog.action.DialogAction
import app.navdrawer.FlowCoordinator
import app.schedulers.SchedulerProvider
import app.session.SessionManager
import app.sync2.SyncAllWorkEnqueuer
import app.usecase.UseCaseParams
import app.viewmodel.EventLiveData
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.functional.Event
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import melrivik.PresentationModeViewModel
import app.data.RoomListRepository
import sync3.SyncApi
import timber.log.Timber

class SyncViewModel(
    private val getSyncErrors: SyncStatusUseCase,
    private val authenticator: LoggedInChecker,
    private val appLock: SessionManager,
    private val presentationModeManager: PresentationModeViewModel,
    private val startElnoLorTask: SyncAllWorkEnqueuer,
    private val elnoLorTokenRepository: SyncApi,
    private val analytics: EventTracker,
    roomsRepository: RoomListRepository,
    private val resources: Resources,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    /**
     * With no replay and no buffer, emit suspends until the collector started in init has taken
     * the batch, and a value emitted with no collector is dropped.
     */
    val syncRequests: MutableSharedFlow<Event<List<Failure>>> = MutableSharedFlow()
    /**
     * One replayed value plus one extra slot with DROP_OLDEST means emit never suspends and
     * tryEmit always succeeds, and a collector that subscribes later still gets the latest
     * navigation event.
     */
    val syncEvents: MutableSharedFlow<Event<FlowCoordinator.Flow>> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events = EventLiveData<Event<DialogAction>>()

    /**
     * True while the room list is non-empty, re-emitted on each change of the repository's
     * LiveData.
     */
    val roomsFlow: Flow<Boolean> = roomsRepository.rooms().asFlow().map { it.isNotEmpty() }

    init {
        launch {
            // Not logged in leads to setup, logged in with a session that is not Ready leads to
            // the lock screen, and otherwise nothing is emitted.
            when {
                !authenticator.isUserLoggedIn() -> syncEvents.emit(Event(FlowCoordinator.Flow.SetupFlow))
                appLock.currentState != SessionManager.SessionState.Ready -> syncEvents.emit(Event(FlowCoordinator.Flow.LockFlow()))
                else -> Timber.i("starting/restoring Activity without lock ")
            }
        }
        launch {
            // Every LoggedIn state, not only the first, emits a fresh lock flow for as long as the
            // ViewModel lives.
            appLock.sessionState.filterIsInstance<SessionManager.SessionState.LoggedIn>()
                .collect {
                    // Authentication is required exactly when rememberMe is false.
                    syncEvents.emit(Event(FlowCoordinator.Flow.LockFlow(requiresAuth = !it.rememberMe)))
                }
        }
        launch {
            // Each presentation-mode error is wrapped as a one-item batch so it goes through the
            // same priority chain.
            presentationModeManager.errorFlow.collect {
                handleErrors(Event(listOf(it.failure)))
            }
        }
        launch {
            syncRequests.collect { handleErrors(it) }
        }
        launch {
            getSyncErrors.runInScope(UseCaseParams.None).collect { handleErrors(it) }
        }
    }

    /**
     * Both calls share one coroutine, so sync is only enqueued after fetchPending returns, and an
     * exception from fetchPending skips the sync.
     */
    fun refreshTokenThenSync() {
        launch {
            elnoLorTokenRepository.fetchPending()
            startSync()
        }
    }

    /** Account: the account (profile) screen, through MainActivity's navigation on [syncEvents]. */
    fun selectAccount() = syncEvents.tryEmit(Event(FlowCoordinator.Flow.AccountFlow))

    fun handleFailure(failure: Failure) = handleErrors(Event(listOf(failure)))

    fun handleErrors(errors: Event<List<Failure>>) {
        errors.take()?.let { all ->
            // The first handler that recognises a failure consumes the whole batch.
            if (handleMasterKeyNotInSecureStorage(all)) return
            // Order sets priority: for a batch of NetworkConnection and SocketTimeout, the network
            // dialog is shown and the timeout's continuation is never invoked.
            if (handleLowStorage(all)) return
            if (handleNeedRefresh(all)) return
            if (handleAuthNeeded(all)) return
            if (handleAuthErrors(all)) return
            if (handleNetworkConnection(all)) return
            if (handleServerMaintenance(all)) return
            if (handleFileDownloadFailure(all)) return
            if (handleSocketTimeout(all)) return
            if (handleWithContinuation(all)) return
            // An empty list reaches no handler and posts nothing; an unrecognised non-empty batch
            // gets a generic dialog with no continuation.
            if (all.isNotEmpty()) {
                events.post(Event(DialogAction.NamedTarget()))
            }
        }
    }

    /**
     * The start event is tracked before enqueuing, so it is recorded even if the work fails;
     * success does nothing and a failure is fed back through handleSyncFailure.
     */
    fun startSync() {
        analytics.track(EventTracker.Event.SyncStartedEvent)
        launch {
            startElnoLorTask.runInDefaultScope()
                .fold(
                    { handleSyncFailure(it as Failure) }
                ) {
                }
        }
    }

    /** The feedback typed on a meeting's overview: recorded as general custom feedback. */
    fun submitFeedback(feedback: String) =
        analytics.track(EventTracker.Event.CustomAdviceEvent(null, null, MeetingFeedbackQuestionType.GENERAL, feedback))

    /**
     * The emit runs in its own coroutine, so true is returned before the reauth flow is sent.
     */
    private fun handleAuthErrors(all: List<Failure>): Boolean = all.filterIsInstance<Failure.AuthError>().firstOrNull()?.let {
        launch {
            syncEvents.emit(Event(FlowCoordinator.Flow.ReauthFlow(callback = it.continuation)))
        }
        true
    } ?: false


    /**
     * The reauth flow only gets a callback when the failure is also a WithContinuation; otherwise
     * it gets null.
     */
    private fun handleAuthNeeded(all: List<Failure>): Boolean {
        return all.filterIsInstance<Failure.AuthenticationNeeded>().firstOrNull()?.let {
            showAuthentication((it as? Failure.WithContinuation)?.continuation)
            true
        } ?: false
    }

    /**
     * Claims the batch with no dialog or navigation, so later handlers such as the timeout retry
     * never see it.
     */
    private fun handleFileDownloadFailure(all: List<Failure>): Boolean {
        all.filterIsInstance<Failure.FileDownloadFailure>().lastOrNull()?.let {
            return true
        }
        return false
    }

    /**
     * LowStorage is checked first, so a batch with both LowStorage and CriticalLowStorage shows
     * only the Ok dialog.
     */
    private fun handleLowStorage(all: List<Failure>): Boolean {
        all.filterIsInstance<Failure.LowStorage>().firstOrNull()?.let {
            events.post(Event(DialogAction.Ok))
            return true
        }
        all.filterIsInstance<Failure.CriticalLowStorage>().firstOrNull()?.let {
            events.post(Event(DialogAction.Dismiss))
            return true
        }
        return false
    }

    /**
     * When the failure came from handleSyncFailure, its continuation is startSync, so finishing
     * reauth restarts the sync.
     */
    private fun handleNeedRefresh(all: List<Failure>): Boolean =
        all.filterIsInstance<Failure.NeedRefreshPrecautious>().firstOrNull()?.let {
            emitRetryAction(it.continuation)
            true
        } ?: false

    /**
     * The last NetworkConnection in the batch supplies the continuation handed to the Fallback
     * dialog.
     */
    private fun handleNetworkConnection(all: List<Failure>): Boolean = all.filterIsInstance<Failure.NetworkConnection>().lastOrNull()?.let {
        events.post(Event(DialogAction.Fallback(it.continuation)))
        true
    } ?: false

    /**
     * Two launches are nested here: this coroutine only calls emitRetryAction, which launches the
     * actual emit.
     */
    private fun showAuthentication(callback: (() -> Unit)?) {
        launch {
            emitRetryAction(callback)
        }
    }

    private fun emitRetryAction(callback: (() -> Unit)?) {
        launch {
            syncEvents.emit(Event(FlowCoordinator.Flow.ReauthFlow(callback = callback)))
        }
    }

    /**
     * Checked before every other handler, so a missing master key hides any other failure in the
     * same batch.
     */
    private fun handleMasterKeyNotInSecureStorage(all: List<Failure>): Boolean = all.filterIsInstance<Failure.MasterKeyNotInSecureStorage>().firstOrNull()?.let {
        events.post(Event(DialogAction.Done))
        true
    } ?: false

    /**
     * The text is read from string resources at handling time, so it follows the current
     * configuration.
     */
    private fun handleServerMaintenance(all: List<Failure>): Boolean = all.filterIsInstance<Failure.ServerOnMaintenanceMode>().lastOrNull()?.let {
        val message = resources.getString(R.string.core_network_error_under_maintenance)
        events.post(Event(DialogAction.MessageTarget(message = message)))
        true
    } ?: false

    /**
     * Retries by calling the continuation directly without a dialog; a null continuation still
     * claims the batch.
     */
    private fun handleSocketTimeout(all: List<Failure>): Boolean = all.filterIsInstance<Failure.SocketTimeout>().firstOrNull()?.let {
        it.continuation?.invoke()
        true
    } ?: false

    /**
     * A refresh-needed failure is replaced by one whose continuation calls startSync, while other
     * failures pass unchanged; emitting in its own coroutine keeps the caller from waiting on the
     * unbuffered syncRequests.
     */
    private fun handleSyncFailure(failure: Failure) {
        val failureRefresh =
            if (failure is Failure.NeedRefreshPrecautious) Failure.NeedRefreshPrecautious { startSync() }
            else failure

        launch { syncRequests.emit(Event(listOf(failureRefresh))) }
    }

    /**
     * As the last specific handler, it catches any WithContinuation failure no earlier handler
     * claimed and offers its continuation in the dialog.
     */
    private fun handleWithContinuation(all: List<Failure>): Boolean = all.filterIsInstance<Failure.WithContinuation>().firstOrNull()?.let {
        events.post(Event(DialogAction.NamedTarget(it.continuation)))
        true
    } ?: false
}
