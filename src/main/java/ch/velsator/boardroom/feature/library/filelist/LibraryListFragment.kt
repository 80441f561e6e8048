/*
 * Shows the library's documents and the active label filters, and turns taps into navigation or
 * view-model updates. onBind sets up both RecyclerViews, the view-mode and sort toggles and the
 * toolbar. It also copies LibraryViewModel.filterState into the list view model and keeps the
 * toolbar title in step with it. onInitialize fills the two adapters from FileListViewModel and
 * may reopen a document whose id FlowStateStore returns. Back and the toolbar menu both clear the
 * filter selection and leave the screen.
 */
package ch.velsator.boardroom.feature.library.filelist

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.EventTracker
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.fileviewer.Document
import ch.velsator.boardroom.feature.library.filters.CyveVio
import com.google.android.flexbox.FlexboxLayoutManager
import ui.binding.FileListBinding2 as FileListBinding
import javax.inject.Inject
import app.library.FileViewerNavigator
import app.library.LibraryViewModel
import app.list.decor.FactoryAdapter
import app.list.decor.GridSpacingDecoration
import app.list.decor.ItemSeparatorDecoration
import app.list.decor.StickyHeaderDecoration
import app.main.RoomListViewModel
import ch.velsator.boardroom.feature.library.entity.Document as Document2
import app.model.Label
import setup.ActionTargetBase as TouchEventsController
import app.state2.FlowStateStore
import app.util.bindAdapter
import app.util.dpToPx as convertDpToPixel
import app.util.observeNonNull

