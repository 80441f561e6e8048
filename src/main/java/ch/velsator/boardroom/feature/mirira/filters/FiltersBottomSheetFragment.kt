/*
 * Shows a modal bottom sheet of filter items with a search field, a list with sticky headers, and
 * a bottom container that appears when the view model says so. onCreateView inflates the binding,
 * and setUpBinding wires the list, search text, focus and scrolling to the view model. When the
 * dialog is shown, its show listener sets up the sheet behavior, takes a snapshot in the view
 * model and starts observing visibility. On dismiss, the filter is submitted and the search text
 * is cleared. observeVisibility reads the lateinit binding, so onCreateView must have run before
 * the dialog is shown.
 */
package ch.velsator.boardroom.feature.mirira.filters

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.decor.DiffAdapterFactory as AdapterFactory
import app.list.decor.MultiTypeDiffAdapter
import app.list.decor.StickyHeaderDecoration
import app.assignees.FilterItemComparator
import app.assignees.ModelImpl
import app.core.base.BaseBottomSheetDialog
import ch.velsator.boardroom.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.keys.ExhaustiveGuard
import ui.binding.BaseSettingsBinding
import javax.inject.Inject
import app.presentation.MiriRaViewModel
import app.util.animateBottomPadding
import app.util.clearText
import app.util.hideKeyboard
import app.util.measureHeight
import app.util.measureSize
import app.util.observeNonNull
import app.viewmodel.HasLifecycle
import app.util.runOnceOnLifecycleEvent
import app.view.ext.setTopMargin

