/*
 * A flow that collects the Boolean source each time it is collected and emits every value paired
 * with the fixed item. Nothing runs until collect is called.
 */
package ch.velsator.boardroom.flows.meeting

import app.agenda.Meeting as ScreenViewItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemFlow(
    private val source: Flow<Boolean>,
    private val item: ScreenViewItem
) : Flow<Pair<Boolean, ScreenViewItem>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<Boolean, ScreenViewItem>>
    ) {
        source.collect(ItemFlowCollector(collector, item))
    }
}
