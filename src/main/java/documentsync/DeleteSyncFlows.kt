/*
 * Gives UploadingSyncEntities lambdas that read labels pending deletion, delete one by string key
 * via deletePrivateLibraryLabel, and remove that key's stored label change.
 */
package documentsync

import app.sync2.UploadingSyncEntities
import sync.api.service.SyncService

class DeleteSyncFlows(
    private val syncService: SyncService,
    private val syncRepository: SyncRepository
) : UploadingSyncEntities<String>(
    { syncRepository.getLabelsToDelete() },
    { syncService.deletePrivateLibraryLabel(it) },
    { syncRepository.removeLabelChange(it) }
)
