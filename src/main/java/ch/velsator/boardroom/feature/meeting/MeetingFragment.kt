/*
 * Hosts one meeting: a drawer layout whose start drawer holds the agenda and whose end drawer
 * holds comments, a search toolbar with presentation controls, and a container whose child
 * fragment is swapped to match the current meeting screen. The view-model flow state is copied
 * into the fragment's own content model, whose screen is collected and turned into a child
 * fragment replacement. Navigation callbacks all pass through applyFlowState, which tracks
 * analytics, closes both drawers and sets the new flow state. The two drawers lock each other
 * closed through a drawer listener and two AtomicBoolean flags fed by the comments and
 * presentation flows. The toolbar back icon and the system back button share one decision chain in
 * onNavigationClicked.
 */
package ch.velsator.boardroom.feature.meeting

import agenda.AgendaFragment
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cybevel.ModelCreator
import cybevel.UserAvatarManager
import ui.banner.BannerData
import ui.banner.BannerType as BannerStyle
import app.core.base.BaseFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.CommentsFragment
import ch.velsator.boardroom.feature.fileviewer.AgendaItemDocumentFragment
import ch.velsator.boardroom.feature.fileviewer.Document
import ch.velsator.boardroom.feature.fileviewer.BasePdfFragment as InvitationDocumentFragment
import ch.velsator.boardroom.feature.videocall.VideoCallActivity
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import ch.velsator.boardroom.flows.meeting.CyveVelViewState
import ui.binding.CyveVelBindingBase
import ui.binding.SearchToolbarBinding
import app.dialog.action.DialogAction
import app.navdrawer.FileViewerHost as DrawerController
import ch.velsator.boardroom.core.functional.Event
import app.util.hideKeyboard
import app.util.observe
import app.util.collectFailures
import app.util.observeNonNull
import androidx.core.graphics.toColorInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.drawerlayout.widget.DrawerLayout.DrawerListener
import app.sync5.SyncViewModel as MainViewModel
import app.agenda.MessageType
import app.flow.LifecycleCollector
import welrozo.WelroZoFragment
import app.meeting.navigation.MeetingState
import app.meeting.navigation.MeetingNavigator as Navigator
import ui.theme.ThemeMode
import ui.theme.WindowStatusBarThemeSwitcher
import timber.log.Timber
import app.analytics.EventTracker
import android.transition.TransitionManager.beginDelayedTransition
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.navigation2.MeetingFragmentArgs
import app.navdrawer.FlowCoordinator
import app.navigation2.SheetState as SearchViewState

/**
 * The layout defaults to fragment_meeting; the interfaces let child fragments drive the drawers,
 * search, presentation paging and document navigation through this fragment.
 */
