/*
 * Shows an agenda item's PDF inside the meeting flow and connects it to the meeting's comment
 * threads. Meeting data from the graph-scoped cyveVelViewModel sets the editing flag and is
 * forwarded to commentsViewModel. Combined with the comments view state, it hands
 * CommentsPresenter the threads for the current document. createPdfFragment attaches the
 * presenter's thread view and a FileCommentDrawableProvider to the PDF fragment. Intents emitted
 * by the presenter then drive the loading flag, the motion layout state, comment submission
 * through the parent's CommentSubmitViewModel, and the host drawers.
 */
package ch.velsator.boardroom.feature.fileviewer

import app.analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.fileviewer.annotations.CommentSubmitViewModel
import app.fileviewer.annotations.FileCommentDrawableProvider
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.CommentsPresenter
import ch.velsator.boardroom.feature.comments.CommentsViewModel
import ch.velsator.boardroom.feature.comments.entity.toThreadScroll
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import com.pspdfkit.ui.PdfFragment
import app.util2.NullSafe
import ui.binding.FileViewerBinding
import app.state2.FlowStateStore as FileViewerHelper
import javax.inject.Inject
import app.navdrawer.FileViewerHost
import app.meeting.navigation.MeetingNavigator
import cybevel.ModelCreator as AnalyticsTracker
import app.util.observeLiveData
import app.util.observeNonNull
import app.util.orNull
import app.util.zipPair

internal class AgendaItemDocumentFragment : BasePdfFragment() {
    @Inject
    lateinit var documentOpener: MeetingNavigator

    @Inject
    lateinit var fileCommentDrawableCoordinatesProvider: CommentsPresenter

    @Inject
    lateinit var fileViewerHelper: FileViewerHelper

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Scoped to the meeting_navigation back stack entry, so destinations that request it for the
     * same graph share one instance.
     */
    private val cyveVelViewModel by hiltNavGraphViewModels<CyveVelViewModel>(R.id.meeting_navigation)
    private val commentsViewModel by hiltNavGraphViewModels<CommentsViewModel>(R.id.meeting_navigation)
    /**
     * Owned by the parent fragment rather than this one, so it lives as long as the parent and is
     * shared with anything else requesting it there.
     */
    private val fileViewerViewModel by viewModels<CommentSubmitViewModel>(
        ownerProducer = { requireParentFragment() },
    ) { defaultViewModelProviderFactory }

