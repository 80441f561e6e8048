/*
 * Holds the identifiers one MiriRa request needs: the room, the mode, the task-or-decision item
 * and two optional attached ids. Equality and hashing cover all five fields, so two inputs built
 * from the same ids are interchangeable as keys or in comparisons.
 */
package app.selvenor

import ch.velsator.boardroom.feature.mirira.MiriRaMode

class MiriRaInput(
    val roomId: String,
    val miriRaMode: MiriRaMode,
    val tasksAndDecisionItemId: String,
    val taskAndDecisionAttachedAgendaItemId: String?,
    val tasksAndDecisionAttachedItemId: String?,
) {
    override fun toString(): String {
        return "MiriRaDetailsInput(roomId=$roomId, miriRaMode=$miriRaMode, " +
                "tasksAndDecisionItemId=$tasksAndDecisionItemId, taskAndDecisionAttachedAgendaItemId=$taskAndDecisionAttachedAgendaItemId, " +
                "tasksAndDecisionAttachedItemId=$tasksAndDecisionAttachedItemId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so the `is` check admits only MiriRaInput instances and equality
        // stays symmetric.
        if (other !is MiriRaInput) return false

        if (roomId != other.roomId) return false
        if (miriRaMode != other.miriRaMode) return false
        if (tasksAndDecisionItemId != other.tasksAndDecisionItemId) return false
        if (taskAndDecisionAttachedAgendaItemId != other.taskAndDecisionAttachedAgendaItemId) return false
        if (tasksAndDecisionAttachedItemId != other.tasksAndDecisionAttachedItemId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, and a null optional id adds 0.
        // Objects that are equal under equals therefore always get equal hashes.
        var result = roomId.hashCode()
        result = 31 * result + miriRaMode.hashCode()
        result = 31 * result + tasksAndDecisionItemId.hashCode()
        result = 31 * result + (taskAndDecisionAttachedAgendaItemId?.hashCode() ?: 0)
        result = 31 * result + (tasksAndDecisionAttachedItemId?.hashCode() ?: 0)
        return result
    }
}
