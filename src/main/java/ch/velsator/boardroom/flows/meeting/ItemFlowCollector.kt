package ch.velsator.boardroom.flows.meeting

import app.agenda.Meeting as ScreenViewItem
import kotlinx.coroutines.flow.FlowCollector

/** Pairs every emitted value with [item] before passing it on to [collector]. */
internal class ItemFlowCollector(private val collector: FlowCollector<Pair<Boolean, ScreenViewItem>>, private val item: ScreenViewItem) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The same item instance is attached to every value from this collector.
        collector.emit(value to item)
    }

}
