package ch.velsator.boardroom.flows.meeting

import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateCollector(private val model: CyveVelViewModel) : FlowCollector<Boolean> {

  /**
   * Every value is tracked, repeats included. True maps to Enabled and false to Disabled.
   */
  override suspend fun emit(value: Boolean) {
    model.analytics.track(
      if (value) AnalyticsEvent.MeetingEvent.Enabled(model.meetingId)
      else AnalyticsEvent.MeetingEvent.Disabled(model.meetingId)
    )
  }
}
