/*
 * Collects the failures seen during a sync and turns them into a WorkManager result. Each handler
 * made by createStatusHandler saves a per-document download status, passes file-task states to the
 * optional reporter, runs every state through statusFlow, and cancels the master job on an auth
 * error. Errors that are not ignorable, and exceptions passed to reportException, go into the
 * shared failures set through handleFailure. toWorkerResult reads that set: success when it is
 * empty, otherwise failure data keyed by the first matching failure kind.
 */
package app.sync4

import androidx.work.Data
import androidx.work.ListenableWorker
import app.analytics.EventTracker
import app.network.NoConnectivityException
import app.network.auth.FailureMapper
import app.planner.SyncDao
import app.sync.task.Document2
import app.sync.task.DownloadStatus
import app.sync6.SyncReporter2
import app.util.orNull
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.Job
import timber.log.Timber
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.Optional

class SyncFailureHandler(
    private val syncRepository: SyncDao,
    private val fileSyncReport: Optional<SyncReporter2>,
    private val analytics: EventTracker,
    private val apiErrorHandler: FailureMapper,
) {
    /**
     * The synchronized wrapper locks each single add and lookup. Because it is a set, failures
     * that are equal are stored only once.
     */
    var failures: MutableSet<Failure> =
        Collections.synchronizedSet(HashSet())
        private set

    private fun cancelJob(masterJob: Job) {
        masterJob.cancel()
    }

    /**
     * Only error states whose failure is not IgnorableSyncFailure are recorded. All other states,
     * ignorable errors included, are only logged.
     */
    val statusFlow: SuspendInvoker = SuspendInvoker { status, syncTask ->
        if (status is SyncState.Error && status.failure !is Failure.IgnorableSyncFailure) {
            handleFailure(status.failure)
        } else {
            Timber.i("sync: $status")
        }
    }

    fun createStatusHandler(
        task: Document2,
        masterJob: Job,
        onFailure: (suspend (Failure) -> Unit)? = null
    ): SuspendInvoker {
        // Steps for each state: save a status copy, report file tasks, run statusFlow, then check
        // for an auth error. Because statusFlow runs before the cancel, an AuthError is already in
        // failures when the job is cancelled.
        return SuspendInvoker { status: SyncState, syncTask: SyncTask ->
            val status2 = when (status) {
                SyncState.Running -> DownloadStatus.DONE
                SyncState.Idle -> DownloadStatus.IN_PROGRESS
                is SyncState.Error -> {
                    // WrongPdfPassword gets its own status and skips onFailure. Any other failure
                    // invokes onFailure before being marked FAILED.
                    when (status.failure) {
                        Failure.WrongPdfPassword -> DownloadStatus.WRONG_PASSWORD
                        else -> {
                            onFailure?.invoke(status.failure)
                            DownloadStatus.FAILED
                        }
                    }
                }
                else -> null
            }

            // States with no mapped status write nothing. Otherwise a copy of task with the new
            // status is inserted.
            status2?.let { task.copy(status = it) }
                ?.let { syncRepository.insertRoom(it) }

            // Reporting happens only for file sync tasks, and only when the optional reporter is
            // present.
            if (syncTask is SyncTask.FileSyncTask) {
                fileSyncReport.orNull()
                    ?.recordTaskStatus(status, syncTask)
            }

            statusFlow.run(status, syncTask)

            // This cancels the whole master job, not just this task, and tracks an abort event.
            if (status is SyncState.Error && status.failure is Failure.AuthError) {
                cancelJob(masterJob)
                analytics.track(EventTracker.Event.SyncDocsAbortedEvent)
            }
        }
    }

    /**
     * The exception is mapped to a Failure and then recorded the same way as an error state.
     */
    fun reportException(
        exception: Exception,
    ) = handleFailure(
        failure = apiErrorHandler.toFailure(exception),
    )

    /**
     * The result covers only failures recorded before this call, so ignorable errors alone still
     * give success.
     */
    fun toWorkerResult(): ListenableWorker.Result =
        if (failures.isEmpty()) {
            ListenableWorker.Result.success()
        } else {
            ListenableWorker.Result.failure(
                buildFailureData()
            )
        }

    fun exceptionToData(exception: Exception): Data {
        Timber.e(exception)
        // This does not use the failures set. Any exception other than these two network types
        // maps to need_to_reauth.
        val message = when (exception) {
            is NoConnectivityException -> "no_connection"
            is SocketTimeoutException -> "timeout_error"
            else -> "need_to_reauth"
        }
        return Data.Builder().putString("error_key", message).build()
    }


    /**
     * The failure is recorded first, then logged with details that depend on its kind.
     */
    private fun handleFailure(failure: Failure) {
        failures.add(failure)
        when (failure) {
            is Failure.AuthError -> {
                Timber.e("Session invalid during sync")
            }
            is Failure.ApiFailure -> {
                Timber.e("API error during sync : ${failure::class.simpleName}")
            }
            is Failure.ExceptionFailure -> {
                Timber.e(failure.exception, "exception during sync")
            }
            is Failure.ServerResponseUnsuccessful -> {
                Timber.e("Server responded with ${failure.errorCode} for call ${failure.message}")
            }
            else -> {
                Timber.e("Failure during sync : ${failure::class.simpleName}")
            }
        }
    }

    // The first matching failure kind, in this order, decides the reported error.
    private fun buildFailureData(): Data = when {
        failures.any { it is Failure.NetworkConnection } -> Data.Builder().putString("error_key", "no_connection").build()
        failures.any { it is Failure.AuthenticationNeeded } -> Data.Builder().putString("error_key", "permission_denied").build()
        failures.any { it is Failure.AuthError } -> Data.Builder().putString("error_key", "need_to_reauth").build()
        failures.any { it is Failure.ElnoLorSocketTimeout } -> Data.Builder().putString("error_key", "smart_sync_timeout").build()
        failures.any { it is Failure.SocketTimeout } -> Data.Builder().putString("error_key", "timeout_error").build()
        // Example: two FileDownloadFailure entries plus one ServerOnMaintenanceMode, with none of
        // the earlier kinds present, give file_download_error with error_count 2.
        failures.any { it is Failure.FileDownloadFailure } ->
            Data.Builder()
                .putString("error_key", "file_download_error")
                .putInt("error_count", failures.count { it is Failure.FileDownloadFailure })
                .build()
        failures.any { it is Failure.ServerOnMaintenanceMode } -> Data.Builder().putString("error_key", "server_maintenance").build()
        else -> Data.Builder().putString("error_key", "general_error").build()
    }

}
