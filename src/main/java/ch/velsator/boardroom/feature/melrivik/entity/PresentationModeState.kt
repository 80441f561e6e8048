package ch.velsator.boardroom.feature.melrivik.entity

import presentation.Presentation
import presentation.PresentationAttendee

/**
 * The state of the presentation mode: Idle until a run starts, Starting while it connects, then
 * Active, with the current presentation (null when none is ongoing) and its attendees.
 */
sealed class PresentationModeState {

    open val isPresentingElsewhere: Boolean = false

    object Idle : PresentationModeState()

    object Starting : PresentationModeState()

    data class Active(
        val presentation: Presentation? = null,
        val attendees: List<PresentationAttendee> = emptyList(),
        override val isPresentingElsewhere: Boolean = false,
    ) : PresentationModeState()
}
