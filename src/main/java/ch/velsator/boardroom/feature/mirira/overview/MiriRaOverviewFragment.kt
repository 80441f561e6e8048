package ch.velsator.boardroom.feature.mirira.overview

import androidx.navigation.navGraphViewModels
import app.analytics.EventTracker
import app.calsavo.MiriRaViewModel
import app.core.base.BaseFragment
import app.list.decor.FactoryAdapter
import app.main.ToolbarController
import app.presentation.MiriRaNavigator
import app.state2.FlowStateStore
import app.util.bindAdapter
import app.util.observeNonNull
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import javax.inject.Inject
import main.DrawerProvider
import ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout
import ui.binding.MiriRaOverviewBinding

/**
 * The tasks and decisions of the selected room, one mode at a time, sorted and filtered by what
 * the filters sheet applies (its view model is shared through the tasks-and-decisions graph).
 */
class MiriRaOverviewFragment : BaseFragment<MiriRaOverviewBinding>(), DrawerProvider {

    @Inject
    lateinit var factoryAdapter: FactoryAdapter

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var navigator: MiriRaNavigator

    @Inject
    lateinit var toolbarController: ToolbarController

    @Inject
    lateinit var flowStateStore: FlowStateStore

    override val layoutId: Int = R.layout.fragment_tasks_and_decisions_overview

    private val viewModel: MiriRaViewModel by navGraphViewModels(R.id.nav_graph_tasks_and_decisions) { viewModelFactory }

    /** The filters sheet's view model (shared with the sheet): the overview lists by its applied filters. */
    private val filtersViewModel: app.presentation.MiriRaViewModel by navGraphViewModels(R.id.tasks_and_decisions_graph) { viewModelFactory }

    override fun onBind(binding: MiriRaOverviewBinding) {
        super.onBind(binding)
        binding.lifecycleOwner = viewLifecycleOwner
        toolbarController.bindToolbar(binding.toolbar, this)
        // Tasks are shown first; a mode chosen earlier is kept.
        if (viewModel.modeState.value == null) {
            viewModel.modeState.value = MiriRaMode.Tasks
        }
        binding.sortHeader.list.bindAdapter(factoryAdapter, viewLifecycleOwner)
        // The tabs (mode), search field, loading state and filter count of the header.
        binding.setSortField(viewModel.modeState)
        binding.setSortOrder(viewModel.searchQuery)
        binding.setLifecycleOwner(viewModel.loadingState)
        viewLifecycleOwner.observeNonNull(viewModel.itemCountLiveData) { count -> binding.setSortIndex(count) }
        binding.setSortingArrow(viewModel.sortingArrowState)
        // One listener serves the header's views (they open the filters) and the teaser's button, which asks for the feature.
        binding.setItemClickListener { view -> if (view.parent === binding.listHeader.root) openFilters() else navigator.openQuestDetails() }
        viewLifecycleOwner.observeNonNull(viewModel.uiState) { section -> binding.setListItem(section) }
        viewLifecycleOwner.observeNonNull(viewModel.modeState) { mode -> filtersViewModel.modeState.value = mode }
        viewLifecycleOwner.observeNonNull(filtersViewModel.tasksFilter) { filter -> viewModel.tasksState.value = filter }
        viewLifecycleOwner.observeNonNull(filtersViewModel.decisionsFilter) { filter -> viewModel.decisionsState.value = filter }
    }

    /** The toolbar opens and closes the main drawer of this screen. */
    override fun withDrawerLayout(block: (WindowInsetsDrawerLayout) -> Unit) = binding.drawerLayout.let(block)

    private fun openFilters() {
        viewModel.modeState.value?.let { mode ->
            eventTracker.track(EventTracker.Event.FilterOpenEvent(mode))
            navigator.openBottomSheet(mode)
        }
    }
}
