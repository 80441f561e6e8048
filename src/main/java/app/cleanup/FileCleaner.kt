/*
 * Deletes stored document files first and then invitation files, walking each storage list in
 * chunks of 900. Each chunk goes to the repository, and only the entries it returns are acted on.
 * For each document ID, the main file, thumbnail file and every file from getThumbnails are
 * removed, and updateRoomById is called with DocumentType.Document. Each invitation gets one
 * deletion and an updateRoomById call with DocumentType.Invitation. The loop yields after every
 * entry.
 */
package app.cleanup

import app.document.storage.DocumentStorage
import app.planner.SyncDao
import app.sync.task.DocumentType
import kotlinx.coroutines.yield
import timber.log.Timber
import java.io.File

class FileCleaner(
    private val fileManager: DocumentStorage,
    private val repository: SyncDao
) {

    suspend fun deleteAll() {
        deleteDocumentFiles()
        deleteInvitationFiles()
    }

    private suspend fun deleteDocumentFiles() {
        // Files whose ID can't be extracted are dropped by mapNotNull. For example, 2000 files
        // give chunks of 900, 900 and 200.
        fileManager.documents.chunked(900).forEach { chunkList ->
            chunkList.mapNotNull { file ->
                fileManager.extractDocumentId(file)
            }.also { documentUUIDList ->
                repository.insertTasks(documentUUIDList).forEach { documentUUID ->
                    Timber.i("deleting document files for $documentUUID")
                    deleteFile(fileManager.getDocumentFile(documentUUID))
                    repository.updateRoomById(documentUUID, DocumentType.Document)
                    deleteFile(fileManager.getThumbnailFile(documentUUID))
                    repository.updateRoomById(documentUUID, DocumentType.Document)
                    fileManager.getThumbnails(documentUUID).forEach { thumbnailFile ->
                        deleteFile(thumbnailFile)
                    }
                    // let other coroutines run between deletions
                    yield()
                }
            }
        }
    }

    private suspend fun deleteInvitationFiles() {
        // The bare file name is the key, passed to insertRooms and then to getInvitationFile.
        fileManager.invitations.chunked(900).forEach { chunkList ->
            chunkList.mapNotNull { file ->
                file.name
            }.also { fileNameList ->
                repository.insertRooms(fileNameList).forEach { fileName ->
                    Timber.i("deleting invitation file for $fileName")
                    deleteFile(fileManager.getInvitationFile(fileName))
                    repository.updateRoomById(fileName, DocumentType.Invitation)
                    yield()
                }
            }
        }
    }

    /**
     * Skips files that don't exist, and logs and swallows any thrown exception, so the calling
     * loop carries on.
     */
    private fun deleteFile(file: File) {
        if (file.exists()) {
            try {
                file.delete()
            } catch (error: Exception) {
                Timber.e("can't delete file ${file.name}")
            }
        }
    }

}
