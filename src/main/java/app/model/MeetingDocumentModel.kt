/*
 * Holds one meeting document as an immutable data class, built either directly or from a sync API
 * MeetingDocumentJson together with the meeting and agenda item the caller places it under. The
 * secondary constructor copies each JSON field across unchanged and adds meetingId and
 * agendaItemId from its own arguments. Only id, meetingId and agendaItemId are non-null; every
 * other field keeps whatever nullable value was received.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.MeetingDocumentJson
import java.util.Date

data class MeetingDocumentModel(
        val id: String,
        val letterLabel: String?,
        val level: Int?,
        val order: Int?,
        val pageCount: Int?,
        val name: String?,
        val hasUniquePermissions: Boolean?,
        val mimeType: String?,
        val labels: List<*>?,
        val allowedViewers: List<*>?,
        val file: String?,
        val thumbnail: String?,
        val annotationUpdate: Date?,
        val isPasswordProtected: Boolean?,
        val meetingId: String,
        val agendaItemId: String,
        val created: Date?,
        val replacedAt: Date?
){

    /**
     * Arguments are positional and must follow the primary constructor's order; meetingId and
     * agendaItemId sit between isPasswordProtected and created, so a new field has to be inserted
     * at the same position in both lists.
     */
    constructor(meetingDocumentJson: MeetingDocumentJson, meetingId: String, agendaItemId: String) :
            this(
                    meetingDocumentJson.id,
                    meetingDocumentJson.letterLabel,
                    meetingDocumentJson.level,
                    meetingDocumentJson.order,
                    meetingDocumentJson.pageCount,
                    meetingDocumentJson.name,
                    meetingDocumentJson.hasUniquePermissions,
                    meetingDocumentJson.mimeType,
                    meetingDocumentJson.labels,
                    meetingDocumentJson.allowedViewers,
                    meetingDocumentJson.file,
                    meetingDocumentJson.thumbnail,
                    meetingDocumentJson.annotationUpdate,
                    meetingDocumentJson.isPasswordProtected,
                    meetingId,
                    agendaItemId,
                    meetingDocumentJson.created,
                    meetingDocumentJson.replacedAt
            )

}
