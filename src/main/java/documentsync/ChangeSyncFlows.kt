/*
 * Gives UploadingSyncEntities lambdas that read pending document deletions, delete one by string
 * key via deletePrivateDocument, and remove that key's local deletion record.
 */
package documentsync

import app.sync2.UploadingSyncEntities
import sync.api.service.SyncService

class ChangeSyncFlows(
    private val syncService: SyncService,
    private val syncRepository: SyncRepository
) : UploadingSyncEntities<String>(
    { syncRepository.getDocumentsToDelete() },
    { syncService.deletePrivateDocument(it) },
    { syncRepository.removeDocumentDeletion(it) }
)
