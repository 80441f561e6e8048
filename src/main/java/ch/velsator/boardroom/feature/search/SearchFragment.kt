/*
 * Runs a search screen in which a SearchView feeds submitted queries into searchViewModel, and
 * results come back as lists routed to a recents adapter or a results adapter. Filter state from a
 * holder scoped to the search navigation graph is pushed into searchViewModel while the view is
 * started, and the filter button opens a bottom sheet seeded with the current room and group ids.
 * Submits, filter and type changes, and result clicks are all reported to resultsViewModel. A
 * result click routes by its type to a meeting flow or a file viewer. Authentication failures are
 * forwarded to the activity-scoped sync view model.
 */
package ch.velsator.boardroom.feature.search

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.core.base.BaseFragment
import app.search2.ItemClickListener
import app.search2.StringCallback
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.fileviewer.Document
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import app.main.ResourceValue
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FileListBinding
import app.filter.FiltersData
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.list.decor.FactoryAdapter
import app.list.decor.LinearEdgeSpacingDecoration
import app.search.model.SearchResult
import app.navdrawer.FlowCoordinator
import app.state.Once
import app.search.nav.SearchNavigator as SearchFlowNavigator
import lifecycle.SearchViewModel as RoomColorViewModel
import lifecycle.skipInitialValue
import state.StateHolder
import app.sync5.SyncViewModel
import timber.log.Timber
import app.search.SearchTracker
import app.ui.meetings.ProfileLookupUseCase
import app.util.collectFailures
import app.util.hideKeyboard
import app.util.observeLiveData
import app.util.observeNonNull

@AndroidEntryPoint
class SearchFragment : BaseFragment<FileListBinding>(), ItemClickListener, StringCallback {

    override val layoutId: Int = R.layout.fragment_search

    val searchViewModel: SearchViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so its syncRequests flow is shared with whatever else in the same
     * activity collects it.
     */
    private val sharedViewModel: SyncViewModel by activityViewModels()

    /**
     * These three are scoped to R.id.search_graph, so they outlive this fragment and are shared by
     * every destination in that graph while it stays on the back stack.
     */
    private val fileViewModel by hiltNavGraphViewModels<RoomColorViewModel>(R.id.search_graph)
    private val filterViewModel by navGraphViewModels<StateHolder>(R.id.search_graph)
    private val resultsViewModel by hiltNavGraphViewModels<SearchTracker>(R.id.search_graph)

    @Inject
    lateinit var searchFlowNavigator: SearchFlowNavigator

    @Inject
    lateinit var navigator: FlowCoordinator

    @Inject
    lateinit var adapter: FactoryAdapter

    /**
     * A second, separate FactoryAdapter instance; onBind puts recents in recyclerView and search
     * results in thumbnailList.
     */
    @Inject
    lateinit var recentsAdapter: FactoryAdapter

    @Inject
    lateinit var getRoomColor: ProfileLookupUseCase

    private val queryListener =
        object : SearchView.OnQueryTextListener {

            // Typing never starts a search; only submit does. Returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextChange(s: String?): Boolean {
                val valid = searchViewModel.isQueryValid(s)
                binding.setShowProgress(!valid)
                binding.setShowEmpty(false)
                // Clearing the text to blank resets the view model query to null; a null s leaves
                // the query unchanged.
                if (s != null && s.isBlank())
                    searchViewModel.setQuery(null)
                return false
            }

