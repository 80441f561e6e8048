/*
 * Describes the meeting screen's view states, each carrying a list of item ids and a presentation
 * state that defaults to no presentation. Loading and Empty carry no items, and Waiting carries
 * one fixed item. Joined overrides the presentation state and builds its items from the video call
 * item and its availability flag.
 */
package ch.velsator.boardroom.flows.meeting

import app.agenda.Member
import ch.velsator.boardroom.R
import app.meeting.navigation.MeetingState
import app.util.applyIf

sealed class CyveVelViewState(
    val items: List<Int> = emptyList(),
    open val presentationState: MeetingState = MeetingState.NO_PRESENTATION
) {
    object Loading : CyveVelViewState()

    object Empty : CyveVelViewState()

    object Waiting : CyveVelViewState(listOf(R.id.list_item_id))

    data class Joined(
        override val presentationState: MeetingState,
        val currentAgendaItemId: String?,
        val currentDocumentId: String?,
        val presenter: Member?,
        val isVideoCallAvailable: Boolean,
        val isItemAvailable: Boolean
    ) : CyveVelViewState(
        // The agenda list action is only shown next to an available video call
        listOf(R.id.video_call).applyIf(isVideoCallAvailable, AgendaItemIdAppender)
    )
}
