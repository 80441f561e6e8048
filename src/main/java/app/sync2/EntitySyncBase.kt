/*
 * Uploads all provided entities in one request and hands the returned list back for local storage.
 * sync dispatches Idle, fetches the entities and sends the whole list through uploadEntities. A
 * non-null rawResults is cast to List<T> for updateLocalEntities, and Running follows success or
 * an empty list. Any exception becomes SyncState.Error through apiErrorHandler, which must be
 * assigned first.
 */
package app.sync2

import app.network.auth.FailureMapper
import app.sync4.SyncState
import app.sync4.SyncTask
import app.usecase.UseCase
import ch.velsator.boardroom.core.api.BaseResponse
import timber.log.Timber

abstract class EntitySyncBase<T: Any> (
        private val provideEntities: suspend () -> List<T>,
        private val uploadEntities: suspend (List<T>) -> BaseResponse<*>,
        private val updateLocalEntities: suspend (List<T>) -> (Unit)
) : UseCase<SyncTask>() {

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
                    // A null rawResults skips the local update but still reports Running.
                    val response = uploadEntities(entities)
                    (response.rawResults as List<T>?)?.let {
                        updateLocalEntities(it)
                    }
                    task.dispatch(SyncState.Running)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Exception during upload entities")
            task.dispatch(SyncState.Error(apiErrorHandler.toFailure(exception)))
        }
    }
}
