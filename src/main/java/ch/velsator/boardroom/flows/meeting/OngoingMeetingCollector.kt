/*
 * For a given item, emits every value of the view model's join state watch flow into the collector
 * and returns only after that flow completes.
 */
package ch.velsator.boardroom.flows.meeting

import app.agenda.Meeting as ScreenViewItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class OngoingMeetingCollector(private val model: CyveVelViewModel) {
    suspend fun collectCombined(
        collector: FlowCollector<Any?>, value: ScreenViewItem
    ) = collector.emitAll(model.meetingJoinWatcher.watchJoinState(value))
}