    override fun onBind(binding: FileViewerBinding) {
        super.onBind(binding)
        // Each meeting update sets editing from commentsEnabled and also pushes the meeting into
        // commentsViewModel's meetingState.
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.meetingLiveData) { meeting ->
            binding.editing = meeting.commentsEnabled
            commentsViewModel.meetingState.setValue(meeting)
        }
        // Starts true before any document or presenter state arrives; the presenter intents later
        // switch it.
        binding.loading = true
        // Thumbnail opens the host drawers, previous dismisses the comment presenter, and next
        // calls the host's showNext.
        binding.setThumbnailClickListener { onPrimaryButtonClick(it) }
        binding.setPreviousClickListener { onUndoClick(it) }
        binding.setNextClickListener { onRedoClick(it) }
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.isAgendaExpanded) { binding.visible = it }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        // Only FileView states with a non-null currentPage move the viewer, and that page is
        // tracked as a change from the comments sidebar; every other state is ignored.
        observeLiveData(cyveVelViewModel.flowState) { state ->
            when (state) {
                is CyveVelViewModel.CyveVelState.FileView -> {
                    state.currentPage?.let {
                        viewModel.currentPage.setValue(it)
                        trackPageNavigation(it, EventTracker.Event.DocumentPageChangedEvent.PageChangeMode.CommentsSidebar)
                    }
                }
                else -> {
                }
            }
        }
        // The base viewer sets loading to "syncing"; here it also shows the comment button: back on once the document is ready.
        observeNonNull(viewModel.documentState) { if (it == FileViewerViewModel.DocumentState.DOCUMENT_READY) binding.loading = true }
        // Each time the zipped pair emits, the presenter's threads are set again from the
        // meeting's commentThreads, keyed by this document's id.
        observeNonNull(cyveVelViewModel.meetingLiveData.zipPair(commentsViewModel.viewState)) { (meeting, commentsViewState) ->
            NullSafe.letTwoNonNull(meeting, commentsViewState) { safeMeeting, safeCommentState ->
                fileCommentDrawableCoordinatesProvider.setThreads(
                    safeMeeting.commentThreads,
                    viewModel.document.id,
                    safeCommentState,
                )
            }
        }
        // Relays each comment event to the meeting flow, then opens the host drawers.
        observeNonNull(fileViewerViewModel.commentEvents) {
            cyveVelViewModel.commentEventLiveData.setValue(it)
            findHost().orNull<FileViewerHost>()?.openDrawers()
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        findHost().orNull<FileViewerHost>()?.openDrawers()
    }

    // The bottom toolbar's comment button (shown while comments are on): the next tap on a page places a comment there.
    private fun onUndoClick(view: View) {
        fileCommentDrawableCoordinatesProvider.dismiss()
    }

    private fun onRedoClick(view: View) {
        findHost().orNull<FileViewerHost>()?.showNext()
    }

    override fun createPdfFragment(data: FileViewerViewModel.PdfData): PdfFragment {
        return super.createPdfFragment(data).apply {
            // The thread view receives document callbacks, and threadsChangedListener is assigned
            // before the drawable provider is added, so redraw requests go to this provider.
            addDocumentListener(fileCommentDrawableCoordinatesProvider.threadView)
            val fileCommentDrawableProvider = FileCommentDrawableProvider(fileCommentDrawableCoordinatesProvider)
            fileCommentDrawableCoordinatesProvider.threadsChangedListener = { pageIndex ->
                // -1 stands for a change that is not limited to a single page
                if (pageIndex == -1) {
                    fileCommentDrawableProvider.refreshAllPages()
                } else {
                    // Any other value is treated as a page index; for example, 3 redraws only page
                    // 3.
                    fileCommentDrawableProvider.refreshPage(pageIndex)
                }
            }
            addDrawableProvider(fileCommentDrawableProvider)
            // Registered inside createPdfFragment, so each created PDF fragment adds its own
            // observer; take() yields the intent to handle.
            observeNonNull(fileCommentDrawableCoordinatesProvider.stateLiveData) { event ->

                when (val intent = event.take()) {
                    // Reset returns the toolbar to the start state with loading on and closes the
                    // end drawer.
                    CommentsPresenter.CommentsIntent.Reset -> {
                        binding.loading = true
                        binding.motionLayout.transitionToState(R.id.start)
                        findHost().orNull<FileViewerHost>()?.closeEndDrawer()
                    }
                    // Dismiss is the only branch that sets loading to false, moving the layout to
                    // startSave.
                    CommentsPresenter.CommentsIntent.Dismiss -> {
                        binding.loading = false
                        binding.motionLayout.transitionToState(R.id.startSave)
                    }
                    is CommentsPresenter.CommentsIntent.AddComment -> {
                        binding.loading = true
                        binding.motionLayout.transitionToState(R.id.start)
                        // The parent-scoped view model receives the page index and coordinates
                        // together with the intent's commentAbandoned and commentAdded values.
                        fileViewerViewModel.submitComment(
                            pageIndex = intent.index,
                            coordinates = intent.coordinates,
                            commentAbandoned = intent.commentAbandoned,
                            commentAdded = intent.commentAdded,
                        )
                    }
                    is CommentsPresenter.CommentsIntent.ChangeThreadState -> {
                        binding.loading = true
                        binding.motionLayout.transitionToState(R.id.start)
                        findHost().orNull<FileViewerHost>()?.openDrawers()
                        // The thread intent is converted with toThreadScroll and posted to the
                        // meeting flow after the drawers are opened.
                        cyveVelViewModel.commentScrollActionLiveData.setValue(
                            intent.toThreadScroll()
                        )
                    }
                    // A null from take() leaves the view unchanged.
                    null -> Unit
                }
            }
        }
    }

    // The meeting screen that hosts this viewer (the graph injects it as the navigator).
    private fun findHost() = navigator

    companion object {
        /**
         * The document travels in the arguments under the key "document" because the system
         * recreates fragments through the no-argument constructor and restores their arguments.
         */
        fun newInstance(document: Document): AgendaItemDocumentFragment {
            val fragment = AgendaItemDocumentFragment()
            val bundle = Bundle()
            bundle.putParcelable("document", document)
            fragment.arguments = bundle
            return fragment
        }
    }
}
