/*
 * Tags a comment view with a document id, an agenda item id, or neither.
 */
package ch.velsator.boardroom.feature.comments

sealed class CommentHeader {
    data class DocumentHeader(
        val documentId: String
    ) : CommentHeader()

    data class AgendaItemHeader(
        val agendaItemId: String
    ) : CommentHeader()

    object NoHeader : CommentHeader()
}
