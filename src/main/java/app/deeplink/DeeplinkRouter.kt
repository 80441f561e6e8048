/*
 * Routes incoming intents to a matching Deeplink handler. handleIntent first waits for the session
 * to reach Ready and for the auth state, then accepts only VIEW intents whose path begins with
 * "open". It picks the handler by the second path segment, enqueues a sync and waits for DONE
 * before resolving the item. The view is held weakly, and failures reach it through showFailure.
 * cancel() sets a flag that is checked once, after the sync wait.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDeepLinkBuilder
import app.auth.StateHolder
import app.deeplink2.DeeplinkAccessValidator
import app.deeplink3.Deeplink
import app.main.RoomListViewModel
import app.schedulers.SchedulerProvider
import app.session.SessionManager
import app.sync2.SyncAllWorkEnqueuer
import app.sync5.SyncStatusRepository
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.deeplink.ItemNotFoundError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.lang.ref.WeakReference

class DeeplinkRouter(
    private val appLock: SessionManager,
    private val startSync: SyncAllWorkEnqueuer,
    private val getSyncStatus: SyncStatusRepository,
    private val deeplinkHandlers: @JvmSuppressWildcards Set<Deeplink>,
    private val authStateManager: StateHolder,
    private val getItemNotFoundError: DeeplinkAccessValidator,
    private val dispatchersProvider: SchedulerProvider,
    private val loggingEnabled: Boolean,
) {
    /**
     * cancel() can be called from a different thread than the computation dispatcher that reads
     * the flag, so the write must be visible across threads.
     */
    @Volatile
    private var cancelled: Boolean = false

    private fun handleFailure(failure: Failure, reference: WeakReference<DeeplinkView>, intent: Intent) {
        // A refresh-needed failure is rebuilt with a callback that replays the same intent, if the
        // view still exists; all other failures pass through unchanged.
        val enrichedFailure = if (failure is Failure.NeedRefreshPrecautious) {
            Failure.NeedRefreshPrecautious {
                reference.get()?.retry(intent)
            }
        } else {
            failure
        }
        reference.get()?.showFailure(enrichedFailure)
    }

    private fun isOpenDeeplink(action: String?, uri: Uri?): Boolean {
        if (action != Intent.ACTION_VIEW) return false
        // A null uri fails here. For "/open/meeting/42" the segments are ["open","meeting","42"], so
        // "meeting" becomes the handler name and "42" the item.
        if (uri?.pathSegments?.firstOrNull() != "open") return false
        // Needs "open", a handler name and an item, so "/open/meeting" with only two segments is
        // rejected.
        if (uri.pathSegments.size < 3) return false
        return true
    }

    private fun clearCancelled() {
        cancelled = false
    }

    private fun isCancelled(): Boolean {
        return cancelled
    }

    private suspend fun runDeeplink(reference: WeakReference<DeeplinkView>, intent: Intent, deeplink: Deeplink, uri: Uri, view: DeeplinkView) {
        // The first lambda handles failure to enqueue the sync; the second runs once it is
        // enqueued.
        startSync.runInDefaultScope().foldSuspend({
            handleFailure(it as Failure, reference, intent)
        }, {
            // If the view has already been collected, this wait is skipped and the sync wait still
            // runs.
            reference.get()?.awaitReady()
            startSyncAndWait()
            // Cancel is checked only here, so a cancel during the sync wait stops navigation but
            // not the wait itself.
            if (isCancelled()) {
                Timber.i("stopping execution of deeplink due to user cancel action")
                return@foldSuspend
            }
            Timber.v("sync to get item needed to show deeplink done")
            if (deeplink.resolve(uri)) {
                Timber.i("executing deeplink after sync - content is in DB now")
                deeplink.navigate(view, uri)
            } else {
                // The handler extracts the meeting and room ids from the uri, and the validator
                // turns them into the error the view shows.
                val error = getItemNotFoundError.validateMeetingAccess(
                    meetingId = deeplink.getEventId(uri),
                    roomId = deeplink.getRoomId(uri),
                )
                Timber.w("even after sync can't get item needed for deeplink - failing with error $error")
                view.showItemNotFoundError(error)
            }
        },)
    }

    interface DeeplinkView {
        suspend fun render(state: RoomListViewModel.RoomListState)
        suspend fun showItemNotFoundError(error: ItemNotFoundError)
        fun showFailure(f: Failure)
        fun retry(intent: Intent)
        suspend fun showModel(model: NavDeepLinkBuilder.() -> Unit)
        suspend fun awaitReady()
    }

    private suspend fun awaitAppUnlockedSuspend() {
        // Suspends until the first Ready emission; any earlier states are skipped.
        appLock.sessionState.first { it == SessionManager.SessionState.Ready }
        // suspends on the auth state before the deeplink is handled
        authStateManager.getState().await()
    }

    private suspend fun startSyncAndWait() {
        // Suspends until the status flow emits DONE, and does so indefinitely if it never does.
        getSyncStatus.observeStatus()
            .first { it == SyncStatusRepository.SyncStatus.DONE }
    }

    fun cancel() {
        cancelled = true
    }

    suspend fun handleIntent(intent: Intent, reference: WeakReference<DeeplinkView>) {
        // Resets the flag so that a cancel from an earlier intent does not stop this one.
        clearCancelled()
        awaitAppUnlockedSuspend()

        val action = intent.action
        val deeplinkUri: Uri? = intent.data

        if (loggingEnabled) {
            Timber.i("Received deeplink uri: $deeplinkUri")
        }

        // The view is read only after the unlock wait, so a view collected during that wait ends
        // handling here.
        val view = reference.get()

        if (view == null) {
            Timber.e("deeplink: can't access activity")
            return
        }
        withContext(dispatchersProvider.getComputationScheduler()) {
            when {
                isOpenDeeplink(action, deeplinkUri) -> {
                    // Both !! are covered by isOpenDeeplink, which rejected null uris and paths
                    // with fewer than three segments.
                    val actionName: String = deeplinkUri!!.pathSegments[1]!!

                    val handler = deeplinkHandlers
                        .firstOrNull { it.name == actionName } ?: run {
                        Timber.i("Unsupported deeplink $actionName")
                        return@withContext
                    }

                    // Malformed uris are dropped silently, before any sync is started.
                    if (handler.isMalformed(deeplinkUri)) {
                        return@withContext
                    }
                    Timber.i("starting sync to get item needed to show deeplink")
                    runDeeplink(reference, intent, handler, deeplinkUri, view)
                }
            }
        }
    }

    companion object
}
