package agendaitems

/**
 * A click on an agenda item row of the meeting overview: expanding or collapsing it, its
 * attachments or notes, or its voting.
 */
class AgendaItemClick {

    interface Listener {
        fun onAgendaItemClick(type: Type)
    }

    sealed class Type {
        object Expand : Type()

        object Collapse : Type()

        object Attachments : Type()

        object Notes : Type()

        data class Voting(val agendaItemId: String) : Type()
    }
}
