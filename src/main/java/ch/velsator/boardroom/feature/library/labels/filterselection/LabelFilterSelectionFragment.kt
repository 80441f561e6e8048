/*
 * A full-screen bottom sheet where the user picks the labels that filter the library, and can also
 * add, rename and delete labels. On create, the current filter is copied from the nav-graph
 * LibraryViewModel into the fragment's LabelFilterViewModel. Clicks toggle that local selection,
 * and every dismissal writes it back. The sheet is forced open and fully expanded, and it closes
 * itself when dragged into any lower state. Edit mode can be toggled only in Private library mode
 * when labels exist, and it changes the header colours and loading flag.
 */
package ch.velsator.boardroom.feature.library.labels.filterselection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.navigation.navGraphViewModels
import app.behavior.BottomSheetStateCallback
import app.core.base.BaseBottomSheetDialog
import app.factory.DocumentRepository
import app.library.LibraryViewModel
import app.list.decor.FactoryAdapter
import app.list.decor.LinearEdgeSpacingDecoration
import app.main.ResourceValue
import app.main.RoomListViewModel
import app.sheet.ConfirmSheet
import app.sheet.TextInputSheet
import app.ui.items.LabelListener
import app.util.bindAdapter
import app.util.dpToPx
import app.util.liveDataOf
import app.util.observeNonNull
import app.util.zipPair
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import app.model.Label
import app.model.getLabelType
import ui.binding.ListScreenBinding
import javax.inject.Inject

class LabelFilterSelectionFragment : BaseBottomSheetDialog(), LabelListener, HasLifecycle {
    /**
     * labelViewModel lives only as long as this fragment. The other two are scoped to nav graphs,
     * so other screens share them.
     */
    private val labelViewModel by viewModels<LabelFilterViewModel>(factoryProducer = { defaultViewModelProviderFactory })
    private val libraryViewModel: RoomListViewModel by navGraphViewModels(R.id.nav_graph_main) { viewModelFactory }
    private val filterViewModel by navGraphViewModels<LibraryViewModel>(R.id.nav_graph_library)

    private lateinit var binding: ListScreenBinding

    @Inject
    lateinit var libraryRepository: DocumentRepository
    @Inject
    lateinit var adapter: FactoryAdapter

    /**
     * The bottom sheet behaviour is configured only after the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also { dialog ->
        dialog.setOnShowListener {
            configureBottomSheet(dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the local selection from the shared filter; a null filter becomes an empty list.
        labelViewModel.selectedLabelIds.value = filterViewModel.labels.value ?: emptyList()
    }

    private fun configureBottomSheet(dialog: Dialog) {
        val container = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // The `!!` throws if the dialog has no bottom sheet container. A peek height of the full
        // display height makes even the collapsed state cover the screen.
        BottomSheetBehavior.from(container!!).also { b ->
            b.peekHeight = resources.displayMetrics.heightPixels
            b.state = BottomSheetBehavior.STATE_EXPANDED
            // Collapsed, hidden and half-expanded all dismiss the sheet. Other states, such as
            // dragging or settling, are ignored.
            b.addBottomSheetCallback(BottomSheetStateCallback(onStateChanged = { _, newState ->
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN,
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        dismiss()
                    }
                }
            }))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner

            it.setPrimaryClickListener { view ->
                onCancelClicked(view)
            }

            it.setTitle(getString(R.string.label_filter_title))
        }

        binding.recyclerView.let {
            it.bindAdapter(adapter, viewLifecycleOwner)
            // One dp, converted to pixels, is the spacing between list edges and items.
            val spacing = dpToPx(1, requireContext())
            it.addItemDecoration(LinearEdgeSpacingDecoration(spacing))
        }

        // The colours follow the mode. Edit mode gets a fixed ResourceValue built from
        // colorOnSurface and colorPrimaryVariant, while any other mode follows the selected room's
        // colour state.
        binding.setLifecycleOwner(labelViewModel.mode.switchMap { mode ->
            when (mode) {
                LabelFilterViewModel.FilterMode.Edit -> liveDataOf(ResourceValue(requireContext().getColor(R.color.colorOnSurface), requireContext().getColor(R.color.colorPrimaryVariant)))
                else -> libraryViewModel.selectedRoomColorState
            }
        })

        binding.emptyView.setOnClickListener { view -> onAddClicked(view) }

        // Each new list replaces the adapter contents, and setEnabled receives true exactly when
        // that list is empty.
        viewLifecycleOwner.observeNonNull(labelViewModel.uiState) {
            adapter.submitList(it)
            binding.setEnabled(it.isEmpty())
        }

        viewLifecycleOwner.observeNonNull(labelViewModel.mode) { mode ->
            binding.setLoading(mode == LabelFilterViewModel.FilterMode.Edit)
        }

        // zipPair combines the library mode with the label list. The secondary action toggles edit
        // mode only when the mode is Private and the list is non-null and non-empty; otherwise the
        // null listener removes it.
        viewLifecycleOwner.observeNonNull(filterViewModel.libraryMode.zipPair(labelViewModel.uiState)) {
            labelViewModel.availableLabels.value = it.first
            binding.setSecondaryClickListener(if (it.first == LibraryViewModel.LibraryMode.Private && !it.second.isNullOrEmpty())
                View.OnClickListener { labelViewModel.toggleMode() } else null)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout).let {
            val layoutParams = it.layoutParams
            // A match-parent height together with fitsSystemWindows lets the sheet receive window
            // insets through applyWindowInsets.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
            it.fitsSystemWindows = true
            it.setOnApplyWindowInsetsListener { v, windowInsets ->
                applyWindowInsets(v, windowInsets)
            }
        }

        (dialog?.findViewById<View>(R.id.touch_outside))?.let {
            // The outside area and the coordinator stop fitting system windows, so only the sheet
            // consumes insets.
            it.fitsSystemWindows = false
        }

        (dialog?.findViewById<CoordinatorLayout>(R.id.coordinator))?.fitsSystemWindows = false
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onAddClicked(view: View) {
        showAddLabelDialog()
    }

    /**
     * Counts the documents carrying this label in the current room selection; with no selection
     * the count is 0. For example, a count of 3 opens a red confirmation that shows 3, while 0
     * deletes at once. The coroutine runs in the view's lifecycle scope.
     */
    override fun onDeleteClicked(data: Label) {
        viewLifecycleOwner.lifecycleScope.launch {
            val roomState = libraryViewModel.currentRoomSelectionLiveData.value
            val totalDocs = roomState?.let {
                libraryRepository.loadWithFilter(data.id, data.getLabelType(), roomState)
            } ?: 0

            if (totalDocs > 0) {
                ConfirmSheet.create(
                    continuation = { labelViewModel.deleteLabel(data) },
                    title = getString(R.string.label_delete_confirm_title),
                    content = getString(R.string.label_delete_confirm_description, totalDocs),
                    continuationLabel = getString(R.string.label_delete_confirm_action),
                    red = true
                ).show(parentFragmentManager, "confirm delete")
            } else {
                labelViewModel.deleteLabel(data)
            }
        }
    }

