/*
 * Downloads a list of entities page by page, saves each page and reports the outcome on the task
 * passed in. `sync` first dispatches `Idle`. It fetches and saves the first page, then follows
 * each `next` link through `getNextEntities`. At the end it dispatches `Running`, or `Error` when
 * the saved total differs from the server's count. Any exception, including a page that contains
 * nulls, is logged and mapped to an `Error` state by the injected `apiErrorHandler`.
 */
package app.sync2

import app.coroutines.CoroutineUseCase
import app.sync4.SyncState
import app.sync4.SyncTask
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.exception.Failure
import app.network.auth.FailureMapper
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import timber.log.Timber

/**
 * When `getNextEntities` is null, only the first page is fetched. `saveNextEntities` falls back to
 * `saveEntities` when it is not given.
 */
abstract class SyncEntities<T : Any, in R : SyncTask>(
    private val getEntities: suspend (R) -> BaseResponse<out List<T?>>,
    private val getNextEntities: (suspend (String) -> BaseResponse<out List<T?>>)? = null,
    private val saveEntities: suspend (List<T?>) -> Unit,
    private val saveNextEntities: suspend (List<T?>) -> Unit = saveEntities,
    private val getRoomId: ((R) -> String?)? = null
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
            val firstResponse = getEntities.invoke(params)
            // A null count from the server turns off the completeness check below.
            val actualCount = firstResponse.count
            val entities = firstResponse.rawResults ?: emptyList()
            var count = entities.size
            // Pages are checked before they are saved, so a page with a null is never saved, but
            // pages saved before it remain.
            entities.checkNoNullItems(params)
            saveEntities(entities)
            // follow the paging links as long as the server returns one
            var nextLink = firstResponse.next
            while (nextLink != null && getNextEntities != null) {
                val nextResponse = getNextEntities.invoke(nextLink)
                // A later page with null results adds nothing to the count, but its `next` link is
                // still followed.
                nextResponse.rawResults?.apply {
                    count += size
                    checkNoNullItems(params)
                    saveNextEntities(this)
                }
                nextLink = nextResponse.next
            }
            // Example: the server reports 120 and two pages return 50 each, so the count is 100
            // and an error is dispatched.
            if (actualCount != null && count != actualCount) {
                Timber.e("Synced $entityName Entities: $count expected: $actualCount ")
                params.dispatch(SyncState.Error(Failure.NotAllEntitiesReturnedByServer))
            } else {
                Timber.i("Synced $entityName Entities: $count")
                params.dispatch(SyncState.Running)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            params.dispatch(SyncState.Error(apiErrorHandler.toFailure(ex)))
        }
    }

    /**
     * Every null is logged, with the room id when `getRoomId` is given, before `require` throws.
     * The exception it throws ends in the `catch` of `sync`.
     */
    private fun List<T?>.checkNoNullItems(params: R) {
        var nullFound = false
        forEach {
            if (it == null) {
                Timber.e("Found null in sync response for $entityName for ${getRoomId?.invoke(params)}")
                nullFound = true
            }
        }
        require(!nullFound) { "Items for $entityName can't be null" }
    }
}
