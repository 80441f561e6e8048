/*
 * Gives EntityListSync lambdas to read pending LabelUploadJson items, create each under its
 * roomId, remove its local change by id, and save returned labels.
 */
package documentsync

import ch.velsator.boardroom.sync.api.models.LabelJson
import ch.velsator.boardroom.sync.api.models.LabelUploadJson
import app.sync2.EntityListSync
import sync.api.service.SyncService

/**
 * Null rawData yields no pair; saveLabel receives the LabelJson first and the upload's id second.
 */
class LabelSyncFlows(
    private val syncService: SyncService,
    private val syncRepository: SyncRepository
) : EntityListSync<LabelUploadJson, Pair<String, LabelJson>, LabelUploadJson>(
    { syncRepository.getLabelsToUpload() },
    { syncService.createPrivateLibraryLabel(it.roomId, it) },
    { syncRepository.removeLabelChange(it.id) },
    { syncRepository.saveLabel(it.second, it.first) },
    // Pairs the local label id with the label returned by the server, if any
    { response, _, upsyncLabelData -> response.rawData?.let { upsyncLabelData.id to it as LabelJson } }
)
