/*
 * Immutable value grouping a room, a mode, item identifiers, a selected state and remarks.
 */
package app.changestate

import ch.velsator.boardroom.feature.mirira.MiriRaMode

/**
 * Only attachedItemId and agendaItemId may be null; the other fields are always set.
 */
data class ChangeState(
    val roomId: String,
    val mode: MiriRaMode,
    val itemId: String,
    val attachedItemId: String?,
    val agendaItemId: String?,
    val selectedState: String,
    val remarks: String,
)
