package ch.velsator.boardroom.feature.meeting

/**
 * Opens a part of the meeting on the meeting screen: an agenda item, the invitation, a document,
 * the overview or the preparedness view, or the feedback's information.
 */
interface MeetingDocumentHandler {
    fun onAgendaItem(agendaItemId: String)

    fun onInvitation(meetingId: String)

    fun onDocument(documentId: String, page: Int? = null)

    fun onWelroZo(highlightAgendaItemId: String? = null)

    fun onPreparedness()

    fun openInformation()

    /** Shows the meeting's documents: the document search sheet, expanded. */
    fun openDocuments()
}
