/*
 * Maps library documents to the library mode that matches them, and rejects agenda and invitation
 * documents with IllegalArgumentException.
 */
package app.fileviewer.render

import app.library.LibraryViewModel
import ch.velsator.boardroom.feature.fileviewer.Document

fun Document.toLibraryType(): LibraryViewModel.LibraryMode {
    // This when has no else branch, so adding a new Document subtype stops compilation here until
    // it is mapped.
    return when (this) {
        is Document.LibraryCorporateDocument -> LibraryViewModel.LibraryMode.Corporate
        is Document.LibraryPrivateDocument -> LibraryViewModel.LibraryMode.Private
        is Document.AgendaItemDocument,
        is Document.InvitationDocument,
        -> throw IllegalArgumentException("document type not supported")
    }
}
