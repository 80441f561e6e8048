/*
 * Adapts a Meeting flow into a flow of Triples by collecting the source through a
 * CombinedStateCollector.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.agenda.Meeting

class CombinedStateFlow(private val flow: Flow<Meeting>, private val model: CyveVelViewModel) :
  Flow<Triple<Meeting, Boolean, Boolean>> {

  /**
   * Each collect call collects the source again with a new wrapper.
   */
  override suspend fun collect(collector: FlowCollector<Triple<Meeting, Boolean, Boolean>>) {
    flow.collect(CombinedStateCollector(collector, model))
  }
}
