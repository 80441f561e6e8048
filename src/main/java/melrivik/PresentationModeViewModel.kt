/*
 * Runs a live presentation session for one meeting. runPresentation fetches a websocket token,
 * opens an event stream through the EventListener and turns each incoming PresentationModeEvent
 * into updates of private MutableStateFlows for state, attendees, pause and reconnect status.
 * combinedStateFlow merges those flows into one state for observers, timerStateFlow turns timer
 * events into labels, and errors travel through a buffered channel exposed as errorFlow.
 * runPresentation returns early unless the state is Idle. The run's scope is stored so that
 * cancelPresentation or an internal failure can cancel it, after which the flows go back to Idle.
 */
package melrivik

import app.agenda.Meeting
import app.keys.ignore
import app.main.RoomMemberIdentity
import app.network.auth.FailureMapper
import app.schedulers.SchedulerProvider
import app.socket.EventListener
import app.state.Either
import ch.velsator.boardroom.core.exception.Failure
import presentation.Presentation
import presentation.PresentationAttendee
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.MemberStateEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.PauseEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.PresenceStateUpdateEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.PresentationStatusEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.PresentationStatusEvent.Status.ONGOING
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.ReconnectingEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.ResetEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.ResumeEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.StartEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.StopEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent.TimerUpdateEvent
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState.Active
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState.Idle
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState.Starting
import presentation.toConnectionData
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.*
import timber.log.Timber

/**
 * Acts as its own CoroutineScope, so the shared combinedStateFlow is collected in this scope
 * rather than by its subscribers.
 */