class MeetingFragment(override val layoutId: Int = R.layout.fragment_meeting) :
    BaseFragment<CyveVelBindingBase>(), DrawerController, MeetingDocumentHandler, SearchHost {

    @Inject
    lateinit var avatarManagerFactory: ModelCreator

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var windowStatusBarThemeSwitcher: WindowStatusBarThemeSwitcher

    /**
     * Holds the negation of commentsAvailable; while true, closing the start drawer does not
     * unlock the end drawer, so the comments drawer stays locked when there are no comments.
     */
    private val drawerOpen = AtomicBoolean(false)
    /**
     * Mirrors presentationActive; while true, closing the end drawer leaves the start drawer
     * locked closed.
     */
    private val endDrawerOpen = AtomicBoolean(false)

    /**
     * Shared search state: openDocuments sets it to EXPANDED, the toolbar renders it, and
     * bindToolbar combines it with the presentation state to choose the navigation icon.
     */
    override val searchState = MutableStateFlow(SearchViewState.HIDDEN)

    private val args: MeetingFragmentArgs by navArgs()

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to the meeting_navigation graph, so every destination in that graph shares this
     * instance and its flow state.
     */
    private val cyveVelViewModel: CyveVelViewModel by hiltNavGraphViewModels(R.id.meeting_navigation)

    /**
     * Scoped to this fragment; it only receives the flow state and derives the screen and call
     * status from it.
     */
    private val contentViewModel: MeetingViewModel by viewModels()

    override fun onBind(binding: CyveVelBindingBase) {
        viewLifecycleOwner.observe(cyveVelViewModel.meetingName) {
            binding.toolbar.title.text = it
        }

        // The pair's first colour tints the menu and decides the status bar theme, and the second
        // tints the title; for example, a first value parsing to Color.WHITE gives
        // ThemeMode.LIGHT, and any other colour gives DARK.
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.toolbarColor) { colors ->
            val toolbar = binding.toolbar
            toolbar.setMenuRes(colors.first.toColorInt())
            toolbar.setTitleRes(colors.second.toColorInt())
            windowStatusBarThemeSwitcher.switchTo(
                if (colors.first.toColorInt() == Color.WHITE) ThemeMode.LIGHT else ThemeMode.DARK
            )
        }

        // This listener is replaced by setupToolbarNavigationIcon once the presentation and search
        // states have both emitted.
        binding.toolbar.backButton.setOnClickListener {
            onNavigationClicked()
        }

        LifecycleCollector(viewLifecycleOwner, searchState) { state ->
            binding.toolbar.setSearchState(state)
        }

        // Pads the toolbar below the status bar; see applyWindowInsets.
        binding.toolbar.toolbar.setOnApplyWindowInsetsListener { view, insets ->
            applyWindowInsets(view, insets)
        }

        // Bridges the shared flow state into the fragment's content model, whose screen
        // onInitialize turns into a child fragment.
        viewLifecycleOwner.observe(cyveVelViewModel.flowState) { state ->
            contentViewModel.screen.value = state
        }

        // Maps each one-off meeting event to a UI action; dialogs go through dispatchAction to the
        // activity model, while failures go to its failure handler.
        LifecycleCollector(viewLifecycleOwner, cyveVelViewModel.events) { event ->
            when (event) {
                is CyveVelViewModel.MeetingEvent.JoinVideoCall ->
                    VideoCallActivity.launch(requireActivity(), event.meetingId)

                is CyveVelViewModel.MeetingEvent.OpenAgenda -> openDrawers()

                is CyveVelViewModel.MeetingEvent.OpenAgendaItem -> onAgendaItem(event.agendaItemId)

                is CyveVelViewModel.MeetingEvent.OpenDocument -> onDocument(event.documentId, event.page)

                is CyveVelViewModel.MeetingEvent.OpenWelroZo -> onWelroZo()

                is CyveVelViewModel.MeetingEvent.ConfirmLeave -> dispatchAction(DialogAction.PositiveOnly(cyveVelViewModel::onMeetingClosed))

                is CyveVelViewModel.MeetingEvent.OpenSettings -> navigator.openSettings()

                is CyveVelViewModel.MeetingEvent.ShowMessage ->
                    dispatchAction(DialogAction.MessageTarget(message = event.message))

                is CyveVelViewModel.MeetingEvent.ShowFailure -> mainViewModel.handleFailure(event.error)

                is CyveVelViewModel.MeetingEvent.ParallelVoteRunning -> showToast()

                is CyveVelViewModel.MeetingEvent.OpenComments -> openEndDrawer()
            }
        }

        // The command channel is consumed as a flow, so each command is delivered once; a Navigate
        // route is treated as an agenda item id.
        LifecycleCollector(viewLifecycleOwner, cyveVelViewModel.commandChannel.receiveAsFlow()) { command ->
            when (command) {
                is CyveVelViewModel.Command.Navigate -> onAgendaItem(command.route)
                CyveVelViewModel.Command.Close -> closeMeeting()
            }
        }

        // Registered with the view lifecycle and enabled from the start, so every back press while
        // the view exists goes to onNavigationClicked instead of popping the back stack directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onNavigationClicked()
                }
            }
        )

        // All the work happens in onEach, so the collector block is empty; without comments the
        // end drawer is locked closed.
        LifecycleCollector(
            viewLifecycleOwner,
            cyveVelViewModel.commentsAvailable.onEach { available ->
                drawerOpen.set(!available)
                if (available) unlockEndDrawer() else lockEndDrawerClosed()
            }
        ) { }

        // Opening one drawer locks the other closed; closing it unlocks the other only if its flag
        // allows it. For example, if the comments drawer closes while a presentation is active,
        // the agenda drawer stays locked.
        binding.drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)

                val lp = drawerView.layoutParams as DrawerLayout.LayoutParams

                if (lp.gravity == Gravity.RIGHT) lockStartDrawerClosed()
                else lockEndDrawerClosed()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)

                val lp = drawerView.layoutParams as DrawerLayout.LayoutParams

                if (lp.gravity == Gravity.RIGHT) {
                    if (!endDrawerOpen.get()) unlockStartDrawer()
                } else {
                    if (!drawerOpen.get()) unlockEndDrawer()
                }
            }
        })

        bindToolbar(binding.toolbar)

        // Only changes in the call status reach the banner, not every content state update.
        val videoCallAvailability = contentViewModel.state.map { it.isCallOngoing }.distinctUntilChanged()
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            val lifecycleFlow = videoCallAvailability.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            // Keeps emissions distinct across lifecycle restarts when the source is distinct
            val collectedFlow = if (videoCallAvailability === videoCallAvailability.distinctUntilChanged()) {
                lifecycleFlow.distinctUntilChanged()
            } else {
                lifecycleFlow
            }
            // An ongoing call shows the banner; otherwise the binding's room is set to null.
            collectedFlow.collect { isAvailable ->
                binding.room = if (isAvailable) createVideoCallBanner() else null
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Uses the fragment lifecycle, not the view lifecycle, so child fragment swaps follow the
        // fragment itself.
        val contentFlow = contentViewModel.state.map { it.screen }.distinctUntilChanged()
        lifecycleScope.launch {
            val lifecycleFlow = contentFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            // Keeps emissions distinct across lifecycle restarts when the source is distinct
            val collectedFlow = if (contentFlow === contentFlow.distinctUntilChanged()) {
                lifecycleFlow.distinctUntilChanged()
            } else {
                lifecycleFlow
            }
            collectedFlow.collect { content ->
                if (!childFragmentManager.isStateSaved) {
                    childFragmentManager.commit {
                        // Each of the three MeetingScreen cases gets its own fragment; invitations
                        // use the view model's meeting id rather than an id from the screen.
                        val fragment: BaseFragment<*> = when (content) {
                            MeetingViewModel.MeetingScreen.OverviewScreen -> WelroZoFragment.newInstance()

                            is MeetingViewModel.MeetingScreen.Document -> AgendaItemDocumentFragment.newInstance(
                                Document.AgendaItemDocument(content.documentId)
                            )

                            MeetingViewModel.MeetingScreen.InvitationScreen -> InvitationDocumentFragment.newInstance(
                                Document.InvitationDocument(cyveVelViewModel.meetingId)
                            )
                        }
                        // replace removes whatever child was in the container before.
                        replace(R.id.fragment_container, fragment)
                    }
                } else {
                    Timber.e("Was at risk of state loss during $content change")
                }
                // Runs for every emission, including those whose commit was skipped.
                onContentChanged()
            }
        }

        // While a presentation is active, the start drawer is locked closed and the flag keeps the
        // end drawer listener from unlocking it.
        lifecycleScope.launchWhenCreated {
            cyveVelViewModel.presentationActive.collect { active ->
                endDrawerOpen.set(active)
                if (!active) unlockStartDrawer() else lockStartDrawerClosed()
            }
        }

        collectFailures(cyveVelViewModel.messages) { mainViewModel.handleFailure(it) }

        // The flag is set on the first visit; when present again the overview is reloaded
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            if (savedStateHandle.contains("RELOAD_MEETING_OVERVIEW")) {
                // The flag lives in this back stack entry's SavedStateHandle. On first creation it
                // is absent and gets set; when the same entry is created again, the state is reset
                // to the overview with no highlighted item.
                cyveVelViewModel.setCyveVelState(CyveVelViewModel.CyveVelState.WelroZo())
            } else {
                savedStateHandle["RELOAD_MEETING_OVERVIEW"] = true
            }
        }

        // Shows the selected-file banner state in the binding.
        LifecycleCollector(viewLifecycleOwner, cyveVelViewModel.selectedFileState) { banner ->
            binding.meetingItem = banner
        }

        // Runs last, so the drawer lock and listener setup above happens before the agenda drawer
        // may be opened from args.
        setupChildFragments()
    }

    /**
     * Tracks the close and notifies the view model before leaving; the isAdded check lets this run
     * from a dialog callback after the fragment has been detached.
     */
    private fun closeMeeting() {
        analytics.track(EventTracker.Event.CloseEvent(cyveVelViewModel.meetingId))
        cyveVelViewModel.onMeetingClosed()
        if (isAdded) {
            navigateUp()
        }
    }

    /**
     * Handles the toolbar navigation icon and the system back button.
     *
     * In this order: collapses the search, closes the comments drawer, leaves the presentation,
     * opens the agenda, asks for feedback or closes the meeting.
     */
    private fun onNavigationClicked() {
        when {
            // A search view that is not iconified is expanded, so back collapses it first.
            binding.toolbar.searchView.isIconified.not() -> closeSearch()

            isEndDrawerOpen() -> closeEndDrawer()

            isInPresentation() -> cyveVelViewModel.onBackPressed()

            // Skipped when the agenda drawer is already open or the args ask to return instantly.
            shouldOpenAgenda() -> {
                hideKeyboard()
                openDrawers()
            }

            hasPendingState() -> requestFeedback()

            else -> closeMeeting()
        }
    }

    private fun hasPendingState(): Boolean {
        // Reads the current value only; a true value sends back through the feedback choice dialog
        // instead of closing.
        return cyveVelViewModel.feedbackTrigger.value
    }

    private fun isInPresentation(): Boolean {
        // Blocks the calling thread until the flow yields a first value; any value other than true
        // counts as not presenting.
        return runBlocking { cyveVelViewModel.presentationActive.first() == true }
    }

    private fun shouldOpenAgenda(): Boolean {
        return !isDrawerOpen() && !args.shouldReturnInstantly
    }

    private fun setupChildFragments() {
        // When the state is already saved or the child fragments already exist, neither the child
        // fragments are added nor the agenda opened from args.
        if (childFragmentManager.isStateSaved || childFragmentManager.findFragmentById(R.id.content) != null) return

        // The agenda and comments fragments are added once, in one transaction.
        childFragmentManager.commit {
            add(R.id.content, AgendaFragment.newInstance())
            add(R.id.modal, CommentsFragment.newInstance())
        }

        // Opens the agenda drawer only on this first setup, not when the guard above returns
        // early.
        if (args.openAgendaDrawer) openDrawers()
    }

    private fun requestFeedback() {
        // The dialog either closes the meeting or opens the feedback item, using
        // MessageType.Feedback.value as the agenda item id.
        dispatchAction(DialogAction.Choice(::closeMeeting) { onAgendaItem(MessageType.Feedback.value) })
    }

    private fun showToast() {
        // When no context is attached, no toast is shown.
        context?.let { ctx ->
            Toast.makeText(ctx, R.string.meeting_disabled_while_parallel_vote, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Gravity.LEFT is the drawer that openDrawers opens for OpenAgenda; Gravity.RIGHT is the
     * comments drawer.
     */
    private fun unlockStartDrawer() {
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT)
    }

    private fun lockStartDrawerClosed() {
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT)
    }

    private fun lockEndDrawerClosed() {
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
    }

    /**
     * The OK action reads the meeting id at click time and starts the video call activity.
     */
    private fun createVideoCallBanner(): BannerData {
        return BannerData(
            message = getString(R.string.meeting_video_call_banner_title),
            icon = R.drawable.ic_video_call,
            actionOkLabel = resources.getString(R.string.meeting_video_call_banner_action),
            okAction = View.OnClickListener {
                VideoCallActivity.launch(requireActivity(), cyveVelViewModel.meetingId)
            },
            type = BannerStyle.INFO_DARK
        )
    }

    private fun bindToolbar(toolbar: SearchToolbarBinding) {
        // Captured by the collector below so the avatar is rebound only when the presenter
        // changes; presenter ids "a", "a", "b" cause two binds.
        var lastPresenterId: String? = null

        toolbar.includedBar.setActions(cyveVelViewModel)

        val avatar = avatarManagerFactory.create(toolbar.includedBar.presentationControls.presenterBinding).apply {
            options = UserAvatarManager.Options(hasBorder = false, fadeIn = true)
        }

        // combine emits only after both sources have emitted, then on every change;
        // setupToolbarNavigationIcon returns Unit, so collect only drives the flow.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            combine(
                cyveVelViewModel.presentationState.onEach { state ->
                    toolbar.setFilter(state)
                    if (state is CyveVelViewState.Joined) {
                        if (lastPresenterId != state.presenter?.memberId) {
                            avatar.bindItem(state.presenter)
                            lastPresenterId = state.presenter?.memberId
                        }
                        // While following the presenter, each Joined state moves this screen to
                        // whatever the presenter shows.
                        if (state.presentationState == MeetingState.FOLLOWING) {
                            handleMeetingEvent(state)
                        }
                    }
                },
                searchState,
                ::setupToolbarNavigationIcon
            ).collect()
        }

        // A null presenter clears the presenter text.
        LifecycleCollector(
            viewLifecycleOwner,
            cyveVelViewModel.presenter.onEach { presenter ->
                toolbar.includedBar.presentationControls.presenterText.text = presenter?.name
            }
        ) { }
    }

    /**
     * When joined and search is not expanded, the icon becomes a close icon that asks the view
     * model to handle back; otherwise it is the back icon wired to onNavigationClicked.
     */
    private fun setupToolbarNavigationIcon(
        presentationModeViewState: CyveVelViewState,
        searchState: SearchViewState
    ) {
        with(binding.toolbar) {
            if (searchState != SearchViewState.EXPANDED &&
                presentationModeViewState is CyveVelViewState.Joined
            ) {
                backButton.setOnClickListener {
                    cyveVelViewModel.onBackPressed()
                }

                tintIcon(backButton, R.drawable.ic_close)
            } else {
                backButton.setOnClickListener { onNavigationClicked() }

                tintIcon(backButton, R.drawable.ic_back)
            }
        }
    }

    /**
     * The icon takes the current toolbar colour, falling back to white when no colours have been
     * set.
     */
    private fun tintIcon(imageView: ImageView, @DrawableRes iconRes: Int) {
        ContextCompat.getDrawable(requireContext(), iconRes)?.let {
            it.setTint(cyveVelViewModel.toolbarColor.value?.first?.toColorInt() ?: Color.WHITE)
            imageView.setImageDrawable(it)
        }
    }

    private fun closeDrawers() {
        closeDrawer()
        closeEndDrawer()
    }

    /**
     * API 30 and later read the system bar insets; older versions use systemWindowInsetTop. Bottom
     * padding is forced to 0, and the insets are returned unconsumed.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.systemBars()).top
        } else {
            insets.systemWindowInsetTop
        }

        view.setPadding(view.paddingLeft, top, view.paddingRight, 0)

        return insets
    }

    private fun dispatchAction(action: DialogAction) {
        // Wraps the action in an Event and hands it to the activity model, which shows the dialog.
        mainViewModel.events.value = Event(action)
    }

    override fun closeSearch() {
        // Must run before the search collapses so the toolbar's layout change is animated.
        beginDelayedTransition(binding.toolbar.toolbar)
        super.closeSearch()
    }

    /**
     * The flow state is set before the view model is told to open the item.
     */
    override fun onAgendaItem(agendaItemId: String) {

        applyFlowState(
            CyveVelViewModel.CyveVelState.AgendaItemView(agendaItemId),
            EventTracker.Event.AgendaItemOpenedEvent(meetingIdOrDefault(cyveVelViewModel.meetingId), agendaItemId)
        )

        cyveVelViewModel.openAgendaItem(agendaItemId)
    }

    override fun onInvitation(meetingId: String) {

        applyFlowState(
            CyveVelViewModel.CyveVelState.MeetingInvitation(meetingId),
            EventTracker.Event.InvitationOpenedEvent(meetingIdOrDefault(cyveVelViewModel.meetingId))
        )
    }

    /**
     * A null page leaves the page choice to the file view state.
     */
    override fun onDocument(documentId: String, page: Int?) {
        applyFlowState(
            CyveVelViewModel.CyveVelState.FileView(documentId, page),
            EventTracker.Event.DocumentOpenedEvent(meetingIdOrDefault(cyveVelViewModel.meetingId), documentId)
        )
    }

    /**
     * Tracked as an agenda item opening without an item id.
     */
    override fun onWelroZo(highlightAgendaItemId: String?) {
        applyFlowState(
            CyveVelViewModel.CyveVelState.WelroZo(highlightAgendaItemId),
            EventTracker.Event.AgendaItemOpenedEvent(meetingIdOrDefault(cyveVelViewModel.meetingId))
        )
    }

    /**
     * No analytics event is sent for preparedness.
     */
    override fun onPreparedness() {
        applyFlowState(CyveVelViewModel.CyveVelState.MeetingPreparednessItemView)
    }

    override fun openInformation() {
        dispatchAction(DialogAction.Back)
    }

    /**
     * Opening documents means expanding the toolbar search.
     */
    override fun openDocuments() {
        searchState.value = SearchViewState.EXPANDED
    }

    override fun isEndDrawerOpen(): Boolean {
        return binding.drawer.isDrawerOpen(Gravity.RIGHT)
    }

    /**
     * Order: track the event if there is one, close both drawers, then set the state, which flows
     * through flowState and the content model into a child fragment replacement.
     */
    private fun applyFlowState(flowState: CyveVelViewModel.CyveVelState, event: EventTracker.Event? = null) {
        if (event != null) {
            analytics.track(event)
        }

        closeDrawers()
        cyveVelViewModel.setCyveVelState(flowState)
    }

    /**
     * Checked in order: the invitation id wins even if a document is set; a non-blank document
     * comes before the agenda item; an empty id or the preparedness id means overview; a null item
     * with no document does nothing.
     */
    private fun handleMeetingEvent(state: CyveVelViewState.Joined) {

        when {
            state.currentAgendaItemId == MessageType.Invitation.value -> onInvitation(cyveVelViewModel.meetingId)

            !state.currentDocumentId.isNullOrBlank() -> onDocument(state.currentDocumentId)

            state.currentAgendaItemId?.isEmpty() == true || state.currentAgendaItemId == MessageType.Preparedness.value -> onWelroZo()

            !state.currentAgendaItemId.isNullOrBlank() -> onAgendaItem(state.currentAgendaItemId)
        }
    }

    /**
     * Analytics events always get a meeting id string.
     */
    private fun meetingIdOrDefault(meetingId: String?): String {
        return meetingId ?: "noMeetingId"
    }

    override fun unlockEndDrawer() {
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT)
    }

    override fun closeEndDrawer() {
        binding.drawer.closeDrawer(Gravity.RIGHT)
    }

    override fun lockEndDrawerOpen() {
        // Keeps the comments drawer open until another lock mode is set.
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.RIGHT)
    }

    override fun openEndDrawer() {
        binding.drawer.openDrawer(Gravity.RIGHT)
    }

    override fun openDrawers() {
        binding.drawer.openDrawer(Gravity.LEFT)
    }

    override fun isDrawerOpen(): Boolean {
        return binding.drawer.isDrawerOpen(Gravity.LEFT)
    }

    override fun closeDrawer() {
        binding.drawer.closeDrawer(Gravity.LEFT)
    }

    /**
     * Only positiveAction is passed to the reauthentication flow; tryEmit does not suspend.
     */
    override fun showAuthentication(positiveAction: () -> Unit, negativeAction: () -> Unit) {
        mainViewModel.syncEvents.tryEmit(Event(FlowCoordinator.Flow.ReauthFlow(callback = positiveAction)))
    }

    override fun showDisconnectedDialog() {
        // Shows the fallback dialog with no payload.
        dispatchAction(DialogAction.Fallback(null))
    }

    override fun getSearchView(): SearchView {
        return binding.toolbar.searchView
    }

    /**
     * Adds to the listeners; pass the same instance to removeDrawerListener to detach it.
     */
    override fun setDrawerListener(drawerListener: DrawerListener) {
        binding.drawer.addDrawerListener(drawerListener)
    }

    override fun removeDrawerListener(drawerListener: DrawerListener) {
        binding.drawer.removeDrawerListener(drawerListener)
    }

    override fun getToolbarActionButton(): ImageButton {
        return binding.toolbar.clearButton
    }

    /**
     * The presentation button and the toolbar clear button are the same view.
     */
    override fun getPresentationButton(): View = getToolbarActionButton()

    /**
     * Paging through the presentation is delegated to the view model.
     */
    override fun showPrevious() = cyveVelViewModel.showPrevious()

    override fun showNext() = cyveVelViewModel.showNext()

    companion object
}
