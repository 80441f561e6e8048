package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.FlowCollector

class PreparednessFilterCollector(private val collector: FlowCollector<Boolean>, private val model: CyveVelViewModel) :
  FlowCollector<Boolean> {

  // Passes on only true values while the preparedness item view is shown.
  override suspend fun emit(value: Boolean) {
    // The view state is checked on every value, not once when collection starts.
    if (value && model.flowState.value == CyveVelViewModel.CyveVelState.MeetingPreparednessItemView) {
      collector.emit(value)
    }
  }
}
