package app.sync2

import ch.velsator.boardroom.core.api.BaseResponse

/**
 * Local updates use one callback both after an upload and when an upload falls back.
 */
abstract class UploadingSyncEntities<T : Any>(
    provideEntities: suspend () -> List<T>,
    uploadEntity: suspend (T) -> BaseResponse<*>,
    updateLocalEntity: suspend (T) -> Unit,
) : EntityListSync<T, T, T>(
    provideEntities = provideEntities,
    uploadEntity = uploadEntity,
    updateLocalEntity = updateLocalEntity,
    fallbackOnError = updateLocalEntity,
    // the given id is used unchanged as the item's identifier
    transformResponse = { _, _, id -> id }
)
