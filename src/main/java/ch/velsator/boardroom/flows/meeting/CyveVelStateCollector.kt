/*
 * Collects view model states and resets the selected file state to null for every emitted state,
 * whatever its kind. onState returns the model itself.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.flow.FlowCollector

internal class CyveVelStateCollector(private val model: CyveVelViewModel) :
    FlowCollector<CyveVelViewModel.CyveVelState> {

    override suspend fun emit(value: CyveVelViewModel.CyveVelState) {
        onState(value)
    }

    suspend fun onState(state: CyveVelViewModel.CyveVelState) = model.also {
        it.selectedFileState.value = null
    }
}
