package documentsync

import ch.velsator.boardroom.sync.api.models.LabelJson
import ch.velsator.boardroom.sync.api.models.LabelUploadJson
import app.sync2.FallbackEntitySync
import sync.api.service.SyncService

/**
 * Pushes pending label changes by id and saves the returned labels; the last lambda fetches the
 * server copy by id.
 */
class OtherSyncFlows(
    private val syncService: SyncService,
    private val syncRepository: SyncRepository
) : FallbackEntitySync<LabelUploadJson, LabelJson>(
    { syncRepository.getLabelsToUpdate() },
    { syncService.updatePrivateLibraryLabel(it.id, it) },
    { syncRepository.saveLabel(it, null) },
    { syncService.getPrivateLibraryLabel(it.id) }
)
