/*
 * Shows one document in a PdfFragment built from the view model's pdfData and swaps it into the
 * container. It also runs the file search and sends debounced analytics. Each pdfData value builds
 * a fragment wired with listeners, an optional watermark provider, the search highlighter and the
 * thumbnail bar. Search phases from FileSearchViewModel append only new results to the highlighter
 * and to searchResults, which later guards result selection. Zoom and page events are tracked
 * after a quiet delay, and each new event cancels the previous pending job. onInitialize touches
 * the activity-scoped sync view model so that onDestroy always finds it created and sends a full
 * sync.
 */
package ch.velsator.boardroom.feature.fileviewer

import Qf.c_2
import Ye.e_2
import app.analytics.EventTracker
import app.analytics.EventTracker.Event.DocumentPageChangedEvent
import app.analytics.EventTracker.Event.ZoomInEvent
import app.analytics.EventTracker.Event.ZoomOutEvent
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel.PdfData
import ch.velsator.boardroom.feature.meeting.FileSearchViewController
import dagger.Lazy
import com.pspdfkit.document.search.SearchResult
import com.pspdfkit.internal.p5_2
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.search.y_2
import com.pspdfkit.utils.PdfUtils
import ui.binding.FileViewerBinding
import app.dialog.action.ActionTarget
import app.dialog.action.DialogAction
import app.flow.LifecycleCollector
import app.sync5.SyncViewModel as HostViewModel
import kf.p_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.document2.DocumentListener as SimpleDocumentListener
import app.navdrawer.FileViewerHost as FileViewerNavigator
import app.fileviewer.annotations.DragScrollActionListener
import app.fileviewer.annotations.UserWatermarkDrawable
import app.navigation2.SheetState
import app.state.IdleState
import app.state.DoneState as LoadingState
import app.state.Once
import app.state.ResourceSuccess
import sync.SyncRequest
import sync.sync
import app.sync5.SyncViewModel
import timber.log.Timber
import setup.ActionTargetBase as TouchEventsController
import app.util.collectFailures
import app.util.hideKeyboard
import util.isUnsafeForTransactions
import app.util.observeLiveData
import app.util.observeNonNull
import app.util.observeWith
import app.util.orNull
import java.util.Optional
import javax.inject.Inject

/**
 * Open, with protected open hooks (createSyncRequest, onPdfFragmentReady, createPdfFragment,
 * configureSearchView) that subclasses can override to change sync, fragment setup and search
 * styling.
 */
