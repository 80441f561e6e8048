package app.mirira.adapters

import ch.velsator.boardroom.feature.mirira.MiriRaMode

/**
 * Opens the meeting agenda item that a task or decision belongs to.
 */
interface ScreenView {
    fun onMeetingLinkClicked(meetingId: String, agendaItemId: String, mode: MiriRaMode, itemId: String)
}