class LibraryListFragment : BaseFragment<FileListBinding>(), FileItemViewHolder.OnFileClickListener,
    DocumentViewHolder.DocumentClickListener {

    @Inject
    lateinit var flowNavigator: FileViewerNavigator

    @Inject
    lateinit var touchEventsController: TouchEventsController

    @Inject
    lateinit var adapter: FactoryAdapter

    /**
     * Bound to fileList and fed from documentItems, separate from the adapter that fills
     * thumbList.
     */
    @Inject
    lateinit var labelsAdapter: FactoryAdapter

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var statesSerializer: FlowStateStore

    override val endAction: () -> Unit = { touchEventsController.hideBanner() }

    override val layoutId = R.layout.fragment_library_list
    /**
     * Scoped to the parent fragment, so the list and order preferences are shared with it rather
     * than owned here.
     */
    private val viewModel by viewModels<FileListViewModel>(
        ownerProducer = ::requireParentFragment,
        factoryProducer = { defaultViewModelProviderFactory }
    )
    /**
     * Scoped to the library nav graph, so it is shared by every screen in that graph.
     */
    private val documentListViewModel by hiltNavGraphViewModels<LibraryViewModel>(R.id.nav_graph_library)

    override fun onBind(binding: FileListBinding) {
        super.onBind(binding)

        // Thumbnails list.
        binding.thumbList.run {
            itemAnimator = null
            // Two spans: spanSizeLookup below gives thumbnail items one span each, so thumbnails
            // sit two to a row.
            layoutManager = GridLayoutManager(requireContext(), 2)
                    .apply { spanSizeLookup = this@LibraryListFragment.spanSizeLookup }
            bindAdapter(this@LibraryListFragment.adapter, viewLifecycleOwner)
            // The bounds check stops positions such as -1 or itemCount from ever reaching
            // getItemViewType.
            addItemDecoration(StickyHeaderDecoration(this,
                isHeader = { pos ->
                    pos >= 0 && pos < this@LibraryListFragment.adapter.itemCount &&
                        this@LibraryListFragment.adapter.getItemViewType(pos) == R.layout.item_library_file_list_header
                }))
            // Draws 1dp dividers, but only for plain file rows.
            addItemDecoration(ItemSeparatorDecoration(ContextCompat.getColor(requireContext(), R.color.divider), convertDpToPixel(1, requireContext()), *intArrayOf(R.layout.item_library_file_list_file)))
            // Spacing applies only to thumbnail cells.
            addItemDecoration(GridSpacingDecoration(convertDpToPixel(16, requireContext()), true, convertDpToPixel(8, requireContext()), *intArrayOf(R.layout.item_library_file_list_file_thumbnail)))
        }

        // Labels list.
        binding.fileList.run {
            bindAdapter(labelsAdapter, viewLifecycleOwner)
            layoutManager = FlexboxLayoutManager(requireContext())
                    .apply {
                        flexDirection = 0
                        justifyContent = 0
                    }
        }

        binding.thumbButton.setOnClickListener(::onViewModeClick)
        // The initial values are set by hand; the observers below then apply every later change.
        binding.setSortOrder(viewModel.orderModePreference.value)
        binding.setViewMode(viewModel.listModePreference.value)
        binding.sortButton.setOnClickListener(::onSortOrderClick)
        binding.toolbar.apply {
            setMenuClickListener(::onSecondaryButtonClick)
            setBackClickListener(::onPrimaryButtonClick)
            setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter))
            // Scoped to the main nav graph, so the toolbar takes its colour state from the room
            // list's view model.
            val roomListViewModel by hiltNavGraphViewModels<RoomListViewModel>(R.id.nav_graph_main)
            setLifecycleOwner(roomListViewModel.selectedRoomColorState)
        }

        // filterLabel returns null when the criterion has no matching string, so the title can be
        // null.
        binding.toolbar.setTitle(documentListViewModel.filterState.value?.filterLabel())

        viewLifecycleOwner.observeNonNull(viewModel.listModePreference) { binding.setViewMode(it) }
        viewLifecycleOwner.observeNonNull(viewModel.orderModePreference) { binding.setSortOrder(it) }

        // Each non-null filter state is copied into the list view model and updates the title.
        viewLifecycleOwner.observeNonNull(documentListViewModel.filterState) {
            viewModel.filterState.value = it
            binding.toolbar.setTitle(it.filterLabel())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Enabled from the start and tied to viewLifecycleOwner, so it is removed with the view.
        // While it is registered, back clears the filter selection instead of the default back
        // handling.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                resetStates()
            }
        }.let {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // These observe the fragment's own lifecycle, not the view's, so they are not tied to each
        // view rebuild.
        this.observeNonNull(viewModel.listItemsState) { adapter.submitList(it) }
        this.observeNonNull(viewModel.documentItems) { labelsAdapter.submitList(it) }

        // With a stored id and a Private or Corporate mode, this opens the list details and then
        // the file details for the same document. If no id is stored or the mode is anything else,
        // nothing happens.
        statesSerializer.consumeLibraryList()
            ?.let {
                (when (documentListViewModel.libraryMode.value) {
                    LibraryViewModel.LibraryMode.Private -> Document.LibraryPrivateDocument(it)
                    LibraryViewModel.LibraryMode.Corporate -> Document.LibraryCorporateDocument(it)
                    else -> null
                })
            }
            ?.also { flowNavigator.navigateToFileListDetails(it) }
            ?.also { flowNavigator.navigateToFileDetails(it) }
    }

    /**
     * Navigation happens first, then the id is stored in FlowStateStore.
     */
    override fun onDocumentClick(document: Document2) {
        openDocument(document.id)
        statesSerializer.saveLibraryDocument(document.id)
    }

    /**
     * Any mode other than Private, including null, opens the document in its corporate form.
     */
    private fun openDocument(documentId: String) {
        (if (documentListViewModel.libraryMode.value == LibraryViewModel.LibraryMode.Private) {
            Document.LibraryPrivateDocument(documentId)
        } else {
            Document.LibraryCorporateDocument(documentId)
        })
            .let { flowNavigator.navigateToFileListDetails(it) }
    }

    /**
     * The labels list uses this callback, so tapping a label removes it from the library filter.
     */
    override fun onFileClick(item: Label) {
        documentListViewModel.removeLabel(item)
    }

    /**
     * Shared by the back callback and the toolbar menu button.
     */
    private fun resetStates() {
        statesSerializer.clearLibraryFilterSelection()
        navigateUp()
    }

    /**
     * Unlisted criteria map to null and skip getString.
     */
    private fun LibraryViewModel.LibraryFilterState.filterLabel() =
        (when (libraryFilter) {
            CyveVio.FilterCriteria.All -> R.string.libraryAll
            CyveVio.FilterCriteria.Unread -> R.string.libraryUnread
            CyveVio.FilterCriteria.RecentlyAdded -> R.string.libraryRecentlyAdded
            CyveVio.FilterCriteria.RecentlyView -> R.string.libraryRecentlyViewed
            CyveVio.FilterCriteria.Favorites -> R.string.libraryFavorites
            CyveVio.FilterCriteria.MyDocuments -> R.string.libraryMyDocuments
            else -> null
        })?.let(::getString)

    /**
     * Wired to the toolbar's back click, yet it opens the filter screen.
     */
    private fun onPrimaryButtonClick(view: View) {
        flowNavigator.navigateToListFilter()
    }

    private fun onSecondaryButtonClick(view: View) {
        resetStates()
    }

    private fun onViewModeClick(view: View) {
        // SIMPLE becomes THUMB; THUMB or null becomes SIMPLE.
        viewModel.listModePreference.value = when(viewModel.listModePreference.value) {
            FileListViewModel.ListMode.SIMPLE -> FileListViewModel.ListMode.THUMB
            else -> FileListViewModel.ListMode.SIMPLE
        }
        analytics.track(EventTracker.Event.ThumbnailsToggledEvent)
    }

    private fun onSortOrderClick(view: View) {
        // ASCENDING becomes DESCENDING; DESCENDING or null becomes ASCENDING.
        viewModel.orderModePreference.value = when(viewModel.orderModePreference.value) {
            FileListViewModel.OrderMode.ASCENDING -> FileListViewModel.OrderMode.DESCENDING
            else -> FileListViewModel.OrderMode.ASCENDING
        }
        analytics.track(EventTracker.Event.SortToggledEvent)
    }

    // Grid thumbnails take one column, every other row spans both.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // If the adapter is missing, the result is null; if the lookup throws, it is -1.
            // Either way the item falls to the two-span case.
            val itemViewType = try {
                binding.thumbList.adapter?.getItemViewType(position)
            } catch (e: Exception) {
                -1
            }
            return if (itemViewType == R.layout.item_library_file_list_file_thumbnail) 1 else 2
        }
    }.also { it.setSpanIndexCacheEnabled(true) }
}