class PresentationModeViewModel(
    private val getWebsocketToken: WebSocketTokenFetcher,
    private val ownRoomMember: RoomMemberIdentity,
    private val presentationModeService: EventListener,
    private val apiErrorHandler: FailureMapper,
    private val timerDelegate: TimerLabelFormatter,
    dispatchers: SchedulerProvider
) : CoroutineScope {

    /**
     * Holds the coroutineScope of the current run, so methods outside that run can cancel it; it
     * is never cleared after the run ends.
     */
    private var presentationJob: CoroutineScope? = null
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel this scope or the sharing
     * coroutine started by shareIn.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.computationScheduler
    /**
     * Remembers the last presentation id and the meeting it came from, so notifyPresentation can
     * address it; it survives resets and is dropped only when a different meeting is run.
     */
    private var currentPresentation: PresentationInfo = PresentationInfo.EMPTY

    /**
     * Raw session state; attendees, pause and busy flags are merged into it only in
     * combinedStateFlow.
     */
    val stateFlow = MutableStateFlow<PresentationModeState>(Idle)
    private val attendeesFlow = MutableStateFlow<List<PresentationAttendee>>(emptyList())
    private val pausedFlow = MutableStateFlow(false)
    private val busyFlow = MutableStateFlow(false)
    /**
     * Example: Active(presentation=P), attendees A, paused true, busy false yields
     * Active(attendees=A, presentation=P with isPaused=true, isPresentingElsewhere=false). Lazily
     * with replay 1 starts on the first subscriber, then keeps running and hands the latest value
     * to later subscribers.
     */
    val combinedStateFlow = combine(
        combine(stateFlow, attendeesFlow) { state, attendees ->
            when (state) {
                is Active -> state.copy(attendees = attendees)
                else -> state
            }
        }.onEach { state ->
            if (pausedFlow.value && ((state !is Active) || (state.presentation == null))) {
                // Clearing pause when there is no active presentation makes the outer combine emit
                // again with paused=false. This only runs when stateFlow or attendeesFlow emits,
                // so a pause set with no presentation lasts until one of them changes.
                pausedFlow.value = false
            }
        },
        pausedFlow,
        busyFlow
    ) { state, paused, busy ->
        when (state) {
            is Active -> state.copy(
                presentation = state.presentation?.copy(
                    isPaused = paused,
                ),
                isPresentingElsewhere = busy,
            )
            else -> state
        }
    }.distinctUntilChanged()
        .shareIn(this, SharingStarted.Lazily, 1)

    /**
     * Stays null until the first timer event, so timerStateFlow emits nothing before then.
     */
    private val timerUpdateFlow = MutableStateFlow<TimerUpdateEvent?>(null)
    /**
     * Emits a new label whenever either the latest timer update or the session state changes;
     * updates whose currentItemId is "scraps" are dropped before they reach the formatter.
     */
    val timerStateFlow = combine(
        timerUpdateFlow.filterNotNull().filter { it.currentItemId != "scraps" },
        stateFlow
    ) { timerUpdate, state -> timerDelegate.buildTimerLabel(timerUpdate, state) }

    /**
     * receiveAsFlow hands each error to only one collector. send suspends only once the buffer is
     * full.
     */
    private val errorChannel = Channel<PresentationError>(Channel.BUFFERED)
    val errorFlow = errorChannel.receiveAsFlow()

    sealed class PresentationError(val failure: Failure) {
        class GeneralErrorEffect(
            failure: Failure = Failure.GeneralApiError(),
        ) : PresentationError(failure)

        class FailureEffect(
            failure: Failure
        ) : PresentationError(failure)
    }

    suspend fun runPresentation(meeting: Meeting) {
        // A second call while Starting or Active does nothing.
        if (stateFlow.value != Idle) return
        // Keeps the stored presentation id only when the same meeting is run again.
        if (currentPresentation.ownerId != meeting.id){
            currentPresentation = PresentationInfo.EMPTY
        }
        // The inner catch of CancellationException must come before the Exception catch; in the
        // other order a cancelled run would be reported to the user as an error.
        try {
            coroutineScope {
                // Exposes this scope so that cancelPresentation, fetchWebsocketToken,
                // stopPresentation and the memberId check can end the whole run.
                presentationJob = this
                stateFlow.value = Starting
                try {
                    val token = fetchWebsocketToken()
                    startPresentation(token, meeting, false)
                } catch (exception: CancellationException) {
                    stateFlow.value = Idle
                } catch (exception: Exception) {
                    Timber.e(exception, "Exception during Presentation Mode")
                    // Clears the state before the error is queued, so observers see Idle by the
                    // time errorFlow delivers it.
                    resetStateInternal()
                    errorChannel.send(PresentationError.GeneralErrorEffect(apiErrorHandler.toFailure(exception)))
                }
            }
        } catch (exception: CancellationException) {
            // Cancelling the presentation scope ends the run without rethrowing
            resetStateInternal()
        }
    }

    fun endPresentationService() {
        presentationModeService.onReconnect()
    }

    /**
     * The service is notified before the run's scope is cancelled; cancellation then surfaces in
     * runPresentation, which returns the state to Idle.
     */
    fun cancelPresentation() {
        presentationModeService.onConnect()
        presentationJob?.cancel()
    }

    suspend fun sendFailure(failure: Failure) {
        errorChannel.send(PresentationError.FailureEffect(failure))
    }

    fun pausePresentation() {
        pausedFlow.value = true
    }

    fun unpausePresentation() {
        pausedFlow.value = false
    }

    fun activatePresentationService() {
        presentationModeService.onDisconnect()
    }

    /**
     * Any argument left null is passed as null. The id is the stored agendaItemId, or null when
     * nothing has been stored for this meeting.
     */
    fun notifyPresentation(agendaItemId: String? = null, page: Int? = null, documentId: String? = null) {
        presentationModeService.onEvent(agendaItemId, page, documentId, currentPresentation.presentationId)
    }

    /**
     * The token from fetchWebsocketToken arrives here as presenterId. If the member id is missing,
     * the error is sent and the run is cancelled, and the member id becomes an empty string, so no
     * attendee is marked as self.
     */
    private suspend fun startPresentation(presenterId: String, meeting: Meeting, isPresentingElsewhere: Boolean) {
        val memberId = ownRoomMember.getMemberId(meeting.roomId) ?: run {
            Timber.e("Unable to get memberId while entering Presentation Mode $presentationJob")
            errorChannel.send(PresentationError.GeneralErrorEffect())
            presentationJob?.cancel()
            ""
        }
        val connectionData = meeting.toConnectionData(memberId)

        // Collection ends normally at the first ResumeEvent, and runPresentation then returns
        // without resetting the state. catch only handles failures from the upstream flow; an
        // exception thrown inside collect goes to runPresentation's handlers.
        presentationModeService.onRequest(presenterId, connectionData)
            .takeWhile { it !is ResumeEvent }
            .catch {
                resetStateInternal()
            }
            .collect { event ->
                when (event) {
                    // StopEvent fills attendees only if none are known yet, then shows an Active
                    // state with no presentation.
                    StopEvent -> {
                        initAttendees(meeting, memberId)
                        stateFlow.value = Active()
                    }
                    ResetEvent -> errorChannel.send(PresentationError.GeneralErrorEffect())
                    PauseEvent -> errorChannel.send(PresentationError.GeneralErrorEffect(failure = Failure.NetworkConnection()))
                    // Example: in the first stream a StartEvent opens a nested stream with a fresh
                    // token and isPresentingElsewhere=true; a StartEvent in that nested stream
                    // reports an error and cancels the run. The outer collect stays suspended
                    // until the nested one ends.
                    StartEvent -> stopPresentation(meeting, isPresentingElsewhere)
                    is PresentationStatusEvent -> {
                        // The whole Active value is replaced, but attendees are not lost, because
                        // combinedStateFlow re-applies them from attendeesFlow.
                        stateFlow.value = Active(
                            presentation = event.toActivePresentation()
                        )
                        storePresentation(event, meeting.id)
                        clearPausedOnStatus(event)
                        updateAttendeeStatus(event.memberId, event.status, event.isPresentingOnCurrentDevice)
                    }
                    is MemberStateEvent -> attendeesFlow.value = buildAttendeeList(event.attendees, meeting, memberId)
                    is PresenceStateUpdateEvent -> applyAttendeeUpdate(event)
                    is ReconnectingEvent -> handleLoadingState(event)
                    is TimerUpdateEvent -> timerUpdateFlow.value = event
                    else -> ignore()
                }
            }
    }

    /**
     * Presenting from this device clears a pause set earlier.
     */
    private fun clearPausedOnStatus(event: PresentationStatusEvent) {
        if (pausedFlow.value && event.isPresentingOnCurrentDevice) {
            pausedFlow.value = false
        }
    }

    /**
     * Any status other than ONGOING gives a null presentation, which also clears the pause flag in
     * combinedStateFlow.
     */
    private fun PresentationStatusEvent.toActivePresentation(): Presentation? {
        return if (status == ONGOING) {
            Presentation(
                presenterId = memberId,
                agendaItemId = agendaItemId,
                documentId = documentId,
                page = page,
                isPresentingOnCurrentDevice = isPresentingOnCurrentDevice,
            )
        } else {
            null
        }
    }

    /**
     * Every meeting member starts with default presence values; only the member whose id matches
     * memberId is marked as self.
     */
    private fun initAttendees(meeting: Meeting, memberId: String) {
        if (attendeesFlow.value.isEmpty()) {
            attendeesFlow.value = meeting.membersList.map {
                PresentationAttendee(
                    member = it,
                    isSelf = memberId == it.memberId
                )
            }
        }
    }

    private suspend fun stopPresentation(meeting: Meeting, isPresentingElsewhere: Boolean) {
        if (isPresentingElsewhere) {
            errorChannel.send(PresentationError.GeneralErrorEffect())
            presentationJob?.cancel()
        } else {
            resumePresentation(meeting)
        }
    }

    /**
     * Opens a nested event stream with a new token, flagged so that a further StartEvent ends the
     * run instead of nesting again.
     */
    private suspend fun resumePresentation(meeting: Meeting) {
        val token = fetchWebsocketToken()
        startPresentation(token, meeting, true)
    }

    /**
     * A status event without agendaItemId leaves the stored presentation unchanged.
     */
    private fun storePresentation(event: PresentationModeEvent.PresentationStatusEvent, meetingId: String) {
        event.agendaItemId?.let {
            currentPresentation = PresentationInfo(
                presentationId = event.agendaItemId,
                ownerId = meetingId,
            )
        }
    }

    /**
     * The result follows the meeting's member list. Event entries whose id matches no member are
     * dropped, and members missing from the event get default values.
     */
    private fun buildAttendeeList(
        attendees: List<MemberStateEvent.PresentationMemberData>,
        meeting: Meeting,
        memberId: String
    ): List<PresentationAttendee> {
        // Reads the current presentation from stateFlow, so this flag reflects the last
        // PresentationStatusEvent handled before this member update.
        val isPresentingOnCurrentDevice = (stateFlow.value as? Active)?.presentation?.isPresentingOnCurrentDevice ?: false
        return meeting.membersList.map { member ->
            val presentationAttendee = attendees.firstOrNull { it.id == member.memberId }
            val isSelf = member.memberId == memberId
            if (presentationAttendee != null) {
                PresentationAttendee(
                    member = member,
                    connectedDevices = presentationAttendee.connectedDevices,
                    isPresenting = presentationAttendee.isPresenting,
                    isPresentingOnCurrentDevice = isPresentingOnCurrentDevice && isSelf,
                    isSelf = isSelf
                )
            } else {
                PresentationAttendee(
                    member = member,
                    isSelf = isSelf
                )
            }
        }
    }

    /**
     * Only the attendee whose memberId equals the event id changes. Its connectedDevices gains the
     * event's device when it is online and loses it otherwise; an unknown id leaves the list
     * unchanged.
     */
    private fun applyAttendeeUpdate(event: PresenceStateUpdateEvent) {
        attendeesFlow.value = attendeesFlow.value.map { attendee ->
            if (attendee.member.memberId == event.id) {
                attendee.copy(
                    connectedDevices = if (event.isOnline) {
                        attendee.connectedDevices + event.device
                    } else {
                        attendee.connectedDevices - event.device
                    }
                )
            } else {
                attendee
            }
        }
    }

    /**
     * Every attendee is rewritten. When the status is not ONGOING, all isPresenting flags become
     * false; otherwise only the attendee matching memberId is marked presenting.
     */
    private fun updateAttendeeStatus(memberId: String?, status: PresentationStatusEvent.Status?, isPresentingOnCurrentDevice: Boolean) {
        attendeesFlow.value = attendeesFlow.value.map { attendee ->
            attendee.copy(
                isPresenting = attendee.member.memberId == memberId && status == ONGOING,
                isPresentingOnCurrentDevice = isPresentingOnCurrentDevice && attendee.isSelf
            )
        }
    }

    /**
     * Emptying attendees lets initAttendees rebuild the list on the next run. The timer update and
     * currentPresentation are left as they are.
     */
    private fun resetStateInternal() {
        stateFlow.value = Idle
        pausedFlow.value = false
        busyFlow.value = false
        attendeesFlow.value = emptyList()
    }

    /**
     * On failure the error is sent first and the run's scope is cancelled; the empty string
     * returned here is passed on to startPresentation.
     */
    private suspend fun fetchWebsocketToken(): String {
        return when (val websocketTokenResult = getWebsocketToken.fetchWebSocketToken()) {
            is Either.Success -> websocketTokenResult.successValue
            is Either.Failure -> {
                errorChannel.send(PresentationError.GeneralErrorEffect(websocketTokenResult.failureValue))
                presentationJob?.cancel()
                ""
            }
        }
    }

    /**
     * Busy shows up as isPresentingElsewhere in combinedStateFlow while reconnecting. A failed
     * reconnect clears it and reports a network failure.
     */
    private suspend fun handleLoadingState(event: ReconnectingEvent) {
        when (event.state) {
            ReconnectingEvent.ReconnectingState.ONGOING -> busyFlow.value = true
            ReconnectingEvent.ReconnectingState.SUCCESS -> busyFlow.value = false
            ReconnectingEvent.ReconnectingState.FAILED -> {
                busyFlow.value = false
                errorChannel.send(PresentationError.GeneralErrorEffect(Failure.NetworkConnection()))
            }
        }
    }

    /**
     * EMPTY holds two nulls and serves as the state with no presentation.
     */
    private class PresentationInfo(
        val presentationId: String?,
        val ownerId: String?
    ) {
        companion object {
            val EMPTY = PresentationInfo(null, null)
        }
    }

    companion object
}
