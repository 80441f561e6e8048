/*
 * Fetches the own room member for the meeting's room and hands the result to the model's loaded
 * callback.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.CoroutineScope
import app.agenda.Meeting

internal class MeetingNameUpdater(
  private val model: CyveVelViewModel,
  private val state: Meeting
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    val member = model.ownRoomMember.fetch(state.roomId)
    model.onOwnRoomMemberLoaded(member)
  }
}
