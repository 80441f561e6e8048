/*
 * Configures EntityListSync so that an HTTP 400, 404 or 422 refetches the entity through
 * updateFromBackend and stores the non-null rawData through the same updateLocalEntity. A
 * successful upload uses its own rawData, cast to R, and skips the update when that rawData is
 * null.
 */
package app.sync2

import ch.velsator.boardroom.core.api.BaseResponse

abstract class FallbackEntitySync<T: Any, R : Any> (
        provideEntities: suspend () -> List<T>,
        uploadEntity: suspend (T) -> BaseResponse<*>,
        updateLocalEntity: suspend (R) -> Unit,
        updateFromBackend: suspend (T) -> BaseResponse<*>
) : EntityListSync<T, R, T>(
        provideEntities,
        uploadEntity,
        { entity ->
            updateFromBackend(entity).let { response ->
                response.rawData?.let { body ->
                    updateLocalEntity(body as R)
                }
            }
        } ,
        updateLocalEntity,
        { response, _, _ -> response.rawData as R? }
)
