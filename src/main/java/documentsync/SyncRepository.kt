package documentsync

import ch.velsator.boardroom.sync.api.models.LabelJson
import ch.velsator.boardroom.sync.api.models.LabelUploadJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentUpdateJson

/**
 * Local side of the private-library up-sync: the pending creations, updates and deletions of
 * private documents and labels, and the writes that clear them once the server has them.
 */
interface SyncRepository {
    suspend fun loadPrivateDocuments(): List<PrivateDocumentUpdateJson>
    suspend fun clearUpload(documentId: String)
    suspend fun getDocumentsToUpdate(): List<PrivateDocumentUpdateJson>
    suspend fun saveDocument(document: PrivateDocumentJson)
    suspend fun getDocumentsToDelete(): List<String>
    suspend fun removeDocumentDeletion(documentId: String)
    suspend fun getLabelsToUpload(): List<LabelUploadJson>
    suspend fun getLabelsToUpdate(): List<LabelUploadJson>
    suspend fun saveLabel(labelJson: LabelJson, previousId: String?)
    suspend fun getLabelsToDelete(): List<String>
    suspend fun removeLabelChange(labelId: String)
    suspend fun cleanupMetadata()
    suspend fun cleanupEntries()
}
