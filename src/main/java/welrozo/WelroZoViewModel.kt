/*
 * Turns a meeting and the meeting screen's state into the rows of the meeting overview list, and
 * handles what the user does on those rows. The init block combines the meeting and flowState
 * LiveData and calls load for each pair. load refreshes the room's minutes flag and then builds
 * one of three kinds of rows: the whole meeting, a single agenda item (or the feedback survey), or
 * the preparedness chevron. The rows are posted through MeetingItemsState. Expand toggles, agenda
 * approval and feedback answers change the expanded-id set or remote state and then call
 * reloadMeeting, which rebuilds from the current meeting and state. One-off actions reach the view
 * through a buffered channel exposed as actions.
 */
package welrozo

import app.agenda.AgendaItem
import app.agenda.Meeting
import app.agenda.Document as Document2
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
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import app.core.base.BaseViewModel
import app.agenda.MessageType
import app.list.decor.ItemComparator
import app.list.decor.KeyFactory
import app.list.decor.withData
import app.preparedness.model.PreparednessLevel
import app.schedulers.SchedulerProvider
import app.viewmodel.EventLiveData
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.CommentsViewModel.AddCommentParams
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import cybevel.ItemRepository
import cybevel.RefreshListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import meeting.progress.MeetingProgressCalculator
import javax.inject.Inject
import app.keys.ignore
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map
import app.list.decor.DataListItem
import cybevel.ExpandableChevronViewHolder.ExpandableChevronItem
import cybevel.MeetingViewHolder
import cybevel.VoteItemViewHolder.VoteAction.MeetingVoteAction
import app.ralveren.ApproveMeetingActionUseCase
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState
import android.content.res.Resources
import app.agenda.SubmissionState
import app.feedback.createSection
import app.feedback2.FeedbackAggregatedResultsFetcher
import app.feedback2.FeedbackAnswerSender
import app.feedback2.OwnAttendeeNameResolver
import app.feedback2.isOwnedBy
import app.main.RoomMemberIdentity
import app.meeting.schedule.FeedbackRepository
import app.state.Either
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerRequestJson
import ch.velsator.boardroom.sync.api.models.FeedbackCustomFeedbackJson
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionAnswerJson
import cybevel.FeedbackTailViewHolder.FeedbackItem
import cybevel.FeedbackTailViewHolder.FeedbackTail
import feedback.FeedbackQuestion
import kotlinx.coroutines.flow.first
import welrozo.FeedbackFormViewModel.FeedbackFormViewState
import welrozo.FeedbackFormViewModel.Tail

/**
 * The rows call back into this view model through the RefreshListener and ItemRepository
 * interfaces, which are served by onRefresh and openItem below.
 */
