/*
 * Uploads locally created private documents and then moves local records onto the ids the server
 * assigns. Each pending document is decrypted and streamed as a multipart PDF with its name and
 * room id. The returned id is then used to send the full metadata. The server's JSON, paired with
 * the old local id, drives the local update: it saves the metadata, copies the decrypted file
 * under the new id and inserts a download record. If an upload fails, the pending upload and its
 * local file are discarded.
 */
package documentsync

import kotlinx.coroutines.flow.firstOrNull
import app.crypto2.Cryptor2
import app.document.storage.DocumentStorage
import app.fileviewer.annotations.LoaderSource
import app.planner.SyncDao
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync.task.DownloadStatus
import app.sync2.EntityListSync
import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentUpdateJson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.buffer
import sync.api.service.BoardroomService

class PrivateDocumentSyncFlow(
    private val syncService: BoardroomService,
    private val syncRepository: SyncRepository,
    private val syncFilesRepository: SyncDao,
    private val fileViewerRepository: LoaderSource,
    private val fileManager: DocumentStorage,
    private val cryptor: Cryptor2
) : EntityListSync<PrivateDocumentUpdateJson, Pair<String, PrivateDocumentJson>, PrivateDocumentUpdateJson>(
    provideEntities = { syncRepository.loadPrivateDocuments() },
    uploadEntity = {
        val documentFile = fileManager.getDocumentFile(it.id)
        val source = cryptor.decrypt(documentFile)
        try {
        // The body streams the decrypted source straight into the request instead of buffering the
        // whole file in memory; if decryption returns null, the part is sent with no content.
        val file = MultipartBody.Part.createFormData("file", "${it.name}.pdf", body = object : RequestBody() {
            override fun contentType(): MediaType? {
                return "application/pdf".toMediaType()
            }

            override fun writeTo(sink: BufferedSink) {
                source?.use {
                    sink.writeAll(it)
                }
            }
        })
        // Both name and roomId must be non-null, or the !! throws here, after decryption but
        // before any request is sent.
        val requestName = it.name!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val requestRoomId = it.roomId!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val newDocument = syncService.uploadPrivateDocument(file, requestName, requestRoomId)
        // A response without an id aborts with an exception even though the file has already been
        // sent.
        val newDocumentId = newDocument.data?.id
            ?: throw IllegalStateException("Wrong response from server, No id returned for new priv document")
        // This second call sends the document's full fields under the new id, because the
        // multipart upload carries only the file, the name and the room id.
        syncService.updatePrivateDocument(newDocumentId, it.copy(id = newDocumentId))
        } finally {
            // Closing in finally releases the decrypted stream even when the upload or the update
            // throws.
            source?.close()
        }
    },
    fallbackOnError = {
        syncRepository.clearUpload(it.id)
        fileManager.getDocumentFile(it.id).delete()
    },
    updateLocalEntity = { (id, json) ->
        val roomDocumentInfo = fileViewerRepository.loadLibraryPrivateDocument(id)
        val isPasswordProtected = (roomDocumentInfo)?.requiresPasswordValidation ?: false
        json.isPasswordProtected = isPasswordProtected
        syncRepository.saveDocument(json)

        val existingEntity =
            syncFilesRepository.updateFile(type = DocumentType.Document, uuid = id).firstOrNull()

        syncRepository.clearUpload(id)
        val originalFile = fileManager.getDocumentFile(id)
        val documentFile = fileManager.getDocumentFile(json.id)

        //copy the decrypted file unless it is password protected and has no thumbnail
        if (!isPasswordProtected || existingEntity?.thumbnail != null) {
            val source = cryptor.decrypt(originalFile)
            source?.use {
                // The copy is written under the server id json.id, while originalFile still sits
                // under the old local id.
                fileManager.writeDocument(documentFile, it.buffer())
            }
        }
        //insert new document in database
        val serverDocument = Document2(
            type = DocumentType.Document,
            id = json.id,
            url = json.file ?: "no url",
            path = documentFile.path,
            status = existingEntity?.status ?: DownloadStatus.WAITING,
            thumbnail = existingEntity?.thumbnail
        )
        syncFilesRepository.insertRoom(serverDocument)

    },
    transformResponse = { response, _, upsyncPrivDocumentData ->
        response.rawData?.let { upsyncPrivDocumentData.id to it as PrivateDocumentJson }
    }
)
