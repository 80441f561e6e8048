/*
 * Narrows a LoadState flow to its Success values by collecting it through a SuccessFilterCollector
 * that wraps each downstream collector.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

class SuccessFilterFlow(private val flow: Flow<LoadState>) : Flow<LoadState.Success> {

  override suspend fun collect(collector: FlowCollector<LoadState.Success>) {
    flow.collect(SuccessFilterCollector(collector))
  }
}
