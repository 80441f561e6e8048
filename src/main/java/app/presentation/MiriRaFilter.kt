package app.presentation

/**
 * taskFilters defaults to null, which stays distinct from an empty set.
 */
data class MiriRaFilter(
    val statusFilters: Set<*>,
    val groupFilters: Set<*>,
    val assigneeFilters: Set<*>,
    val meetingFilters: Set<*>,
    val taskFilters: Set<*>? = null
)
