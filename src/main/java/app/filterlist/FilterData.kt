/*
 * Immutable row model for a filter list entry, carrying its label, optional member or group,
 * selection flags and click action.
 */
package app.filterlist

import app.agenda.Group
import app.agenda.Member

data class FilterData(
	val itemId: String,
	val filterRes: Int?,
	val filterString: String?,
	val member: Member?,
	val isOwnMember: Boolean,
	val assigneeFilterAndUnassigned: Boolean,
	val group: Group?,
	val statusColor: Int?,
	val isMeeting: Boolean,
	val isChecked: Boolean,
	val onClick: () -> Unit
)
