/*
 * Gives FallbackEntitySync four lambdas for documents pending update: read them, send one
 * PrivateDocumentUpdateJson under its own id, save a PrivateDocumentJson locally, and fetch the
 * server's PrivateDocumentJson by id.
 */
package documentsync

import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentUpdateJson
import app.sync2.FallbackEntitySync
import sync.api.service.SyncService

class DocumentSyncFlows(
    private val syncService: SyncService,
    private val syncRepository: SyncRepository
) : FallbackEntitySync<PrivateDocumentUpdateJson, PrivateDocumentJson>(
    { syncRepository.getDocumentsToUpdate() },
    { syncService.updatePrivateDocument(it.id, it) },
    { syncRepository.saveDocument(it) },
    { syncService.getPrivateDocument(it.id) }
)