            override fun onQueryTextSubmit(s: String?): Boolean {
                // An invalid query shows the empty state and does nothing else. A valid one is
                // tracked, sets the query and drops focus. Returning true marks the submit as
                // handled.
                binding.setShowEmpty(!searchViewModel.isQueryValid(s).also {
                    if (it) {
                        resultsViewModel.trackQueryChange(s ?: "")
                        hideKeyboard()
                        searchViewModel.setQuery(s)
                        binding.searchView.clearFocus()
                    }
                })
                return true
            }
        }

    /**
     * In the looked-up pair, second becomes the first ResourceValue argument, defaulting to WHITE,
     * and first becomes the second, defaulting to BLACK. For example, (null, c) gives
     * ResourceValue(c, BLACK). A failed lookup writes null into the shared state.
     */
    private fun loadRoomColor(roomId: String) {
        lifecycleScope.launch {
            fileViewModel.state.value =
                getRoomColor.runBlocking(roomId).getSuccessOrNull()
                    ?.let { ResourceValue(it.second ?: Color.WHITE, it.first ?: Color.BLACK) }
        }
    }

    /**
     * Passing false to setQuery only shows the text, so queryListener's submit path doesn't run.
     * The view model query is set here directly, and it is tracked with trackQuery rather than
     * trackQueryChange.
     */
    override fun showError(query: String) {
        hideKeyboard()
        resultsViewModel.trackQuery(query)
        binding.searchView.setQuery(query, false)
        searchViewModel.setQuery(query)
    }

    override fun onBind(binding: FileListBinding) {
        super.onBind(binding)
        binding.setShowProgress(true)

        viewLifecycleOwner.apply {
            // The isRecents flag picks which adapter gets the list and whether the search layout
            // is shown. The other adapter keeps its previous list.
            observeNonNull(searchViewModel.getResults()) {
                when {
                    it.isRecents -> recentsAdapter.submitList(it.list)
                    else -> adapter.submitList(it.list)
                }
                binding.setShowSearch(it.isRecents)
            }

            binding.searchBinding.typeFilter = searchViewModel.typeFilter
            binding.searchBinding.archivedFilter = searchViewModel.archivedFilter
            // Read once at bind time, not observed.
            binding.searchBinding.filterCount = searchViewModel.getFilterCount()
            // distinctUntilChanged keeps repeated equal values from being reported to
            // resultsViewModel more than once.
            observeNonNull(searchViewModel.archivedFilter.distinctUntilChanged().skipInitialValue()) {
                resultsViewModel.setFiltersActive(it)
            }

            observeNonNull(searchViewModel.typeFilter.distinctUntilChanged().skipInitialValue()) {
                resultsViewModel.trackTypeSelected(it)
            }

            viewLifecycleOwner.observeLiveData(searchViewModel.getBanner()) {
                binding.setFileList(it?.take())
            }

            // Only AuthenticationFailure is forwarded. emit suspends, so it needs a coroutine, and
            // the failure goes out wrapped in Once as a one-element list.
            collectFailures(searchViewModel.getEvents()) {
                if (it is Failure.AuthenticationFailure) {
                    // launched in the scope of the view lifecycle owner
                    lifecycleScope.launch {
                        sharedViewModel.syncRequests.emit(Once(listOf(it)))
                    }
                }
            }
        }

        // This is the view's scope, not the fragment's. Collection pauses while the view is
        // below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The state must hold FiltersData or null; any other non-null value makes the cast
            // throw.
            filterViewModel.state.collect {
                searchViewModel.setFilter(it as FiltersData?)
            }
        }

        binding.recyclerView.adapter = recentsAdapter
        binding.thumbnailList.adapter = adapter
        binding.thumbnailList.addItemDecoration(
                LinearEdgeSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dimen_2_percent))
        )

        binding.searchView.setOnQueryTextListener(queryListener)

        // Insets become padding on every side except the bottom. They are then consumed so
        // children don't apply them again.
        binding.emptyFrame.setOnApplyWindowInsetsListener { toolbar, windowInsets ->
            toolbar.updatePadding(
                    left = windowInsets.systemWindowInsetLeft,
                    top = windowInsets.systemWindowInsetTop,
                    right = windowInsets.systemWindowInsetRight,
                    bottom = 0
            )
            windowInsets.consumeSystemWindowInsets()
        }

        // When no filter is set, roomId is null and the groups array is empty.
        binding.searchBinding.setOnFilterClick {
            searchFlowNavigator.navigateToGlobalBottomSheet(
                (filterViewModel.value as FiltersData?)?.roomId,
                (filterViewModel.value as FiltersData?)?.groupsIds.orEmpty().toTypedArray()
            )
        }
    }

    override fun onItemClick(result: SearchResult, view: View) {
        // The position is looked up in thumbnailList, so a view that is not its child yields
        // RecyclerView.NO_POSITION (-1).
        resultsViewModel.trackResultClick(result, binding.thumbnailList.getChildAdapterPosition(view))
        // The three meeting types require meetingIdentifier, and !! throws if it is null. The
        // result identifier travels as nothing, as title, or as subtitle depending on the type.
        when (result.type) {
            SearchResultType.Meeting -> {
                navigator.navigateToFlow(
                    FlowCoordinator.Flow.CyveVel(
                        result.meetingIdentifier!!,
                        enabled = true
                    )
                )
            }
            SearchResultType.AgendaItem -> {
                navigator.navigateToFlow(
                    FlowCoordinator.Flow.CyveVel(
                        result.meetingIdentifier!!,
                        title = result.identifier,
                        enabled = true
                    )
                )
            }
            SearchResultType.MeetingDocument -> {
                navigator.navigateToFlow(
                    FlowCoordinator.Flow.CyveVel(
                        result.meetingIdentifier!!,
                        subtitle = result.identifier,
                        enabled = true
                    )
                )
            }
            // The color lookup is launched but not awaited, so navigation starts before the shared
            // state is written.
            SearchResultType.CorporateDocument -> {
                if (result.roomIdentifier != null) {
                    loadRoomColor(result.roomIdentifier)
                }
                searchFlowNavigator.navigateToFileViewerSearch(Document.LibraryCorporateDocument(result.identifier))
            }
            SearchResultType.PrivateDocument -> {
                if (result.roomIdentifier != null) {
                    loadRoomColor(result.roomIdentifier)
                }
                searchFlowNavigator.navigateToFileViewerSearch(Document.LibraryPrivateDocument(result.identifier))
            }
            // An unknown type is only logged; no navigation happens.
            SearchResultType.Unknown -> Timber.e("unknown search item clicked")
        }
    }

    /**
     * Searches directly without tracking and without changing the SearchView text.
     */
    override fun showMessage(query: String) {
        searchViewModel.search(query)
    }

    companion object
}
