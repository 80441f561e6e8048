package app.emptystate

import javax.inject.Inject

/**
 * Decides whether an empty comment list gets its prompt row. Nothing turns the prompt off, so an
 * empty list always shows it.
 */
class EmptyStateController @Inject constructor() {

    fun shouldShowEmptyState(): Boolean = true
}
