package app.fileviewer.annotations

import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.feature.fileviewer.Document
import kotlinx.coroutines.withContext

class DispatchedDocumentCacheChecker(
  private val repository: app.fileviewer.annotations.LoaderSource,
  private val dispatchersProvider: SchedulerProvider
) {

  /**
   * Runs the lookup on [SchedulerProvider.ioScheduler].
   */
  suspend fun isCached(document: Document) = withContext(dispatchersProvider.ioScheduler) {
    // A missing record yields true; otherwise the result follows the loaded watermark data.
    when (document) {
      is Document.LibraryPrivateDocument -> repository.loadLibraryPrivateDocument(document.id)?.needsWatermark != false
      is Document.AgendaItemDocument -> repository.loadAgendaItemDocument(document.id)?.let {
        // Here and for corporate documents, level must also exceed 1; at 1 or below this is
        // false even with needsWatermark set.
        it.needsWatermark && it.level > 1
      } ?: true
      is Document.LibraryCorporateDocument -> repository.loadLibraryCorporateDocument(document.id)?.let {
        it.needsWatermark && it.level > 1
      } ?: true
      is Document.InvitationDocument -> repository.loadInvitationHasWatermark(document.id) != false
    }
  }
}
