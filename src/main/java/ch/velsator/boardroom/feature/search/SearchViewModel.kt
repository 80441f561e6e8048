/*
 * Drives a search screen by turning the current query, filter, type filter and archived flag into
 * a LiveData list of display items: recent queries, a loading row, results, a no-results row or an
 * error row. Every change to the query or the filters goes through restartSearchJob. It cancels
 * and awaits the previous job, then searches remotely through syncService when connected with a
 * session, and otherwise through localSearchRepository. A separate banner LiveData reports missing
 * connectivity or login, and it is cleared once connectivity reports Connected. The job reads
 * searchQuery and filter from plain fields when it runs, so setters must store them before
 * restarting.
 */
package ch.velsator.boardroom.feature.search

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.banner.BannerData
import ui.banner.BannerType
import app.core.base.BaseViewModel
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import app.schedulers.SchedulerProvider
import app.state.Once
import app.filter.FiltersData
import retrofit2.HttpException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.list.decor.DataListItem
import app.list.decor.ItemComparator
import app.list.decor.KeyFactory.keyOf
import app.list.decor.withData
import app.search.model.SearchResult
import model.SearchTypeFilter
import app.network.NetworkState
import api2.LocalSource
import api2.RemoteSource
import app.auth.UserSetupSync
import sync.api.service.BoardroomService
import timber.log.Timber
import app.search2.MessageViewHolder
import app.search2.SearchQueryViewHolder
import app.search2.SearchResultViewHolder
import java.util.concurrent.CancellationException