class FiltersBottomSheetFragment @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = R.layout.fragment_tasks_and_decisions_filters
) : BaseBottomSheetDialog(), HasLifecycle {

    @Inject
    lateinit var adapterFactory: AdapterFactory

    @Inject
    lateinit var filtersComparator: FilterItemComparator

    /**
     * Built lazily on first access in setUpBinding, after injection has set both lateinit fields;
     * the third callback gives the diff adapter the result of new.combine(old).
     */
    val adapter: MultiTypeDiffAdapter by lazy {
        adapterFactory.create(
            { old, new -> filtersComparator.areContentsTheSame(old, new) },
            { old, new -> filtersComparator.areItemsTheSame(old, new) },
            { old, new -> new.combine(old) }
        )
    }
    /**
     * Scoped to tasks_and_decisions_graph, so every destination in that graph shares this view
     * model's state with the sheet.
     */
    private val viewModel: MiriRaViewModel by hiltNavGraphViewModels(R.id.tasks_and_decisions_graph)
    private lateinit var binding: BaseSettingsBinding
    /**
     * Non-null only between setUpBinding and the lifecycle event that clears it; while set,
     * dismissing clears the search text.
     */
    private var dismissListener: (() -> Unit)? = null

    private fun observeVisibility() {
        viewModel.createFilterLive().observe(this) { isVisible ->
            binding.flag = isVisible
            // Places the container at the visible bottom of the sheet: with a parent height of
            // 2000, a sheet top of 400 and a container height of 150, y becomes 1450. The list
            // then gets bottom padding equal to the container height, so the container does not
            // cover its last rows.
            if (isVisible) {
                // Pin the bottom container to the visible bottom edge of the sheet
                (binding.coordinator.parent as? View)?.let { parent ->
                    binding.container.y =
                        ((parent.parent as View).height - parent.top - binding.container.height).toFloat()
                }
                binding.filters.animateBottomPadding(binding.container.height)
            } else {
                binding.filters.animateBottomPadding(0)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomModalBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Both lookups use !!, so a missing sheet or header view throws here.
            val bs = BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet)!!)
            val bottomSheetHeader = dialog.findViewById<View>(R.id.bottom_sheet_header)!!
            bs.isDraggable = true
            // Peek height is 90% of the parent fragment's view height, so 1600 gives 1440. Without
            // a parent view, -1 (BottomSheetBehavior.PEEK_HEIGHT_AUTO) is passed.
            val parentHeight = parentFragment?.view?.measureHeight()?.let {
                (it * 0.9).toInt()
            } ?: -1
            bs.setPeekHeight(parentHeight, false)
            // The filter is submitted before the text is cleared. The clear then fires
            // onTextChanged, which sets empty search text and turns loading off.
            dialog.setOnDismissListener { dismissedDialog ->
                viewModel.submitFilter()
                onDismiss(dismissedDialog)
                this.dismissListener?.invoke()
            }
            bs.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Keeps the header at the visible bottom of the sheet while it slides, using
                    // the same formula as the container in observeVisibility.
                    bottomSheetHeader.y = (bottomSheet.parent as View).height - bottomSheet.top.toFloat() - bottomSheetHeader.height
                }

                override fun onStateChanged(v: View, s: Int) {
                    ExhaustiveGuard.ensure()
                }
            })

            // A snapshot is taken each time the dialog is shown, before visibility starts being
            // observed.
            viewModel.captureSnapshot()

            observeVisibility()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<BaseSettingsBinding>(inflater, layoutId, container, true)
        // Offsets the list by the app bar's measured height so its first row starts below the bar.
        binding.filters.setTopMargin(binding.appBar.measureSize().second)
        setUpBinding(binding)
        this.binding = binding
        return binding.root
    }

    private fun setUpBinding(binding: BaseSettingsBinding) {
        dismissListener = {
            binding.inputLayout.editText?.clearText()
        }
        // Clears the listener once; after that, dismissing still submits the filter but no longer
        // clears the search text.
        runOnceOnLifecycleEvent {
            dismissListener = null
        }
        binding.primaryClick = View.OnClickListener(::onCloseClicked)
        binding.secondaryClick = View.OnClickListener(::onClearClicked)
        observeNonNull(viewLifecycleOwner, viewModel.searchQuery) { item -> binding.count = item }
        val recycler = binding.filters
        recycler.adapter = adapter
        // A position counts as a header only if it is in range and its view type equals the label
        // layout id, so the adapter's view types are layout ids.
        recycler.addItemDecoration(
            StickyHeaderDecoration(
                parentRecycler = recycler,
                hasShadow = true,
                isHeader = { itemPosition ->
                    val adapter = recycler.adapter

                    itemPosition >= 0 && adapter != null &&
                            itemPosition < adapter.itemCount &&
                            adapter.getItemViewType(itemPosition) == R.layout.item_tasks_and_decisions_filter_label
                }
            )
        )
        recycler.addItemDecoration(
            DividerItemDecoration(
                context,
                (recycler.layoutManager as LinearLayoutManager).orientation
            )
        )
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When a drag starts while the search field is focused, loading follows whether
                // the text is non-blank. Clearing focus takes no further action, because the focus
                // listener only handles gaining focus.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                    binding.inputLayout.editText?.hasFocus() == true
                ) {
                    viewModel.setLoading(binding.inputLayout.editText?.text?.isNotBlank() == true)
                    binding.inputLayout.editText?.clearFocus()
                    hideKeyboard()
                }
            }
        }
        )
        binding.inputLayout.editText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Each change sends the text to the view model, with loading on only for non-blank
                // text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setSearchText(s.toString())
                    viewModel.setLoading(s != null && s.isNotBlank())
                }
            })

            onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    // Gaining focus turns loading on even when the text is empty, and expands the
                    // sheet to full height.
                    if (hasFocus) {
                        viewModel.setLoading(true)
                        expandBottomSheet()
                    }
                }
            }
        }


        observeNonNull(viewLifecycleOwner, viewModel.getFilterItems()) {
            binding.item = ModelImpl(it)
        }
    }


    private fun expandBottomSheet() {
        val dialog = dialog as? BottomSheetDialog
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
            val layoutParams = layoutParams
            // MATCH_PARENT lets the expanded sheet fill the dialog instead of wrapping its
            // content.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(this).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }




    /**
     * Dismissing goes through the listener set in onCreateDialog, so closing also submits the
     * filter.
     */
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dialog?.dismiss()
    }

    /**
     * Clears only the selections; the search text is left as it is.
     */
    private fun onClearClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.clearSelections()
    }

    companion object
}
