package app.auth.ui

import app.input.DebugLogEndpointSwitchEvent
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every throttled click as a fresh event
class LoginFlowCollector(private val collector: FlowCollector<DebugLogEndpointSwitchEvent>) :
    FlowCollector<DebugLogEndpointSwitchEvent> {
    /**
     * Emits a new event object for each click instead of passing the received one on.
     */
    override suspend fun emit(value: DebugLogEndpointSwitchEvent) {
        collector.emit(DebugLogEndpointSwitchEvent())
    }
}
