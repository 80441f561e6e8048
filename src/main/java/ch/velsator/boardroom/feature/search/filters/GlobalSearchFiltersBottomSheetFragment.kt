/*
 * Shows the search filters in a draggable bottom sheet whose list comes from a view model shared
 * with the parent fragment. While the fragment is started, the selection from that view model is
 * passed to a tracker scoped to the search navigation graph. Once the dialog is shown, the sheet's
 * peek height is set and its dismiss listener is installed. On dismiss, the current selection is
 * written into a state holder scoped to the same graph.
 */
package ch.velsator.boardroom.feature.search.filters

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.core.base.BaseBottomSheetDialog
import ch.velsator.boardroom.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.assignees.FilterItemComparator
import ui.binding.AppBarListBinding
import app.filter.RoomFilterViewModel
import app.flow.take
import javax.inject.Inject
import app.list.decor.DiffAdapterFactory as AdapterFactory
import app.list.decor.MultiTypeDiffAdapter
import app.list.decor.StickyHeaderDecoration
import app.search.SearchTracker
import state.StateHolder
import app.util.measureHeight
import app.util.measureSize
import app.util.toPairsOrNull
import app.view.ext.setTopMargin

class GlobalSearchFiltersBottomSheetFragment(
  @get:LayoutRes
  private val layoutId: Int = R.layout.fragment_global_search_filters
) : BaseBottomSheetDialog() {

  @Inject
  lateinit var adapterFactory: AdapterFactory

  /**
   * Lazy, so the injected factory and comparator are set before first use. The comparator matches
   * and compares items, and the third lambda combines each new item with its old one.
   */
  val filterAdapter: MultiTypeDiffAdapter by lazy {
    adapterFactory.create(
      { oldItem, newItem -> filtersComparator.areItemsTheSame(oldItem, newItem) },
      { oldItem, newItem -> filtersComparator.areContentsTheSame(oldItem, newItem) },
      { oldItem, newItem -> newItem.combine(oldItem) }
    )
  }

  @Inject
  lateinit var filtersComparator: FilterItemComparator

  /**
   * Owned by the parent fragment, so the sheet edits the same selection and items that the parent
   * holds.
   */
  private val searchViewModel by viewModels<RoomFilterViewModel>(
    ownerProducer = ::requireParentFragment,
    factoryProducer = { defaultViewModelProviderFactory }
  )
  private val filtersViewModel by navGraphViewModels<SearchTracker>(R.id.search_graph) {
    defaultViewModelProviderFactory
  }

  private var dismissCallback: (() -> Unit)? = null

  override fun getTheme() = R.style.FilterBottomDialogTheme

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs on the fragment's lifecycle, not the view's, so tracking lasts for as long as the
    // fragment is started.
    lifecycleScope.launchWhenStarted {
      searchViewModel
        .selection
        .take()
        .toPairsOrNull()
        .collect(filtersViewModel::trackResults)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).also {
      // The sheet behavior is configured once the dialog shows, when its design_bottom_sheet view
      // can be found.
      it.setOnShowListener { di -> configureSheet(it, di) }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = DataBindingUtil.inflate<AppBarListBinding>(
      inflater,
      layoutId,
      container,
      true
    )

    binding.recyclerView.setTopMargin(binding.appBar.measureSize().second)

    setupViews(binding)

    return binding.root
  }

  private fun configureSheet(dialog: Dialog, i: DialogInterface) {
    // For a parent measuring 1000 px, the peek height is 900. With no parent view it falls back to
    // automatic, and false applies it without animation.
    with(BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet)!!)) {
      isDraggable = true
      // Sheet takes 90% of the parent's height when it is known.
      setPeekHeight(
        parentFragment?.view?.let { (it.measureHeight() * 0.9).toInt() }
          ?: BottomSheetBehavior.PEEK_HEIGHT_AUTO,
        false
      )
    }

    // Setting this listener replaces the fragment's own, so onDismiss is called here by hand
    // before the selection is handed off.
    dialog.setOnDismissListener {
      onDismiss(it)
      dismissCallback?.invoke()
    }
  }

  /**
   * The callback reads the selection when the sheet is dismissed, not when it is set up here.
   */
  private fun setupViews(binding: AppBarListBinding) {
    // Hands the current selection over to the nav-graph scoped state on dismiss.
    dismissCallback = {
      navGraphViewModels<StateHolder>(R.id.search_graph)
        .value
        .value = searchViewModel.selection.value
    }

    binding.setClickListener(::closeOnTap)

    with(binding.recyclerView) {
      adapter = filterAdapter
      // The bounds check keeps positions outside the list, such as -1, from being taken as
      // headers.
      addItemDecoration(
        StickyHeaderDecoration(
          parentRecycler = this,
          isHeader = { pos ->
            pos in 0 until (adapter?.itemCount ?: 0) &&
                adapter?.getItemViewType(pos) == R.layout.item_tasks_and_decisions_filter_label
          }
        )
      )
    }

    // Scoped to the view lifecycle, so collection stops when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      searchViewModel.items.collect { binding.setItems(it) }
    }
  }

  private fun closeOnTap(@Suppress("UNUSED_PARAMETER") v: View) {
    dialog?.dismiss()
  }

  companion object
}
