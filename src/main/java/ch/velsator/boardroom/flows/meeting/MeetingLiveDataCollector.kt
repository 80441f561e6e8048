/*
 * Registers the given LiveData as a source of the model's meeting LiveData, so that each change is
 * routed through a new MeetingLoadedHandler.
 */
package ch.velsator.boardroom.flows.meeting

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import app.agenda.Meeting

internal class MeetingLiveDataCollector(
  private val model: CyveVelViewModel,
  private val source: LiveData<Meeting?>
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    model.meetingLiveData.addSource(source, MeetingLoadedHandler(model)::onMeetingChanged)
  }
}
