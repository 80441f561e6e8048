/*
 * Maps the flow state posted into screen to one of three meeting screens and tracks whether a
 * video call is ongoing. Both are exposed through a read-only State flow. The init block starts a
 * collector that skips nulls and repeated values, picks the screen, and writes it through
 * updateState. Each call listener callback launches a coroutine that changes isCallOngoing through
 * the same helper. The listener is registered in init and unregistered in onCleared.
 */
package ch.velsator.boardroom.feature.meeting

import app.core.base.BaseViewModel
import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.feature.meeting.MeetingViewModel.MeetingScreen.Document
import ch.velsator.boardroom.feature.meeting.MeetingViewModel.MeetingScreen.InvitationScreen
import ch.velsator.boardroom.feature.meeting.MeetingViewModel.MeetingScreen.OverviewScreen
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CyveVelState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import videocall.jitsi.ScreenView

@HiltViewModel
class MeetingViewModel @Inject constructor(
    private val joinVideoCallListener: ScreenView,
    dispatchersProvider: SchedulerProvider,
) : BaseViewModel(dispatchersProvider) {
    /**
     * Callers write to this flow; its initial null is dropped by filterNotNull, so the state stays
     * on OverviewScreen until a real value is posted.
     */
    val screen = MutableStateFlow<CyveVelState?>(null)

    private val mutableState = MutableStateFlow(State(OverviewScreen))
    val state = mutableState.asStateFlow()

    init {
        launch {
            // distinctUntilChanged drops a state equal to the previous one, so posting the same
            // value twice changes the screen only once.
            screen
                .filterNotNull()
                .distinctUntilChanged()
                .collect { flowState ->
                    val newScreen = when (flowState) {
                        is CyveVelState.AgendaItemView,
                        is CyveVelState.WelroZo,
                        CyveVelState.MeetingPreparednessItemView -> OverviewScreen
                        is CyveVelState.FileView -> Document(flowState.documentId)
                        is CyveVelState.MeetingInvitation -> InvitationScreen
                    }

                    // For example, FileView with documentId "d1" becomes Document("d1"), while
                    // AgendaItemView, WelroZo and MeetingPreparednessItemView all map to
                    // OverviewScreen.
                    setScreen(newScreen)
                }
        }

        // Join and hang-up change only isCallOngoing and keep the current screen; they arrive from
        // the listener, so each one launches its own coroutine to run the suspending update.
        joinVideoCallListener.register(
            onJoin = {
                launch {
                    updateState { state -> state.copy(isCallOngoing = true) }
                }
            },
            onHangUp = {
                launch {
                    updateState { state -> state.copy(isCallOngoing = false) }
                }
            }
        )
    }

    private suspend fun setScreen(newScreen: MeetingScreen) {
        updateState { state -> state.copy(screen = newScreen) }
    }

    private suspend fun updateState(update: (State) -> State) {
        // The update is applied to state.value as read at call time, so each change starts from
        // the latest emitted State.
        mutableState.emit(update(state.value))
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering here stops the join and hang-up callbacks from launching updates after the
        // view model is cleared.
        joinVideoCallListener.unregister()
    }

    /**
     * isCallOngoing defaults to false, so a new State reports no call until onJoin fires.
     */
    data class State(val screen: MeetingScreen,
                     val isCallOngoing: Boolean = false)

    sealed class MeetingScreen {
        object OverviewScreen: MeetingScreen()
        object InvitationScreen: MeetingScreen()
        data class Document(val documentId: String): MeetingScreen()
    }
}
