/*
 * Tells whether a state is an agenda item view whose id equals the feedback message type's value.
 */
package ch.velsator.boardroom.flows.meeting

import app.agenda.MessageType
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState

fun isFeedbackItem(state: CyveVelState): Boolean {
    return state is CyveVelState.AgendaItemView && state.id == MessageType.Feedback.value
}
