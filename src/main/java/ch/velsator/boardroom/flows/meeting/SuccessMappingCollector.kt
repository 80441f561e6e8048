/*
 * Maps each Success state to its isEnabled flag and forwards that Boolean downstream, repeated
 * values included.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

class SuccessMappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<LoadState.Success> {

  override suspend fun emit(value: LoadState.Success) {
    collector.emit(value.isEnabled)
  }
}
