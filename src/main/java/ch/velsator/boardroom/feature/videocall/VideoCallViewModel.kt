/*
 * Turns two sources into one stream of call events for the screen: the fetched call options become
 * a join or finish event, and each active presentation-mode state becomes a leave event.
 */
package ch.velsator.boardroom.feature.videocall

import androidx.lifecycle.SavedStateHandle
import app.core.base.BaseViewModel
import app.flow.createFlow
import videocall.jitsi.VideoCallOptionsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import melrivik.PresentationModeViewModel
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState
import app.state.Either

class VideoCallViewModel(
    private val melriVikManager: PresentationModeViewModel,
    private val getVideoCallOption: VideoCallOptionsProvider,
    private val stateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read from the saved state on every access, so it is null when no "meetingId" entry was
     * stored.
     */
    private val meetingId
        get() = stateHandle.get<String>("meetingId")

    /**
     * merge emits from both flows as values arrive, so a Leave can come before or after the
     * JoinCall.
     */
    val state: Flow<CallEvent> = merge(
        createOptionsFlow(),
        createMelriVikFlow()
    )

    // Leaves the call once presenter mode becomes active.
    private fun createMelriVikFlow() = melriVikManager
        .stateFlow
        .filter { it is PresentationModeState.Active }
        .map { CallEvent.Leave }

    private fun createOptionsFlow() = createFlow {
        getVideoCallOption.fetchOptions(meetingId)
    }.map {
        when (it) {
            is Either.Success -> CallEvent.JoinCall(it.successValue)
            is Either.Failure -> {
                // The failure is passed to the presentation-mode manager as a side effect of
                // mapping, and the screen is then told to finish instead of joining.
                melriVikManager.sendFailure(it.failureValue)
                CallEvent.Finish
            }
        }
    }

}
