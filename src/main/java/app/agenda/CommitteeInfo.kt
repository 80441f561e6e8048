/*
 * Holds a committee name with its agenda item type and an optional date.
 */
package app.agenda

import org.threeten.bp.LocalDate

data class CommitteeInfo(
		val committee: String,
		val type: AgendaItemType,
		val date: LocalDate?,
)
