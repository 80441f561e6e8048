/*
 * Pairs a member with their devices and presenting flags and derives whether they are active.
 */
package presentation

import app.agenda.Member

data class PresentationAttendee(
    val member: Member,
    val connectedDevices: Set<String> = emptySet(),
    val isPresenting: Boolean = false,
    val isPresentingOnCurrentDevice: Boolean = false,
    val isSelf: Boolean = false,
) {

    /**
     * Active with any connected device, when it is self, or while presenting.
     */
    val isActive: Boolean
        get() = connectedDevices.isNotEmpty() || isSelf || isPresenting
}
