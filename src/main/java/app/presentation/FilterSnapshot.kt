package app.presentation

import ch.velsator.boardroom.feature.mirira.MiriRaMode

/**
 * Same filter sets as MiriRaFilter plus the mode. taskFilters may be null.
 */
data class FilterSnapshot(
    val filtersMode: MiriRaMode,
    val assigneeFilters: Set<*>,
    val groupFilters: Set<*>,
    val statusFilters: Set<*>,
    val meetingFilters: Set<*>,
    val taskFilters: Set<*>?
)
