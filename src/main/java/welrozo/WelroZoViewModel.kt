package welrozo

import app.agenda.AgendaItem
import app.agenda.Meeting
import app.agenda.Document2
import app.list.decor.Expandable
import androidx.lifecycle.MutableLiveData
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState
import welrozo.FeedbackEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.minutes.MinutesAvailabilityChecker
import app.model.AttachedTaskModel
import presentation.state.isPresenting
import melrivik.PresentationModeChecker
import melrivik.PresentationModeViewModel
import app.state.Once
import timber.log.Timber
import app.util.runWithDelayedAction

class WelroZoViewModel(coroutineScope: CoroutineScope) : CoroutineScope by coroutineScope {

    private var itemsState by inject<MeetingItemsState>()
    private var dispatchers by inject<Dispatchers>()
    private var taskImporter by inject<TaskImporter>()

    private val actionDispatcher = ActionDispatcher()
    private val preparedness by inject<MeetingTasksPreparedness>()
    private val presentationJob = LiveEvent<Once<Int>>()
    private val itemRequests by inject<MeetingItemRequests>()
    private val viewModelJob by inject<CompletableDeferred<Boolean>>()
    private val presentationModeViewModel by inject<PresentationModeViewModel>()
    private val presentationModeChecker by inject<PresentationModeChecker>()
    private val progressSignal by inject<BuildItemLoadingProgressSignal>()

    val flowState = MutableLiveData<CyveVelState>()

    private inner class PreparednessCollector(meeting: Meeting) : FlowCollector<Boolean> {

        val meeting: Meeting = meeting

        override suspend fun emit(value: Boolean) {
            handlePreparedness(value)
        }

        suspend fun handlePreparedness(value: Boolean) {
            // The emitted value is not read. The meeting is reloaded unless the preparedness view
            // is showing and the meeting is not yet prepared, in which case only NoAction is
            // dispatched.
            if (flowState.value == CyveVelState.MeetingPreparednessItemView) {
                if (!preparedness.isPrepared(meeting)) {
                    actionDispatcher.dispatch(WelroZoAction.NoAction)
                    return
                }
            }
            reloadMeeting()
        }
    }

    private object TransformTimeLogger {

        fun logSlowTransform() {
            Timber.e("Transform list items took too much time")
        }
    }

    private inner class AgendaItemMatcher(cyveVelState: CyveVelState) : (AgendaItem) -> Boolean {

        val cyveVelState: CyveVelState = cyveVelState

        /**
         * The cast holds because this matcher is only built in the AgendaItemView branch of
         * loadItems; any other state would throw ClassCastException.
         */
        override fun invoke(item: AgendaItem): Boolean =
            item.id == (this.cyveVelState as CyveVelState.AgendaItemView).id
    }

    private inner class ExpandItemFunction : (String) -> Unit {

        override fun invoke(p1: String) {
            expandItem(p1)
        }
    }

    private suspend fun loadItems(flowState: CyveVelState, meeting: Meeting) {
        val items = mutableListOf<Any>()
        var positionToFocus: Int? = null

        when (flowState) {
            is CyveVelState.WelroZo -> {
                buildItemViewsForList(items, meeting)
                positionToFocus = flowState.visibleAgendaItem?.let { agendaItem ->
                    items.findItemPosition(agendaItem)
                }
            }

            is CyveVelState.AgendaItemView -> {
                val detailViews = buildDetailViews(meeting, AgendaItemMatcher(flowState))
                items.addAll(detailViews)
            }

            is CyveVelState.MeetingPreparednessItemView -> {
                val preparednessItems = progressSignal.build(meeting, itemRequests, ExpandItemFunction())
                items.addAll(preparednessItems)
            }
        }

        // The list is built before the switch to the io dispatcher. An empty list is still set,
        // only logged, so the view is cleared rather than left stale.
        withContext(dispatchers.io) {
            if (items.isEmpty()) {
                Timber.e("Trying to set empty meeting overview. State: $flowState, Meeting roomId: ${meeting.roomId}, id: ${meeting.id}")
            }
            itemsState.setItems(items)
            // Posted after setItems so the index refers to the new list. It is only set for
            // WelroZo with a visible agenda item that is found in the list.
            positionToFocus?.let { position ->
                presentationJob.postValue(Once(position))
            }
        }
    }

    private suspend fun delayedLoad(flowState: CyveVelState, meeting: Meeting) {
        // 5000L is the delay in milliseconds handed to runWithDelayedAction together with the
        // slow-transform logger.
        runWithDelayedAction(5000L, TransformTimeLogger::logSlowTransform) {
            loadItems(flowState, meeting)
        }
    }

    private suspend fun fetchAndSetMinutes(useBottomBarForMinutes: MinutesAvailabilityChecker, meeting: Meeting) {
        // A CompletableDeferred takes only its first value, so later calls leave the stored
        // minutes flag unchanged.
        viewModelJob.complete(useBottomBarForMinutes.isMinutesEnabled(meeting.roomId))
    }

