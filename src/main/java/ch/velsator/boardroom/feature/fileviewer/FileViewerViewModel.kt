package ch.velsator.boardroom.feature.fileviewer

import analytics.Analytics
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.base.BaseViewModel
import common.doNothing
import dispatchers.DispatchersProvider
import documentmeta.DocumentMeta
import documents.DocumentMetaFetcher
import documents.GetCopyPasteEnabled
import documents.GetWatermarkEnabled
import documents.LibraryDocumentMetaFetcher
import documents.PrivateLibraryDocumentMetaFetcher
import filemanager.FileManager
import filemanager.GetSyncableFileHandler
import filemanager.MarkSyncableFileAsReadyToDownload
import filemanager.MarkSyncableFileAsReadyWithPassword
import filemanager.MarkSyncableFileAsWrongPassword
import filemanager.SyncableFile
import filemanager.syncableFileParams
import functional.Event
import integrity.CheckFileIntegrity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import member.GetOwnMember
import preferences.BooleanPreferenceLiveData
import app.util.getRequired
import syncfile.PasswordStatus
import syncstatus.GetSyncStatus
import synctask.StartSyncTaskHandler
import timber.log.Timber
import usecase.UseCase
import userstate.SavePdfDocumentUserStateHandler
import userstate.UserStateCommand
import util.NullSafety

