package changestate

import ch.velsator.boardroom.feature.mirira.MiriRaMode

/**
 * The item whose status is changed, as the change-status screen receives it. An attached item id,
 * when given, names the task attached to an agenda item.
 */
data class MeetingFilterData(
    val roomId: String,
    val mode: MiriRaMode,
    val itemId: String,
    val hasEditorAccess: Boolean,
    val attachedItemId: String?,
    val attachedAgendaItemId: String?,
)
