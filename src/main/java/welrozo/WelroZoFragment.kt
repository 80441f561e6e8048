/*
 * Shows a meeting's agenda overview as a RecyclerView list, fed by WelroZoViewModel and shared
 * with the meeting-wide CyveVelViewModel and an activity-wide SyncViewModel. onBind sets up the
 * adapter, animator, decorations and click listeners, then calls observeViewModel.
 * observeViewModel routes view-model LiveData and flows to the list, loading state, drawers and
 * tooltip, and copies meeting and flow state from CyveVelViewModel into WelroZoViewModel. Row
 * callbacks from the implemented listener interfaces end in a view-model call, a
 * MeetingDocumentHandler or MeetingNavigator call, or a drawer change.
 * CyveVelViewModel.commentsState is shared state: openComments and bindItem write it, and the
 * outline decoration and the overview view model read it.
 */
package welrozo

import agendaactions.AgendaItemAction
import agendaitems.AgendaItemActionListener
import agendaitems.AgendaItemClick
import cybevel.SelectionListener
import cybevel.TitleListener
import cybevel.TitleProvider
import cybevel.ItemBinder
import cybevel.VoteItemViewHolder
import cybevel.AgendaItemViewHolder
import cybevel.VotingResultsViewHolder
import app.agenda.AgendaItem
import app.agenda.Document
import androidx.recyclerview.widget.RecyclerView
import ch.velsator.boardroom.feature.comments.CommentsViewModel.AddCommentParams
import app.preparedness.model.Action2
import app.analytics.EventTracker
import android.view.View
import ch.velsator.boardroom.R
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.core.base.BaseFragment
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.meeting.FileSearchViewController
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import ch.velsator.boardroom.feature.videocall.VideoCallActivity
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CommentsState.Dismiss
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel.CommentsState.ShowMessage
import ch.velsator.boardroom.flows.meeting.CyveVelViewState
import app.keys.ignore as doNothing
import ui.binding.ListBinding
import app.dialog.action.ActionTarget
import app.dialog.action.DialogAction
import app.dialog.action.DialogAction.TargetOnly
import app.navdrawer.FileViewerHost
import app.state.Once
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.SimpleDrawerListener
import welrozo.WelroZoViewModel.WelroZoAction.AskToJoinMeeting
import welrozo.WelroZoViewModel.WelroZoAction.FeedbackAction
import welrozo.WelroZoViewModel.WelroZoAction.NoAction
import welrozo.WelroZoViewModel.WelroZoAction.OpenVideoCall
import app.agenda.MessageType
import app.meeting.navigation.MeetingNavigator
import app.flow.LifecycleCollector
import melrivik.PresentationMenuPopup
import app.list.decor.DiffAdapterFactory as AdapterFactory
import app.list.decor.BottomSpacingDecoration
import app.list.decor.ColoredDividerDecoration
import app.list.decor.CornerDecoration
import app.list.decor.DataListItem
import app.list.decor.ExpandAnimator
import app.list.decor.ItemComparator
import app.list.decor.GroupBackgroundDecoration
import app.list.decor.ItemSeparatorDecoration
import app.list.decor.MultiTypeDiffAdapter
import recycler.SectionHeader
import app.list.decor.SelectionIndicatorDecoration
import app.list.decor.smoothScrollWithOffset as scrollToItem
import settings.AppSettings
import app.sync5.SyncViewModel
import timber.log.Timber
import tooltip.TooltipController
import tooltip.TooltipController.TooltipType
import setup.ActionTargetBase as TouchEventsController
import app.util.adjustBottomPaddingToKeyboard
import app.util.bindAdapter
import app.util.bindItemAnimator
import util.doOnDestroy
import app.util.dpToPx
import util.isVisibleOnScreen
import app.util.observeNonNull as observeFailure
import app.util.observeLiveData
import app.util.observeNonNull
import ch.velsator.boardroom.core.functional.Event
import app.util.orNull
import java.util.Optional
import javax.inject.Inject

/**
 * Implements the row listener interfaces so view holders can call back here; each callback ends in
 * a view-model update, navigation or a drawer open or close.
 */
