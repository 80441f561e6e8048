/*
 * Drives a library screen with a filter list, Corporate/Private tabs and a button for adding a
 * PDF. onBind wires the toolbar, the recycler with its adapter, the tabs and the button.
 * onViewCreated streams filter items and visibility flags from filtersViewModel into the adapter
 * and binding, and keeps the tabs in step with the shared library mode. A chosen filter is stored
 * in fileViewModel, tracked and followed by navigation. A picked file, together with the selected
 * room, opens the new-file screen, and failures from filtersViewModel are forwarded to the
 * activity-scoped listViewModel.
 */
package ch.velsator.boardroom.feature.library.filters

import app.list.decor.FactoryAdapter
import app.list.decor.LinearEdgeSpacingDecoration
import app.analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout
import ui.binding.MainBinding2 as MainBinding
import app.state.Once
import app.util.bindAdapter
import app.util.collectFailures
import app.util.dpToPx
import app.util.isLowMemory
import app.util.observe
import app.flow.LifecycleCollector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.library.FileViewerNavigator
import app.library.LibraryViewModel
import app.library.LibraryViewModel.LibraryMode
import app.tabs.TabSelectedListener
import main.DrawerProvider
import app.main.RoomListViewModel
import app.main.ToolbarController
import app.main.toggleDrawer
import app.state2.FlowStateStore
import app.sync5.SyncViewModel
import app.util2.NullSafe

class LibraryFilterSelectionFragment : BaseFragment<MainBinding>(), DrawerProvider, FilterViewHolder.FilterListener {

    @Inject lateinit var analytics: EventTracker

    @Inject lateinit var flowStateStore: FlowStateStore

    @Inject lateinit var setupToolbar: ToolbarController

    @Inject lateinit var flowNavigator: FileViewerNavigator

    @Inject lateinit var adapter: FactoryAdapter

    /**
     * filtersViewModel lives with this fragment and listViewModel with the host activity. The two
     * nav-graph models are shared with the other destinations of their graphs, so values written
     * to them here are visible there.
     */
    private val filtersViewModel: CyveVio by viewModels()
    private val listViewModel: SyncViewModel by activityViewModels()
    val fileViewModel: LibraryViewModel by navGraphViewModels(R.id.nav_graph_library) { viewModelFactory }
    val eventViewModel: RoomListViewModel by navGraphViewModels(R.id.nav_graph_main) { viewModelFactory }

    override val layoutId = R.layout.fragment_library_filter_selector

    override fun onBind(binding: MainBinding) {
        super.onBind(binding)
        binding.toolbar.let { setupToolbar.bindToolbar(it, this) }
        binding.recyclerView.run {
            bindAdapter(this@LibraryFilterSelectionFragment.adapter, viewLifecycleOwner)
            // The edge spacing is one dp converted to pixels for the current display.
            val padding = 1.dpToPx(requireContext())
            addItemDecoration(LinearEdgeSpacingDecoration(spacing = padding))
        }
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(onTabSelected = { tab ->
                fileViewModel.libraryMode.value = when (tab.position) {
                    // Position 0 maps to Corporate and any other position to Private. The observer
                    // in onViewCreated applies the inverse mapping.
                    0 -> LibraryMode.Corporate
                    else -> LibraryMode.Private
                }
            })
        )
        binding.button.setOnClickListener { openFilePicker() }
    }

    // The screen's toolbar is the included main-flow toolbar.
    private val MainBinding.toolbar get() = includedToolbar

    private fun openFilePicker() {
        // A missing context is treated like low storage.
        if (context?.isLowMemory() != false) {
            // The picker is not opened here, and the LowStorage failure goes to the
            // activity-scoped model wrapped in Once.
            listViewModel.handleErrors(Once(listOf(Failure.LowStorage)))
        } else {
            val intent = Intent().apply {
                // setTypeAndNormalize lowercases the MIME type, so the chooser offers apps that
                // can return a PDF through ACTION_GET_CONTENT.
                setTypeAndNormalize("application/pdf")
                action = Intent.ACTION_GET_CONTENT
            }
            // The result comes back to onActivityResult under REQUEST_CHOOSE_FILE.
            startActivityForResult(Intent.createChooser(intent, "Choose file to add"), REQUEST_CHOOSE_FILE)
        }
    }

    private fun trackFilter(filter: CyveVio.FilterCriteria) = analytics.track(EventTracker.Event.CorporateFilterSelectedEvent(filter))

    private fun applyFilter(filter: CyveVio.FilterCriteria) {
        // The filter is stored in the shared model before navigating, so it is already in place
        // when the navigation runs.
        fileViewModel.libraryFileFilter.value = filter
        trackFilter(filter)
        flowNavigator.navigateToLibraryFilter()
    }

    override fun onFilterSelected(filter: CyveVio.FilterCriteria) {
        applyFilter(filter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CHOOSE_FILE && resultCode == Activity.RESULT_OK) {
            // The picked URI and the room id of the current room selection may each be null; both
            // go to letTwoNonNull, whose block passes them to the new-file screen.
            NullSafe.letTwoNonNull(data?.data, filtersViewModel.roomSelection.value?.roomIdOrNull) { uri, roomId ->
                flowNavigator.navigateToNewFileFragment(uri.toString(), roomId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collector is bound to the view lifecycle owner.
        LifecycleCollector(viewLifecycleOwner, filtersViewModel.items) { adapter.submitList(it) }
        // progressVisible, errorVisible and emptyVisible feed setFirst, setSecond and setThird
        // respectively.
        LifecycleCollector(viewLifecycleOwner, filtersViewModel.progressVisible) { binding.setFirst(it) }
        LifecycleCollector(viewLifecycleOwner, filtersViewModel.emptyVisible) { binding.setThird(it) }
        LifecycleCollector(viewLifecycleOwner, filtersViewModel.errorVisible) { binding.setSecond(it) }
        viewLifecycleOwner.observe(fileViewModel.libraryMode) { libraryMode ->
            filtersViewModel.libraryModeSelection.value = libraryMode!!
            val tabIndex = when (libraryMode) {
                LibraryMode.Corporate -> 0
                LibraryMode.Private -> 1
            }
            binding.tabLayout.getTabAt(tabIndex)?.select()
        }
        viewLifecycleOwner.observe(eventViewModel.currentRoomSelectionLiveData) {
            // toggleDrawer receives true exactly when the room selection is NoSelection.
            binding.drawerLayout.toggleDrawer(it == RoomListViewModel.RoomSelection.NoSelection)
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // emit suspends, so each failure is sent from a coroutine launched on the fragment's
        // lifecycleScope, wrapped in Once as a one-element list.
        collectFailures(filtersViewModel.failures) { failure ->
            lifecycleScope.launch { listViewModel.syncRequests.emit(Once(listOf(failure))) }
        }
    }

    /**
     * This exposes this screen's drawer to callers through DrawerProvider.
     */
    override fun withDrawerLayout(block: (WindowInsetsDrawerLayout) -> Unit) = binding.drawerLayout.let(block)

    companion object {
        // The same code starts the chooser and identifies its result.
        private const val REQUEST_CHOOSE_FILE = 39482
    }
}