class FileViewerViewModel(
    private val loadDocument: DecryptedDocumentLoader,
    private val getDocumentMeta: DocumentMetaFetcher,
    private val getLibraryDocumentMeta: LibraryDocumentMetaFetcher,
    private val getPrivateLibraryDocumentMeta: PrivateLibraryDocumentMetaFetcher,
    private val saveUserStateHandler: SavePdfDocumentUserStateHandler,
    private val getSyncableFile: GetSyncableFileHandler,
    private val getSyncStatus: GetSyncStatus,
    private val startSyncTask: StartSyncTaskHandler,
    private val analytics: Analytics,
    private val checkFileIntegrity: CheckFileIntegrity,
    private val markSyncableFileAsReadyToDownload: MarkSyncableFileAsReadyToDownload,
    private val markSyncableFileAsReadyWithPassword: MarkSyncableFileAsReadyWithPassword,
    private val markSyncableFileAsWrongPassword: MarkSyncableFileAsWrongPassword,
    private val getCopyPasteEnabled: GetCopyPasteEnabled,
    private val getWatermarkEnabled: GetWatermarkEnabled,
    private val getOwnMember: GetOwnMember,
    private val fileManager: FileManager,
    private val sharedPreferences: SharedPreferences,
    dispatchersProvider: DispatchersProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchersProvider) {

    private var pageCount: Int = 0
    private var loadedDocument: kf.p_2? = null

    var syncStatus: GetSyncStatus.Status? = null

    lateinit var syncableFile: LiveData<SyncableFile>

    val pdfData = MediatorLiveData<PdfData>()
    val documentTitle = MutableLiveData<String>()
    val ownMemberName = MediatorLiveData<String>()
    val pageLabel = MediatorLiveData<String>()
    val unread = MutableLiveData<Boolean>()
    val documentState = MediatorLiveData<DocumentState>()

    private val orientationPreference =
        BooleanPreferenceLiveData(sharedPreferences, "file_viewer_orientation", false)
    val horizontalScrolling: LiveData<Boolean> = orientationPreference

    val integrityCheckFailed = MutableLiveData<Event<Unit>>()
    val currentPage = MutableLiveData<Int>()
    val initialPage = MutableLiveData<Int?>()
    val fileName = MutableLiveData<String>()

    val document: Document = savedStateHandle.getRequired("document")

    init {
        launch {
            val ownMember = getOwnMember.execute().getOrNull()
            if (ownMember != null) {
                ownMemberName.value = ownMember.displayName
            }
            syncableFile = getSyncableFile.observe(syncableFileParams(document))

            // MediatorLiveData sources have to be added on the main thread
            launch(Dispatchers.Main) {
                pdfData.addSource(syncableFile, ::tryToLoadDocument)
                documentState.addSource(syncableFile) { updateDocumentState() }
            }

            launch {
                getSyncStatus.statusUpdates().collect { status ->
                    syncStatus = status
                    updateDocumentState()
                }
            }

            saveDocumentOpened()
            loadDocumentMeta(isInitialLoad = true)
        }

        pdfData.addSource(horizontalScrolling) { updatePdfData() }
        pageLabel.addSource(currentPage) { page ->
            pageLabel.postValue(formatPageLabel(page, pageCount))
        }
    }

    private fun tryToLoadDocument(file: SyncableFile) {
        if (file is SyncableFile.Ready) {
            openDocument(file.file, file.password)
        }
    }

    private suspend fun loadDocumentMeta(isInitialLoad: Boolean = false) {
        val hasMeta = when (document) {
            is Document.AgendaItemDocument,
            is Document.LibraryPrivateDocument,
            is Document.LibraryCorporateDocument -> true
            is Document.InvitationDocument -> false
        }
        if (!hasMeta) {
            if (initialPage.value == null) {
                initialPage.value = 0
            }
            return
        }

        val onMeta: (DocumentMeta) -> Unit = { meta ->
            unread.value = meta.isUnread
            // Opening an unread document marks it as read
            if (isInitialLoad && meta.isUnread) {
                saveUnreadState(false, document)
            }
            documentTitle.value = meta.title ?: ""
            if (isInitialLoad && currentPage.value == null && initialPage.value == null) {
                initialPage.value = meta.lastPage ?: 0
            }
        }

        when (document) {
            is Document.AgendaItemDocument ->
                getDocumentMeta.execute(document.id).fold(::handleFailure, onMeta)
            is Document.LibraryPrivateDocument ->
                getPrivateLibraryDocumentMeta.execute(document.id).fold(::handleFailure, onMeta)
            is Document.LibraryCorporateDocument ->
                getLibraryDocumentMeta.execute(document.id).fold(::handleFailure, onMeta)
            else -> doNothing()
        }
    }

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

    private fun formatPageLabel(page: Int, pageCount: Int): String = "${page + 1} | $pageCount"

    private fun onDocumentLoaded(pdfDocument: kf.p_2) {
        loadedDocument = pdfDocument
        pageCount = pdfDocument.pageCount
        pageLabel.value = formatPageLabel(currentPage.value ?: 0, pageCount)
        updatePdfData()
    }

    private fun openDocument(file: File, password: String) {
        launch {
            loadDocument.execute(DecryptedDocumentLoader.Params(file, password))
                .fold(::handleFailure) { pdfDocument -> onDocumentLoaded(pdfDocument) }
        }
    }

    private suspend fun saveDocumentOpened() {
        when (document) {
            is Document.LibraryCorporateDocument ->
                saveUserStateHandler.handle(UserStateCommand.LibraryCorporateDocumentOpened(document.id)).await()
            is Document.LibraryPrivateDocument ->
                saveUserStateHandler.handle(UserStateCommand.LibraryPrivateDocumentOpened(document.id)).await()
            else -> doNothing()
        }
    }

    private fun updatePdfData() {
        launch {
            val copyPasteEnabled = getCopyPasteEnabled.isEnabled(document)
            val needsWatermark = getWatermarkEnabled.isEnabled(document)
            NullSafety.safeLet(loadedDocument, horizontalScrolling.value) { pdfDocument, isHorizontal ->
                pdfData.value = PdfData(
                    pdfDocument,
                    buildConfiguration(isHorizontal, copyPasteEnabled),
                    needsWatermark,
                )
            }
        }
    }

    private fun trackUnreadToggled(markUnread: Boolean) {
        if (document is Document.AgendaItemDocument ||
            document is Document.LibraryCorporateDocument ||
            document is Document.LibraryPrivateDocument
        ) {
            val documentId = "${document.id}"
            val name = "${fileName.value}"
            if (markUnread) {
                analytics.track(Analytics.Event.DocumentMarkedUnread(name, documentId))
            } else {
                analytics.track(Analytics.Event.DocumentMarkedRead(name, documentId))
            }
        }
    }

    private fun saveUnreadState(markUnread: Boolean, forDocument: Document) {
        when (forDocument) {
            is Document.AgendaItemDocument -> launch {
                saveUserStateHandler.handle(
                    UserStateCommand.AgendaItemDocumentUnread(markUnread, forDocument.id),
                ).await()
                loadDocumentMeta()
            }
            is Document.LibraryCorporateDocument -> launch {
                saveUserStateHandler.handle(
                    UserStateCommand.LibraryCorporateDocumentUnread(markUnread, forDocument.id),
                ).await()
                loadDocumentMeta()
            }
            is Document.LibraryPrivateDocument -> launch {
                saveUserStateHandler.handle(
                    UserStateCommand.LibraryPrivateDocumentUnread(markUnread, forDocument.id),
                ).await()
                loadDocumentMeta()
            }
            else -> doNothing()
        }
    }

    private fun updateDocumentState() {
        val file = syncableFile.value
        val status = syncStatus
        documentState.value = when {
            file is SyncableFile.Ready -> DocumentState.DOCUMENT_READY
            file is SyncableFile.PasswordNeeded &&
                file.entity.passwordStatus == PasswordStatus.WRONG_PASSWORD -> DocumentState.DOCUMENT_WRONG_PASSWORD
            file is SyncableFile.PasswordNeeded -> DocumentState.DOCUMENT_PASSWORD_NEEDED
            status == GetSyncStatus.Status.SYNCING -> DocumentState.DOCUMENT_SYNCING
            file is SyncableFile.SyncFailed -> DocumentState.DOCUMENT_SYNC_FAILED
            else -> DocumentState.DOCUMENT_NOT_SYNCED
        }
    }

    fun submitPassword(password: String) {
        launch {
            val file = syncableFile.value as? SyncableFile.PasswordNeeded ?: return@launch
            if (password.isBlank()) {
                return@launch
            }
            if (file.entity.origin != "local file") {
                markSyncableFileAsReadyToDownload.mark(file.entity, password)
                startSync()
                return@launch
            }
            loadDocument.execute(DecryptedDocumentLoader.Params(fileManager.getFile(file.entity), password))
                .coFold(
                    { markSyncableFileAsWrongPassword.mark(file.entity) },
                    { pdfDocument ->
                        markSyncableFileAsReadyWithPassword.mark(file.entity, password)
                        onDocumentLoaded(pdfDocument)
                    },
                )
        }
    }

    fun toggleScrollDirection() {
        setHorizontalScrolling(horizontalScrolling.value == false)
    }

    fun toggleUnread() {
        launch {
            val markUnread = unread.value == false
            trackUnreadToggled(markUnread)
            saveUnreadState(markUnread, document)
        }
    }

    fun verifyFileIntegrity() {
        launch {
            val ready = syncableFile.value as? SyncableFile.Ready
            if (ready == null) {
                Timber.e("can't check integrity of file because syncableFile is not ready")
                return@launch
            }
            if (!checkFileIntegrity.isIntact(ready.file)) {
                integrityCheckFailed.value = Event(Unit)
            }
        }
    }

    fun deleteDecryptedFile() {
        val ready = syncableFile.value as? SyncableFile.Ready
        ready?.file?.let { file ->
            file.setWritable(true)
            if (!file.delete()) {
                Timber.e("Can't delete file!")
            }
        }
    }

    fun hasDocumentMeta(): Boolean = when (document) {
        is Document.LibraryCorporateDocument,
        is Document.LibraryPrivateDocument,
        is Document.AgendaItemDocument -> true
        is Document.InvitationDocument -> false
    }

    fun isMeetingDocument(): Boolean = when (document) {
        is Document.InvitationDocument,
        is Document.AgendaItemDocument -> true
        is Document.LibraryPrivateDocument,
        is Document.LibraryCorporateDocument -> false
    }

    override fun onCleared() {
        val page = currentPage.value
        if (page != null) {
            val command = when (document) {
                is Document.AgendaItemDocument -> UserStateCommand.AgendaItemDocumentPage(page, document.id)
                is Document.LibraryCorporateDocument -> UserStateCommand.LibraryCorporateDocumentPage(page, document.id)
                is Document.LibraryPrivateDocument -> UserStateCommand.LibraryPrivateDocumentPage(page, document.id)
                else -> null
            }
            if (command != null) {
                saveUserStateHandler.handle(command)
            }
        }
        super.onCleared()
    }

    fun setHorizontalScrolling(horizontal: Boolean) {
        // Keep the current page when the layout is rebuilt
        initialPage.postValue(currentPage.value)
        orientationPreference.value = horizontal
    }

    fun startSync() {
        launch {
            startSyncTask.execute(UseCase.None)
                .fold(::handleFailure) { Timber.i("Sync started from document page.") }
        }
    }

    companion object;

    enum class DocumentState {
        DOCUMENT_READY,
        DOCUMENT_SYNCING,
        DOCUMENT_SYNC_FAILED,
        DOCUMENT_NOT_SYNCED,
        DOCUMENT_PASSWORD_NEEDED,
        DOCUMENT_WRONG_PASSWORD,
    }

    data class PdfData(
        val document: kf.p_2,
        val config: Xe.c_2,
        val needsWatermark: Boolean,
    )
}
