package agendaactions

/** What an agenda item row asks for: one of its documents, all documents, its voting, or the item itself. */
sealed class AgendaItemAction {
    data class OpenDocument(val documentId: String) : AgendaItemAction()

    object OpenDocuments : AgendaItemAction()

    object OpenVoting : AgendaItemAction()

    object OpenAgendaItem : AgendaItemAction()
}
