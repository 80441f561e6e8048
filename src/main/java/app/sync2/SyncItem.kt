/*
 * Fetches a single item for a task and hands its raw result, which may be null, to `saveItem`. Old
 * items are removed first when a removal function is given. The task receives `Idle` at the start,
 * then `Running` on success or a mapped `Error` on any exception.
 */
package app.sync2

import app.coroutines.CoroutineUseCase
import app.sync4.SyncState
import app.sync4.SyncTask
import ch.velsator.boardroom.core.api.BaseResponse
import app.network.auth.FailureMapper
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import timber.log.Timber

abstract class SyncItem<T, in R : SyncTask>(
    private val removeOldItems: (suspend (R) -> Unit)?,
    private val getItem: suspend (R) -> BaseResponse<T>,
    private val saveItem: suspend (T?, R) -> Unit
) : CoroutineUseCase<R>() {

    @Inject
    lateinit var apiErrorHandler: FailureMapper

    // class name of the first type argument given by the subclass, used in log messages
    private val entityName = (javaClass.genericSuperclass as ParameterizedType)
        .actualTypeArguments[0].let { token -> (token as Class<*>).name }

    override suspend fun execute(params: R) = sync(params)

    open suspend fun sync(params: R) {
        try {
            Timber.d("start sync of $entityName")
            params.dispatch(SyncState.Idle)
            // Removal runs before the fetch, so if the fetch fails the old items are already gone.
            removeOldItems?.invoke(params)
            val item = getItem.invoke(params).rawResults
            saveItem(item, params)
            params.dispatch(SyncState.Running)
        } catch (ex: Exception) {
            Timber.e(ex)
            params.dispatch(SyncState.Error(apiErrorHandler.toFailure(ex)))
        }
    }
}
