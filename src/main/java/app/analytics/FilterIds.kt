/*
 * Turns a library filter into its analytics string.
 */
package app.analytics

import ch.velsator.boardroom.feature.library.filters.CyveVio.FilterCriteria

/**
 * The filter_id that library filter events send for each filter.
 */
object FilterIds {
    /**
     * No else branch: adding a FilterCriteria case breaks compilation until it gets an id here.
     */
    fun idOf(filter: FilterCriteria): String = when (filter) {
        FilterCriteria.All -> "all"
        FilterCriteria.Favorites -> "favorites"
        FilterCriteria.MyDocuments -> "my_documents"
        FilterCriteria.RecentlyAdded -> "recently_added"
        FilterCriteria.RecentlyView -> "recently_viewed"
        FilterCriteria.Unread -> "unread"
    }
}
