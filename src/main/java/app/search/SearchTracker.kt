/*
 * Tracks search screen analytics while keeping the current query, tab type and filter flag as
 * state. Each call updates one piece of that state and sends an event that carries the full
 * current state. The offline flag is the negation of analyticsContext.isOnline(). Events sent
 * before a query or tab is set use an empty query and "all".
 */
package app.search

import app.analytics.AnalyticsContext
import app.analytics.EventTracker
import app.analytics.EventTracker.Event as Event2
import app.core.base.BaseViewModel
import app.filter.FiltersData
import app.schedulers.SchedulerProvider
import app.search.model.SearchResult
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import model.SearchTypeFilter
import app.util2.jsonName

/**
 * Wraps [EventTracker] to append additional information to all search events. Like for example what filters are applied.
 */
class SearchTracker constructor(private val analytics: EventTracker, private val analyticsContext: AnalyticsContext, dispatchersProvider: SchedulerProvider) : BaseViewModel(dispatchersProvider) {

    /**
     * Overwritten by both trackQuery and trackQueryChange, then reused by every later event.
     */
    private var currentQuery: String = ""
    private var currentType: String = "All".lowercase()
    private var filtersActive = false


    /**
     * A room event fires when the room id changes. With no old filters and a non-null new room, it
     * also fires. A null new room is sent as "null". The group event fires whenever a room is set,
     * even if the groups did not change, and null groups are sent as an empty list.
     */
    @Suppress("unused")
    fun trackResults(data: Pair<FiltersData?, FiltersData>) {
        val oldFilters = data.first
        val updatedFilters = data.second

        if (oldFilters?.roomId != updatedFilters.roomId) {
            val roomId = updatedFilters.roomId ?: "null"
            analytics.track(Event2.FilterRoomChangedEvent(roomId, currentQuery, currentType, filtersActive, !analyticsContext.isOnline()))
        }

        val roomId = updatedFilters.roomId
        if (roomId != null) {
            val groups = updatedFilters.groupsIds ?: emptyList()
            analytics.track(Event2.FilterGroupChangedEvent(roomId, groups, currentQuery, currentType, filtersActive, !analyticsContext.isOnline()))
        }
    }

    /**
     * Sets the same state as trackQueryChange but sends StartedRecentSelectedEvent instead of
     * StartedCustomEvent.
     */
    fun trackQuery(query: String) {
        currentQuery = query
        analytics.track(Event2.StartedRecentSelectedEvent(currentQuery, currentType, filtersActive, !analyticsContext.isOnline()))
    }

    fun trackQueryChange(query: String) {
        currentQuery = query
        analytics.track(Event2.StartedCustomEvent(currentQuery, currentType, filtersActive, !analyticsContext.isOnline()))
    }

    fun trackTypeSelected(it: SearchTypeFilter) {
        // The lowercased name is stored first, so later events report this tab.
        currentType = it.name.lowercase()
        analytics.track(Event2.TabChangedEvent(currentQuery, it.name.lowercase(), filtersActive, !analyticsContext.isOnline()))
    }

    fun trackResultClick(result: SearchResult, position: Int) {
        // A result type without a jsonName is reported as "no type".
        val type = result.type.jsonName ?: "no type"
        analytics.track(Event2.ResultSelectedEvent(currentQuery, currentType, filtersActive, !analyticsContext.isOnline(), type, position))
    }

    fun setFiltersActive(isActive: Boolean) {
        filtersActive = isActive
        // The event is sent even when the flag did not change.
        analytics.track(Event2.ToggleFtsEvent(currentQuery, currentType, filtersActive, !analyticsContext.isOnline()))
    }

}
