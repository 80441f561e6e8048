/*
 * Tests the search view model with the real service for online searching and fakes for everything
 * else. Fakes stand in for the recent-query store, the device-side search source and the auth
 * controller, and a mutable flow drives the network state. A local helper sets a query, advances
 * the main looper and reads the results LiveData until it shows a result list or the no-results
 * row. Connected, results come from the server and the query is kept; after the network flips to
 * disconnected, results come from the device source and a banner is set.
 */
package ch.velsator.boardroom.feature.search

import android.os.Looper
import api2.LocalSource
import api2.RemoteSource
import app.auth.AuthController
import app.auth.UserSetupSync
import app.list.decor.DataListItem
import app.network.NetworkState
import app.schedulers.DefaultSchedulerProvider
import app.search.model.SearchResult
import app.search2.SearchResultViewHolder
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import kotlinx.coroutines.flow.MutableStateFlow
import model.SearchTypeFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused
import java.time.Duration

/** The global search: online it asks the server and keeps the query as a recent one; offline it searches the device. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    @Test
    fun searchesTheServerOnlineAndTheDeviceOffline() = ServerSession().use { session ->
        val recents = mutableListOf<String>()
        // Only store is overridden; it records each query kept as a recent one.
        val queries = object : LocalSource by unused() {
            override suspend fun store(key: String) { recents += key }
        }
        // The single result the device source returns, marked isLocal.
        val local = SearchResult(SearchResultType.CorporateDocument, "d-local", "Budget draft.pdf", isLocal = true)
        // fetch ignores all of its arguments and always returns the one local result; submit
        // returns its input unchanged.
        val device = object : RemoteSource {
            override suspend fun fetch(token: String, accessToken: String?, filters: List<String>?) = listOf(local)
            override suspend fun submit(spec: SearchResult) = spec
        }
        // Starts connected; setting the value to Disconnected below switches searching to the
        // device source.
        val network = MutableStateFlow<NetworkState>(NetworkState.Connected)
        // Only getEndSessionRequest is overridden, and it returns true.
        val auth = object : AuthController by unused() { override suspend fun getEndSessionRequest() = true }
        val viewModel = SearchViewModel(session.retrofit.create(BoardroomService::class.java), queries, device,
            RuntimeEnvironment.getApplication().resources, UserSetupSync(session.retrofit.create(BoardroomService::class.java), unused(), unused(), auth),
            network, DefaultSchedulerProvider.INSTANCE)

        // Sets the query, then advances the main looper's clock by 100 ms per round so timed work
        // can run. A single no-results row yields an empty list; a first row holding an Int marks
        // a finished result list. Other states are polled again after 5 ms, for up to 5 s, after
        // which the helper throws.
        fun results(query: String): List<SearchResult> {
            viewModel.setQuery(query)
            val deadline = System.currentTimeMillis() + 5_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val list = viewModel.getResults().value!!.list
                if (list.singleOrNull()?.getViewType() == R.layout.item_search_no_results_found) return emptyList()
                if ((list.firstOrNull() as? DataListItem)?.data is Int) {
                    // The leading Int row holds the count of the result rows that follow it.
                    assertEquals(list.size - 1, (list.first() as DataListItem).data)
                    return list.drop(1).map { ((it as DataListItem).data as SearchResultViewHolder.Data).searchResult }
                }
                Thread.sleep(5)
            }
            error("no results for $query")
        }

        val all = results("budget")
        // Online, none of the results come from the device source.
        assertTrue(all.isNotEmpty() && all.none { it.isLocal })
        // Exactly one query, "budget", is stored as a recent query.
        assertEquals(listOf("budget"), recents)
        assertEquals(setOf(SearchResultType.Meeting, SearchResultType.AgendaItem), all.map { it.type }.toSet())
        viewModel.typeFilter.value = SearchTypeFilter.Documents
        // The Documents filter leaves none of the server's meetings or agenda items, so the
        // no-results row shows.
        assertEquals(emptyList<SearchResult>(), results("budget"))

        network.value = NetworkState.Disconnected
        // Headlines are cleared before comparing, so only the other fields must match the local
        // result.
        assertEquals(listOf(local), results("budget draft").map { it.copy(headline = null) })
        // A banner is set once the search has run offline.
        assertTrue(viewModel.getBanner().value != null)
    }
}
