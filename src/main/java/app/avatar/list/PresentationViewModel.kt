/*
 * Turns presentation-mode state into the attendee list a screen shows and reports the start and
 * stop actions to analytics. The init block chains small hand-written Flow wrappers. Each
 * wrapper's collect wraps the downstream collector in a matching FlowCollector and then collects
 * its upstream, so one state value passes through filter, extract, sort, dedupe, map and header
 * insertion in that order. Nothing runs until items is collected, and each new collector
 * subscribes again to the whole chain down to combinedStateFlow.
 */
package app.avatar.list

import ch.velsator.boardroom.R
import app.analytics.EventTracker
import app.core.base.BaseViewModel
import app.list.decor.DataListItem
import app.list.decor.ItemComparator
import app.list.decor.KeyFactory
import app.schedulers.SchedulerProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import presentation.PresentationAttendee
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState
import melrivik.PresentationModeFlows
import melrivik.PresentationModeViewModel

class PresentationViewModel(
    private val presentationModeManager: PresentationModeViewModel,
    private val getPresentationState: PresentationModeFlows,
    private val analytics: EventTracker,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    /**
     * Cold list of rows: one section header first, then attendee rows, with a disconnected header
     * before the first inactive attendee.
     */
    val items: Flow<List<ItemComparator>>

    init {
        // Filtering must come before ItemListFlow, because ItemListCollector casts every value to
        // Active; a non-Active state reaching it would throw ClassCastException.
        val baseStateFlow = presentationModeManager.combinedStateFlow
        val filteredFlow = FilteredItemFlow(baseStateFlow)
        val listFlow = ItemListFlow(filteredFlow)
        val sortedFlow = sortItems(listFlow)
        // Dedupe sits after sorting, so two states whose attendee lists differ only in order
        // produce equal sorted lists, and the second one emits nothing.
        val distinctFlow = sortedFlow.distinctUntilChanged()
        val mappedFlow = mapToViewItems(distinctFlow)
        items = addListHeaders(mappedFlow)
    }

    private fun mapToViewItems(items: Flow<List<PresentationAttendee>>): Flow<List<DataListItem>> {
        return ItemViewFlow(items)
    }

    private fun sortItems(items: Flow<List<PresentationAttendee>>): Flow<List<PresentationAttendee>> {
        return SortedItemFlow(items)
    }

    private fun addListHeaders(items: Flow<List<DataListItem>>): Flow<List<ItemComparator>> {
        return PageListFlow(items)
    }

    private suspend fun readPresentationState(): Boolean {
        // Suspends until activeTimerFlow emits once, then stops collecting and returns that first
        // value.
        return getPresentationState.activeTimerFlow.first()
    }

    fun onPresentationStarted(presentationId: String) {
        // The suspending timer read runs inside a coroutine, so the caller returns at once and the
        // event is tracked later.
        launch {
            analytics.track(
                EventTracker.Event.StartPresentingCancelEvent(readPresentationState(), presentationId)
            )
        }
    }

    fun onPresentationStopped(presentationId: String) {
        // The service is activated before the coroutine is launched, so this call always comes
        // before the timer state is read for the event.
        presentationModeManager.activatePresentationService()
        launch {
            analytics.track(
                EventTracker.Event.StartPresentingConfirmEvent(readPresentationState(), presentationId)
            )
        }
    }

    fun exitPresentation() {
        presentationModeManager.endPresentationService()
    }

    // Puts the "disconnected" header before the first inactive attendee and the section header on top.
    private class PageListCollector(
        private val downstream: FlowCollector<List<ItemComparator>>
    ) : FlowCollector<List<DataListItem>> {
        /**
         * Finds the first inactive attendee, inserts the disconnected header at that index, then
         * puts the section header at 0. For example, [A active, B active, C inactive] becomes [A,
         * B, disconnected, C] and then [section, A, B, disconnected, C]. An empty list yields only
         * the section header.
         */
        override suspend fun emit(value: List<DataListItem>) {
            val items: Iterator<DataListItem> = value.iterator()
            var idx = 0
            var foundIdx = -1
            while (items.hasNext()) {
                // The cast depends on ItemViewCollector having stored each attendee as the row's
                // data.
                val presentationAttendee = items.next().data as PresentationAttendee
                if (!presentationAttendee.isActive) {
                    foundIdx = idx
                    break
                }
                idx++
            }
            val listItems = value.toMutableList<ItemComparator>()
            if (foundIdx != -1) {
                listItems.add(foundIdx, KeyFactory.keyOf(R.layout.layout_presentation_mode_section_disconnected))
            }
            listItems.add(0, KeyFactory.keyOf(R.layout.layout_presentation_mode_section_presentation))
            downstream.emit(listItems)
        }
    }

    private class PageListFlow(
        private val upstream: Flow<List<DataListItem>>
    ) : Flow<List<ItemComparator>> {
        /**
         * A new collector is built for each collect call, and the same pattern is used by every
         * wrapper below.
         */
        override suspend fun collect(collector: FlowCollector<List<ItemComparator>>) {
            val flowCollector = PageListCollector(collector)
            upstream.collect(flowCollector)
        }
    }

    private class ItemViewCollector(
        private val downstream: FlowCollector<List<DataListItem>>
    ) : FlowCollector<List<PresentationAttendee>> {
        override suspend fun emit(value: List<PresentationAttendee>) {
            // Keeps the sorted order and gives every attendee the same row layout.
            val dataListItems = value.map { item ->
                KeyFactory.withData(item, R.layout.item_presenter_mode_attendees)
            }
            downstream.emit(dataListItems)
        }
    }

    private class ItemViewFlow(
        private val upstream: Flow<List<PresentationAttendee>>
    ) : Flow<List<DataListItem>> {
        override suspend fun collect(collector: FlowCollector<List<DataListItem>>) {
            val flowCollector = ItemViewCollector(collector)
            upstream.collect(flowCollector)
        }
    }

    // Presenter first, then self, then active before inactive, then by display name.
    private object ItemOrderComparator : (PresentationAttendee, PresentationAttendee) -> Int {
        /**
         * Checks run in priority order, so a presenting attendee outranks self, and self outranks
         * activity. Two active, non-presenting, non-self attendees fall through to comparing their
         * member names.
         */
        fun compareItems(itemA: PresentationAttendee, itemB: PresentationAttendee): Int {
            return when {
                itemA.isPresenting -> -1
                itemB.isPresenting -> 1
                itemA.isSelf -> -1
                itemB.isSelf -> 1
                itemA.isActive && !itemB.isActive -> -1
                !itemA.isActive && itemB.isActive -> 1
                else -> itemA.member.name.compareTo(itemB.member.name)
            }
        }

        override fun invoke(itemA: PresentationAttendee, itemB: PresentationAttendee): Int {
            return compareItems(itemA, itemB)
        }
    }

    /**
     * Adapts the function type to java.util.Comparator, which sortedWith needs.
     */
    private class FunctionComparator(
        private val function: (PresentationAttendee, PresentationAttendee) -> Int
    ) : Comparator<PresentationAttendee> {
        override fun compare(o1: PresentationAttendee, o2: PresentationAttendee): Int {
            return function(o1, o2)
        }
    }

    private class SortedItemCollector(
        private val downstream: FlowCollector<List<PresentationAttendee>>
    ) : FlowCollector<List<PresentationAttendee>> {
        override suspend fun emit(value: List<PresentationAttendee>) {
            val comparator = ItemOrderComparator
            // sortedWith returns a new list and leaves the upstream list unchanged; its stable
            // sort keeps upstream order for attendees that compare as equal.
            val sorted = value.sortedWith(FunctionComparator(comparator))
            downstream.emit(sorted)
        }
    }

    private class SortedItemFlow(
        private val upstream: Flow<List<PresentationAttendee>>
    ) : Flow<List<PresentationAttendee>> {
        override suspend fun collect(collector: FlowCollector<List<PresentationAttendee>>) {
            val flowCollector = SortedItemCollector(collector)
            upstream.collect(flowCollector)
        }
    }

    private class FilteredItemCollector(
        private val downstream: FlowCollector<PresentationModeState>
    ) : FlowCollector<PresentationModeState> {
        override suspend fun emit(value: PresentationModeState) {
            // Other states produce no emission, so downstream keeps the last Active list until the
            // next Active state arrives.
            if (value is PresentationModeState.Active) {
                downstream.emit(value)
            }
        }
    }

    private class FilteredItemFlow(
        private val upstream: Flow<PresentationModeState>
    ) : Flow<PresentationModeState> {
        override suspend fun collect(collector: FlowCollector<PresentationModeState>) {
            val flowCollector = FilteredItemCollector(collector)
            upstream.collect(flowCollector)
        }
    }

    private class ItemListCollector(
        private val downstream: FlowCollector<List<PresentationAttendee>>
    ) : FlowCollector<PresentationModeState> {
        override suspend fun emit(value: PresentationModeState) {
            // The cast depends on FilteredItemFlow having already dropped every non-Active state.
            downstream.emit((value as PresentationModeState.Active).attendees)
        }
    }

    private class ItemListFlow(
        private val upstream: Flow<PresentationModeState>
    ) : Flow<List<PresentationAttendee>> {
        override suspend fun collect(collector: FlowCollector<List<PresentationAttendee>>) {
            val flowCollector = ItemListCollector(collector)
            upstream.collect(flowCollector)
        }
    }
}
