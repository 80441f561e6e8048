/*
 * Holds an item's optional assignee details.
 */
package app.calsavo

import ch.velsator.boardroom.sync.api.models.AssigneeType

data class Assignee(
    val hasAssignee: Boolean,
    val type: AssigneeType? = null,
    val assigneeName: String? = null,
    val userId: String? = null,
    val initials: String? = null
) {
    /**
     * True only for the Internal type with both userId and initials set; it is not part of equals
     * or copy.
     */
    val isInternal = type == AssigneeType.Internal && userId != null && initials != null
}