open class FileViewerFragment : BaseFragment<FileViewerBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_file_viewer

    /**
     * Assigned in onCreate and added as a drawable provider to every PdfFragment built in
     * createPdfFragment, so it must exist before pdfData is handled.
     */
    protected lateinit var highlighter: y_2

    @Inject
    lateinit var touchEventsController: TouchEventsController

    @Inject
    lateinit var navigator: Optional<FileViewerNavigator>

    @Inject
    lateinit var fileSearchViewController: Optional<FileSearchViewController>

    @Inject
    lateinit var roomColor: Lazy<androidx.lifecycle.LiveData<Pair<Int, Int>?>>

    @Inject
    lateinit var analytics: EventTracker

    protected val viewModel by viewModels<FileViewerViewModel> { viewModelFactory }

    /**
     * The delegate is kept apart from the property so onDestroy can ask isInitialized() without
     * creating the view model as a side effect.
     */
    private val syncViewModelLazy = activityViewModels<SyncViewModel> { viewModelFactory }
    protected val syncViewModel by syncViewModelLazy

    private val hostViewModel by activityViewModels<HostViewModel> { viewModelFactory }

    protected val searchViewModel by viewModels<FileSearchViewModel> { viewModelFactory }
    /**
     * Results already handed to the highlighter, in arrival order; ResourceSuccess uses its size
     * to find the new tail, and selectSearchResult ignores any result not in it.
     */
    private val searchResults = mutableListOf<SearchResult>()

    private var pageNavigationJob: Job? = null
    private var zoomJob: Job? = null
    /**
     * Starts true, so the first zoom callback is dropped; nothing sets it back, so only one
     * callback over the fragment's whole life is skipped, even when a new PdfFragment is built.
     */
    private var ignoreNextZoom = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        highlighter = y_2(requireContext())
    }

    override val endAction: (() -> Unit)? = { touchEventsController.hideBanner() }

    override fun onDestroy() {
        // Normally true, because onInitialize reads syncViewModel; the check only avoids creating
        // it here when onInitialize never ran.
        if (syncViewModelLazy.isInitialized()) {
            syncViewModel.sync(createSyncRequest())
        }

        super.onDestroy()
    }

    /**
     * Defaults to a Full request with no arguments; subclasses may return a narrower one.
     */
    protected open fun createSyncRequest(): SyncRequest.Full = SyncRequest.Full()

    override fun onDestroyView() {
        // Detaches the query listener set in configureSearchView, so the controller's search view
        // stops writing to this fragment's searchViewModel once its view is gone.
        fileSearchViewController.orNull()?.searchView?.setOnQueryTextListener(null)
        super.onDestroyView()
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        observeNonNull(viewModel.pdfData) { pdfData -> handleFileData(pdfData) }
        collectFailures(viewModel.getEvents()) { failure -> Timber.e(failure.toString()) }
        observeNonNull(viewModel.documentState) { fileViewerState -> updateViewerState(fileViewerState) }
        // take() yields the payload only once per Once wrapper, so a redelivered LiveData value
        // does not post the dialog again; its positive action runs resetViewer.
        observeNonNull(viewModel.integrityCheckFailed) { event ->
            if (event.take() != null) {
                hostViewModel.events.postValue(
                        Once(DialogAction.TargetPositive(ActionTarget({ resetViewer() }, {})))
                )
            }
        }

        // Feeds each pdfData value to the search view model as its selection, so searches run over
        // the document now shown.
        observeLiveData(viewModel.pdfData) { pdfData -> searchViewModel.selection.postValue(pdfData) }

        observeNonNull(searchViewModel.phase) { fileSearchPhase ->
            when (fileSearchPhase) {
                is LoadingState -> {
                    // A new search is starting, so the local list and the highlighter are reset
                    // before results arrive.
                    searchResults.clear()
                    highlighter.k()
                    binding.searchResults.progressBar.visibility = View.VISIBLE
                }
                is IdleState -> binding.searchResults.progressBar.visibility = View.GONE
                is ResourceSuccess -> {
                    @Suppress("UNCHECKED_CAST") val data = fileSearchPhase.data as List<SearchResult>
                    // Example: with 3 results held and data of 5, items is data[3..5), the two new
                    // ones; if data has only 2 (a shorter fresh list), the list is cleared and all
                    // 2 are taken.
                    val items = if (searchResults.size <= data.size)
                        data.subList(searchResults.size, data.size)
                    else {
                        searchResults.clear()
                        data
                    }

                    highlighter.j(items)
                    searchResults += items
                }
                else -> Unit
            }
        }

        observeWith(searchViewModel.selectedFile, ::selectSearchResult)

        // create the sync view model now so that it gets synced on destroy
        syncViewModel
    }

    override fun onBind(binding: FileViewerBinding) {
        super.onBind(binding)

        // The Pair's first value becomes the page index and its second the page count; a null Pair
        // leaves both unchanged, but the search view is still re-styled on every emission.
        viewLifecycleOwner.observeWith(roomColor.get()) { args ->
            if (args != null) {
                binding.setPageIndex(args.first)
                binding.setPageCount(args.second)
            }

            fileSearchViewController.orNull()?.searchView?.let { it.configureSearchView() }
        }

        binding.run {
            setFile(viewModel)
            setListener(searchViewModel)
            setNextClickListener(::onNextClicked)
            setThumbnailClickListener(::onPreviousClicked)

            thumbnailBar.run {
                setThumbnailBarMode(e_2.THUMBNAIL_BAR_MODE_PINNED)
                setSelectedThumbnailBorderColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }

            // Starts with no page state set.
            setPageState(null)

            // The password field's IME action is routed to onSearchEditorAction, which submits the
            // password on GO.
            passwordNeededState.inputField.setOnEditorActionListener { v, actionId, event ->
                onSearchEditorAction(v, actionId, event)
            }
        }

        // initial binding
        viewModel.documentState.value?.let { updateViewerState(it) }

        // slide the search results panel away while the sheet is expanded
        fileSearchViewController.orNull()?.sheetState?.let { sheetStates ->
            LifecycleCollector(viewLifecycleOwner, sheetStates) { phase ->
                val animator = binding.searchResults.root.animate()
                // On EXPANDED the panel moves down by its own height, hiding it; on COLLAPSED it
                // returns to 0 and, only after the animation ends, results and highlighter are
                // cleared.
                animator.setDuration(500L)
                when (phase) {
                    SheetState.EXPANDED -> {
                        animator.translationY(binding.searchResults.root.height.toFloat()).start()
                    }

                    SheetState.COLLAPSED -> {
                        animator.translationY(0f)
                            .withEndAction {
                                searchResults.clear()
                                highlighter.k()
                            }
                            .start()
                    }
                    else -> Unit
                }
                animator.start()
            }
        }
    }

    private fun handleFileData(pdfData: PdfData) {
        val fragment = createPdfFragment(pdfData)

        // The new fragment is already built at this point; when transactions are unsafe it is
        // dropped and nothing is committed or observed.
        if (childFragmentManager.isUnsafeForTransactions()) {
            Timber.e("skipping setting file fragment for viewer")
            return
        }

        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_right_in, 0)
            replace(R.id.fileContainer, fragment)
            commit()
        }

        // Observed with the PdfFragment as owner, so the observation ends with that fragment; an
        // index at or beyond pageCount is ignored.
        fragment.observeNonNull(viewModel.initialPage) {
            if (it != null && it < fragment.pageCount) fragment.setPageIndex(it)
        }

        // Hook for subclasses, called after the fragment is committed and the initial page
        // observer is set.
        fragment.onPdfFragmentReady()
    }

    protected open fun PdfFragment.onPdfFragmentReady() {}

    private fun resetViewer() {
        // Reached from the integrity-check dialog: deletes the decrypted file, then leaves the
        // screen.
        viewModel.deleteDecryptedFile()
        navigateUp()
    }

    private fun applyZoomChange(delta: Float) {
        if (ignoreNextZoom) {
            ignoreNextZoom = false

            return
        }

        val id = viewModel.document.id
        // The invite flag is true only for AgendaItemDocument.
        val isInvite = viewModel.document is Document.AgendaItemDocument

        // The listener's zoom value is passed as delta, so only its sign is checked; 0 counts as
        // zoom out.
        val event = if (delta > 0)
            ZoomInEvent(id, isInvite, ZoomInEvent.ZoomInMode.PinchToZoom)
        else
            ZoomOutEvent(id, isInvite, ZoomOutEvent.ZoomOutMode.PinchToZoom)

        // Debounce: each callback cancels the pending job, so a pinch firing many callbacks within
        // a second tracks only the last event, one second after it.
        zoomJob?.cancel()
        zoomJob = GlobalScope.launch {
            delay(1000)

            analytics.track(event)
        }
    }

    private fun selectSearchResult(item: SearchResult?) {
        item ?: return

        // contains relies on SearchResult equality, so only results already delivered through
        // ResourceSuccess can be selected.
        if (searchResults.contains(item)) {
            highlighter.l(item)

            val rect = PdfUtils.createPdfRectUnion(item.c.d)
            // Does nothing when the container holds no PdfFragment; otherwise scrolls to the union
            // of the result's rectangles with a duration of 200.
            getPdfFragment()?.scrollTo(rect, item.a, 200, true)
        } else Timber.e("cant select result because it's not added pdf yet")
    }

    private fun updateViewerState(fileViewerState: FileViewerViewModel.DocumentState) {
        // Each flag is an exact match on one state, so several flags can change together on a
        // single state update.
        binding.setLoading(fileViewerState == FileViewerViewModel.DocumentState.DOCUMENT_SYNCING)
        binding.setHasPrevious(fileViewerState == FileViewerViewModel.DocumentState.DOCUMENT_READY)
        binding.setShowThumbnails(
                fileViewerState == FileViewerViewModel.DocumentState.DOCUMENT_PASSWORD_NEEDED ||
                        fileViewerState == FileViewerViewModel.DocumentState.DOCUMENT_WRONG_PASSWORD
        )
        binding.setFullscreen(fileViewerState == FileViewerViewModel.DocumentState.DOCUMENT_WRONG_PASSWORD)
    }

    /**
     * Returns null when the container is empty or holds a fragment of another type.
     */
    private fun getPdfFragment(): PdfFragment? = childFragmentManager.findFragmentById(R.id.fileContainer) as? PdfFragment

    protected open fun createPdfFragment(pdfData: PdfData): PdfFragment {
        val fragment = PdfFragment.newInstance(pdfData.document, pdfData.config)
        // Stays attached for the fragment's life: zoom goes to analytics and every page change to
        // viewModel.currentPage.
        fragment.addDocumentListener(SimpleDocumentListener(
                zoomListener = { _, _, zoom -> applyZoomChange(zoom) },
                onPageChanged = { _, page -> viewModel.currentPage.setValue(page) }
        ))

        // Declared lateinit first so the lambda can remove its own listener; integrity
        // verification therefore runs once, on the first document load.
        lateinit var listener: SimpleDocumentListener
        listener = SimpleDocumentListener(
                onDocumentLoaded = {
                    viewModel.verifyFileIntegrity()
                    fragment.removeDocumentListener(listener)
                }
        )

        val watermarkProvider = object : c_2() {
            // Name and title are read when each page's watermark is drawn, so later LiveData
            // values show up, with fixed fallbacks while they are null.
            override fun c(context: Context, document: p_2, pageIndex: Int): List<UserWatermarkDrawable> {
                val pageSize = document.getPageSize(pageIndex).toRect()

                val userName = viewModel.ownMemberName.value ?: "No user name"
                val fileName = viewModel.documentTitle.value ?: "No file title"

                return listOf(UserWatermarkDrawable(pageSize, userName, fileName))
            }
        }

        // The same provider is also given to the thumbnail bar below, so thumbnails match the
        // pages only when a watermark is needed.
        if (pdfData.needsWatermark) {
            fragment.addDrawableProvider(watermarkProvider)
        }

        fragment.addDocumentListener(listener)
        fragment.addDocumentScrollListener(DragScrollActionListener { page ->
            trackPageNavigation(page, DocumentPageChangedEvent.PageChangeMode.Scroll)
        })

        fragment.addDrawableProvider(highlighter)
        fragment.addDocumentListener(binding.thumbnailBar.documentListener)
        // Thumbnail taps jump without animation inside a beginNavigation/endNavigation pair and
        // are tracked as thumbnail-sidebar changes.
        binding.thumbnailBar.setOnPageChangedListener { _, page ->
            fragment.beginNavigation()
            fragment.setPageIndex(page, false)
            trackPageNavigation(page, DocumentPageChangedEvent.PageChangeMode.ThumbnailSidebar)
            fragment.endNavigation()
        }

        p5_2.a(requireContext())
        binding.thumbnailBar.run {
            setDocument(fragment.document!!, pdfData.config)

            if (pdfData.needsWatermark)
                e(watermarkProvider)
        }

        return fragment
    }

    protected open fun SearchView.configureSearchView() {
        findViewById<EditText>(R.id.search_src_text)?.run {
            setTextColor(binding.textColor)
            setHintTextColor(binding.textColor)
        }

        // Stops the IME's fullscreen extract editor from covering the viewer, for example in
        // landscape.
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        queryHint = getString(R.string.search_file_hint)
        tintSearchIcon(R.id.search_button, R.drawable.ic_search)
        tintSearchIcon(R.id.search_close_btn, R.drawable.ic_cross_dark)
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(searchQuery: String): Boolean {
                // Each keystroke updates the query, so searches follow typing rather than waiting
                // for submit.
                searchViewModel.query.setValue(searchQuery)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboard()
                // Returning false leaves the SearchView's own submit handling in place after the
                // keyboard is hidden.
                return false
            }
        })
    }

    // The search view sits in the toolbar: its text and icons take the toolbar's content colour,
    // the second of the pair bound above (the first is the toolbar's), white until one has come.
    private val FileViewerBinding.textColor: Int
        get() = roomColor.get().value?.second ?: ContextCompat.getColor(root.context, R.color.white)

    /**
     * Silently skips when the SearchView has no view with that id; the drawable is tinted with the
     * same colour as the text.
     */
    private fun SearchView.tintSearchIcon(iconId: Int, iconRes: Int) {
        findViewById<ImageView>(iconId)?.let { view ->
            val icon = ContextCompat.getDrawable(requireContext(), iconRes)
            icon?.setTint(binding.textColor)
            view.setImageDrawable(icon)
        }
    }

    protected fun trackPageNavigation(page: Int, mode: DocumentPageChangedEvent.PageChangeMode) {
        // A when-expression without else, so Document must be sealed and a new subtype will not
        // compile until a branch is added here.
        val id = when (val item = viewModel.document) {
            is Document.AgendaItemDocument -> item.id
            is Document.InvitationDocument -> item.id
            is Document.LibraryPrivateDocument,
            is Document.LibraryCorporateDocument -> item.id
        }

        val isInvite = viewModel.document is Document.AgendaItemDocument

        val event = DocumentPageChangedEvent(id, isInvite, page.toString(), mode)

        // Debounce of five seconds: scrolling through pages 3, 4 and 5 within that window tracks
        // only page 5.
        pageNavigationJob?.cancel()
        pageNavigationJob = GlobalScope.launch {
            delay(5000)

            analytics.track(event)
        }
    }

    /**
     * Does nothing when no navigator is bound.
     */
    private fun onPreviousClicked(view: View) {
        navigator.orNull()?.showPrevious()
    }

    private fun onNextClicked(view: View) {
        navigator.orNull()?.showNext()
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_GO submits; returning false for other actions lets the field handle them
        // itself.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            viewModel.submitPassword(v.text.toString())
            hideKeyboard()

            return true
        }

        return false
    }

    companion object
}
