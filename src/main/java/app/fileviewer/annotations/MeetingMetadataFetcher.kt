/*
 * Loads an agenda item document's metadata through LoaderSource as a CoroutineRunner task. The
 * input string is the document id, and the result is an Either holding either DocumentInfo or a
 * Failure.
 */
package app.fileviewer.annotations

import app.coroutines.CoroutineRunner
import app.document.DocumentInfo
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import timber.log.Timber

internal class MeetingMetadataFetcher(private val repository: LoaderSource) :
  CoroutineRunner<String, Either<Failure, DocumentInfo>>() {

  override suspend fun runTask(input: String): Either<Failure, DocumentInfo> = fetchMeetingMetadata(input)

  /**
   * Any exception is logged and returned as [Failure.ExceptionFailure].
   */
  private suspend fun fetchMeetingMetadata(id: String): Either<Failure, DocumentInfo> {
    return try {
      val metadata = repository.loadAgendaItemDocument(id)
      // When no record is found, the result is Failure.CantFindItem, distinct from the exception
      // failure.
      metadata?.let { Either.Right(it) } ?: Either.Left(Failure.CantFindItem)
    } catch (t: Exception) {
      Timber.e(t, "Exception during getting meeting document metadata")
      Either.Left(Failure.ExceptionFailure(t))
    }
  }
}
