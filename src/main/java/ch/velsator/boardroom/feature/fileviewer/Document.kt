/*
 * Sealed set of parcelable document references, one subclass per document source. Each subclass
 * passes its identifier to the shared id; for InvitationDocument, that id is the meeting id.
 */
package ch.velsator.boardroom.feature.fileviewer

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class Document(val id: String) : Parcelable {
    @Keep
    @Parcelize
    class LibraryPrivateDocument(val documentId: String) : Document(documentId)
    @Keep
    @Parcelize
    class LibraryCorporateDocument(val documentId: String) : Document(documentId)
    @Keep
    @Parcelize
    class AgendaItemDocument(val documentId: String) : Document(documentId)
    @Keep
    @Parcelize
    class InvitationDocument(val meetingId: String) : Document(meetingId)
}
