/*
 * Drives a document viewer screen: it watches the download of the document read from saved state,
 * decrypts the file once the download is done, and publishes the loaded PDF with a viewer
 * configuration through pdfData. Download results and the app-wide sync status are merged into one
 * DocumentState. A submitted password either re-queues a remote download or decrypts a local file
 * at once. Metadata fetched for each document kind sets the title, unread flag and start page,
 * while read toggles, views and the last page are persisted through the user state saver.
 */
package ch.velsator.boardroom.feature.fileviewer

import app.analytics.EventTracker
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.base.BaseViewModel
import util.noOp as doNothing
import app.schedulers.SchedulerProvider
import app.document.DocumentInfo
import app.fileviewer.annotations.MeetingMetadataFetcher
import app.fileviewer.annotations.DocumentCacheChecker
import app.fileviewer.annotations.DispatchedDocumentCacheChecker
import app.fileviewer.annotations.CorporateLibraryMetadataFetcher
import app.fileviewer.annotations.PrivateLibraryMetadataFetcher
import app.document.storage.DocumentStorage
import app.document.storage.DocumentDownloader
import app.document.storage.MarkTaskWaiting
import app.document.storage.MarkTaskDone
import app.document.storage.MarkTaskWrongPassword
import app.document.storage.DownloadResult
import app.document.storage.toDownloadParams
import app.state.Once
import app.keystore.EncryptedFileReader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.comments2.FindMemberUseCase
import app.prefs2.BooleanPreference
import app.util.getRequired
import app.sync.task.DownloadStatus
import app.sync5.SyncStatusRepository
import app.sync2.SyncAllWorkEnqueuer
import timber.log.Timber
import userstate.UserStateSaver
import userstate.UserState
import app.util2.NullSafe