class WelroZoFragment : BaseFragment<ListBinding>(), AgendaItemClick.Listener, TitleListener, SelectionListener,
    AgendaItemActionListener, ItemBinder, VoteItemViewHolder.VoteActionListener {

    private val layoutResId = 2131558500

    /**
     * Both are scoped by hiltNavGraphViewModels to a navigation graph, so they outlive this
     * fragment's view; every observer below therefore uses viewLifecycleOwner.
     */
    private val cyveVelViewModel: CyveVelViewModel by hiltNavGraphViewModels(2131362572)
    private val overviewViewModel: WelroZoViewModel by hiltNavGraphViewModels(2131362569)

    /**
     * Activity-scoped; this fragment posts sync requests, feedback and dialog events to it.
     */
    private val commentsViewModel: SyncViewModel by activityViewModels()

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var adapterFactory: AdapterFactory

    @Inject
    lateinit var drawerController: FileViewerHost

    @Inject
    lateinit var meetingFragmentNavigator: MeetingDocumentHandler

    /**
     * May be empty; in that case onBind skips all presentation button wiring.
     */
    @Inject
    lateinit var fileSearchViewController: Optional<FileSearchViewController>

    @Inject
    lateinit var itemAnimator: ExpandAnimator

    @Inject
    lateinit var navigator: MeetingNavigator

    @Inject
    lateinit var touchEventsController: TouchEventsController

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var tooltips: TooltipController

    /**
     * Built lazily on first access, after injection has set adapterFactory. Section headers match
     * only when fully equal; other rows match on view type plus rowId. Rows with a null rowId
     * match any row of the same view type. Example: two Document rows with id "a" count as the
     * same item, and if their contents differ the change carries new.combine(old) as its payload.
     */
    val adapter: MultiTypeDiffAdapter by lazy {
        adapterFactory.create(
            itemsTheSame = { old, new ->
                if (old is DataListItem && old.data is SectionHeader) old == new else old.getViewType() == new.getViewType() && old.rowId() == new.rowId()
            },
            contentsTheSame = { old, new -> old == new },
            changePayload = { old, new -> new.combine(old) },
        )
    }

    /** The id a row is matched by: its agenda item's or document's; a row without one is matched by its view type alone. */
    private fun ItemComparator.rowId(): String? = when (val data = (this as? DataListItem)?.data) {
        is AgendaItem -> data.id
        is Document -> data.id
        is VoteItemViewHolder.VoteAction.AgendaItemVoteAction -> data.agendaItemId
        is VotingResultsViewHolder.Data -> data.agendaItem.id
        else -> null
    }

    /**
     * The lambda reads the lateinit controller only when it is invoked, so it must not run before
     * injection.
     */
    private val touchResetAction: () -> Unit = { touchEventsController.hideBanner() }

    override val layoutId = layoutResId

    override val endAction: (() -> Unit) = touchResetAction

    /**
     * observeViewModel runs only after the recycler is fully decorated, so the first submitted
     * list already draws with every decoration.
     */
    override fun onBind(binding: ListBinding) {
        super.onBind(binding)

        binding.recycler.bindAdapter(adapter, viewLifecycleOwner)

        binding.recycler.bindItemAnimator(itemAnimator, viewLifecycleOwner)

        binding.recycler.addItemDecoration(
            BottomSpacingDecoration(requireContext(), spacingDp = 8f),
        )

        // The primary click tracks an event and opens the drawers; the secondary click only closes
        // the drawer.
        binding.setPrimaryClickListener { onCommentsClick(it) }
        binding.setSecondaryClickListener { onCloseDrawerClick(it) }

        binding.recycler.let { recyclerView ->

            val normalColor = recyclerView.context.getColor(2131099870)
            // One dp converted to pixels, shared by the separator and divider decorations below.
            val selectionThickness = dpToPx(1, recyclerView.context)

            // RecyclerView draws item decorations in the order they are added. Each decoration
            // here picks its rows by the view-type ids passed to it.
            recyclerView.addItemDecoration(
                SelectionIndicatorDecoration(
                    recyclerView.context,
                    2131558582,
                ),
            )
            recyclerView.addItemDecoration(
                ItemSeparatorDecoration(
                    normalColor,
                    selectionThickness,
                    2131558671,
                    2131558609,
                    2131558608,
                    2131558618,
                    2131558614,
                    2131558607,
                    2131558612,
                    2131558613,
                    2131558616,
                ),
            )
            recyclerView.addItemDecoration(
                ColoredDividerDecoration(
                    color = normalColor,
                    height = selectionThickness,
                    viewTypes = intArrayOf(
                        2131558621,
                    ),
                ),
            )

            recyclerView.addItemDecoration(
                CornerDecoration(
                    binding.recycler,
                    recyclerView.context,
                    listOf(
                        2131558577,
                        2131558581,
                        2131558582,
                        2131558579,
                        2131558575,
                    ),
                ),
            )

            // Outlines the group whose first item belongs to the agenda item with open comments
            fun shouldDrawOutline(list: List<Any>): Boolean {
                // Read at draw time, so a new commentsState shows up only after a redraw, such as
                // the invalidate in the commentsState observer. Example: with ShowMessage("42"), a
                // group whose first element is a TitleProvider titled "42" is outlined. A group
                // whose first element is not a TitleProvider yields null, which never equals the
                // id.
                return when (val event = cyveVelViewModel.commentsState.value) {
                    is ShowMessage -> event.agendaItemId == (list.firstOrNull() as? TitleProvider)?.title
                    is Dismiss -> false
                    null -> false
                }
            }

            recyclerView.addItemDecoration(
                GroupBackgroundDecoration(
                    context = recyclerView.context,
                    strokeWidthDp = 4f,
                    cornerRadiusDp = 4f,
                    shouldDrawForGroup = ::shouldDrawOutline,
                ),
            )
            recyclerView.adjustBottomPaddingToKeyboard(binding.toolbar.root)

            // A tap on an agenda row, beside its comment buttons, expands it to its documents or collapses it.
            recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // Only agenda rows get the listener. The title is read at tap time, so a
                    // holder rebound to another item reports its current title, and a null title
                    // ignores the tap.
                    val row = recyclerView.getChildViewHolder(view) as? AgendaItemViewHolder ?: return
                    view.setOnClickListener { row.title?.let(::onAgendaItemRowClick) }
                }

                // Nothing to undo, because the next attach sets a fresh click listener.
                override fun onChildViewDetachedFromWindow(view: View) = Unit
            })
        }

        observeViewModel()

        // launchWhenResumed suspends collection while the view is not resumed. Empty makes the
        // button INVISIBLE but keeps its space, Loading shows it disabled, and any other state
        // shows it enabled.
        fileSearchViewController.orNull()?.presentationButton?.let { item ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                cyveVelViewModel.presentationState.collect {
                    item.visibility = if (it !is CyveVelViewState.Empty) View.VISIBLE else View.INVISIBLE
                    item.isEnabled = it !is CyveVelViewState.Loading
                }
            }
            item.setOnClickListener { highlightView(it) }
        }
    }

    private fun observeViewModel() {
        overviewViewModel.let { viewModel ->

            viewLifecycleOwner.observeFailure(viewModel.failure) {
                // Only ApiFailure is forwarded, wrapped as a one-element list in an Event. The
                // launch uses the fragment's lifecycleScope rather than the view's.
                when (it) {
                    is Failure.ApiFailure -> lifecycleScope.launch {
                        commentsViewModel
                            .syncRequests
                            .emit(Event(listOf(it)))
                    }
                    else -> doNothing()
                }
            }
            // Each list goes through the adapter's diff callbacks defined above.
            viewLifecycleOwner.observeLiveData(viewModel.items, adapter::submitList)
            // This and the CyveVelViewModel loading observer both drive setLoading, so the latest
            // emission from either one wins.
            viewLifecycleOwner.observeNonNull(viewModel.isLoading) {
                binding.setLoading(it)
            }
            // If params has no agendaItemId, return@runOnce ends the block after
            // commentEventLiveData is set, so commentsState and the drawer stay as they were.
            viewLifecycleOwner.observeNonNull(viewModel.openComments) { event ->
                event?.runOnce { params ->
                    cyveVelViewModel.commentEventLiveData.value = Once(params)
                    cyveVelViewModel.commentsState.value = ShowMessage(params.agendaItemId ?: return@runOnce)
                    drawerController.closeDrawer()
                }
            }
            // The taken value is cast to Int?, and a null skips the scroll. The target row is
            // scrolled into view with an 8 dp offset.
            viewLifecycleOwner.observeNonNull(viewModel.scrollToPosition) { event ->
                (event.take() as Int?)?.let { itemPosition ->
                    binding.recycler.scrollToItem(itemPosition, dpToPx(8, requireContext()))
                }
            }
            // Incremented each time a view is bound, on a view model that outlives the view, so it
            // counts view creations. showCommentsTooltip accepts counts above 9, from the tenth
            // view onward.
            viewModel.openCount = viewModel.openCount + 1

            // Send background changes to recycler view
            val emptyState = viewModel.backgroundResource
            LifecycleCollector(viewLifecycleOwner, emptyState) {
                binding.recycler.setBackgroundResource(it)
            }
            // The overview's expanded flag is mirrored into the shared view model.
            val expandedState = viewModel.agendaState.isExpanded
            LifecycleCollector(viewLifecycleOwner, expandedState) {
                cyveVelViewModel.isAgendaExpanded.value = it
            }
        }

        cyveVelViewModel.let { viewModel ->
            viewLifecycleOwner.observeLiveData(viewModel.meetingLiveData) {
                // postValue updates asynchronously. openVoting reads this meeting for its roomId,
                // so voting opened before a meeting arrives only logs an error.
                overviewViewModel.meeting.postValue(it)
                // The name becomes null when the meeting is null.
                cyveVelViewModel.meetingName.value = it?.name
            }
            viewLifecycleOwner.observeLiveData(viewModel.flowState) {
                overviewViewModel.flowState.postValue(it)
            }
            viewLifecycleOwner.observeNonNull(viewModel.isLoading) {
                binding.setLoading(it)
                // Each loading emission re-runs the tooltip check; whether the tooltip appears is
                // decided inside showCommentsTooltip.
                tooltips.showCommentsTooltip()
            }
            // ShowMessage forwards the item id to the overview, and Dismiss leaves it unchanged.
            // Both invalidate the recycler so the outline decoration re-evaluates.
            viewLifecycleOwner.observeNonNull(viewModel.commentsState) {
                if (it is ShowMessage) {
                    overviewViewModel.setCommentsAgendaItemId(it.agendaItemId)
                }
                binding.recycler.invalidate()
            }
        }

        // The handling happens in onEach, so the collector's body below is empty. The when covers
        // the four action types.
        val actions = overviewViewModel.actions.onEach {
            when (it) {
                is OpenVideoCall -> VideoCallActivity.launch(requireActivity(), it.videoCall)
                is AskToJoinMeeting -> openAgendaItem(it)
                is FeedbackAction -> onFeedbackAction(it.feedbackEvent)
                NoAction -> doNothing()
            }
        }
        LifecycleCollector(viewLifecycleOwner, actions) {}

        // Insets are requested again after the expanded state changes so the recycler re-applies
        // them to the new layout.
        val tabletButtonState = cyveVelViewModel.inTabletButton.onEach {
            binding.setExpanded(it)
            binding.recycler.requestApplyInsets()
        }
        LifecycleCollector(viewLifecycleOwner, tabletButtonState) {}

        val tabletSubtitleState = cyveVelViewModel.inTabletSubtitle
        LifecycleCollector(viewLifecycleOwner, tabletSubtitleState) {
            binding.setSelected(it)
        }
        // The title flow reaches the binding as LiveData.
        binding.setLifecycleState(cyveVelViewModel.inTabletTitle.asLiveData())
    }

    /**
     * Runs in the view's scope. The tooltip qualifies only when the first inTabletSubtitle value
     * is true, the back button is on screen, and either the overview is loading or openCount is
     * above 9. Example: not loading, openCount 10, button visible, subtitle true gives true. If
     * the drawer is open, showing waits for it to close.
     */
    private fun TooltipController.showCommentsTooltip() {
        viewLifecycleOwner.lifecycleScope.launch {
            fun showTooltip() {
                show(
                    TooltipType.DISCOURS_SIDEPANEL_TEASER,
                    binding.frameLayout,
                    binding.toolbar.backButton,
                )
            }

            val shouldShow = shouldDisplay(TooltipType.DISCOURS_SIDEPANEL_TEASER) {
                if (cyveVelViewModel.inTabletSubtitle.first()) {
                    binding.toolbar.backButton.isVisibleOnScreen() &&
                        (overviewViewModel.isLoading.value == true || overviewViewModel.openCount > 9)
                } else {
                    false
                }
            }
            if (shouldShow) {
                if (!drawerController.isDrawerOpen()) {
                    showTooltip()
                } else {
                    // Show the tooltip only once the drawer has been closed
                    val drawerListener = SimpleDrawerListener(
                        onDrawerClosed = { _, listener ->
                            if (!drawerController.isDrawerOpen()) {
                                showTooltip()
                                drawerController.removeDrawerListener(listener)
                            }
                        },
                    )
                    drawerController.setDrawerListener(drawerListener)
                    viewLifecycleOwner.doOnDestroy {
                        drawerController.removeDrawerListener(drawerListener)
                    }
                }
            }
        }
    }

    /**
     * A null action or an unlisted type is ignored. RateApp and ContactSupport become dialog
     * events, and Open opens the item keyed by MessageType.Feedback's value.
     */
    private fun onFeedbackAction(action: FeedbackEvent?) {
        when (action) {
            is FeedbackEvent.Submit -> commentsViewModel.submitFeedback(action.value)
            FeedbackEvent.RateApp -> commentsViewModel.events.value = Event(DialogAction.RateApp)
            FeedbackEvent.ContactSupport -> commentsViewModel.events.value = Event(DialogAction.ContactSupport)
            FeedbackEvent.Open -> meetingFragmentNavigator.onAgendaItem(MessageType.Feedback.value)
            else -> doNothing()
        }
    }

    /**
     * Wired to the presentation button. The popup is anchored to the tapped view, and its
     * selection goes to onPresentationMenuItem.
     */
    private fun highlightView(anchor: View) {
        lifecycleScope.launch {
            val popupMenuController = PresentationMenuPopup(anchor)
            popupMenuController.showMenu(cyveVelViewModel, onItemSelected = ::onPresentationMenuItem)
        }
    }

    /** The presentation menu's items: join the presentation (while waiting), the meeting's video call, the agenda. */
    private fun onPresentationMenuItem(itemId: Int) = when (itemId) {
        // Any id other than these two falls through to onActionClicked.
        R.id.video_call -> VideoCallActivity.launch(requireActivity(), cyveVelViewModel.meetingId)
        R.id.agenda_list_action -> drawerController.openDrawers()
        else -> cyveVelViewModel.onActionClicked()
    }

    private fun openAgendaItem(meeting: AskToJoinMeeting) {
        // Posts a target-only dialog action carrying the request's function and a no-op callback.
        commentsViewModel.events.value = Event(TargetOnly(ActionTarget(meeting.function, {})))
    }

    /**
     * Voting needs the meeting's room id. Without a meeting or room id, only an error is logged.
     */
    private fun openVoting(agendaItemId: String) {
        overviewViewModel
            .meeting
            .value
            ?.roomId
            ?.let { roomId ->
                navigator.navigateToVoting(agendaItemId, cyveVelViewModel.meetingId, roomId)
            } ?: Timber.e("When opening Voting roomId should be already set")
    }

    private fun onCommentsClick(view: View) {
        // The event is tracked before the drawers open.
        analytics.track(EventTracker.Event.ShowAgendaEvent(cyveVelViewModel.meetingId))
        drawerController.openDrawers()
    }

    private fun onCloseDrawerClick(view: View) {
        drawerController.closeDrawer()
    }

    override fun onAgendaItemClick(type: AgendaItemClick.Type) {
        when (type) {
            // These four types go to the overview view model and Voting goes to openVoting; any
            // other type is ignored.
            AgendaItemClick.Type.Expand,
            AgendaItemClick.Type.Collapse,
            AgendaItemClick.Type.Attachments,
            AgendaItemClick.Type.Notes -> overviewViewModel.handleAgendaItemClick(type)
            is AgendaItemClick.Type.Voting -> openVoting(type.agendaItemId)
            else -> doNothing()
        }
    }

    override fun onAgendaItemAction(action: AgendaItemAction, agendaItemId: String?) {
        val fragmentNavigator = meetingFragmentNavigator
        when (action) {
            is AgendaItemAction.OpenDocument -> fragmentNavigator.onDocument(action.documentId)
            AgendaItemAction.OpenDocuments -> fragmentNavigator.openDocuments()
            // A null agendaItemId ignores the action. Otherwise the item is opened in the document
            // handler before voting opens.
            AgendaItemAction.OpenVoting -> if (agendaItemId != null) {
                fragmentNavigator.onAgendaItem(agendaItemId)
                openVoting(agendaItemId)
            }
            is AgendaItemAction.OpenAgendaItem -> if (agendaItemId != null) {
                fragmentNavigator.onAgendaItem(agendaItemId)
                drawerController.closeDrawer()
            }
        }
    }

    /**
     * The drawer closes before the new item opens.
     */
    override fun onTitleChanged(agendaItemId: String) {
        drawerController.closeDrawer()
        cyveVelViewModel.openAgendaItem(agendaItemId)
    }

    /** An agenda row's add-comment click: the comments screen opens its editor for a new thread on the item. */
    override fun onSelect(agendaItemIdClickEvent: Once<String>) {
        // An already-taken click event returns here with nothing changed.
        val agendaItemId = agendaItemIdClickEvent.take() ?: return
        // Setting openComments reaches the observer in observeViewModel, which publishes the
        // params and marks this item's comments as shown. The three nulls and two no-op callbacks
        // fill the remaining AddCommentParams slots.
        overviewViewModel.openComments.value = Once(AddCommentParams(cyveVelViewModel.meetingId, agendaItemId, null, null, null, {}, {}))
        drawerController.openEndDrawer()
    }

    /** The row's own tap, kept apart from its add-comment click: the view model toggles the item it stores. */
    private fun onAgendaItemRowClick(agendaItemId: String) {
        // The id is stored before Expand is sent, so it is in place when handleAgendaItemClick
        // runs.
        overviewViewModel.agendaItemClick.value = Once(agendaItemId)
        onAgendaItemClick(AgendaItemClick.Type.Expand)
    }

    /** A preparedness row's action: the agenda item's comments, or a document to read. */
    override fun bindItem(item: Action2, memberId: String?) {
        when (item) {
            is Action2.ActionComments -> if (memberId != null) {
                cyveVelViewModel.commentsState.value = ShowMessage(memberId)
                drawerController.openEndDrawer()
            }
            is Action2.ActionDocuments -> meetingFragmentNavigator.onDocument(item.id)
            else -> doNothing()
        }
    }

    /** A vote row of an agenda item opens that item's voting; the meeting's approval row approves its agenda. */
    override fun onVoteAction(action: VoteItemViewHolder.VoteAction) {
        // The two checks are independent, and other VoteAction types do nothing. The item vote
        // reuses the OpenVoting path, so the document handler also opens the item.
        if (action is VoteItemViewHolder.VoteAction.AgendaItemVoteAction) onAgendaItemAction(AgendaItemAction.OpenVoting, action.agendaItemId)
        if (action is VoteItemViewHolder.VoteAction.MeetingVoteAction) overviewViewModel.approveMeeting(action.meetingId)
    }

    companion object {
        /**
         * Takes no arguments; all state comes from injection and the shared view models.
         */
        fun newInstance(): WelroZoFragment = WelroZoFragment()
    }
}
