/*
 * Answers, for each document kind, whether copy and paste is permitted, using the flag read
 * through LoaderSource.
 */
package app.fileviewer.annotations

import ch.velsator.boardroom.feature.fileviewer.Document

class DocumentCacheChecker(private val repository: app.fileviewer.annotations.LoaderSource) {

  suspend fun isCached(document: Document): Boolean {
    // A missing record or a null flag counts as true, so only an explicit false from the loader
    // returns false.
    return when (document) {
      is Document.LibraryPrivateDocument -> repository.loadLibraryPrivateDocument(document.id)?.copyPasteEnabled != false
      is Document.AgendaItemDocument -> repository.loadAgendaItemDocument(document.id)?.copyPasteEnabled != false
      is Document.LibraryCorporateDocument -> repository.loadLibraryCorporateDocument(document.id)?.copyPasteEnabled != false
      is Document.InvitationDocument -> repository.loadInvitationCopyPasteEnabled(document.id) != false
    }
  }
}