class SearchViewModel(
    private val syncService: BoardroomService,
    private val searchQueryRepository: LocalSource,
    private val localSearchRepository: RemoteSource,
    private val resources: Resources,
    private val sessionController: UserSetupSync,
    private val connectivityFlow: Flow<NetworkState>,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    /**
     * Read by the search job only when it runs, so the value at that moment wins; null or empty
     * shows recent queries instead of searching.
     */
    private var searchQuery: String? = null
    private var filter: FiltersData? = null
    /**
     * Kept so the next restart can cancel this job and wait for it to finish.
     */
    private var searchJob: Job? = null

    /**
     * Null when no filter is set; see updateFilterCount for how the number is derived.
     */
    private val filterCount = MutableLiveData<Int?>()
    private val banner = MutableLiveData<Once<BannerData>>()
    /**
     * Starts as an empty recents list, so observers get a value before anything loads.
     */
    private val results = MutableLiveData(Items(emptyList(), isRecents = true))
    val typeFilter = MutableLiveData(SearchTypeFilter.All)
    val archivedFilter = MutableLiveData(false)

    /**
     * LiveData hands its current value to a new observer, and both filters start with a value, so
     * each observeForever call triggers restartSearchJob right away; the second restart cancels
     * the first.
     */
    init {
        typeFilter.observeForever { restartSearchJob() }
        archivedFilter.observeForever { restartSearchJob() }
        launch {
            connectivityFlow.collect {
                // Only clears the banner; it does not rerun the search.
                if (it == NetworkState.Connected && banner.value != null) {
                    this@SearchViewModel.banner.value = null
                }
            }
        }
    }

    /**
     * Validates a given [query]
     *
     * @param query query to validate
     * @return true if the given query is valid otherwise false
     */
    fun isQueryValid(query: String?) = (query?.length ?: 0) >= 3

    /**
     * Passes the given [query] to the search query repository and reloads the recent queries
     *
     * @param query query to pass on
     */
    fun search(query: String) {
        // Loads the query into searchQueryRepository first, then replaces the results with the
        // rebuilt recents list.
        launch {
            searchQueryRepository.load(query)
            results.value = loadRecents()
        }
    }

    /**
     * Returns [LiveData] for the banner
     *
     * @return [LiveData] for the [Once] of [BannerData]
     */
    fun getBanner(): LiveData<Once<BannerData>> = banner

    /**
     * Returns [LiveData] for current applied filter count
     *
     * @return [LiveData] for the filter count
     */
    fun getFilterCount(): LiveData<Int?> = filterCount

    /**
     * Returns [LiveData] for the search results
     *
     * @return [LiveData] for the search result items
     */
    fun getResults(): LiveData<Items> = results

    /**
     * Sets the search [query] to use
     *
     * @param query query string or null
     */
    fun setQuery(query: String?) {
        // Stored before restarting because the new job reads searchQuery, not this argument.
        searchQuery = query
        restartSearchJob()
    }

    /**
     * Sets filter to use for the search request
     *
     * @param newFilter instance of filter to use
     */
    fun setFilter(newFilter: FiltersData?) {
        // Compared with equals, so an equal filter neither recounts nor restarts the search.
        if (filter != newFilter) {
            filter = newFilter
            updateFilterCount()
            restartSearchJob()
        }
    }

    /* Private methods */
    private suspend fun resolveResults(list: List<SearchResult>): List<SearchResult> {
        // Keeps the input order and drops any result for which submit returns null; checking for
        // cancellation per item stops the loop as soon as the job is cancelled.
        return buildList {
            list.onEach {
                currentCoroutineContext().ensureActive()
                localSearchRepository.submit(it)?.let(::add)
            }
        }
    }

    private suspend fun searchRemote(query: String) {
        // A separate job that only waits DELAY_IN_MILLIS; joining it before publishing keeps the
        // loading row visible for at least 500 ms, even when the server replies sooner.
        val minDelay = launch { delay(DELAY_IN_MILLIS) }
        val roomId = filter?.roomId

        // Group ids are sent as one comma-joined string, e.g. [4, 9] becomes "4,9"; an empty list
        // is sent as null.
        val groups = filter?.groupsIds
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(",")

        // The archived toggle is passed as the fileContent argument.
        val archived = archivedFilter.value

        val searchResponse = syncService.search(
            query = query,
            roomId = roomId,
            groupId = groups,
            fileContent = archived
        )

        // Null raw results stay null through this chain and end as an empty list, which shows the
        // no-results row.
        val results = searchResponse.rawResults
            ?.map(::SearchResult)
            ?.run(::filterByType)

        // Throws if the job was cancelled during the request, so a replaced search neither
        // resolves nor publishes its results.
        currentCoroutineContext().ensureActive()

        val items = results?.run { resolveResults(this) }
            ?.run(::applyHighlightStyle)
            ?.map { it.toSearchItem() }
            .orEmpty()

        minDelay.join()

        // An empty list shows the single no-results row; otherwise a count header goes in front of
        // the items.
        this.results.value = if (items.isEmpty()) {
            getEmptyItems()
        } else {
            items.withHeader().toItems()
        }
    }

    private suspend fun searchLocal(query: String) {
        results.value = getLoadingItems()
        val roomId = filter?.roomId
        val groupIds = filter?.groupsIds

        // Local headlines are highlighted by wrapping each occurrence of the query, not by
        // translating <em> tags as the remote path does.
        val items = localSearchRepository.fetch(query, roomId, groupIds)
            .run(::filterByType)
            .run { highlightQuery(this, query) }
            .map { it.toSearchItem() }

        results.value = if (items.isEmpty()) {
            getEmptyItems()
        } else {
            items.withHeader().toItems()
        }
    }

    /**
     * A Meeting or AgendaItem is dropped only under the Documents filter, a document type only
     * under the Meetings filter, and Unknown is always kept; with All, or a null filter value,
     * everything passes.
     */
    private fun filterByType(list: List<SearchResult>): List<SearchResult> {
        val type = typeFilter.value
        return list.filter { item ->
            when (item.type) {
                SearchResultType.Meeting, SearchResultType.AgendaItem -> type != SearchTypeFilter.Documents
                SearchResultType.MeetingDocument, SearchResultType.CorporateDocument, SearchResultType.PrivateDocument -> type != SearchTypeFilter.Meetings
                SearchResultType.Unknown -> true
            }
        }
    }

    private fun List<DataListItem>.toItems() = Items(this)

    private fun SearchResult.toSearchItem(): DataListItem {
        return SearchResultViewHolder.Data(this).withData(R.layout.item_search_result)
    }

    /**
     * The OK action goes through onLoginClick to an authentication failure that retries the
     * search; no cancel button is shown.
     */
    private fun buildLoginBanner(): Once<BannerData> = BannerData(
        message = resources.getString(R.string.search_info_login),
        icon = R.drawable.ic_search_blue_24dp,
        actionOkLabel = resources.getString(R.string.action_login),
        okAction = ::onLoginClick,
        hideCancel = true,
        type = BannerType.DEFAULT
    ).let(::Once)

    private fun buildInfoBanner(): Once<BannerData> = BannerData(
        message = resources.getString(R.string.search_info_no_connection),
        icon = R.drawable.ic_wifi_off_blue_24dp,
        actionOkLabel = resources.getString(R.string.action_info),
        okAction = ::onInfoClick,
        hideCancel = true,
        type = BannerType.DEFAULT
    ).let(::Once)

    private fun List<DataListItem>.withHeader(): List<DataListItem> {
        // The header row carries the result count, so three results give a list of four: the
        // header holding 3, then the items.
        val header = listOf(size.withData(R.layout.item_result_header))
        return header + this
    }

    /**
     * A 401 shows the login banner and falls back to local search; any other HTTP error is
     * rethrown to the outer catch in restartSearchJob and ends in handleError.
     */
    private suspend fun handleUnauthorized(e: HttpException, query: String) {
        if (e.code() == 401) {
            banner.value = buildLoginBanner()
            searchLocal(query)
        } else {
            throw e
        }
    }

    private fun handleError(e: Exception) {
        // Coroutine cancellation on the JVM throws this exception type, so a cancelled job leaves
        // the list as it is instead of showing an error.
        if (e !is CancellationException) {
            Timber.e(e, "Exception on global search")
            val title = resources.getString(R.string.life_interrupted_title)
            val message = resources.getString(R.string.search_error_message)
            // Replaces the whole list with a single error row.
            results.value = MessageViewHolder.MessageItem(title, message)
                .withData(R.layout.item_search_error)
                .let { listOf(it) }
                .toItems()
        }
    }

    /**
     * Turns the <em> markers in remote headlines into inline background-styled spans; null
     * headlines stay null.
     */
    private fun applyHighlightStyle(list: List<SearchResult>): List<SearchResult> {
        return list.map {
            val headline = it.headline
                ?.replace("<em>", "<span style=background-color:#cbecfe>")
                ?.replace("</em>", "</span>")

            it.copy(headline = headline)
        }
    }

    private fun highlightQuery(list: List<SearchResult>, query: String): List<SearchResult> {
        return list.map {
            val headline =
                it.headline?.replace(query, "<span style=background-color:#cbecfe>$query</span>", true)

            it.copy(headline = headline)
        }
    }

    /**
     * The returned Boolean is used as whether a session exists.
     */
    private suspend fun ensureSession(): Boolean = sessionController.requestEndSession()

    private fun getLoadingItems(): Items {
        return Items(listOf(keyOf(R.layout.item_search_loading)))
    }

    private fun getEmptyItems(): Items {
        return Items(listOf(keyOf(R.layout.item_search_no_results_found)))
    }

    /**
     * Yields a recents header followed by one row per stored query, or a single no-recents row
     * when there are none; both are marked isRecents.
     */
    private suspend fun loadRecents(): Items {
        val recents = searchQueryRepository.loadAll()
        val items: List<ItemComparator> = if (recents.isNotEmpty()) {
            val item = keyOf(R.layout.item_search_recents)
            val items = recents.map {
                SearchQueryViewHolder.Data(it).let {
                    it.withData(R.layout.item_search_last_query)
                }
            }
            listOf(item) + items
        } else listOf(keyOf(R.layout.item_search_no_recents))
        return Items(items, isRecents = true)
    }

    /**
     * Passed to the authentication failure as the callback that reruns the search.
     */
    private fun retrySearch() {
        restartSearchJob()
    }

    private fun restartSearchJob() {
        // Cancel does not wait, so the old job is kept and joined inside the new one; without the
        // join both jobs could write results.
        searchJob?.cancel()
        val lastJob = searchJob
        searchJob = launch {
            // waits until last job is cancelled to evade conflicts, if any
            lastJob?.join()

            // Captured once, so a later setQuery only affects the next job.
            val query = searchQuery
            if (query.isNullOrEmpty()) {
                this@SearchViewModel.results.value = loadRecents()
                return@launch
            }

            this@SearchViewModel.results.value = getLoadingItems()
            try {
                // Takes only the current connectivity state, not a stream.
                val isConnected = connectivityFlow.first()
                val hasSession = ensureSession()
                // Runs before either search path, so the banner reflects this attempt's
                // connectivity and session.
                updateBanner(isConnected == NetworkState.Connected, hasSession)
                // Stored before searching, so the query becomes a recent even if the search then
                // fails.
                searchQueryRepository.store(query)

                // Offline or without a session the search stays local; only when connected with a
                // session does it go remote.
                if (!hasSession || isConnected != NetworkState.Connected) {
                    searchLocal(query) // attempts local search
                } else try {
                    searchRemote(query) // attempts online search
                } catch (e: HttpException) {
                    handleUnauthorized(e, query)
                }

            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    private fun onLoginClick(view: View) {
        emitFailure(Failure.AuthenticationFailure(::retrySearch))
    }

    private fun onInfoClick(view: View) {
        // the info banner action does nothing
    }

    /**
     * Connectivity takes precedence over session: offline shows the info banner even without a
     * session, and when both are fine the current banner is left as is.
     */
    private fun updateBanner(connected: Boolean?, hasSession: Boolean) {
        when {
            connected != true -> banner.value = buildInfoBanner()
            !hasSession -> banner.value = buildLoginBanner()
        }
    }

    /**
     * Uses postValue, so observers get the count later rather than immediately.
     */
    private fun updateFilterCount() {
        val currentFilter = filter
        filterCount.postValue(
            if (currentFilter != null) {
                var count = 0
                // The room counts as one, and group ids count only when a room is set: a room plus
                // two groups gives 3, and groups without a room give 0.
                if (currentFilter.roomId != null) {
                    count++
                    count += currentFilter.groupsIds?.count() ?: 0
                }
                count
            } else null
        )
    }

    /**
     * isRecents marks lists of recent queries rather than search outcomes.
     */
    data class Items(
        val list: List<ItemComparator>,
        val isRecents: Boolean = false
    )

    companion object {
        /**
         * Minimum time in milliseconds between starting a remote search and showing its results.
         */
        private const val DELAY_IN_MILLIS = 500L
    }
}
