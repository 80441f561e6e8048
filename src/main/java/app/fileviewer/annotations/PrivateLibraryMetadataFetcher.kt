/*
 * Loads a private library document's metadata by id through LoaderSource as a CoroutineRunner
 * task. It returns DocumentInfo on the right side of an Either and a Failure on the left.
 */
package app.fileviewer.annotations

import app.coroutines.CoroutineRunner
import app.document.DocumentInfo
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import timber.log.Timber

internal class PrivateLibraryMetadataFetcher(private val repository: LoaderSource) :
  CoroutineRunner<String, Either<Failure, DocumentInfo>>() {

  override suspend fun runTask(input: String): Either<Failure, DocumentInfo> = fetchPrivateLibraryMetadata(input)

  private suspend fun fetchPrivateLibraryMetadata(id: String): Either<Failure, DocumentInfo> {
    return try {
      val metadata = repository.loadLibraryPrivateDocument(id)
      // A null lookup maps to Failure.CantFindItem instead of throwing.
      metadata?.let { Either.Right(it) } ?: Either.Left(Failure.CantFindItem)
    } catch (t: Exception) {
      Timber.e(t, "Exception during getting private library document metadata")
      Either.Left(Failure.ExceptionFailure(t))
    }
  }
}
