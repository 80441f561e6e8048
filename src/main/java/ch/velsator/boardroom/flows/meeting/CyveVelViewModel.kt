package ch.velsator.boardroom.flows.meeting

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.LiveData
import app.agenda.Meeting
import app.agenda.Member
import app.analytics.AnalyticsContext
import app.analytics.EventTracker
import app.core.base.BaseViewModel
import app.feedback2.FeedbackVisibilityChecker
import app.main.RoomMemberIdentity
import app.meeting.navigation.MeetingState
import app.meeting.navigation.MeetingStateMapper
import app.meeting.schedule.MeetingDataSource
import app.meeting.schedule.MeetingJoinWatcher
import app.preferences.PreferenceRepository
import app.schedulers.SchedulerProvider
import app.state.Once
import app.state2.FlowStateStore
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import melrivik.ItemPresenter
import melrivik.OwnMemberChecker
import melrivik.PresentationModeFlows
import melrivik.PresentationModeViewModel
import org.threeten.bp.ZonedDateTime
import ui.banner.BannerData
import videocall.jitsi.PresentationAvailabilityChecker

/**
 * The meeting screen's state: the meeting, which part of it is shown (flowState), the toolbar,
 * the comments drawer and the presentation mode, whose controls act through this model.
 */
class CyveVelViewModel(
    private val meetingRepository: MeetingDataSource,
    val presentationModeManager: PresentationModeViewModel,
    val presentationModeAvailability: OwnMemberChecker,
    val videoCallAvailability: PresentationAvailabilityChecker,
    private val flowStateStore: FlowStateStore,
    val analyticsContext: AnalyticsContext,
    val analytics: EventTracker,
    internal val meetingJoinWatcher: MeetingJoinWatcher,
    val ownRoomMember: RoomMemberIdentity,
    val resources: Resources,
    private val preferences: PreferenceRepository,
    private val feedbackVisibility: FeedbackVisibilityChecker,
    private val presentationModeFlows: PresentationModeFlows,
    dispatchers: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchers), ItemPresenter {

    val meetingId: String = checkNotNull(savedStateHandle.get<String>(MEETING_ID_KEY)) { "No meeting id" }

    val meetingLiveData = MediatorLiveData<Meeting>()

    /**
     * The part of the meeting shown: restored from the last visit of the same meeting.
     */
    val flowState = MutableLiveData<CyveVelState>(flowStateStore.getCyveVelState(meetingId))

    val meetingName = MutableLiveData<String?>()

    /** True until the meeting has loaded. */
    val isLoading: LiveData<Boolean> = MediatorLiveData(true).apply { addSource(meetingLiveData) { value = false } }

    /**
     * The room's header colour and the colour of the toolbar's content, as colour strings.
     */
    val toolbarColor = MutableLiveData<Pair<String, String>>()

    /**
     * The banner shown above the meeting; null hides it.
     */
    val selectedFileState = MutableStateFlow<BannerData?>(null)

    val commentsState = MutableLiveData<CommentsState>()

    val isAgendaExpanded = MutableLiveData<Boolean>()

    val commandChannel = Channel<Command>(Channel.BUFFERED)

    private val eventChannel = Channel<MeetingEvent>(Channel.BUFFERED)
    @get:JvmName("meetingEvents")
    val events: Flow<MeetingEvent> = eventChannel.receiveAsFlow()

    /**
     * True when the meeting's feedback is to be asked for before the meeting is closed.
     */
    val feedbackTrigger = MutableStateFlow(false)

    /** A comment the file viewer started, handed on to the comments screen. */
    val commentEventLiveData = MutableLiveData<Once<ch.velsator.boardroom.feature.comments.CommentsViewModel.AddCommentParams>>()

    /** The comment thread the file viewer asks the comments screen to scroll to. */
    val commentScrollActionLiveData = MutableLiveData<ch.velsator.boardroom.feature.comments.entity.CommentsScrollAction>()

    val commentsAvailable: Flow<Boolean> = meetingLiveData.asFlow().map { it.commentsEnabled }.distinctUntilChanged()

    val presentationActive: Flow<Boolean> = presentationModeFlows.activeCyveVel

    /** The overview's toolbar: its close button and the list's overlay while a presentation runs, its comments button while comments are on. */
    val inTabletButton: Flow<Boolean> get() = presentationActive

    val inTabletSubtitle: Flow<Boolean> get() = commentsAvailable

    val inTabletTitle: Flow<Boolean> get() = presentationActive

    /**
     * Empty while the own member takes no part in the meeting, Loading while the presentation
     * connects, Joined while it runs and Waiting otherwise.
     */
    val presentationState: StateFlow<CyveVelViewState> = combine(
        CombinedStateFlow(meetingLiveData.asFlow(), this),
        presentationModeManager.combinedStateFlow
    ) { (meeting, isVideoCallAvailable, isInvolved), state ->
        when {
            !isInvolved -> CyveVelViewState.Empty
            state is PresentationModeState.Starting -> CyveVelViewState.Loading
            state is PresentationModeState.Active -> CyveVelViewState.Joined(
                presentationState = MeetingStateMapper.resolveState(state.presentation, state.isPresentingElsewhere),
                currentAgendaItemId = state.presentation?.agendaItemId,
                currentDocumentId = state.presentation?.documentId,
                presenter = meeting.membersList.firstOrNull { it.memberId == state.presentation?.presenterId },
                isVideoCallAvailable = isVideoCallAvailable,
                isItemAvailable = meeting.agendaItems.any { it.id == state.presentation?.agendaItemId }
            )
            else -> CyveVelViewState.Waiting
        }
    }.stateIn(this, SharingStarted.Eagerly, CyveVelViewState.Loading)

    val presenter: Flow<Member?> = presentationState.map { (it as? CyveVelViewState.Joined)?.presenter }

    val messages: Flow<Once<Failure>> = getEvents()

    /**
     * True once the meeting has ended while its presentation still runs.
     */
    val meetingEndReminderPolicy: (Meeting) -> Flow<Boolean> = { meeting ->
        combine(meetingJoinWatcher.watchJoinState(meeting), presentationActive) { isRunning, isPresenting ->
            isPresenting && !isRunning && !meeting.endDate.isAfter(ZonedDateTime.now())
        }
    }

    private var joinWatch: Job? = null

    init {
        analytics.track(EventTracker.Event.OpenedEvent(meetingId))
        launch { MeetingLiveDataCollector(this@CyveVelViewModel, meetingRepository.observeMeeting(meetingId))(this) }
        launch { meetingRepository.recordMeetingAccess(meetingId) }
        launch { flowState.asFlow().collect(CyveVelStateCollector(this@CyveVelViewModel)) }
        launch {
            meetingLiveData.asFlow().flatMapLatest { it.itemFlow(this@CyveVelViewModel) }
                .collect(SelectedFileResolver(this@CyveVelViewModel))
        }
        launch {
            presentationModeManager.errorFlow.collect { eventChannel.send(MeetingEvent.ShowFailure(it.failure)) }
        }
    }

    fun setCyveVelState(state: CyveVelState) {
        flowState.value = state
        flowStateStore.saveCyveVelState(meetingId, state, (state as? CyveVelState.FileView)?.currentPage)
    }

    /**
     * Shows the agenda item to the attendees while this device presents.
     */
    fun openAgendaItem(agendaItemId: String) {
        if ((presentationState.value as? CyveVelViewState.Joined)?.presentationState == MeetingState.PRESENTING) {
            presentationModeManager.notifyPresentation(agendaItemId = agendaItemId)
        }
    }

    fun onBackPressed() {
        eventChannel.trySend(MeetingEvent.ConfirmLeave)
    }

    fun onMeetingClosed() {
        presentationModeManager.cancelPresentation()
    }

    /**
     * Checks whether the feedback is to be asked for, and starts the presentation of a running
     * meeting once the own member is known.
     */
    fun onOwnRoomMemberLoaded(memberId: String?) {
        val meeting = meetingLiveData.value ?: return
        launch { feedbackTrigger.value = feedbackVisibility.shouldShowFeedback(meeting) }
        joinWatch?.cancel()
        if (memberId == null) return
        joinWatch = launch {
            meetingJoinWatcher.watchJoinState(meeting).collect { InitialPresentationTrigger(this@CyveVelViewModel).invoke(it) }
        }
    }

    /**
     * The banner offered when the meeting has ended during its presentation: leave the meeting
     * or dismiss the banner.
     */
    fun resolveSelectedFile(meeting: Meeting): BannerData = BannerConfigurator(this)(BannerData())

    suspend fun triggerInitialPresentationEvent(enabled: Boolean) {
        if (enabled) join()
    }

    override suspend fun loadState(): CyveVelViewState = presentationState.first()

    override fun onActionClicked() = start()

    /**
     * Asks to present on this device once joined (the header's action while nobody presents, the play button while
     * another member does); joins the meeting's presentation before.
     */
    override fun start() {
        if (presentationState.value is CyveVelViewState.Joined) presentationModeManager.activatePresentationService() else join()
    }

    private fun join() {
        val meeting = meetingLiveData.value ?: return
        analytics.track(EventTracker.Event.JoinMeetingEvent(meetingId))
        launch { presentationModeManager.runPresentation(meeting) }
    }

    override fun pause() {
        analytics.track(EventTracker.Event.PausePresentationEvent(meetingId))
        presentationModeManager.pausePresentation()
    }

    override fun resume() {
        analytics.track(EventTracker.Event.ResumePresentationEvent(meetingId))
        presentationModeManager.unpausePresentation()
    }

    override fun showNext() = showAgendaItemAt(1)

    override fun showPrevious() = showAgendaItemAt(-1)

    /**
     * Opens the agenda item [step] places from the one shown; nothing happens past either end.
     */
    private fun showAgendaItemAt(step: Int) {
        val items = meetingLiveData.value?.agendaItems ?: return
        val current = (flowState.value as? CyveVelState.AgendaItemView)?.id
        val index = items.indexOfFirst { it.id == current }
        items.getOrNull(if (index < 0) 0 else index + step)?.let {
            eventChannel.trySend(MeetingEvent.OpenAgendaItem(it.id))
        }
    }

    sealed class CyveVelState {
        data class WelroZo(val highlightAgendaItemId: String? = null) : CyveVelState()

        data class MeetingInvitation(val id: String) : CyveVelState()

        data class AgendaItemView(val id: String) : CyveVelState()

        data class FileView(val documentId: String, val currentPage: Int? = null) : CyveVelState()

        object MeetingPreparednessItemView : CyveVelState()
    }

    sealed class CommentsState {
        data class ShowMessage(val agendaItemId: String) : CommentsState()

        object Dismiss : CommentsState()
    }

    sealed class Command {
        data class Navigate(val route: String) : Command()

        object Close : Command()
    }

    sealed class MeetingEvent {
        data class JoinVideoCall(val meetingId: String) : MeetingEvent()

        object OpenAgenda : MeetingEvent()

        data class OpenAgendaItem(val agendaItemId: String) : MeetingEvent()

        data class OpenDocument(val documentId: String, val page: Int? = null) : MeetingEvent()

        object OpenWelroZo : MeetingEvent()

        object ConfirmLeave : MeetingEvent()

        object OpenSettings : MeetingEvent()

        data class ShowMessage(val title: String, val message: String) : MeetingEvent()

        data class ShowFailure(val error: Failure) : MeetingEvent()

        object ParallelVoteRunning : MeetingEvent()

        object OpenComments : MeetingEvent()
    }

    private companion object {
        const val MEETING_ID_KEY = "selectedMeetingId"
    }
}
