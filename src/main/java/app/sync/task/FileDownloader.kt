/*
 * Downloads one file for a sync task with a blocking OkHttp call and streams the body into
 * document storage. Progress and failures are reported through task.dispatch. sync first skips
 * tasks the sync DAO reports as already handled, then dispatches Idle and sends the request. It
 * maps the HTTP status to a SyncState.Error carrying a Failure from FailureMapper, recording an
 * analytics event on most failure paths.
 */
package app.sync.task

import app.analytics.EventTracker
import app.coroutines.SyncTask
import app.document.storage.DocumentStorage
import app.network.auth.FailureMapper
import app.planner.SyncDao
import app.sync4.SyncState
import app.sync4.SyncTask.FileSyncTask
import app.util.applyIf
import ch.velsator.boardroom.core.exception.Failure
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class FileDownloader(
    private val client: OkHttpClient,
    private val fileManager: DocumentStorage,
    private val apiErrorHandler: FailureMapper,
    private val analytics: EventTracker,
    private val filesRepository: SyncDao
) : SyncTask<FileSyncTask>() {

    private fun trackDownloadError() =
        analytics.track(EventTracker.Event.SyncDocsDownloadFailedEvent)

    override suspend fun sync(task: FileSyncTask) {
        // Only tasks with a remote id are checked. When updateRoom returns false, the task counts
        // as already processed and nothing is dispatched.
        if (task.remoteId != null && !filesRepository.updateRoom(
                task.fileType,
                task.remoteId
            )
        ) {
            Timber.w("file already processed")
            return
        }

        task.dispatch(SyncState.Idle)

        val request = Request.Builder()
            .url(task.url)
            .header("Connection", "close")
            .applyIf(!task.fileId.isNullOrEmpty()) {
                header("x-pdf-password", task.fileId!!)
            }
            .build()

        try {
            // use closes the response even if a branch throws. Exceptions from the call or from
            // writing the document fall to the catch below.
            client.newCall(request).execute().use { response ->
                when {
                    response.isSuccessful -> {
                        fileManager.writeDocument(
                            task.file,
                            response.body!!.source()
                        )
                        response.body?.close()
                        // Running is dispatched only after the whole body has been written.
                        task.dispatch(SyncState.Running)
                    }
                    response.code == 401 -> {
                        task.dispatch(SyncState.Error(apiErrorHandler.fromAuthResponse(response)))
                        trackDownloadError()
                    }
                    // A 400 is mapped from the error body and, unlike a 401, records no analytics
                    // event.
                    response.code == 400 -> {
                        val failure =
                            apiErrorHandler.fromErrorBody(response.body, response.code)
                        task.dispatch(SyncState.Error(failure))
                    }
                    // Branch order matters: avatars and thumbnails get their own failure for any
                    // remaining status. So a 403 for an avatar lands here, not in the 403 branch.
                    task.fileType == DocumentType.Avatar -> {
                        Timber.e("Avatar for file ${task.url} response is not successful: ${response.code}")
                        task.dispatch(SyncState.Error(Failure.AvatarDownloadFailure))
                    }
                    task.fileType == DocumentType.DocumentThumbnail -> {
                        Timber.e("Document Thumbnail for file ${task.url} response is not successful: ${response.code}")
                        task.dispatch(SyncState.Error(Failure.DocumentThumbnailDownloadFailure))
                    }
                    response.code == 403 -> {
                        var failure = apiErrorHandler.fromAuthResponse(response)
                        if (failure is Failure.AuthenticationFailure) {
                            trackDownloadError()
                        } else {
                            Timber.e("Server responded with 403 for ${task.url}")
                            // Of the 403s that are not authentication failures, only invitations
                            // skip the analytics event and get a not-permitted failure.
                            failure = if (task.fileType == DocumentType.Invitation) {
                                Failure.InvitationDownloadNotPermittedFailure
                            } else {
                                trackDownloadError()
                                Failure.FileDownloadFailure()
                            }
                        }
                        task.dispatch(SyncState.Error(failure))
                    }
                    else -> {
                        // Any other status, such as a 404 for a regular document, becomes a
                        // generic download failure.
                        trackDownloadError()
                        Timber.e("DownloadFile for file ${task.url} response is not successful: ${response.code}")
                        task.dispatch(SyncState.Error(Failure.FileDownloadFailure()))
                    }
                }
            }
        } catch (e: Exception) {
            // Network and storage exceptions are converted by FailureMapper and always tracked.
            trackDownloadError()
            Timber.e("exception during downloading file ${task.url} ${e.message}")
            task.dispatch(SyncState.Error(apiErrorHandler.toFailure(e)))
        }
    }

}
