/*
 * Backs a screen for one library document taken from the saved state, exposing its details,
 * download status and one-shot view events. fileFlow observes the document in the repository, and
 * each emitted file is switched into a download-status flow. That flow feeds getFileStatus and,
 * once a download is done, a thumbnail step that can signal refreshFlow. downloadSelectedFile acts
 * only when the latest status is a TaskResult, enqueueing a high-priority task whose status
 * handler reports failures and retries after authentication failures. Favourite toggling, renaming
 * and opening go through the user-state updater, the repository and uiEvents, and opening needs a
 * selected room.
 */
package ch.velsator.boardroom.feature.library.filedetails

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.core.base.BaseViewModel
import app.document.storage.DocumentDownloader
import app.document.storage.DownloadResult
import app.factory.DocumentRepository
import app.fileviewer.annotations.DispatchedDocumentCacheChecker
import app.fileviewer.render.DocumentLoader
import app.fileviewer.render.toLibraryType
import app.library.LibraryViewModel
import model.document.DocumentDetails
import app.room.RoomContext
import app.main.RoomListViewModel
import app.schedulers.SchedulerProvider
import app.state.Once
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync3.UserStateUpdater
import app.sync4.FileDownloadQueue
import app.sync4.SyncFailureHandler
import app.sync4.SuspendInvoker as SyncStatusHandler
import app.sync4.SyncTask
import app.util.getRequired
import app.util.mapAsync
import app.util.switchMap
import app.util.walkTree
import app.viewmodel.MutableLiveData
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.fileviewer.Document
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import userstate.UserState

/**
 * roomContext and savedStateHandle are read only while fields are initialised, and
 * dispatchersProvider is handed to BaseViewModel, so none of them is kept as a field.
 */