    override fun onEditClicked(data: Label) {
        // The arguments are: the rename callback, the title, the current name as initial text, a
        // hint, an error message and the validator that decides when that message shows.
        TextInputSheet.create3(
            { labelViewModel.renameLabel(data, it) },
            getString(R.string.label_edit_title),
            data.name,
            "Label name",
            getString(R.string.msg_name_invalid),
            labelViewModel::validateLabelName
        ).apply {
            show(this@LabelFilterSelectionFragment.parentFragmentManager, "edit label name")
        }
    }

    override fun onLabelClicked(data: Label) {
        // Only the local selection changes here; the shared filter is updated on dismiss.
        labelViewModel.toggleLabel(data.id)
    }

    override fun showAddLabelDialog() {
        // A null initial text opens the input empty.
        TextInputSheet.create3(
            { labelViewModel.createLabel(it) },
            getString(R.string.label_add_dialog_title),
            null,
            "Label name",
            getString(R.string.label_add_dialog_description),
            labelViewModel::validateLabelName
        ).show(parentFragmentManager, "add label")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, whether by the cancel button or by a collapse, commits the local
        // selection. postValue delivers it asynchronously, and null becomes an empty list.
        filterViewModel.labels.postValue(labelViewModel.selectedLabelIds.value ?: emptyList())
    }

    companion object {
        /**
         * The header takes the left, top and right insets, and the bottom action bar takes the
         * left, right and bottom insets. The returned insets keep left and right but zero out top
         * and bottom, so those two are not applied again. For example, insets of (0, 24, 0, 48)
         * give the header 24 of top padding and the bar 48 of bottom padding, and (0, 0, 0, 0) is
         * returned.
         */
        private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
            v.findViewById<View>(R.id.header)?.setPadding(windowInsets.systemWindowInsetLeft, windowInsets.systemWindowInsetTop, windowInsets.systemWindowInsetRight, 0)
            v.findViewById<View>(R.id.list_action_bar)?.setPadding(windowInsets.systemWindowInsetLeft, 0, windowInsets.systemWindowInsetRight, windowInsets.systemWindowInsetBottom)
            return windowInsets.replaceSystemWindowInsets(windowInsets.systemWindowInsetLeft, 0, windowInsets.systemWindowInsetRight, 0)
        }
    }
}
