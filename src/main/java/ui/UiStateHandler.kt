package ui

import app.state2.FlowStateStore

/**
 * The debug tools' hold on the screen state that the app stores to reopen where the user left
 * (FlowStateStore, per endpoint).
 */
class UiStateHandler(private val flowStateStore: FlowStateStore) {

    /** Forgets every stored screen state: the next start opens on the defaults. */
    fun clearUiState() = flowStateStore.clearAll()

    /** Sets the stored main flow back to its default (Meetings), dropping the library's state. */
    fun resetUiState() = flowStateStore.saveMainFlow(null)
}