class WelroZoViewModel @Inject constructor(
    private val presentationModeViewModel: PresentationModeViewModel,
    private val presentationModeChecker: PresentationModeChecker,
    private val preparedness: MeetingProgressCalculator,
    dispatchers: SchedulerProvider,
    private val approveMeetingAction: ApproveMeetingActionUseCase,
    private val votingItemFactory: VotingItemFactory,
    private val feedbackRepository: FeedbackRepository,
    private val feedbackAnswerSender: FeedbackAnswerSender,
    private val feedbackResults: FeedbackAggregatedResultsFetcher,
    private val ownMember: RoomMemberIdentity,
    private val resources: Resources,
    private val minutesAvailability: MinutesAvailabilityChecker,
) : BaseViewModel(dispatchers), RefreshListener, ItemRepository {

    /**
     * Holds the posted rows and whether the last list was empty; items and backgroundResource both
     * read from it.
     */
    private val itemsState = MeetingItemsState()
    private val progressSignal = BuildItemLoadingProgressSignal()
    /**
     * One set of toggled ids serves three kinds of row: expanded agenda items, selected feedback
     * questions and the preparedness chevron. It outlives each rebuild, so every rebuild reads the
     * current toggles from it.
     */
    private val itemRequests = MeetingItemRequests()
    private val taskImporter = TaskImporter()
    private val importerUser: String? = null
    private val importerSettings: Map<String, Any?> = emptyMap()

    private val actionDispatcher = ActionDispatcher()
    /**
     * Each posted Once holds the list index to scroll to, and scrollToPosition exposes it.
     */
    private val presentationJob = LiveEvent<Once<Int>>()
    /**
     * Holds the minutes flag that noteRows awaits. It starts uncompleted, and fetchAndSetMinutes
     * completes it before any rows are built.
     */
    private var viewModelJob = CompletableDeferred<Boolean>()

    val flowState = MutableLiveData<CyveVelState>()

    /**
     * Ignores the emitted value. While the screen shows the preparedness view and the meeting's
     * summary progress is below full, it dispatches NoAction instead of rebuilding; otherwise it
     * reloads the overview.
     */
    private inner class PreparednessCollector(meeting: Meeting) : FlowCollector<Boolean> {

        val meeting: Meeting = meeting

        override suspend fun emit(value: Boolean) {
            handlePreparedness(value)
        }

        suspend fun handlePreparedness(value: Boolean) {
            if (flowState.value == CyveVelState.MeetingPreparednessItemView) {
                if (preparedness.getSummaryProgress(meeting) != PreparednessLevel.PreparednessLevelFull) {
                    actionDispatcher.dispatch(WelroZoAction.NoAction)
                    return
                }
            }
            reloadMeeting()
        }
    }

    /**
     * Passed to runWithDelayedAction together with the 5000 ms delay that wraps loadItems.
     */
    private object TransformTimeLogger {

        fun logSlowTransform() {
            Timber.e("Transform list items took too much time")
        }
    }

    /**
     * The cast to AgendaItemView runs on every call, so the matcher holds only for that state;
     * loadItems builds it only in that branch.
     */
    private inner class AgendaItemMatcher(cyveVelState: CyveVelState) : (AgendaItem) -> Boolean {

        val cyveVelState: CyveVelState = cyveVelState

        override fun invoke(item: AgendaItem): Boolean =
            item.id == (this.cyveVelState as CyveVelState.AgendaItemView).id
    }

    /**
     * Lets the preparedness chevron toggle an id and rebuild the list.
     */
    private inner class ExpandItemFunction : (String) -> Unit {

        override fun invoke(p1: String) {
            expandItem(p1)
        }
    }

    /**
     * Builds the rows for the given state, then hands them to itemsState on the io dispatcher.
     */
    private suspend fun loadItems(flowState: CyveVelState, meeting: Meeting) {
        val items = mutableListOf<Any>()
        var positionToFocus: Int? = null

        when (flowState) {
            is CyveVelState.WelroZo -> {
                buildItemViewsForList(items, meeting)
                // When no item is highlighted, or the highlighted id is not among the rows,
                // positionToFocus stays null and no scroll is posted.
                positionToFocus = flowState.highlightAgendaItemId?.let { agendaItem ->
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

            else -> ignore()
        }

        // Both itemsState.setItems and presentationJob use postValue, so the new values reach
        // observers on the main thread even though they are set from here.
        withContext(dispatchers.ioScheduler) {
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

    /**
     * The rows are built inside runWithDelayedAction, with the slow-transform logger as its action
     * after 5000 ms.
     */
    private suspend fun delayedLoad(flowState: CyveVelState, meeting: Meeting) {
        runWithDelayedAction(5000L, TransformTimeLogger::logSlowTransform) {
            loadItems(flowState, meeting)
        }
    }

    private suspend fun fetchAndSetMinutes(useBottomBarForMinutes: MinutesAvailabilityChecker, meeting: Meeting) {
        // Each call stores the room's current minutes flag in a new completed deferred.
        val minutesEnabled = useBottomBarForMinutes.isMinutesEnabled(meeting.roomId)
        // This completes the deferred that noteRows may be waiting on, which matters on the first
        // load. On later calls the deferred is already completed and complete has no effect.
        viewModelJob.complete(minutesEnabled)
        viewModelJob = CompletableDeferred(minutesEnabled)
    }

    /**
     * Returns an empty map when isPresenting gives false for the "tasks_import_enabled" key and
     * meetingId. Otherwise the tasks are grouped by agenda item and each group is filtered by the
     * importer. Example: tasks A (item 1, meeting m), B (item 1, another meeting) and C (item 2,
     * meeting m), with an allowed key, give {1: [A], 2: [C]}. With a key that is not allowed,
     * every group maps to an empty list.
     */
    private suspend fun importTasks(
        allowedKeys: List<String>,
        meetingId: String,
        accessKey: String,
        tasks: List<AttachedTaskModel>,
        meeting: Map<String, Map<String, Boolean>>
    ): Map<String, Any?> {
        val attachEventsToAgenda = allowedKeys.contains(accessKey)
        if (!meeting.isPresenting("tasks_import_enabled", meetingId)) {
            return emptyMap()
        }
        return tasks
            .groupBy { it.attachedToAgendaItem }
            .mapValues { (_, tasks) ->
                taskImporter.importTasks(meetingId, tasks, importerUser, importerSettings, accessKey, attachEventsToAgenda)
            }
    }

    /**
     * The left branch of the approval result's fold: the failure is posted.
     */
    private inner class ApprovalErrorFunction : (Failure) -> Unit {
        override fun invoke(p1: Failure) {
            handleApprovalError(p1)
        }
    }

    /**
     * The right branch of the approval result's fold: the overview is rebuilt.
     */
    private inner class ApprovalDoneAction : (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            reloadMeeting()
        }
    }

    /**
     * Carried by AskToJoinMeeting. Invoking it launches the presentation of this meeting in the
     * view model's scope.
     */
    private inner class ItemSelectedAction(meeting: Meeting) : () -> Unit {

        private val meeting: Meeting = meeting

        override fun invoke() {
            launch {
                presentationModeViewModel.runPresentation(meeting)
            }
        }
    }

    /**
     * Each meeting that is emitted becomes an AskToJoinMeeting action holding that meeting.
     */
    private inner class ItemSelectedCollector : FlowCollector<Meeting> {

        override suspend fun emit(value: Meeting) {
            handleItem(value)
        }

        suspend fun handleItem(meeting: Meeting) {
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

    /**
     * A meeting for which shouldAutoClose returns false is dropped. The others are forwarded in
     * order within the collecting coroutine.
     */
    private inner class FilteredFlowCollector(collector: FlowCollector<Meeting>) : FlowCollector<Meeting> {

        private val collector: FlowCollector<Meeting> = collector

        override suspend fun emit(value: Meeting) {
            if (presentationModeChecker.shouldAutoClose(value)) {
                collector.emit(value)
            }
        }
    }

    private inner class ResultCollector : FlowCollector<FeedbackEvent> {

        override suspend fun emit(value: FeedbackEvent) {
            handleResult(value)
        }

        /**
         * An expand event toggles its id, a refresh rebuilds the list, and every other event is
         * passed to the view as a FeedbackAction.
         */
        suspend fun handleResult(feedbackEvent: FeedbackEvent) {
            if (feedbackEvent is FeedbackEvent.ExpandEvent) {
                handleExpandEvent(feedbackEvent.id)
            } else if (feedbackEvent != FeedbackEvent.RefreshEvent) {
                actionDispatcher.dispatch(WelroZoAction.FeedbackAction(feedbackEvent))
            } else {
                reloadMeeting()
            }
        }
    }

    /**
     * The map's contents are not read; every emission rebuilds the overview.
     */
    private inner class MapCollector : FlowCollector<Map<*, *>> {

        override suspend fun emit(value: Map<*, *>) {
            handleMap(value)
        }

        fun handleMap(x: Map<*, *>) {
            reloadMeeting()
        }
    }

    /**
     * One-off instructions for the view, delivered through actions. NoAction comes only from the
     * preparedness collector, and OpenVideoCall carries the meeting id from onRefresh.
     */
    sealed class WelroZoAction {

        object NoAction : WelroZoAction()

        class AskToJoinMeeting(val function: () -> Unit) : WelroZoAction()
        class FeedbackAction(val feedbackEvent: FeedbackEvent?) : WelroZoAction()
        class OpenVideoCall(val videoCall: String) : WelroZoAction()
    }

    /**
     * Each map replaces the stored one, and the overview is then rebuilt.
     */
    private inner class ValuesCollector : FlowCollector<Map<Long, Float>> {

        override suspend fun emit(value: Map<Long, Float>) = collectValues(value)

        suspend fun collectValues(map: Map<Long, Float>) {
            storeValues(map)
            onValuesCollected()
        }
    }

    /**
     * Returns whatever the first Expandable's getDiff reports against the second.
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
            // The arguments are swapped to sort in descending order. Example: documents created at
            // 5 and 9 sort as 9, then 5.
            return compareValues(second.created, first.created)
        }
    }

    /** The meeting, relayed by the overview screen from the meeting screen's model (flowState likewise). */
    val meeting = MutableLiveData<Meeting>()

    val items: LiveData<List<ItemComparator>> = itemsState.items

    /**
     * Starts true so the screen shows loading until the first load finishes; load sets it back to
     * true for every rebuild.
     */
    val isLoading = MutableLiveData(true)

    /**
     * Receives failures from agenda approval and from sending feedback.
     */
    val failure = MutableLiveData<Failure>()

    val openComments = MutableLiveData<Once<AddCommentParams>?>()

    val scrollToPosition: LiveData<Once<Int>> = presentationJob

    /** How often the overview's view was set up; the comments tooltip reads it. */
    var openCount = 0

    /** The list's background: plain while it is empty, none while it has rows (they draw their own). */
    val backgroundResource: Flow<Int> = itemsState.isEmpty.map { if (it) R.color.background_material_light else android.R.color.transparent }

    val agendaState = AgendaState()

    /**
     * receiveAsFlow hands each action to a single collector, and actions dispatched before
     * collection starts wait in the buffer.
     */
    val actions: Flow<WelroZoAction> = actionDispatcher.actions

    /** The agenda item last selected in the list; the item clicks that follow act on it. */
    val agendaItemClick = MutableLiveData<Once<String>>()

    private var commentsAgendaItemId: String? = null

    private var storedValues: Map<Long, Float> = emptyMap()

    /**
     * The latest text per question type. Only the GENERAL entry is fed back into the form state;
     * every non-blank entry is sent with the answers.
     */
    private val typedFeedback = mutableMapOf<MeetingFeedbackQuestionType, String?>()

    /** The survey's questions and its form's state, as the feedback item last showed them. */
    private var feedbackQuestions: List<FeedbackQuestion> = emptyList()
    private var feedbackState: SubmissionState? = null

    /**
     * Tapping a question toggles its id in the shared expanded set, which is also the set
     * sendFeedback reads as the question's selection.
     */
    val feedbackDelegate: FeedbackDelegate = object : FeedbackDelegate {
        override fun onFeedbackTailClicked(tailId: String, type: MeetingFeedbackQuestionType) = handleExpandEvent(tailId)

        // feedbackState is set by the last buildFeedbackViews, so before the survey has been built
        // it is null and the tap opens the feedback screen.
        override fun onFeedbackAction(type: MeetingFeedbackQuestionType) =
            if (feedbackState == SubmissionState.UNSENT) sendFeedback()
            else actionDispatcher.dispatch(WelroZoAction.FeedbackAction(FeedbackEvent.Open))

        // The index is ignored and nothing is rebuilt, so typing does not redraw the list.
        override fun updateFeedback(text: String?, type: MeetingFeedbackQuestionType, index: Int) {
            typedFeedback[type] = text
        }

        override fun saveFeedback(text: String, type: MeetingFeedbackQuestionType) {
            typedFeedback[type] = text
            actionDispatcher.dispatch(WelroZoAction.FeedbackAction(FeedbackEvent.Submit(text)))
        }
    }

    init {
        // Rebuilt whenever the meeting or the meeting screen's state changes.
        launch {
            // combine emits only once both LiveData have a value. load runs inside collect, so the
            // next pair is handled only after the previous load returns.
            combine(meeting.asFlow(), flowState.asFlow()) { meeting, state -> state to meeting }
                .collect { (state, meeting) -> load(state, meeting) }
        }
    }

    private suspend fun load(state: CyveVelState, meeting: Meeting) {
        // The minutes flag is fetched before the rows are built, so noteRows sees the current
        // room's flag.
        isLoading.value = true
        fetchAndSetMinutes(minutesAvailability, meeting)
        delayedLoad(state, meeting)
        isLoading.value = false
    }

    fun setCommentsAgendaItemId(agendaItemId: String) {
        commentsAgendaItemId = agendaItemId
    }

    /** Expand, collapse, attachments and notes toggle the details of the agenda item last selected. */
    fun handleAgendaItemClick(type: agendaitems.AgendaItemClick.Type) {
        // The click type is ignored, so every click type toggles the same way. When take yields
        // null, nothing is toggled.
        agendaItemClick.value?.take()?.let { expandItem(it) }
    }

    /** The meeting row's link to the in-app video-call host (its only caller): the meeting's call opens. */
    override fun onRefresh() {
        meeting.value?.let { actionDispatcher.dispatch(WelroZoAction.OpenVideoCall(it.id)) }
    }

    /** The number of comment threads on the agenda item. */
    override fun openItem(item: String): Flow<Int> =
        meeting.asFlow().map { meeting -> meeting.commentThreads.count { it.agendaItemId == item } }

    /** The meeting's agenda approved from its approval row: a failure is shown, success reloads the overview. */
    fun approveMeeting(meetingId: String) {
        // The use case's result is folded: a failure goes to failure, and success rebuilds the
        // overview.
        launch { approveMeetingAction.runBlocking(meetingId).fold(ApprovalErrorFunction(), ApprovalDoneAction()) }
    }

    /**
     * Does nothing until both the meeting and the state are set. Each call launches its own load,
     * which is separate from the collection started in init.
     */
    private fun reloadMeeting() {
        val meeting = meeting.value ?: return
        val state = flowState.value ?: return
        launch { load(state, meeting) }
    }

    /**
     * Toggling twice restores the earlier state, because toggle removes an id that is present and
     * adds one that is not.
     */
    private fun expandItem(id: String) {
        itemRequests.toggle(id)
        reloadMeeting()
    }

    private fun handleExpandEvent(id: String) = expandItem(id)

    /**
     * Also receives failures from sending feedback, which are posted to failure the same way.
     */
    private fun handleApprovalError(error: Failure) {
        failure.postValue(error)
    }

    private fun storeValues(map: Map<Long, Float>) {
        storedValues = map
    }

    private fun onValuesCollected() = reloadMeeting()

    /** The meeting row, then each agenda item with its vote rows, followed by its note and documents while it is expanded. */
    private suspend fun buildItemViewsForList(items: MutableList<Any>, meeting: Meeting) {
        items.add(
            MeetingViewHolder.Data(meeting, meeting.isVideoCallEnabled, true, meeting.minutesLastPublished != null)
                .withData(R.layout.item_meeting_overview_meeting),
        )
        // The agenda's approval, asked of the attendees and not yet given (as on the meeting list).
        if (meeting.agendaApproveRequested && !meeting.agendaApproved) items.add(MeetingVoteAction(meeting.id).withData(R.layout.item_meeting_overview_action_button))
        meeting.agendaItems.forEach { agendaItem ->
            items.add(agendaItem.withData(R.layout.item_meeting_overview_agenda_item))
            items.addAll(votingRows(agendaItem, meeting))
            // Collapsed items show only their header and vote rows.
            if (itemRequests.isExpanded(agendaItem.id)) {
                items.addAll(noteRows(agendaItem))
                agendaItem.documents.sortedWith(DescendingByValueComparator())
                    .forEach { items.add(it.withData(R.layout.item_meeting_overview_document_item)) }
            }
        }
    }

    /** The agenda item's rows; the meeting feedback item (opened as an agenda item under the feedback message type) gets the survey's. */
    private suspend fun buildDetailViews(meeting: Meeting, matcher: (AgendaItem) -> Boolean): List<Any> =
        if ((flowState.value as? CyveVelState.AgendaItemView)?.id == MessageType.Feedback.value) buildFeedbackViews(meeting)
        else meeting.agendaItems.filter(matcher).flatMap { agendaItem ->
            listOf(agendaItem.withData(R.layout.item_meeting_overview_agenda_item)) + votingRows(agendaItem, meeting) + noteRows(agendaItem) +
                agendaItem.documents.sortedWith(DescendingByValueComparator())
                    .map { it.withData(R.layout.item_meeting_overview_document_item) }
        }

    /** The agenda item's published note (its minutes, as markdown) while the room's minutes are enabled: the minutes flag that load sets. */
    private suspend fun noteRows(agendaItem: AgendaItem): List<DataListItem> =
        listOfNotNull(agendaItem.notes?.takeIf { viewModelJob.await() }?.withData(R.layout.item_note))

    /** An agenda item's vote row and its results, as the voting factory's policies give them; a presentation under way is a running speaker. */
    private fun votingRows(agendaItem: AgendaItem, meeting: Meeting): List<DataListItem> {
        val hasRunningSpeaker = (presentationModeViewModel.stateFlow.value as? PresentationModeState.Active)?.presentation != null
        return votingItemFactory.createVotingItems(agendaItem, meeting, hasRunningSpeaker) + votingItemFactory.createActionItems(agendaItem, meeting)
    }

    /**
     * The meeting's survey as its form's section (unsent, the user's result, or the lead's) gives it: the lead's header,
     * each question type's questions two to a row (a tapped question is selected), then the typed feedback and the send row.
     */
    private suspend fun buildFeedbackViews(meeting: Meeting): List<Any> {
        // first takes the repository's current answers once and does not keep observing them.
        val own = feedbackRepository.observeFeedbackAnswers(meeting.id, meeting.roomId).first()
        // The lead check comes first, so a lead who has also answered still sees the lead result.
        val state = when {
            isOwnedBy(meeting, ownMember.getMemberId(meeting.roomId).orEmpty()) -> SubmissionState.LEAD_RESULT
            own != null -> SubmissionState.USER_RESULT
            else -> SubmissionState.UNSENT
        }
        // For the lead, the result is the aggregated results only when the meeting has a feedback
        // form and the fetch succeeded; otherwise it is null.
        val result = if (state != SubmissionState.LEAD_RESULT) own
            else (meeting.feedbackForm?.let { feedbackResults.fetchAggregatedResults(it.id) } as? Either.Success)?.successValue?.feedbackResult
        // Stored so that the delegate and sendFeedback work on the questions and state that were
        // last shown.
        feedbackQuestions = feedbackRepository.observeMeetingFeedback().first()
        feedbackState = state
        // The question types in order of first appearance, each listed once.
        val types = feedbackQuestions.map { it.type }.distinct()
        val section = state.createSection(result, FeedbackFormViewState(state, listOf(typedFeedback[MeetingFeedbackQuestionType.GENERAL]),
            result?.customInput.orEmpty(), types.associateWith { type -> feedbackQuestions.filter { it.type == type }.map { Tail(it.id, itemRequests.isExpanded(it.id)) } }))
        // Each type's matching questions are sorted by order and paired into rows. Example: five
        // questions give the rows (1, 2), (3, 4) and (5, null). The last FeedbackItem flag is true
        // only for an unsent survey.
        return listOfNotNull(section.header) + types.flatMap { type ->
            feedbackQuestions.filter { section.matchesType(it, type) }.sortedBy { it.order }
                .map { FeedbackTail(it.id, it.text, section.isSelectable(it, type), section.getAnswerWeight(it)) }
                .chunked(2) { FeedbackItem(it[0], it.getOrNull(1), type, state == SubmissionState.UNSENT).withData(R.layout.item_feedback_step_tail_row) }
        } + section.buildItems(flowOf(false), resources, OwnAttendeeNameResolver().resolveOwnAttendeeName(meeting))
    }

    /** The unsent survey's answers (each question selected or not, and the typed feedback) sent; the overview then shows the user's result. */
    private fun sendFeedback() {
        // Without a meeting nothing is sent.
        val meeting = meeting.value ?: return
        val request = FeedbackAnswerRequestJson(meeting.id, feedbackQuestions.map { FeedbackQuestionAnswerJson(it.id, itemRequests.isExpanded(it.id)) },
            typedFeedback.mapNotNull { (type, text) -> text?.takeIf { it.isNotBlank() }?.let { FeedbackCustomFeedbackJson(it, type) } })
        // A failure is posted to failure; success rebuilds the overview.
        launch { feedbackAnswerSender.sendFeedbackAnswer(request, meeting.roomId).fold(::handleApprovalError) { reloadMeeting() } }
    }

    /**
     * Only rows that wrap an AgendaItem can match. A missing id makes indexOfFirst return -1,
     * which becomes null. Example: with an approval row present, the first agenda item sits at
     * index 2.
     */
    private fun List<Any>.findItemPosition(agendaItemId: String): Int? =
        indexOfFirst { ((it as? DataListItem)?.data as? AgendaItem)?.id == agendaItemId }.takeIf { it >= 0 }

    class AgendaState {
        val isExpanded = MutableStateFlow(false)
    }

    /** The rows the overview shows; set from the io dispatcher, so posted. */
    private class MeetingItemsState {
        val items = MutableLiveData<List<ItemComparator>>()

        val isEmpty = MutableStateFlow(true)

        /**
         * Rows that are not ItemComparator are dropped from the posted list, but isEmpty is taken
         * from the unfiltered list. Because isEmpty is a StateFlow, it can be set directly from
         * the io dispatcher.
         */
        fun setItems(list: List<Any>) {
            items.postValue(list.filterIsInstance<ItemComparator>())
            isEmpty.value = list.isEmpty()
        }
    }

    /** The ids of the expanded rows. */
    private class MeetingItemRequests {
        private val expanded = mutableSetOf<String>()

        fun isExpanded(id: String) = id in expanded

        fun toggle(id: String) {
            // remove returns false when the id was absent, and only then is it added.
            if (!expanded.remove(id)) expanded.add(id)
        }
    }

    /** The preparedness view: its expandable chevron row. */
    private class BuildItemLoadingProgressSignal {
        /**
         * Always a single row; tapping it toggles the meeting's id and rebuilds the list.
         */
        fun build(meeting: Meeting, requests: MeetingItemRequests, expand: (String) -> Unit): List<Any> =
            listOf(
                ExpandableChevronItem(requests.isExpanded(meeting.id)) { expand(meeting.id) }
                    .withData(R.layout.item_meeting_overview_preparedness_chevron),
            )
    }

    /** Keeps the tasks attached to the meeting being imported; the user and settings are not read. */
    private class TaskImporter {
        /**
         * Returns the tasks whose attachedToMeeting equals meetingId, or an empty list when
         * attachToAgenda is false.
         */
        fun importTasks(
            meetingId: String,
            tasks: List<AttachedTaskModel>,
            user: String?,
            settings: Map<String, Any?>,
            accessKey: String,
            attachToAgenda: Boolean,
        ): List<AttachedTaskModel> = if (attachToAgenda) tasks.filter { it.attachedToMeeting == meetingId } else emptyList()
    }

    /** Hands the view its one-off actions, each to one collector. */
    private class ActionDispatcher {
        private val channel = Channel<WelroZoAction>(Channel.BUFFERED)

        val actions: Flow<WelroZoAction> = channel.receiveAsFlow()

        fun dispatch(action: WelroZoAction) {
            // trySend does not suspend, so plain callbacks such as the feedback delegate can
            // dispatch actions.
            channel.trySend(action)
        }
    }
}

private typealias LiveEvent<T> = EventLiveData<T>
