/*
 * Turns a flow of Success states into a flow of their isEnabled flags by collecting it through a
 * SuccessMappingCollector.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

class SuccessMappingFlow(private val flow: Flow<LoadState.Success>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(SuccessMappingCollector(collector))
  }
}
