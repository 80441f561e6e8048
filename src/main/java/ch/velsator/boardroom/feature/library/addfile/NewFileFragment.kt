/*
 * Shows a full-screen dialog for adding a file. In it the user types a name, toggles labels in a
 * list and uploads through AddFileViewModel. Label clicks toggle the label by id, the send button
 * passes the typed text to addFile, and a text-input sheet creates a new label and selects it.
 * Observers map labels to the adapter, fileName to the input hint, and uploadState to an error
 * message, a loading animation, and a snackbar followed by closing once the upload is Done.
 * adapter must be assigned before onCreateView runs.
 */
package ch.velsator.boardroom.feature.library.addfile

import android.app.Dialog
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.core.base.BaseFragment2
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.library.labels.selection.LabelItemViewHolder
import util.noOp
import ui.binding.ChatInputBinding
import app.sheet.TextInputSheet as TextInputDialog
import app.list.decor.FactoryAdapter
import app.list.decor.LinearEdgeSpacingDecoration
import app.model.Label
import app.util.bindAdapter
import app.util.dpToPx
import app.util.observeLiveData
import app.util.observeNonNull
import app.util.showSnackbar
import app.view.ext.setVisible as setLoadingVisible

class NewFileFragment : BaseFragment2(), LabelItemViewHolder.OnLabelClickListener {

    override fun onLabelClick(data: Label) {
        viewModel.toggleLabel(data.id)
    }

    /**
     * Used by bindAdapter in onCreateView, so it must be set before the view is created.
     */
    lateinit var adapter: FactoryAdapter

    private val viewModel: AddFileViewModel by viewModels()
    private lateinit var binding: ChatInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once shown, back presses and outside taps no longer close the dialog; only the attach
        // button or a finished upload does.
        dialog.setOnShowListener { this.isCancelable = false }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatInputBinding.inflate(inflater, container, true)
        binding.attachButton.setOnClickListener { dismiss() }

        binding.recyclerView.bindAdapter(adapter, viewLifecycleOwner)
        binding.recyclerView.addItemDecoration(LinearEdgeSpacingDecoration(1.dpToPx(requireContext())))

        // The send-click handler handed to the binding opens label creation; the upload itself is
        // wired to sendButton below.
        binding.setSendClickListener { showAddLabelDialog() }

        binding.sendButton.setOnClickListener {
            viewModel.addFile(binding.messageInput.text.toString())
        }

        viewLifecycleOwner.observeNonNull(viewModel.labels) {
            adapter.submitList(it)
        }
        viewLifecycleOwner.observeNonNull(viewModel.fileName) {
            binding.setHint(it)
        }

        viewLifecycleOwner.observeLiveData(viewModel.uploadState) { uploadState ->
            binding.inputLayout.error = (uploadState as? AddFileViewModel.UploadState.Failure)?.message

            // The loading animation runs only while Uploading; every other state hides and stops
            // it.
            if (uploadState == AddFileViewModel.UploadState.Uploading) {
                binding.attachContainer.setLoadingVisible(true)
                (binding.attachImage.drawable as? AnimatedVectorDrawable)?.start()
            } else {
                binding.attachContainer.setLoadingVisible(false)
                (binding.attachImage.drawable as? AnimatedVectorDrawable)?.stop()
            }

            // Only Done acts here: it confirms with a snackbar and then closes the dialog.
            when (uploadState) {
                is AddFileViewModel.UploadState.Done -> {
                    showSnackbar(getString(R.string.fileUploadSuccessMsg))
                    dismiss()
                }
                else -> noOp()
            }
        }

        return binding.root
    }

    private fun showAddLabelDialog() {
        // The entered name goes to createLabelAndSelect, and checkNameNotEmpty is passed to the
        // sheet as its check on the input.
        TextInputDialog.create3(
                viewModel::createLabelAndSelect,
                getString(R.string.createLabelTitle),
                null,
                getString(R.string.labelTitle),
                getString(R.string.createButton),
                viewModel::checkNameNotEmpty,
        ).show(parentFragmentManager, "add label")
    }
}
