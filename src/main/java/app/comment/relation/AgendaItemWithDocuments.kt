package app.comment.relation

import app.model.AgendaItemModel

/**
 * Data class equality covers both lists in order, and the nullable notes.
 */
data class AgendaItemWithDocuments(
    val agendaItem: AgendaItemModel,

    val documents: List<AgendaItemDocumentRelationship>,

    val committeeRun: List<AgendaItemCommitteeCrossRef>,

    val notes: String?
)
