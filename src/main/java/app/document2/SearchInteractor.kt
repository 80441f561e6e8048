/*
 * Runs a document text search as a coroutine task. The result list is wrapped in a Flowable inside
 * Either.Success, or the task yields Either.Failure if the search throws.
 */
package app.document2

import Xe.c_2
import android.content.Context
import app.coroutines.CoroutineRunner
import app.state.Either
import com.pspdfkit.document.search.SearchResult
import ch.velsator.boardroom.core.exception.Failure
import io.reactivex.Flowable
import kf.p_2
import timber.log.Timber
import uf.f_2

class SearchInteractor(private val context: Context) :
    CoroutineRunner<SearchInteractor.SearchRequest, Either<Failure, Flowable<SearchResult>>>() {
    /**
     * Any Exception from building or running the search is logged and returned as Failure rather
     * than thrown.
     */
    override suspend fun runTask(request: SearchRequest) = try {
        // The search itself runs here, inside the try, so its exceptions are caught; fromIterable
        // only replays the finished results.
        val results = f_2(request.document, request.config).g(request.searchPhase)
        Either.Success(Flowable.fromIterable(results))
    } catch (e: Exception) {
        Timber.e(e, "Exception when searching document ")
        Either.Failure(Failure.ExceptionFailure(e))
    }
    
    /**
     * Holds the three inputs that runTask reads.
     */
    data class SearchRequest(val document: p_2, val config: c_2, val searchPhase: String)
}
