/*
 * Reacts to meeting changes. A non-null meeting is published, colors the toolbar, tags analytics
 * with its room id and starts a member lookup, while null closes the screen.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.launch
import app.agenda.Meeting
import timber.log.Timber
import app.ui.meetings.RoomColors

internal class MeetingLoadedHandler(private val model: CyveVelViewModel) {

  fun onMeetingChanged(meeting: Meeting?) {
    if (meeting != null) {
      model.meetingLiveData.setValue(meeting)
      try {
        val color = RoomColors.parse(meeting.roomColor, meeting.roomForegroundColor)
        model.toolbarColor.postValue(color)
      } catch (t: IllegalArgumentException) {
        Timber.e(t, "Cant set room color for header")
      }
      model.analyticsContext.setRoomId(meeting.roomId)
      model.launch { MeetingNameUpdater(model, meeting)(this) }
    } else {
      Timber.w("Null meeting inside Meeting Flow, id=${model.meetingId}")
      // trySend is used because this callback cannot suspend.
      model.commandChannel.trySend(CyveVelViewModel.Command.Close)
    }
  }
}
