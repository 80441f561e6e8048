/*
 * Forwards only LoadState.Success values to the wrapped collector and drops all other states; the
 * type check smart-casts the value.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

class SuccessFilterCollector(private val collector: FlowCollector<LoadState.Success>) : FlowCollector<LoadState> {

  override suspend fun emit(value: LoadState) {
    if (value is LoadState.Success) {
      collector.emit(value)
    }
  }
}
