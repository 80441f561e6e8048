package app.fileviewer.annotations

import app.document.DocumentInfo
import app.sync3.SyncSource

/**
 * Each loader takes an id; the document loaders give null for an unknown id.
 */
interface LoaderSource : SyncSource {

    suspend fun loadAgendaItemDocument(id: String): DocumentInfo?

    suspend fun loadLibraryPrivateDocument(id: String): DocumentInfo?

    suspend fun loadLibraryCorporateDocument(id: String): DocumentInfo?

    suspend fun loadInvitationCopyPasteEnabled(id: String): Boolean?

    suspend fun loadInvitationHasWatermark(id: String): Boolean?

}
