package app.document.storage

import app.sync.task.DocumentType
import ch.velsator.boardroom.feature.fileviewer.Document

/**
 * Maps a viewer document to download params and keeps its id. Private library, corporate library
 * and agenda item documents share DocumentType.Document, while invitations use
 * DocumentType.Invitation.
 */
fun Document.toDownloadParams(): DocumentDownloader.Params {
    return when (this) {
        is Document.LibraryPrivateDocument,
        is Document.LibraryCorporateDocument,
        is Document.AgendaItemDocument -> DocumentDownloader.Params(
            DocumentType.Document,
            id
        )
        is Document.InvitationDocument -> DocumentDownloader.Params(
            DocumentType.Invitation,
            id
        )
    }
}
