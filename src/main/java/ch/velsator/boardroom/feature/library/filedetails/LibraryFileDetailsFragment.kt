/*
 * Runs the details screen of one library file: it shows the file, enables actions and loads a
 * thumbnail from its syncable state, and lists its labels. onInitialize forwards the view model's
 * failures to the activity-wide SyncViewModel and sends OpenDocument events to the navigator.
 * onBind draws the current values at once, then observes file, sync state, refresh and label
 * flows, and wires the buttons. The main action is rebound on every sync state, so a tap acts on
 * the latest state. Leaving by the toolbar or the system back clears the stored library list
 * before navigating up.
 */
package ch.velsator.boardroom.feature.library.filedetails

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ch.velsator.boardroom.R
import app.analytics.EventTracker
import app.factory.ThumbnailData
import app.factory.ThumbnailLoader
import app.factory.ImageViewHolderCreator as ThumbnailLoaderFactory
import app.library.FileViewerNavigator
import app.sheet.ConfirmSheet
import app.sheet.TextInputSheet
import setup.ActionTargetBase as TouchEventsController
import app.state2.FlowStateStore
import app.view.ext.setVisible as setVisibleWhenNoKeyboard
import app.core.base.BaseFragment
import ch.velsator.boardroom.core.functional.Event
import androidx.fragment.app.activityViewModels
import app.util.collectFailures as failure
import androidx.navigation.navGraphViewModels
import app.util.observe
import androidx.fragment.app.viewModels as parentFragmentViewModel
import ch.velsator.boardroom.feature.fileviewer.Document
import app.main.RoomListViewModel as NavigationDrawerViewModel
import app.sync5.SyncViewModel
import app.document.storage.DownloadResult as SyncableFile
import app.model.Label
import ui.binding.FileDetailsContentBinding
import ui.binding.FileLabelItemBinding
import kotlinx.coroutines.launch

class LibraryFileDetailsFragment : BaseFragment<FileDetailsContentBinding>() {

    /**
     * These five dependencies are lateinit and never assigned here, so they must be set before the
     * callbacks that use them run; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowNavigator: FileViewerNavigator
    lateinit var thumbManagerFactory: ThumbnailLoaderFactory
    lateinit var analytics: EventTracker
    lateinit var touchEventsController: TouchEventsController
    lateinit var statesSerializer: FlowStateStore

    /**
     * viewModels() is aliased here, so with its default owner this view model belongs to this
     * fragment, while SyncViewModel is shared with the activity.
     */
    private val viewModel: LibraryFileDetailsViewModel by parentFragmentViewModel()
    private val detailsViewModel: SyncViewModel by activityViewModels()

    /**
     * Set in onBind from the thumbnail view; updateSyncState's coroutine binds through it.
     */
    private lateinit var thumbManager: ThumbnailLoader

    /**
     * Kept in a property so the endAction getter returns this same lambda instance on every read.
     */
    private val endActionValue: () -> Unit = {
        touchEventsController.hideBanner()
    }

    override val endAction: () -> Unit get() = endActionValue

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Each failure becomes a one-element list in an Event, emitted on the shared syncRequests
        // from a coroutine on the fragment's lifecycle scope.
        failure(viewModel.getEvents()) { failure ->
            lifecycleScope.launch {
                detailsViewModel.syncRequests.emit(Event(listOf(failure)))
            }
        }

        observe(viewModel.uiEvents) {
            // Only OpenDocument events act here; any other event type is ignored.
            it.runOnce { event ->
                if (event is LibraryFileDetailsViewModel.ViewEvent.OpenDocument) {
                    flowNavigator.openDocument(event.roomId, event.fileId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeFile()
        })
    }

    override fun onBind(binding: FileDetailsContentBinding) {
        super.onBind(binding)

        // Binds the current file before any observer fires, so the layout never starts empty when
        // a value exists.
        binding.setFile(viewModel.fileFlow.value)

        viewLifecycleOwner.observe(viewModel.fileFlow) { details ->
            binding.setFile(details)
            binding.toolbarPart.setTitle(details.name)
        }

        // Each new sync state refreshes the permission state, rebinds the main action and
        // reapplies the enabled and toolbar state.
        viewLifecycleOwner.observe(viewModel.getSyncableFileFlow()) {
            binding.setPermissionState(viewModel.getFileStatus(it))
            handleSyncableFile(it)
            updateSyncState()
        }

        // launchWhenStarted pauses collection while the view is below STARTED; each emission
        // forces a thumbnail reload even when one is already shown.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshFlow.collect {
                updateSyncState(force = true)
            }
        }

