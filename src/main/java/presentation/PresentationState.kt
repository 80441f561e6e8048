/*
 * Models the session as idle, left, or joined with a presentation, attendees and a reconnect flag.
 */
package presentation

sealed class PresentationState {

    object Idle : PresentationState()

    object Left : PresentationState()

    data class Joined(
        val presentation: Presentation? = null,
        val attendees: List<PresentationAttendee> = emptyList(),
        val isReconnecting: Boolean = false,
    ) : PresentationState()

    /**
     * True only when joined, a presentation exists, and it is neither paused nor on this device.
     */
    val isPresentingElsewhere: Boolean
        get() = this is Joined && presentation != null && !presentation.isPaused && !presentation.isPresentingOnCurrentDevice
}
