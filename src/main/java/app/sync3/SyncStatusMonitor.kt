/*
 * Starts a user-state sync when the app comes to the foreground or the session becomes Ready. A
 * sync starts at most once per ten minutes and not while one is already running. Both triggers
 * share one check, which is launched in this object's own scope.
 */
package app.sync3

import app.lifecycle.ForegroundTracker
import app.schedulers.SchedulerProvider
import app.session.SessionManager
import app.sync2.UserStatesSyncScheduler
import app.sync5.SyncStatusRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import kotlin.coroutines.CoroutineContext

internal class SyncStatusMonitor(
    applicationLifecycle: ForegroundTracker,
    appLock: SessionManager,
    getSyncStatus: SyncStatusRepository,
    private val startSyncUserStatesTask: UserStatesSyncScheduler,
    private val clock: Clock,
    private val dispatchers: SchedulerProvider
) : CoroutineScope {
    /**
     * SupervisorJob keeps a failed check from cancelling the scope and the session collector.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + dispatchers.computationScheduler

    /**
     * -1 means no sync has started yet, so the first check always passes the time test.
     */
    private var lastSyncTimeMillis = -1L
    private val syncStatusFlow = getSyncStatus.observeStatus()

    init {
        applicationLifecycle.events.observeForever(LifecycleObserverWrapper {
            it.take()
                ?.takeIf { it == ForegroundTracker.LifecycleState.FOREGROUND }
                ?.let { checkSyncStatus() }
        })

        launch {
            appLock.sessionState.collect {
                if (it == SessionManager.SessionState.Ready) {
                    checkSyncStatus()
                }
            }
        }
    }

    // Starts a sync unless one is running or the last one started too recently.
    private fun checkSyncStatus() {
        launch {
            if (syncStatusFlow.first() == SyncStatusRepository.SyncStatus.SYNCING) {
                return@launch
            }

            val t = clock.instant().toEpochMilli()

            // The lock covers both the read and the update, so two concurrent checks cannot both
            // start a sync. For example, a last start at 1,000,000 and t at 1,500,000 differ by
            // 500,000, which is not over 600,000, so the check skips.
            val start = synchronized(this@SyncStatusMonitor) {
                (lastSyncTimeMillis < 0 || t - lastSyncTimeMillis > MIN_SYNC_TIME)
                    .also { if (it) lastSyncTimeMillis = t }
            }
            if (start) {
                startSyncUserStatesTask()
            }
        }
    }
}

private const val MIN_SYNC_TIME = 10 * 60 * 1000L
