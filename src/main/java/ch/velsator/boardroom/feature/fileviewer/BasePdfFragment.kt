/*
 * Adds presentation sync to the file viewer. Presentation state from PresentationSyncViewModel
 * locks scrolling and feeds the presented page into the viewer's initialPage, while the viewer's
 * currentPage is reported back through onPresentedPageChanged. The meeting view model's
 * presentation state switches the toolbar between start and end actions and wires its anchor to a
 * popup menu. Each flow is collected through LifecycleCollector, bound either to the fragment, the
 * PdfFragment or the view lifecycle.
 */
package ch.velsator.boardroom.feature.fileviewer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.meeting.MeetingToolbar
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import ch.velsator.boardroom.flows.meeting.CyveVelViewState
import com.pspdfkit.ui.PdfFragment
import ui.binding.FileViewerBinding
import app.flow.LifecycleCollector
import flow.changes
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.fileviewer.annotations.PresentationSyncViewModel
import melrivik.PresentationMenuPopup
import app.util.observeNonNull
import app.util.observeTo
import app.util.orNull

open class BasePdfFragment : FileViewerFragment() {
    // Viewmodels
    private val presentationViewModel: PresentationSyncViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * Scoped to the meeting_navigation graph, so this instance is shared with other destinations
     * of that graph.
     */
    private val meetingViewModel: CyveVelViewModel by hiltNavGraphViewModels(R.id.meeting_navigation)

    // Whether a presentation is active in the meeting.
    private val PresentationSyncViewModel.isPresenting get() = presentationModeFlow

    override fun PdfFragment.onPdfFragmentReady() {
        // Lock scrolling when in presentation mode
        val scrollLock = presentationViewModel.isPresenting.onEach {
            setScrollingEnabled(!it)
        }
        // Inside this extension, this is the PdfFragment, so the collection follows the
        // PdfFragment's lifecycle.
        LifecycleCollector(this, scrollLock) {}

        // Only reports a page when initialPage is 0 or null, with currentPage defaulting to 0. For
        // example, an initialPage of 3 skips this call.
        if (needsInitialPage()) {
            onPageChanged(viewModel.currentPage.value ?: 0)
        }
    }

    override fun onBind(binding: FileViewerBinding) {
        super.onBind(binding)

        // The loading state follows the presenting flow directly.
        binding.setLoadingState(presentationViewModel.isPresenting.asLiveData())

        // Presentation page state
        binding.pageState = presentationViewModel.presentationState.asLiveData()

        // Observe presentation related events
        val presentationEvents = observePresentationEvents()
        // Bound to the view lifecycle because each event touches toolbar views.
        LifecycleCollector(viewLifecycleOwner, presentationEvents) {}
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)

        // Lock scrolling while presenting or while the presentation state is set.
        val scrollLock = combine(presentationViewModel.isPresenting, presentationViewModel.presentationState) { isPresenting, presentationState ->
            isPresenting || presentationState
        }
                .distinctUntilChanged()
                .onEach { isPresenting -> viewModel.scrollLocked = isPresenting }
        // combine waits until both flows have emitted. distinctUntilChanged drops repeats, so for
        // example (false, true) then (true, false) writes true only once.
        LifecycleCollector(this, scrollLock) {}

        // Update the fileviewer's page index from the presentation
        val pageIndexUpdates = presentationViewModel.pageIndexFlow.onEach {
            // A page index from the presentation becomes the viewer's initialPage.
            viewModel.initialPage.value = it
        }
        LifecycleCollector(this, pageIndexUpdates) {}


        // Forward requested page numbers to the presentation
        observeNonNull(viewModel.currentPage, ::onPageChanged)
    }

    /**
     * Each event rebinds the anchor click listener and updates the toolbar. The event is skipped
     * when there is no search controller. Empty shows the end action, and every other state shows
     * the start action.
     */
    private fun observePresentationEvents() = meetingViewModel.presentationState.onEach { presentationEvent ->
        val fileSearchToolbarView = fileSearchViewController.orNull() as MeetingToolbar?
                ?: return@onEach
        fileSearchToolbarView.anchorView.setOnClickListener { view ->
            showPageMenu(view)
        }
        when (presentationEvent) {
            is CyveVelViewState.Empty -> {
                fileSearchToolbarView.showEndPresentation()
            }
            else -> {
                fileSearchToolbarView.showStartPresentation()

            }
        }
    }


    private fun showPageMenu(view: View) {
        // The menu lives in this coroutine. Dismissing the menu cancels the coroutine, which stops
        // the wait below.
        lifecycleScope.launch {
            val menu = PresentationMenuPopup(view)
            menu.setOnDismissListener {
                cancel()
            }
            // Choosing from the menu hides the search view.
            menu.showMenu(meetingViewModel, R.menu.popup_menu_present, {
                hideSearchView()
            })

            // The first emission of changes() dismisses the menu, then take(1) ends the
            // collection.
            presentationViewModel.isPresenting.changes().take(1)
                    .collect {
                        menu.dismiss()
                    }
        }
    }

    private fun hideSearchView() {
        val fileSearchToolbarView = fileSearchViewController.orNull() as MeetingToolbar?
                ?: return

        fileSearchToolbarView.hideSearch()
    }

    private fun onPageChanged(page: Int) {
        // Sends the current meeting value, which may be null, along with the document and page.
        presentationViewModel.onPresentedPageChanged(viewModel.document, meetingViewModel.meetingLiveData.value, page)
    }

    // The initial page is only needed while no page index other than the first is set
    private fun needsInitialPage() = viewModel.initialPage.value == 0 || viewModel.initialPage.value == null

    companion object {
        /**
         * Stores the document as a parcelable argument under the key "document".
         */
        fun newInstance(document: Document): BasePdfFragment {
            return BasePdfFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("document", document)
                }
            }
        }
    }
}