        viewLifecycleOwner.observe(viewModel.downloadStateFlow) {
            renderLabels(it)
        }

        adjustScrollArea(binding)

        binding.deleteButton.setOnClickListener(::onSecondaryActionClicked)
        binding.navigateButton.setOnClickListener(::onNavigateClicked)
        binding.renameButton.setOnClickListener(::onRenameClicked)
        binding.deleteButtonAlt.setOnClickListener(::onDeleteClicked)

        thumbManager = thumbManagerFactory.create(binding.thumbnail)

        // Reapplies the current values now that thumbManager exists, so the updateSyncState call
        // below can bind a thumbnail.
        viewModel.getSyncableFileFlow().value?.let {
            binding.setPermissionState(viewModel.getFileStatus(it))
            handleSyncableFile(it)
        }

        viewModel.fileFlow.value?.let {
            binding.setFile(it)
            updateSyncState()
        }

        binding.toolbarPart.setBackClickListener(::onBackClicked)
        // Scoped to the nav_graph_main back stack entry, so it is shared with the other
        // destinations of that graph.
        val navigationViewModel: NavigationDrawerViewModel by navGraphViewModels(R.id.nav_graph_main)
        binding.toolbarPart.setLifecycleOwner(navigationViewModel.selectedRoomColorState)
    }

    // The layout's views under the names this screen uses: the toolbar with the title and back
    // button, the label and delete actions, the scroll area and the box sized to it, the labels.
    private val FileDetailsContentBinding.toolbarPart get() = toolbarEmpty
    private val FileDetailsContentBinding.navigateButton get() = shareButton
    private val FileDetailsContentBinding.deleteButtonAlt get() = downloadButton
    private val FileDetailsContentBinding.scrollArea get() = scrollView
    private val FileDetailsContentBinding.mainScrollVisibleArea get() = bodyLayout
    private val FileDetailsContentBinding.labelsContainer get() = detailsContainer

    // Sizes the visible area to the drawn height of the scroll area once it is laid out.
    private fun adjustScrollArea(binding: FileDetailsContentBinding) {
        // Runs once, just before the next draw, when the scroll area has its final size; a drawing
        // rect with top 0 and bottom 1200 gives the box a height of 1200.
        binding.scrollArea.doOnPreDraw {
            val r = Rect()
            binding.scrollArea.getDrawingRect(r)

            val height = r.bottom - r.top

            binding.mainScrollVisibleArea.updateLayoutParams {
                this.height = height
            }
        }
    }

    /**
     * The stored library list is cleared before navigating up, so it is gone by the time the
     * previous screen is shown.
     */
    private fun closeFile() {
        statesSerializer.clearLibraryList()

        navigateUp()
    }

    private fun handleSyncableFile(syncableFile: SyncableFile) {
        // The lambda captures this syncableFile, so it is replaced on every emission rather than
        // reading the flow when tapped.
        binding.setOnAction {
            when (syncableFile) {
                is SyncableFile.PasswordNeededResult -> {
                    flowNavigator.navigateToFileDetails(viewModel.document)
                }
                is SyncableFile.DoneResult -> {
                    sendOpenAnalytics()
                    flowNavigator.navigateToFileDetails(viewModel.document)
                }
                is SyncableFile.UnsupportedResult -> {
                    showUnsupportedDialog()
                }
                else -> {
                    viewModel.downloadSelectedFile()
                }
            }
        }
    }

    private fun showUnsupportedDialog() {
        // Confirming asks the view model to send an open request; the sheet is not styled red.
        ConfirmSheet.create (
            continuation = { viewModel.sendOpenRequest() },
            title = getString(R.string.file_syncable_file_is_unsupported),
            content = getString(R.string.file_syncable_file_open_in_browser),
            continuationLabel = getString(R.string.library_file_action_open),
            red = false
        ).show(parentFragmentManager, "unsupported file dialog")
    }

    /**
     * Called with force = true only from refreshFlow; the other calls leave an existing thumbnail
     * in place.
     */
    fun updateSyncState(force: Boolean = false) {
        val asyncFile = viewModel.getSyncableFileFlow().value

        // True only for DoneResult or UnsupportedResult; then the toolbar is hidden and the
        // binding is enabled, and for every other state or null the reverse holds.
        val isDownloading = asyncFile is SyncableFile.DoneResult || asyncFile is SyncableFile.UnsupportedResult

        binding.toolbar.root.setVisibleWhenNoKeyboard(!isDownloading)

        binding.setEnabled(isDownloading)

        // Load the thumbnail only when none is shown yet, unless a reload is forced.
        if (isDownloading && (binding.thumbnail.drawable == null || force)) {
            lifecycleScope.launch {
                // With no file loaded the coroutine ends without binding a thumbnail.
                val document = viewModel.fileFlow.value ?: return@launch

                // Requests a 2048-wide thumbnail; whether a watermark is applied comes from
                // updateDocumentName for the document's id.
                thumbManager.bind(
                    ThumbnailData(
                        documentId = document.id,
                        mimeType = document.mimeType,
                        watermarkNeeded = viewModel.updateDocumentName(document.id),
                        width = 2048
                    )
                )
            }
        }
    }

    private fun renderLabels(labels: List<Label>) {
        binding.labelsContainer.apply {
            // Clears the old views first so labels from an earlier emission are not kept; two
            // labels give two items, an empty list gives one placeholder.
            removeAllViews()

            if (labels.isNotEmpty()) {
                labels.forEach {
                    // Each item is attached to the container at inflation, so no addView call
                    // follows.
                    DataBindingUtil.inflate<FileLabelItemBinding>(layoutInflater, R.layout.fragment_library_label, this, true).apply {
                        setTitle(it.name)
                    }
                }
            } else {
                LayoutInflater.from(context).inflate(R.layout.file_label_placeholder_item, this)
            }
        }
    }

    private fun sendOpenAnalytics() {
        // Corporate and private documents each send their own event with the document id; any
        // other document type sends nothing.
        when (viewModel.document) {
            is Document.LibraryCorporateDocument ->
                analytics.track(EventTracker.Event.CorporateDocumentOpenedEvent(viewModel.document.id))
            is Document.LibraryPrivateDocument ->
                analytics.track(EventTracker.Event.PrivateDocumentOpenedEvent(viewModel.document.id))
            else -> Unit
        }
    }

    private fun onBackClicked(view: View) {
        closeFile()
    }

    /**
     * This button toggles the favorite state in the view model.
     */
    private fun onSecondaryActionClicked(view: View) = viewModel.toggleFavorite()

    /**
     * Opens label selection for the current document.
     */
    private fun onNavigateClicked(view: View) {
        flowNavigator.navigateToLabelSelection(viewModel.document)
    }

    private fun onRenameClicked(view: View) = showRenameDialog()

    /**
     * The download-named button opens the delete confirmation.
     */
    private fun onDeleteClicked(view: View) = showDeleteDialog()

    private fun showDeleteDialog() {
        // On confirm the downloads are cleared first, then the back stack is popped; the sheet is
        // styled red.
        ConfirmSheet.create(
            continuation = { viewModel.clearDownloads(); findNavController().popBackStack() },
            title = getString(R.string.file_confirm_deletion_dialog_title),
            content = getString(R.string.file_confirm_deletion_dialog_message),
            continuationLabel = getString(R.string.file_confirm_deletion_dialog_delete),
            red = true
        ).show(parentFragmentManager, "confirm delete")
    }

    private fun showRenameDialog() {
        // Prefilled with the current name, or null when no file is loaded; getNameError checks the
        // input and renameFile receives the confirmed text.
        TextInputSheet.Factory.create3 (
            continuation = { viewModel.renameFile(it) },
            title = getString(R.string.file_edit_document_name_dialog_title),
            content = viewModel.fileFlow.value?.name,
            hint = getString(R.string.file_edit_document_name_dialog_hint),
            validator = viewModel::getNameError,
            continuationLabel = getString(R.string.file_edit_document_name_dialog_rename)
        ).show(parentFragmentManager, "edit document name")
    }

    override val layoutId: Int = R.layout.fragment_library_file_details
}
