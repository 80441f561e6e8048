/*
 * Derives boolean flows and a one-shot check from the presentation mode view model's state flow,
 * so callers can tell whether presentation is active, happening elsewhere, or running on this
 * device.
 */
package melrivik

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState

class PresentationModeFlows(
    private val presentationModeManager: PresentationModeViewModel,
) {

    /**
     * Unlike the two flows below, this one has no distinctUntilChanged, so it can emit the same
     * value repeatedly.
     */
    val activeCyveVel: Flow<Boolean> = presentationModeManager.stateFlow.map { it is PresentationModeState.Active }

    val activeTimerFlow: Flow<Boolean> = presentationModeManager.stateFlow
        .map {
            it.isPresentingElsewhere
        }
        .distinctUntilChanged()

    val runningTimerFlow: Flow<Boolean> = presentationModeManager.stateFlow
        .map {
            (it as? PresentationModeState.Active)?.presentation?.isPresentingOnCurrentDevice ?: false
        }
        .distinctUntilChanged()

    suspend fun isTimerRunning(): Boolean {
        // Reads only the current state, so the result is false whenever the state is inactive or
        // has no presentation.
        val state = presentationModeManager.stateFlow.first()
        return (state as? PresentationModeState.Active)?.presentation?.isPresentingOnCurrentDevice ?: false
    }
}
