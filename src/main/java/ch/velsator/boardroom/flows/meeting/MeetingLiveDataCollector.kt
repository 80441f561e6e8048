package ch.velsator.boardroom.flows.meeting

import androidx.lifecycle.r_2
import kotlinx.coroutines.CoroutineScope
import app.agenda.Meeting

internal class MeetingLiveDataCollector(
  private val model: CyveVelViewModel,
  private val source: r_2<Meeting?>
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    // Every value from source goes through MeetingLoadedHandler, and a null value closes the flow.
    model.meetingLiveData.addSource(source, MeetingLoadedHandler(model)::onMeetingChanged)
  }
}
