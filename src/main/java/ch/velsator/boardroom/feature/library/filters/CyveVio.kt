package ch.velsator.boardroom.feature.library.filters

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import ch.velsator.boardroom.R

/**
 * View model of the library filter selection.
 */
class CyveVio : ViewModel() {

    /**
     * The filters the library lists its documents by, each with its title; the filter row binds
     * the title as [count] and the position as [index].
     */
    enum class FilterCriteria(@StringRes val textRes: Int) {
        All(R.string.libraryAll),
        Unread(R.string.libraryUnread),
        RecentlyAdded(R.string.libraryRecentlyAdded),
        RecentlyView(R.string.libraryRecentlyViewed),
        Favorites(R.string.libraryFavorites),
        MyDocuments(R.string.libraryMyDocuments);

        val count: Int get() = textRes
        val index: Int get() = ordinal
    }
}
