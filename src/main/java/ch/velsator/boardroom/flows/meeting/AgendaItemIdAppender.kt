/*
 * Returns a new id list with the agenda list action id appended last, leaving the input list
 * unchanged.
 */
package ch.velsator.boardroom.flows.meeting

import ch.velsator.boardroom.R

internal object AgendaItemIdAppender : (List<Int>) -> List<Int> {
    override fun invoke(applyIf: List<Int>) = withItemId(applyIf)

    private fun withItemId(applyIf: List<Int>): List<Int> {
        return applyIf + R.id.agenda_list_action
    }

}
