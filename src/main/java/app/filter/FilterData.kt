/*
 * One filter row: a resource or string label, an optional member or group, its state and a click
 * handler.
 */
package app.filter

import app.agenda.Group
import app.agenda.Member

data class FilterData(
    val itemId: String,
    val filterRes: Int? = null,
    val filterString: String? = null,
    val member: Member? = null,
    val isOwnMember: Boolean,
    val group: Group? = null,
    val state: ItemState,
    val onClick: () -> Unit
)
