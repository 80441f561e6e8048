package app.viewable

import app.search.model.SearchResult

/**
 * A stored row that shows itself as a search result.
 */
interface ViewableItem {
    fun toViewItem(): SearchResult
}
