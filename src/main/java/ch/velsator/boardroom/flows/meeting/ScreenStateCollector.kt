package ch.velsator.boardroom.flows.meeting

import app.analytics.EventTracker
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateCollector(private val model: CyveVelViewModel) : FlowCollector<Boolean> {

  /**
   * Every value is tracked, repeats included. True maps to ShowAgenda and false to HideAgenda.
   */
  override suspend fun emit(value: Boolean) {
    model.analytics.track(
      if (value) EventTracker.Event.ShowAgendaEvent(model.meetingId)
      else EventTracker.Event.HideAgendaEvent(model.meetingId)
    )
  }
}
