package app.sync2

import app.sync4.SyncTask

/**
 * Local updates use one callback for both the first and later result pages.
 */
abstract class UploadingSyncEntities(
    provideEntities: (SyncTask) -> List<Any?>,
    uploadEntity: suspend (Any?) -> Any?,
    updateLocalEntity: suspend (Any?) -> Unit,
) : EntityListSync(
    provideEntities = provideEntities,
    handleUploadedEntity = uploadEntity,
    saveRemoteEntities = updateLocalEntity,
    saveNextRemoteEntities = updateLocalEntity,
    // the given id is used unchanged as the item's identifier
    extractItemIdentifier = { _, _, id -> id }
)
