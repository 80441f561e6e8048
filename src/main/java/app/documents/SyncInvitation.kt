/*
 * Sync record of a meeting's invitation document, its thumbnail and creation time, each optional.
 */
package app.documents

import java.util.Date

data class SyncInvitation(
    val meetingId: String,
    val invitationDocument: String?,
    val invitationThumbnail: String?,
    val invitationDocumentCreated: Date?
)
