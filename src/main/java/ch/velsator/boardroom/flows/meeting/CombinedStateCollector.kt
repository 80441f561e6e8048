/*
 * Wraps a downstream collector so that every Meeting it receives is re-emitted as a Triple with
 * two model-computed flags.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.FlowCollector
import app.agenda.Meeting

class CombinedStateCollector(
  private val collector: FlowCollector<Triple<Meeting, Boolean, Boolean>>,
  private val model: CyveVelViewModel
) : FlowCollector<Meeting> {

  override suspend fun emit(value: Meeting) {
    // The first flag is the video-call availability and the second is own-member involvement, both
    // read fresh for this Meeting.
    val isVideoCallAvailable = model.videoCallAvailability.isAvailable(value)
    val isActive = model.presentationModeAvailability.isOwnMemberInvolved(value)
    collector.emit(Triple(value, isVideoCallAvailable, isActive))
  }
}
