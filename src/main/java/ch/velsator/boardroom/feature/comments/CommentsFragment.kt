package ch.velsator.boardroom.feature.comments

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventTracker
import app.comments.CommentReaction
import app.comments2.CommentsView
import app.core.base.BaseFragment
import app.emptystate.EmptyStateController
import app.list.decor.DataListItem
import app.list.decor.DiffAdapterFactory
import app.list.decor.MultiTypeDiffAdapter
import app.navdrawer.FileViewerHost
import app.state.Once
import app.sync5.SyncViewModel
import app.util.bindAdapter
import app.util.collectFailures
import app.util.observeNonNull
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.CommentEditViewHolder.EditType
import ch.velsator.boardroom.feature.comments.entity.CommentsScrollAction
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import com.google.android.material.tabs.TabLayout
import comments.unread.UnreadCommentsStatusHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.binding.AgendaBaseBinding
import javax.inject.Inject

/**
 * The comment threads of the open meeting, in the meeting's right drawer: all threads or only the
 * open ones, pulled to refresh. Rows answer, edit, delete, resolve and react through this screen;
 * tapping an unread comment marks it read.
 */
class CommentsFragment : BaseFragment<AgendaBaseBinding>(), CommentsView,
    CommentEditViewHolder.CommentEditListener, HasLifecycle {

    @Inject
    lateinit var adapterFactory: DiffAdapterFactory

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var drawerController: FileViewerHost

    @Inject
    lateinit var navigator: MeetingDocumentHandler

    @Inject
    lateinit var overviewItemsComparator: CommentHeaderCallback

    @Inject
    lateinit var unreadCommentsStatusHandler: UnreadCommentsStatusHandler

    override val layoutId: Int = R.layout.fragment_comments

    /** Both are shared with the meeting's other screens, which open comments on items and pages. */
    private val cyveVelViewModel: CyveVelViewModel by navGraphViewModels(R.id.meeting_navigation) { viewModelFactory }
    private val commentsViewModel: CommentsViewModel by navGraphViewModels(R.id.meeting_navigation) { viewModelFactory }
    private val syncViewModel: SyncViewModel by activityViewModels { viewModelFactory }

    private val itemBuilder = CommentItemBuilder(EmptyStateController())

    private var reactions: Map<String, List<CommentReaction>> = emptyMap()
    private var reactionsJob: Job? = null
    private var rowsJob: Job? = null
    private var loadedMeetingId: String? = null
    private var pendingScroll: CommentsScrollAction? = null

    val adapter: MultiTypeDiffAdapter by lazy {
        adapterFactory.create(
            { old, new -> overviewItemsComparator.isSameReference(old, new) },
            { old, new -> overviewItemsComparator.areContentsSame(old, new) },
            { old, new -> overviewItemsComparator.getChangePayload(old, new) },
        )
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        collectFailures(commentsViewModel.getEvents()) { failure ->
            if (view != null) binding.swipeRefresh.isRefreshing = false
            lifecycleScope.launch { syncViewModel.syncRequests.emit(Once(listOf(failure))) }
        }
    }

    override fun onBind(binding: AgendaBaseBinding) {
        super.onBind(binding)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.bindAdapter(adapter, viewLifecycleOwner)
        binding.toolbarBottom.closeButton.setOnClickListener { drawerController.closeEndDrawer() }
        binding.swipeRefresh.setOnRefreshListener { loadComments() }
        bindTabs(binding.tabLayout)

        viewLifecycleOwner.observeNonNull(cyveVelViewModel.meetingLiveData) { meeting ->
            commentsViewModel.meetingState.value = meeting
            binding.swipeRefresh.isRefreshing = false
            // Once per meeting: its comments are fetched and the own member looked up.
            if (loadedMeetingId != meeting.id) {
                loadedMeetingId = meeting.id
                loadComments()
                viewLifecycleOwner.lifecycleScope.launch {
                    cyveVelViewModel.ownRoomMember.memberOf(meeting.roomId)?.let { commentsViewModel.ownMember.value = it }
                }
            }
            rebuildRows()
        }
        viewLifecycleOwner.observeNonNull(commentsViewModel.ownMember) { member ->
            val meetingId = commentsViewModel.meetingState.value?.id ?: return@observeNonNull
            reactionsJob?.cancel()
            reactionsJob = viewLifecycleOwner.lifecycleScope.launch {
                commentsViewModel.observeReactions(meetingId, member.memberId).collect {
                    reactions = it
                    rebuildRows()
                }
            }
        }
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.flowState) { rebuildRows() }
        viewLifecycleOwner.observeNonNull(commentsViewModel.viewState) { rebuildRows() }
        commentsViewModel.commentAction.observe(viewLifecycleOwner) { rebuildRows() }
        viewLifecycleOwner.observeNonNull(commentsViewModel.unreadCount) { count ->
            binding.unreadBanner.setCount(count)
        }
        // A comment started on a document page in the file viewer: its edit row opens here.
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.commentEventLiveData) { event ->
            event.take()?.let { commentsViewModel.startComment(EditType.AddCommentType(it, mentionables()).withThreadMembers(null)) }
        }
        // A thread the file viewer changed: shown under the matching tab, then scrolled to.
        viewLifecycleOwner.observeNonNull(cyveVelViewModel.commentScrollActionLiveData) { action ->
            if (!action.consumed) {
                action.consumed = true
                pendingScroll = action
                binding.tabLayout.getTabAt(action.commentState.ordinal)?.select()
                commentsViewModel.viewState.value = action.commentState
            }
        }
    }

    private fun bindTabs(tabs: TabLayout) {
        tabs.addTab(tabs.newTab().setText(R.string.comments_tab_all))
        tabs.addTab(tabs.newTab().setText(R.string.comments_tab_open))
        tabs.getTabAt(commentsViewModel.viewState.value?.ordinal ?: 0)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                commentsViewModel.viewState.value = CommentsViewModel.CommentsViewState.values()[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun loadComments() {
        val meeting = commentsViewModel.meetingState.value ?: return
        commentsViewModel.loadComments(meeting.id, meeting.id)
    }

    /** The rows follow the meeting, the part of it shown, the tab, the comment being written and the reactions. */
    private fun rebuildRows() {
        val meeting = commentsViewModel.meetingState.value ?: return
        val ownMember = commentsViewModel.ownMember.value ?: return
        val params = CommentItemBuilder.Params(
            meeting = meeting,
            state = commentsViewModel.viewState.value ?: CommentsViewModel.CommentsViewState.ALL,
            flowState = cyveVelViewModel.flowState.value ?: CyveVelViewModel.CyveVelState.WelroZo(),
            commentAction = commentsViewModel.commentAction.value,
            commentError = commentsViewModel.commentError,
            onCommentAction = commentsViewModel.getPendingAction(),
            ownMember = ownMember,
            reactions = CommentItemBuilder.Reactions(true, commentsViewModel.supportedReactions, reactions),
        )
        // A newer state replaces rows still being built for an older one.
        rowsJob?.cancel()
        rowsJob = viewLifecycleOwner.lifecycleScope.launch {
            itemBuilder.runBlocking(params).getSuccessOrNull()?.let { adapter.submitList(it) { scrollToPending() } }
        }
    }

    private fun scrollToPending() {
        val action = pendingScroll ?: return
        val position = adapter.currentList.indexOfFirst { item ->
            val data = (item as? DataListItem)?.data as? CommentViewHolder.CommentData
            when (action) {
                is CommentsScrollAction.ThreadScroll -> data?.commentThreadId == action.threadId
                is CommentsScrollAction.CommentScroll -> data?.comment?.id == action.commentId
            }
        }
        if (position >= 0 && view != null) {
            pendingScroll = null
            binding.recyclerView.scrollToPosition(position)
        }
    }

    /**
     * The editor shows the thread's members as fixed bubbles (a private thread's participants) and
     * reads them on every bind; a new thread has none.
     */
    private fun EditType.withThreadMembers(threadId: String?) = apply {
        allowedThreadMembers = commentsViewModel.meetingState.value?.commentThreads
            ?.firstOrNull { it.id == threadId }?.allowedMembers?.filterNotNull()?.toSet().orEmpty()
    }

    /** The members a new comment may mention: the meeting's. */
    private fun mentionables() =
        CompletableDeferred(commentsViewModel.meetingState.value?.membersList.orEmpty())

    /** A tap on a comment: an unread one is marked read. */
    override fun setAcknowledged(commentId: String, isRead: Boolean) {
        if (isRead) return
        val meeting = commentsViewModel.meetingState.value ?: return
        val comment = meeting.commentThreads.flatMap { it.comments }.firstOrNull { it.id == commentId } ?: return
        lifecycleScope.launch {
            try {
                unreadCommentsStatusHandler.markAsRead(meeting.roomId, comment.threadId, comment.id)
            } catch (e: Exception) {
                commentsViewModel.notifyFailure(commentsViewModel.apiErrorHandler.toFailure(e))
            }
        }
    }

    /** The answer button of a comment: a reply to its thread. */
    override fun showCommentAdded(meetingId: String?, agendaItemId: String?, commentId: String?, threadId: String) {
        commentsViewModel.startComment(EditType.ThreadReplyType(threadId, mentionables()).withThreadMembers(threadId))
    }

    /** A reaction picked for a comment, or tapped again to take it back. */
    override fun showCommentRemoved(commentId: String, reaction: String) {
        commentsViewModel.addReaction(commentId, reaction)
    }

    /** The edit entry of a comment's menu: its editor starts with the comment's text. */
    override fun showLoading(commentId: String) {
        val thread = commentsViewModel.meetingState.value?.commentThreads?.firstOrNull { thread -> thread.comments.any { it.id == commentId } }
        commentsViewModel.startComment(EditType.EditCommentType(commentId, mentionables()).withThreadMembers(thread?.id)
            .apply { text = thread?.comments?.first { it.id == commentId }?.body })
    }

    /** The resolve entry of a thread's first comment. */
    override fun showThreadRemoved(threadId: String) {
        commentsViewModel.resolveThread(threadId)
    }

    /** The delete entry of a comment's menu. */
    override fun showThreadUpdated(meetingId: String?, agendaItemId: String?, commentId: String) {
        commentsViewModel.refreshComment(commentId)
    }

    override fun onClose() {
        commentsViewModel.abandonComment()
    }

    /** The send button of the comment being written. */
    override fun onMemberAdded(type: EditType) {
        commentsViewModel.submitContent(type)
    }

    companion object {
        fun newInstance() = CommentsFragment()
    }
}
