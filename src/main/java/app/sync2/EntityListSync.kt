/*
 * Uploads locally provided entities one at a time and writes each server reply back through
 * callbacks, reporting progress on a SyncTask. sync dispatches Idle, fetches the list, then for
 * each entity calls uploadEntity, maps the reply with transformResponse and passes a non-null
 * result to updateLocalEntity. An HTTP 400, 404 or 422 for one entity is logged and handed to
 * fallbackOnError, so the loop moves on to the next entity. Any other exception ends the loop, and
 * the outer catch turns it into SyncState.Error through apiErrorHandler. Running is dispatched
 * once the pass ends, including when the list is empty.
 */
package app.sync2

import retrofit2.HttpException
import app.network.auth.FailureMapper
import app.sync4.SyncState
import app.sync4.SyncTask
import app.usecase.UseCase
import ch.velsator.boardroom.core.api.BaseResponse
import timber.log.Timber

abstract class EntityListSync<T: Any, R : Any?, E : Any?> (
        private val provideEntities: suspend () -> List<T>,
        private val uploadEntity: suspend (T) -> BaseResponse<*>,
        private val fallbackOnError: suspend (T) -> Unit,
        private val updateLocalEntity: suspend (R) -> (Unit),
        private val transformResponse: (BaseResponse<*>, SyncTask, E) -> R?
) : UseCase<SyncTask>() {

    /**
     * Must be assigned before sync can fail, because the outer catch reads it to build the error
     * state.
     */
    lateinit var apiErrorHandler: FailureMapper

    override suspend fun run(task: SyncTask) {
        sync(task)
    }

    open suspend fun sync(task: SyncTask) {
        try {
            task.dispatch(SyncState.Idle)
            val entities = provideEntities()

            when {
                entities.isEmpty() -> {
                    task.dispatch(SyncState.Running)
                }
                else -> {
                    entities.forEach { entity ->
                        try {
                            val response = uploadEntity(entity)
                            // The entity itself is passed as the third argument, and a null result
                            // skips the local update for this entity only.
                            transformResponse(response, task, entity as E)?.let { body ->
                                updateLocalEntity(body)
                            }
                        } catch (exception: HttpException) {

                            // these client errors fall back per entity, any other code aborts the sync
                            when (exception.code()) {
                                422 -> {
                                    Timber.e("HANDLING EXCEPTION ! -> ${exception.code()} ${exception.message()} ${exception.response()?.raw()?.request?.url}")
                                    fallbackOnError(entity)
                                }
                                400 -> {
                                    Timber.e("HANDLING EXCEPTION ! -> ${exception.code()} ${exception.message()} ${exception.response()?.raw()?.request?.url}")
                                    fallbackOnError(entity)
                                }
                                404 -> {
                                    Timber.e("HANDLING EXCEPTION ! -> ${exception.code()} ${exception.message()} ${exception.response()?.raw()?.request?.url}")
                                    fallbackOnError(entity)
                                }
                                else -> throw exception
                            }
                        }
                    }
                    // Reached only when every entity either uploaded or went through
                    // fallbackOnError.
                    task.dispatch(SyncState.Running)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Exception during upload entities")
            task.dispatch(SyncState.Error(apiErrorHandler.toFailure(exception)))
        }
    }
}
