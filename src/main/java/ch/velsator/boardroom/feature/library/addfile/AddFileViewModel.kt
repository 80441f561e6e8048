/*
 * Copies a file picked by URI into a room's private library and tracks the selected labels for it.
 * The room id and file URI come from the saved state, and the display name is read once from the
 * URI with its extension removed. addFile checks the name, probes the file for a password, gets an
 * id from the repository, copies the bytes through okio into document storage, then records a
 * Document2 with the sync DAO, reporting progress through uploadState. Each change to the selected
 * label ids reloads labels through switchMap.
 */
package ch.velsator.boardroom.feature.library.addfile

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.SavedStateHandle
import app.core.base.BaseViewModel
import app.factory.DocumentRepository
import app.document.storage.DocumentStorage
import app.main.RoomListViewModel.RoomSelection
import app.library.LibraryViewModel.LibraryMode
import app.planner.SyncDao
import app.schedulers.SchedulerProvider
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync.task.DownloadStatus
import app.util.getRequired
import app.util.switchMap
import app.viewmodel.MutableLiveData
import ch.velsator.boardroom.R
import com.pspdfkit.exceptions.InvalidPasswordException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import labels.LabelSelections
import okio.buffer
import okio.source
import timber.log.Timber

class AddFileViewModel(
    private val libraryRepository: DocumentRepository,
    private val syncFilesRepository: SyncDao,
    private val fileManager: DocumentStorage,
    private val resources: Resources,
    private val context: Context,
    dispatchersProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(dispatchersProvider) {

    /**
     * getRequired is used for both roomId and fileUri, so both keys must be in the
     * SavedStateHandle when the model is built.
     */
    val roomId: String = savedStateHandle.getRequired("roomId")
    private var fileUri: String = savedStateHandle.getRequired("fileUri")
    val fileName =
        MutableLiveData(resolveFileName(context, Uri.parse(fileUri))?.stripExtension())

    val uploadState = MutableLiveData<UploadState>(UploadState.Idle)

    private val labelIds = MutableLiveData<List<String>>(emptyList())
    /**
     * Each new list in labelIds reloads this room's labels in private mode; a null list is treated
     * as empty.
     */
    val labels = switchMap(labelIds) {
        LabelSelections.loadLabels(
            RoomSelection.RoomOnly(roomId),
            it ?: emptyList(),
            LibraryMode.Private,
            libraryRepository
        )
    }

    fun addFile(name: String) {
        // This is set before launching, so observers see Uploading at once; each early return
        // below replaces it with Failure, and the success path ends with Done.
        uploadState.value = UploadState.Uploading

        launch {
            val nameError = checkNameNotEmpty(name)
            if (nameError != null) {
                uploadState.value = UploadState.Failure(nameError)
                return@launch
            }

            // Opening the document tells whether it is password protected.
            val needsPassword = try {
                val uri = Uri.parse(fileUri)
                // An InvalidPasswordException from this call marks the file as protected instead
                // of failing; any other exception stops with "Invalid file" before an id is
                // requested.
                kf.r_2.h(context, kf.d_2(uri))
                false
            } catch (e: InvalidPasswordException) {
                true
            } catch (e: Exception) {
                uploadState.value = UploadState.Failure("Invalid file")
                return@launch
            }

            val labelIds = labelIds.value
                ?: emptyList()

            // The returned id names both the storage file and the Document2 record, which keeps
            // the two linked.
            val id =
                libraryRepository.loadFilteredList(roomId, name, labelIds, needsPassword)

            val file = fileManager.getDocumentFile(id)
            try {
                withContext(dispatchers.ioScheduler) {
                    // The copy runs on the IO dispatcher, and use closes the stream even if
                    // writeDocument throws.
                    context.contentResolver.openInputStream(Uri.parse(fileUri))?.use { inputStream ->
                        val inputSource = inputStream.source()
                        val bufferedSource = inputSource.buffer()
                        fileManager.writeDocument(file, bufferedSource)
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught here, and it ends the upload with the copy failure
                // message.
                Timber.e(e)
                uploadState.value = UploadState.Failure("Could not copy file")
                return@launch
            }
            val pathToPdf = fileManager.getDocumentFile(id).path
            // The stored status depends on the earlier password probe.
            val status =
                if (needsPassword) DownloadStatus.PASSWORD_NEEDED else DownloadStatus.DONE
            val document =
                Document2(
                    DocumentType.Document,
                    id,
                    "local file",
                    pathToPdf,
                    status
                )
            syncFilesRepository.insertRoom(document)
            uploadState.value = UploadState.Done
        }
    }

    fun createLabelAndSelect(name: String) {
        launch {
            val label = libraryRepository.loadSorted(name, roomId)
            // The value returned by loadSorted is passed to toggleLabel, which adds it unless it
            // is already selected.
            toggleLabel(label)
        }
    }

    private fun readDisplayName(context: Context, uri: Uri): String? =
        try {
            // Reads the DISPLAY_NAME column of the first row; a null cursor, an empty cursor or
            // any thrown exception yields null.
            context.contentResolver.query(uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else null
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

    private fun resolveFileName(context: Context, uri: Uri): String? =
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> readDisplayName(context, uri)
            ContentResolver.SCHEME_FILE -> File(uri.path).name
            else -> null
        }

    private fun String.stripExtension(): String {
        // Cuts at the first dot: "minutes.v2.pdf" becomes "minutes", while ".notes" (index 0) and
        // "notes" (index -1) stay whole.
        with(indexOf(".")) {
            return if (this < 1) {
                // No dot, or only a leading one.
                this@stripExtension
            } else {
                this@stripExtension.substring(0, this)
            }
        }
    }

    /**
     * addFile uses this check rather than checkNameAvailable, so length and uniqueness are not
     * rechecked during the upload.
     */
    fun checkNameNotEmpty(name: String): String? {
        if (name.isEmpty()) {
            return resources.getString(R.string.error_invalid_name)
        }
        return null
    }

    sealed class UploadState {
        object Idle : UploadState()
        object Uploading : UploadState()
        object Done : UploadState()
        class Failure(val message: String) : UploadState()
    }

    companion object

    fun toggleLabel(labelId: String) {
        labelIds.value = labelIds.value.orEmpty().let {
            // An id already present is removed, so duplicates never build up, and assigning the
            // new list triggers the label reload above.
            if (labelId in it) it - labelId else it + labelId
        }
    }

    suspend fun checkNameAvailable(name: String): String? =
        when {
            name.isEmpty() -> resources.getString(R.string.error_invalid_name)
            name.length > 50 -> context.getString(R.string.error_too_long)
            libraryRepository.loadByKey(roomId, name) -> resources.getString(R.string.library_error_private_file_inuse_name)
            else -> null
        }
}