class FileViewerViewModel internal constructor(
    private val loadDocument: DecryptedDocumentLoader,
    private val getDocumentMeta: MeetingMetadataFetcher,
    private val getLibraryDocumentMeta: CorporateLibraryMetadataFetcher,
    private val getPrivateLibraryDocumentMeta: PrivateLibraryMetadataFetcher,
    private val saveUserStateHandler: UserStateSaver,
    private val getSyncableFile: DocumentDownloader,
    private val getSyncStatus: SyncStatusRepository,
    private val startSyncTask: SyncAllWorkEnqueuer,
    private val analytics: EventTracker,
    private val checkFileIntegrity: EncryptedFileReader,
    private val markSyncableFileAsReadyToDownload: MarkTaskWaiting,
    private val markSyncableFileAsReadyWithPassword: MarkTaskDone,
    private val markSyncableFileAsWrongPassword: MarkTaskWrongPassword,
    private val getCopyPasteEnabled: DocumentCacheChecker,
    private val getWatermarkEnabled: DispatchedDocumentCacheChecker,
    private val getOwnMember: FindMemberUseCase,
    private val fileManager: DocumentStorage,
    private val sharedPreferences: SharedPreferences,
    dispatchersProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchersProvider) {

    /**
     * Stays 0 until a document is loaded, so a page label formatted earlier shows a total of 0.
     */
    private var pageCount: Int = 0
    /**
     * Set only by onDocumentLoaded; while it is null, updatePdfData emits nothing.
     */
    private var loadedDocument: kf.p_2? = null

    /**
     * Latest value from the sync status flow; updateDocumentState uses it only when the download
     * result is neither done nor waiting for a password.
     */
    var syncStatus: SyncStatusRepository.SyncStatus? = null

    /**
     * Assigned inside the init coroutine after the own member lookup, so reading it before that
     * point throws UninitializedPropertyAccessException.
     */
    lateinit var syncableFile: LiveData<DownloadResult>

    val pdfData = MediatorLiveData<PdfData>()
    val documentTitle = MutableLiveData<String>()
    val ownMemberName = MediatorLiveData<String>()
    val pageLabel = MediatorLiveData<String>()
    val unread = MutableLiveData<Boolean>()
    val documentState = MediatorLiveData<DocumentState>()

    /**
     * Stored in shared preferences under "file_viewer_orientation"; false means vertical and is
     * the default.
     */
    private val orientationPreference =
        BooleanPreference(sharedPreferences, "file_viewer_orientation", false)
    val horizontalScrolling: LiveData<Boolean> = orientationPreference

    /**
     * Each failed check posts a new Once, so the observer is told about every failure separately.
     */
    val integrityCheckFailed = MutableLiveData<Once<Unit>>()
    val currentPage = MutableLiveData<Int>()
    /**
     * Null means no start page has been chosen yet; loadDocumentMeta fills it only while it is
     * still null.
     */
    val initialPage = MutableLiveData<Int?>()
    // Set while a presentation locks the viewer's scrolling (BasePdfFragment).
    var scrollLocked = false
    val fileName = MutableLiveData<String>()

    val document: Document = savedStateHandle.getRequired("document")

    /**
     * Inside the coroutine, syncableFile must be assigned before the Main sources are added and
     * before the status collector runs, because updateDocumentState reads it.
     */
    init {
        launch {
            val ownMember = getOwnMember().getSuccessOrNull()
            if (ownMember != null) {
                ownMemberName.value = ownMember.name
            }
            syncableFile = getSyncableFile.observeDownload(document.toDownloadParams())

            // MediatorLiveData sources have to be added on the main thread
            launch(Dispatchers.Main) {
                pdfData.addSource(syncableFile, ::tryToLoadDocument)
                documentState.addSource(syncableFile) { updateDocumentState() }
            }

            // Runs in its own coroutine because collect suspends while the flow is active and
            // would otherwise hold back saveDocumentOpened and the metadata load.
            launch {
                getSyncStatus.observeStatus().collect { status ->
                    syncStatus = status
                    updateDocumentState()
                }
            }

            saveDocumentOpened()
            // Only this first call may mark the document read and choose the start page.
            loadDocumentMeta(isInitialLoad = true)
        }

        // Added synchronously in init, unlike the download sources, so an orientation value
        // already present triggers updatePdfData at once.
        pdfData.addSource(horizontalScrolling) { updatePdfData() }
        // Reformats with the current pageCount on every page change, e.g. page 4 of 12 gives "5 |
        // 12".
        pageLabel.addSource(currentPage) { page ->
            pageLabel.postValue(formatPageLabel(page, pageCount))
        }
    }

    private fun tryToLoadDocument(file: DownloadResult) {
        // Other results are not loaded here; updateDocumentState reports them to the screen.
        if (file is DownloadResult.DoneResult) {
            openDocument(file.file, file.fileName)
        }
    }

    private suspend fun loadDocumentMeta(isInitialLoad: Boolean = false) {
        val hasMeta = when (document) {
            is Document.AgendaItemDocument,
            is Document.LibraryPrivateDocument,
            is Document.LibraryCorporateDocument -> true
            is Document.InvitationDocument -> false
        }
        // Invitation documents have no metadata; they open at page 0 unless a start page is
        // already set.
        if (!hasMeta) {
            if (initialPage.value == null) {
                initialPage.value = 0
            }
            return
        }

        // Shared success handler for all three metadata fetchers, so every kind updates the same
        // LiveData.
        val onMeta: (DocumentInfo) -> Unit = { meta ->
            unread.value = meta.isUnread
            // Opening an unread document marks it as read
            if (isInitialLoad && meta.isUnread) {
                // saveUnreadState reloads the metadata afterwards with isInitialLoad false, so
                // this branch cannot run again and loop.
                saveUnreadState(false, document)
            }
            documentTitle.value = meta.name ?: ""
            if (isInitialLoad && currentPage.value == null && initialPage.value == null) {
                initialPage.value = meta.lastPage ?: 0
            }
        }

        // Each kind asks its own fetcher by document id; any failure goes to emitFailure and
        // leaves the current values unchanged.
        when (document) {
            is Document.AgendaItemDocument ->
                getDocumentMeta.runBlocking(document.id).fold(::emitFailure, onMeta)
            is Document.LibraryPrivateDocument ->
                getPrivateLibraryDocumentMeta.runBlocking(document.id).fold(::emitFailure, onMeta)
            is Document.LibraryCorporateDocument ->
                getLibraryDocumentMeta.runBlocking(document.id).fold(::emitFailure, onMeta)
            else -> doNothing()
        }
    }

    /**
     * Orientation picks both values that depend on it: HORIZONTAL with PER_PAGE, or VERTICAL with
     * CONTINUOUS. copyPasteEnabled switches between the k and h calls and the flags passed to z
     * and A. All other settings are the same for every document.
     */
    private fun buildConfiguration(isHorizontal: Boolean, copyPasteEnabled: Boolean): Xe.c_2 {
        val builder = Xe.c_2.a_2()
        builder.u(if (isHorizontal) bf.c_2.HORIZONTAL else bf.c_2.VERTICAL)
        if (copyPasteEnabled) {
            builder.k()
            builder.z(true)
            builder.A(true)
        } else {
            builder.h()
            builder.z(false)
            builder.A(false)
        }
        builder.i()
        builder.e()
        builder.f()
        builder.g()
        builder.r(10)
        builder.c(false)
        builder.x(gf.a_2.c())
        builder.m(true)
        builder.p(bf.b_2.SINGLE)
        builder.q(2131231345)
        builder.s(false)
        builder.C(false)
        builder.w(false)
        builder.n(bf.a_2.FIT_TO_SCREEN)
        builder.v(if (isHorizontal) bf.d_2.PER_PAGE else bf.d_2.CONTINUOUS)
        builder.D(false)
        builder.y(false)
        builder.t(false)
        return builder.d()
    }

    /**
     * page is zero-based while the label is one-based, so page 0 of 3 shows "1 | 3".
     */
    private fun formatPageLabel(page: Int, pageCount: Int): String = "${page + 1} | $pageCount"

    /**
     * Reached after a successful decryption, from openDocument or from a local password submit; it
     * corrects the label with the real page count and rebuilds pdfData.
     */
    private fun onDocumentLoaded(pdfDocument: kf.p_2) {
        loadedDocument = pdfDocument
        pageCount = pdfDocument.pageCount
        pageLabel.value = formatPageLabel(currentPage.value ?: 0, pageCount)
        updatePdfData()
    }

    /**
     * A decryption failure goes to emitFailure, and pdfData keeps its previous value.
     */
    private fun openDocument(file: File, password: String?) {
        launch {
            loadDocument.runBlocking(DecryptedDocumentLoader.Params(file, password))
                .fold(::emitFailure) { pdfDocument -> onDocumentLoaded(pdfDocument) }
        }
    }

    /**
     * Only library documents record a view; join makes sure the state is persisted before the
     * metadata is loaded.
     */
    private suspend fun saveDocumentOpened() {
        when (document) {
            is Document.LibraryCorporateDocument ->
                saveUserStateHandler.persistUserState(UserState.CorporateDocumentViewedState(document.id)).join()
            is Document.LibraryPrivateDocument ->
                saveUserStateHandler.persistUserState(UserState.PrivateDocumentViewedState(document.id)).join()
            else -> doNothing()
        }
    }

    /**
     * Both flags are read again on each call. A PdfData is emitted only when both the document and
     * the orientation are known, so an early orientation change emits nothing.
     */
    private fun updatePdfData() {
        launch {
            val copyPasteEnabled = getCopyPasteEnabled.isCached(document)
            val needsWatermark = getWatermarkEnabled.isCached(document)
            NullSafe.letTwoNonNull(loadedDocument, horizontalScrolling.value) { pdfDocument, isHorizontal ->
                pdfData.value = PdfData(
                    pdfDocument,
                    buildConfiguration(isHorizontal, copyPasteEnabled),
                    needsWatermark,
                )
            }
        }
    }

    /**
     * Invitation documents are never tracked; the id and the current file name are turned into
     * strings for the event.
     */
    private fun trackUnreadToggled(markUnread: Boolean) {
        if (document is Document.AgendaItemDocument ||
            document is Document.LibraryCorporateDocument ||
            document is Document.LibraryPrivateDocument
        ) {
            val documentId = "${document.id}"
            val name = "${fileName.value}"
            if (markUnread) {
                analytics.track(EventTracker.Event.ToggleDocumentUnreadEvent(name, documentId))
            } else {
                analytics.track(EventTracker.Event.ToggleDocumentReadEvent(name, documentId))
            }
        }
    }

    /**
     * Each branch persists first and then reloads the metadata, so unread shows the stored value;
     * invitation documents are ignored.
     */
    private fun saveUnreadState(markUnread: Boolean, forDocument: Document) {
        when (forDocument) {
            is Document.AgendaItemDocument -> launch {
                saveUserStateHandler.persistUserState(
                    UserState.MeetingDocumentUnreadState(markUnread, forDocument.id),
                ).join()
                loadDocumentMeta()
            }
            is Document.LibraryCorporateDocument -> launch {
                saveUserStateHandler.persistUserState(
                    UserState.CorporateDocumentUnreadState(markUnread, forDocument.id),
                ).join()
                loadDocumentMeta()
            }
            is Document.LibraryPrivateDocument -> launch {
                saveUserStateHandler.persistUserState(
                    UserState.PrivateDocumentUnreadState(markUnread, forDocument.id),
                ).join()
                loadDocumentMeta()
            }
            else -> doNothing()
        }
    }

    /**
     * The checks run in priority order: a finished download beats any sync status, a password case
     * beats syncing, and a failed result shows only when no sync is running. For example,
     * FailedResult while SYNCING gives DOCUMENT_SYNCING.
     */
    private fun updateDocumentState() {
        val file = syncableFile.value
        val status = syncStatus
        documentState.value = when {
            file is DownloadResult.DoneResult -> DocumentState.DOCUMENT_READY
            file is DownloadResult.PasswordNeededResult &&
                file.task.status == DownloadStatus.WRONG_PASSWORD -> DocumentState.DOCUMENT_WRONG_PASSWORD
            file is DownloadResult.PasswordNeededResult -> DocumentState.DOCUMENT_PASSWORD_NEEDED
            status == SyncStatusRepository.SyncStatus.SYNCING -> DocumentState.DOCUMENT_SYNCING
            file is DownloadResult.FailedResult -> DocumentState.DOCUMENT_SYNC_FAILED
            else -> DocumentState.DOCUMENT_NOT_SYNCED
        }
    }

    fun submitPassword(password: String) {
        launch {
            // Does nothing unless the download is waiting for a password and the password is not
            // blank.
            val file = syncableFile.value as? DownloadResult.PasswordNeededResult ?: return@launch
            if (password.isBlank()) {
                return@launch
            }
            // Any task url other than "local file" gets the password stored and a sync started;
            // the download flow then reports the new result.
            if (file.task.url != "local file") {
                markSyncableFileAsReadyToDownload.mark(file.task, password)
                startSync()
                return@launch
            }
            // A local file is decrypted at once: failure marks the task as having a wrong
            // password, while success stores the password and shows the document without waiting
            // for the download flow.
            loadDocument.runBlocking(DecryptedDocumentLoader.Params(fileManager.getFileFor(file.task), password))
                .foldSuspend(
                    { markSyncableFileAsWrongPassword.mark(file.task) },
                    { pdfDocument ->
                        markSyncableFileAsReadyWithPassword.mark(file.task, password)
                        onDocumentLoaded(pdfDocument)
                    },
                )
        }
    }

    fun toggleScrollDirection() {
        // A null preference counts as not false, so toggling from null sets vertical scrolling.
        setHorizontalScrolling(horizontalScrolling.value == false)
    }

    fun toggleUnread() {
        launch {
            // Only an explicit false marks the document unread; a true or missing value marks it
            // read.
            val markUnread = unread.value == false
            trackUnreadToggled(markUnread)
            saveUnreadState(markUnread, document)
        }
    }

    fun verifyFileIntegrity() {
        launch {
            // The check is only possible once the download is done; earlier calls just log an
            // error.
            val ready = syncableFile.value as? DownloadResult.DoneResult
            if (ready == null) {
                Timber.e("can't check integrity of file because syncableFile is not ready")
                return@launch
            }
            if (!checkFileIntegrity.verifyFile(ready.file)) {
                integrityCheckFailed.value = Once(Unit)
            }
        }
    }

    /**
     * Does nothing unless the download is done; the file is made writable first so that delete can
     * succeed on a read-only file.
     */
    fun deleteDecryptedFile() {
        val ready = syncableFile.value as? DownloadResult.DoneResult
        ready?.file?.let { file ->
            file.setWritable(true)
            if (!file.delete()) {
                Timber.e("Can't delete file!")
            }
        }
    }

    /**
     * Gives the same answer as the hasMeta check in loadDocumentMeta for each document kind.
     */
    fun hasDocumentMeta(): Boolean = when (document) {
        is Document.LibraryCorporateDocument,
        is Document.LibraryPrivateDocument,
        is Document.AgendaItemDocument -> true
        is Document.InvitationDocument -> false
    }

    /**
     * Invitation documents count as meeting documents even though they have no metadata.
     */
    fun isMeetingDocument(): Boolean = when (document) {
        is Document.InvitationDocument,
        is Document.AgendaItemDocument -> true
        is Document.LibraryPrivateDocument,
        is Document.LibraryCorporateDocument -> false
    }

    override fun onCleared() {
        // Nothing is saved if the viewer never reported a page or the document is an invitation.
        val page = currentPage.value
        if (page != null) {
            val command = when (document) {
                is Document.AgendaItemDocument -> UserState.MeetingDocumentLastPageState(page, document.id)
                is Document.LibraryCorporateDocument -> UserState.CorporateDocumentLastPageState(page, document.id)
                is Document.LibraryPrivateDocument -> UserState.PrivateDocumentLastPageState(page, document.id)
                else -> null
            }
            if (command != null) {
                // Not joined: the save is started and onCleared continues to super.onCleared
                // without waiting.
                saveUserStateHandler.persistUserState(command)
            }
        }
        super.onCleared()
    }

    fun setHorizontalScrolling(horizontal: Boolean) {
        // Keep the current page when the layout is rebuilt
        initialPage.postValue(currentPage.value)
        orientationPreference.setValue(horizontal)
    }

    /**
     * A failure goes to emitFailure; success is only logged.
     */
    fun startSync() {
        launch {
            startSyncTask.execute()
                .fold(::emitFailure) { Timber.i("Sync started from document page.") }
        }
    }

    companion object;

    /**
     * Computed only by updateDocumentState, from the download result and the sync status.
     */
    enum class DocumentState {
        DOCUMENT_READY,
        DOCUMENT_SYNCING,
        DOCUMENT_SYNC_FAILED,
        DOCUMENT_NOT_SYNCED,
        DOCUMENT_PASSWORD_NEEDED,
        DOCUMENT_WRONG_PASSWORD,
    }

    /**
     * Emitted only by updatePdfData, once both a loaded document and an orientation are available.
     */
    data class PdfData(
        val document: kf.p_2,
        val config: Xe.c_2,
        val needsWatermark: Boolean,
    )
}
