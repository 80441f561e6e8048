/*
 * Shows labels in a bottom sheet list where each tap asks the view model to toggle that label. The
 * list is never edited locally; onCreate subscribes to combinedState and submits each value to the
 * injected adapter, and onCreateView attaches that same adapter to the list. The action button
 * only dismisses the sheet.
 */
package ch.velsator.boardroom.feature.library.labels.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core.base.BaseBottomSheetDialog
import app.list.decor.FactoryAdapter
import app.list.decor.LinearEdgeSpacingDecoration
import app.util.bindAdapter
import app.util.dpToPx
import app.util.observeNonNull
import app.model.Label
import app.injection.DocumentLibraryViewModel
import ui.binding.ListWithButtonBinding
import javax.inject.Inject

class LabelSelectionFragment : BaseBottomSheetDialog(), LabelItemViewHolder.OnLabelClickListener {

    private val viewModel by viewModels<DocumentLibraryViewModel>()

    @Inject
    lateinit var adapter: FactoryAdapter

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Only the id is passed on; the row's checked state changes only when a new list arrives from
     * combinedState and the row is bound again.
     */
    override fun onLabelClick(data: Label) {
        viewModel.toggleLabel(data.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emitted value replaces the adapter's whole list, so the adapter field must be
        // injected before the first value arrives or the lateinit access throws.
        observeNonNull(viewModel.combinedState) { adapter.submitList(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ListWithButtonBinding.inflate(inflater, container, true)
        binding.actionButton.setOnClickListener(this@LabelSelectionFragment::onCloseClick)
        binding.list.run {
            bindAdapter(this@LabelSelectionFragment.adapter, viewLifecycleOwner)
            // Puts a spacing of 1 dp between items, converted to pixels for the current context's
            // screen density.
            addItemDecoration(LinearEdgeSpacingDecoration(dpToPx(1, requireContext())))
        }
        return binding.root
    }
}
