package agendaitems

import agendaactions.AgendaItemAction

/** Receives the actions of an agenda item row, with the agenda item they belong to. */
interface AgendaItemActionListener {
    fun onAgendaItemAction(action: AgendaItemAction, agendaItemId: String?)
}