    private suspend fun importTasks(
        allowedKeys: List<String>,
        meetingId: String,
        accessKey: String,
        tasks: List<AttachedTaskModel>,
        meeting: Map<String, Any?>
    ): Map<String, Any?> {
        // True only when accessKey is one of allowedKeys, and the same for every group.
        val attachEventsToAgenda = allowedKeys.contains(accessKey)
        // When tasks import is off, nothing is imported and the result is empty, whatever the
        // tasks or key.
        if (!meeting.isPresenting("tasks_import_enabled", meetingId)) {
            return emptyMap()
        }
        // One importer call per agenda item. An empty task list gives an empty map.
        return tasks
            .groupBy { it.attachedToAgendaItem }
            .mapValues { (_, tasks) ->
                taskImporter.importTasks(meetingId, tasks, importerUser, importerSettings, accessKey, attachEventsToAgenda)
            }
    }

    private inner class ApprovalErrorFunction : (Failure) -> Unit {
        override fun invoke(p1: Failure) {
            handleApprovalError(p1)
        }
    }

    private inner class ApprovalDoneAction : (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            reloadMeeting()
        }
    }

    private inner class ItemSelectedAction(meeting: Meeting) : () -> Unit {

        private val meeting: Meeting = meeting

        override fun invoke() {
            // Runs in this view model's scope, so invoke returns before the presentation starts.
            launch {
                presentationModeViewModel.runPresentation(meeting)
            }
        }
    }

    private inner class ItemSelectedCollector : FlowCollector<Meeting> {

        override suspend fun emit(value: Meeting) {
            handleItem(value)
        }

        suspend fun handleItem(meeting: Meeting) {
            // Presentation starts only when the view invokes the callback in AskToJoinMeeting.
            actionDispatcher.dispatch(WelroZoAction.AskToJoinMeeting(ItemSelectedAction(meeting)))
        }
    }

    // Passes on only the meetings accepted by the presentation mode checker.
    private inner class FilteredFlow(flow: Flow<Meeting>) : Flow<Meeting> {

        val flow: Flow<Meeting> = flow

        override suspend fun collect(collector: FlowCollector<Meeting>) {
            flow.collect(FilteredFlowCollector(collector))
        }
    }

    private inner class FilteredFlowCollector(collector: FlowCollector<Meeting>) : FlowCollector<Meeting> {

        private val collector: FlowCollector<Meeting> = collector

        override suspend fun emit(value: Meeting) {
            // Meetings for which shouldAutoClose is false are dropped without notice.
            if (presentationModeChecker.shouldAutoClose(value)) {
                collector.emit(value)
            }
        }
    }

    private inner class ResultCollector : FlowCollector<FeedbackEvent> {

        override suspend fun emit(value: FeedbackEvent) {
            handleResult(value)
        }

        suspend fun handleResult(feedbackEvent: FeedbackEvent) {
            // ExpandEvent expands an item, RefreshEvent reloads, and every other event is passed
            // on to the view as a FeedbackAction.
            if (feedbackEvent is FeedbackEvent.ExpandEvent) {
                handleExpandEvent(feedbackEvent.id)
            } else if (feedbackEvent != FeedbackEvent.RefreshEvent) {
                actionDispatcher.dispatch(WelroZoAction.FeedbackAction(feedbackEvent))
            } else {
                reloadMeeting()
            }
        }
    }

    private inner class MapCollector : FlowCollector<Map<*, *>> {

        override suspend fun emit(value: Map<*, *>) {
            handleMap(value)
        }

        /**
         * The map's content is ignored; any emission triggers a reload.
         */
        fun handleMap(x: Map<*, *>) {
            reloadMeeting()
        }
    }

    sealed class WelroZoAction {

        object NoAction : WelroZoAction()

        class AskToJoinMeeting(val function: () -> Unit) : WelroZoAction()
        class FeedbackAction(val feedbackEvent: FeedbackEvent?) : WelroZoAction()
    }

    /**
     * Values are stored before onValuesCollected runs, so that callback runs only after the new
     * map has been stored.
     */
    private inner class ValuesCollector : FlowCollector<Map<Long, Float>> {

        override suspend fun emit(value: Map<Long, Float>) = collectValues(value)

        suspend fun collectValues(map: Map<Long, Float>) {
            storeValues(map)
            onValuesCollected()
        }
    }

    /**
     * Returns first.getDiff(second), so swapping the arguments can give a different result.
     */
    private object ExpandableDiffFirst : (Expandable, Expandable) -> Any? {

        override fun invoke(
            first: Expandable,
            second: Expandable
        ): Any? {
            return computeDiff(first, second)
        }

        private fun computeDiff(first: Expandable, second: Expandable): Any? {
            return first.getDiff(second)
        }
    }

    // Orders by [Document2.created] descending; nulls come last.
    class DescendingByValueComparator : Comparator<Document2> {
        override fun compare(first: Document2, second: Document2): Int {
            // Swapping the arguments gives descending order: created 5 sorts before created 3.
            return compareValues(second.created, first.created)
        }
    }
}
