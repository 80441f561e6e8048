/*
 * Filters a Boolean flow so that collectors receive only true values that arrive while the model
 * shows the preparedness item view.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreparednessFilterFlow(private val flow: Flow<Boolean>, private val model: CyveVelViewModel) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(PreparednessFilterCollector(collector, model))
  }
}