internal class LibraryFileDetailsViewModel @Inject constructor(
    private val libraryRepository: DocumentRepository,
    private val saveUserState: UserStateUpdater,
    private val getSyncableFile: DocumentDownloader,
    private val networkTaskRunner: FileDownloadQueue,
    private val networkTaskStatusHandler: SyncFailureHandler,
    private val downloadFileTaskFactory: DownloadFileTaskFactory,
    private val generateThumbnailForLibraryFileIfNeeded: DocumentLoader,
    private val getWatermarkEnabled: DispatchedDocumentCacheChecker,
    private val resources: Resources,
    roomContext: RoomContext,
    dispatchersProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(dispatchersProvider) {

    /**
     * asLiveData collects only while observed, so sendOpenRequest sees null here until the view
     * observes this LiveData and the selection flow has emitted.
     */
    private val statusState: LiveData<RoomListViewModel.RoomSelection?> = roomContext.selection.asLiveData()

    /**
     * The "document" entry supplies the id and library type that every query and action below
     * uses.
     */
    val document = savedStateHandle.getRequired<Document>("document")

    private val _uiEvents = MutableLiveData<Once<ViewEvent>>()
    val uiEvents: MutableLiveData<Once<ViewEvent>> get() = _uiEvents

    /**
     * Root of the derived state: observeSyncableFile and downloadStateFlow follow each emitted
     * DocumentDetails, and getUserState reads its current favourite flag.
     */
    val fileFlow: LiveData<DocumentDetails> =
        libraryRepository.observeDocuments(document.toLibraryType(), document.id)

    /**
     * Must stay below fileFlow, because observeSyncableFile reads fileFlow while initialising and
     * Kotlin initialises properties in declaration order.
     */
    private val syncableFileFlow: LiveData<DownloadResult> = observeSyncableFile()

    /**
     * Launches the repository call for this document id and returns at once; the result is not
     * used here.
     */
    fun clearDownloads(): Unit = run {
        launch {
            libraryRepository.loadText(document.id)
        }
    }

    fun getSyncableFileFlow(): LiveData<DownloadResult> = syncableFileFlow

    /**
     * Anything other than a TaskResult, including a null value before the first emission, does
     * nothing. One SupervisorJob is shared by both walkTree calls and the enqueued task, and the
     * download is skipped if that job is inactive after the first walkTree.
     */
    fun downloadSelectedFile(): Unit {
        launch {
            val syncableFile = syncableFileFlow.value
            if (syncableFile != null && syncableFile is DownloadResult.TaskResult) {
                val job = SupervisorJob()
                walkTree(job)
                if (!job.isActive) return@launch
                downloadFile(syncableFile, job)
                walkTree(job)
            }
        }
    }

    /**
     * Inverts the current favourite flag, so a missing or null flag counts as not favourite. For
     * example, favorite true saves false, and favorite null saves true.
     */
    private fun getUserState(): UserState? = when (document.toLibraryType()) {
        LibraryViewModel.LibraryMode.Corporate -> UserState.CorporateDocumentFavouriteState(
            fileFlow.value?.favorite != true,
            documentId = document.id
        )
        LibraryViewModel.LibraryMode.Private -> UserState.PrivateDocumentFavoriteState(
            fileFlow.value?.favorite != true,
            documentId = document.id
        )
    }

    fun isPrivateDocument(): Boolean = document is Document.LibraryPrivateDocument

    /**
     * The name reaches the repository unchecked; getNameError is the separate check callers can
     * apply first.
     */
    fun renameFile(name: String): Unit = run {
        launch {
            libraryRepository.loadFiltered(document.id, name)
        }
    }

    /**
     * The target state is computed from fileFlow's value at call time, so two taps before the
     * repository emits again save the same state.
     */
    fun toggleFavorite() {
        getUserState()?.let { userState ->
            launch {
                saveUserState.runBlocking(userState)
            }
        }
    }

    /**
     * Only InProgressResult sets downloadInProgress. FailedResult and TaskResult share an action
     * label and differ only in status text. The last branch uses 0, which is never a valid
     * resource id, as its status text.
     */
    fun getFileStatus(syncableFile: DownloadResult): FileStatus = when (syncableFile) {
        DownloadResult.InProgressResult -> FileStatus(2131952127, 2131952128, true)
        is DownloadResult.FailedResult -> FileStatus(2131952121, 2131952123, false)
        is DownloadResult.TaskResult -> FileStatus(2131952121, 2131952122, false)
        // A file that needs its password, or that no viewer reads, is on the device: it is opened.
        is DownloadResult.DoneResult, is DownloadResult.PasswordNeededResult, DownloadResult.UnsupportedResult -> FileStatus(2131952125, 0, false)
    }

    /**
     * Only the empty string is rejected; a name made of spaces passes.
     */
    fun getNameError(name: String) = if (name.isEmpty()) resources.getString(2131952284) else null

    /**
     * Nothing is posted when no room is selected or the selection has no room id.
     */
    fun sendOpenRequest(): Unit {
        statusState.value?.roomIdOrNull?.also { roomId ->
            _uiEvents.value = Once(ViewEvent.OpenDocument(roomId, document.id))
        }
    }

    /**
     * Each file emission switches to a download flow for that file's id. Because only result
     * classes are compared, two DoneResults in a row give one emission and one thumbnail attempt,
     * unless another result type comes between them.
     */
    private fun observeSyncableFile(): LiveData<DownloadResult> = switchMap(fileFlow) { file ->
        getSyncableFile.download(
            DocumentDownloader.Params(DocumentType.Document, file.id)
        )
            // results of the same type are treated as equivalent
            .distinctUntilChanged { old, new ->
                old::class.java == new::class.java
            }
            .onEach {
                when (it) {
                    is DownloadResult.DoneResult -> launch {
                        // Passes the file id, the done result, THUMBNAIL_SIZE, the Boolean from
                        // updateDocumentName and the file name; a true return triggers a refresh.
                        if (generateThumbnailForLibraryFileIfNeeded.openDocument(
                                file.id,
                                it,
                                THUMBNAIL_SIZE,
                                updateDocumentName(file.id),
                                file.name
                            )
                        ) {
                            // trySend does not suspend; the buffered channel holds signals until
                            // refreshFlow is collected and drops them once full.
                            refreshChannel.trySend(Unit)
                        }
                    }
                    else -> Unit
                }
            }
            .asLiveData(coroutineContext)
    }

    /**
     * Only corporate documents are checked, by wrapping the argument in a LibraryCorporateDocument
     * for isCached; every other library type gives false.
     */
    suspend fun updateDocumentName(name: String): Boolean =
        when (document.toLibraryType()) {
            LibraryViewModel.LibraryMode.Corporate ->
                getWatermarkEnabled.isCached(Document.LibraryCorporateDocument(name))
            else -> false
        }

    /**
     * The status handler and the task share the caller's job. On failure, onFailure runs first;
     * downloadSelectedFile passes none.
     */
    private suspend fun downloadFile(
        result: DownloadResult.TaskResult,
        job: Job,
        onFailure: (suspend () -> Unit)? = null,
    ): Unit {
        networkTaskRunner.enqueue(
            downloadFileTaskFactory.create(
                task = result.task,
                statusHandler = networkTaskStatusHandler.createStatusHandler(result.task, job) {
                    onFailure?.invoke()
                    // An authentication failure is re-emitted with a continuation that calls
                    // downloadSelectedFile, which restarts from the status current at that time;
                    // other failures pass through unchanged.
                    when (it) {
                        is Failure.AuthenticationFailure ->
                            emitFailure(Failure.AuthenticationFailure(continuation = { downloadSelectedFile() }))
                        else -> emitFailure(it)
                    }
                },
                job = job
            ),
            FileDownloadQueue.Priority.HIGH
        )
    }

    /**
     * Declared after observeSyncableFile, but only used inside its onEach lambda, which runs once
     * the LiveData is observed after construction.
     */
    private val refreshChannel = Channel<Unit>(Channel.BUFFERED)
    val refreshFlow: Flow<Unit> = refreshChannel.receiveAsFlow()

    /**
     * Recomputed on every fileFlow emission from that file's labels, passed as an array.
     */
    val downloadStateFlow = mapAsync(fileFlow) { file ->
        libraryRepository.loadArray(file.labels.toTypedArray())
    }

    /**
     * Both label fields hold string resource ids, as produced by getFileStatus.
     */
    data class FileStatus(
        @StringRes var actionLabel: Int,
        @StringRes var fileStatus: Int,
        var downloadInProgress: Boolean
    )


    /**
     * downloadFile passes the same job here that it gives to the status handler, so both follow
     * that job.
     */
    interface DownloadFileTaskFactory {
        fun create(task: Document2, statusHandler: SyncStatusHandler, job: Job): SyncTask
    }

    sealed class ViewEvent {
        class OpenDocument(val roomId: String, val fileId: String) : ViewEvent()
    }

    companion object {
        private const val THUMBNAIL_SIZE = 2048
    }

}
