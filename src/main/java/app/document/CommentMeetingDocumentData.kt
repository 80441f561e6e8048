/*
 * Pairs a meeting id with an agenda item id as one value.
 */
package app.document

data class CommentMeetingDocumentData(val meetingId: String, val agendaItemId: String)
