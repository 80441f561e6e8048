package app.agenda

import zl.g_2

/**
 * The date may be absent; callers must handle a null date.
 */
data class CommitteeInfo(
		val committee: String,
		val type: AgendaItemType,
		val date: g_2?,
)
