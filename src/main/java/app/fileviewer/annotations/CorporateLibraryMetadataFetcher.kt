/*
 * Loads a corporate library document's metadata by id through LoaderSource as a CoroutineRunner
 * task. The outcome is wrapped in an Either, so callers receive a Failure value instead of a
 * thrown error.
 */
package app.fileviewer.annotations

import app.coroutines.CoroutineRunner
import app.document.DocumentInfo
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import timber.log.Timber

internal class CorporateLibraryMetadataFetcher(private val repository: LoaderSource) :
  CoroutineRunner<String, Either<Failure, DocumentInfo>>() {

  override suspend fun runTask(input: String): Either<Failure, DocumentInfo> = fetchCorporateLibraryMetadata(input)

  private suspend fun fetchCorporateLibraryMetadata(id: String): Either<Failure, DocumentInfo> {
    return try {
      val metadata = repository.loadLibraryCorporateDocument(id)
      // A null result from the loader becomes Failure.CantFindItem, kept apart from the exception
      // case below.
      metadata?.let { Either.Right(it) } ?: Either.Left(Failure.CantFindItem)
    } catch (t: Exception) {
      Timber.e(t, "Exception during getting corporate library document metadata")
      Either.Left(Failure.ExceptionFailure(t))
    }
  }
}
