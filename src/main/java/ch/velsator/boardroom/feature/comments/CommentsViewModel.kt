package ch.velsator.boardroom.feature.comments

import android.graphics.PointF
import androidx.lifecycle.MutableLiveData
import app.agenda.Meeting
import app.agenda.Member
import app.analytics.EventTracker
import app.comments.Comment
import app.comments.CommentsUserMember
import app.comments2.CommentSentryReporter
import app.comments2.SyncMeetingComments
import app.core.base.BaseViewModel
import app.network.auth.FailureMapper
import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.comments.CommentEditViewHolder.EditType
import kotlinx.coroutines.launch
import reactions.CommentReactions
import sync.api.service.BoardroomService

/**
 * The comment threads of a meeting: the comment being written, uploads, deletes, resolves and
 * reactions, with the failures they raise. The screen sets meetingState and ownMember.
 */
class CommentsViewModel(
    val service: BoardroomService,
    val apiErrorHandler: FailureMapper,
    val analytics: EventTracker,
    val sentryReport: CommentSentryReporter,
    val refreshComments: SyncMeetingComments,
    private val threadState: SyncCommentThreadState,
    private val commentReactions: CommentReactions,
    dispatchersProvider: SchedulerProvider,
) : BaseViewModel(dispatchersProvider) {

    enum class CommentsViewState { ALL, OPEN }

    /**
     * Where a new comment goes. page is one-based; commentAbandoned and commentAdded tell the
     * document view that the new comment was dropped or stored.
     */
    data class AddCommentParams(
        val meetingId: String,
        val agendaItemId: String?,
        val documentId: String?,
        val page: Int?,
        val position: PointF?,
        val commentAbandoned: () -> Unit,
        val commentAdded: () -> Unit,
    )

    data class MeetingRef(val meetingId: String, val agendaItem: String?, val documentId: String?)

    val meetingState = MutableLiveData<Meeting>()

    val ownMember = MutableLiveData<Member>()

    /** Republished whenever the rows must be rebuilt from this model's state. */
    val viewState = MutableLiveData(CommentsViewState.ALL)

    /** The comments of the loaded item. */
    val savedStateHandle = MutableLiveData<List<Comment>>()

    val unreadCount = MutableLiveData<Int>()

    val mentionablesState = MutableLiveData<Map<Int, List<Member>>>()

    /** The comment being written, edited or answered; null when there is none. */
    val commentAction = MutableLiveData<EditType?>()

    var commentError: CommentItemBuilder.CommentError? = null
        private set

    private var onCommentAction: Action? = null

    private val queuedCallbacks = mutableListOf<() -> Unit>()

    val currentMeetingRef: MeetingRef
        get() = (commentAction.value as? EditType.AddCommentType)?.addComment
            ?.let { MeetingRef(it.meetingId, it.agendaItemId, it.documentId) }
            ?: MeetingRef(requireNotNull(meetingState.value).id, null, null)

    fun getPendingAction(): Action? = onCommentAction

    fun setPendingAction(action: Action?) {
        onCommentAction = action
    }

    fun updateViewState() {
        viewState.postValue(viewState.value)
    }

    fun getMeetingRefForComment(commentId: String): MeetingRef? =
        savedStateHandle.value?.firstOrNull { it.id == commentId }?.toMeetingRef()

    fun getMeetingRefForThread(threadId: String): MeetingRef? =
        savedStateHandle.value?.firstOrNull { it.threadId == threadId }?.toMeetingRef()

    private fun Comment.toMeetingRef() = MeetingRef(meetingId, agendaItemId, null)

    /** The members a private comment is shared with, besides the thread's own. */
    fun extractUserIds(editType: EditType): List<String> = editType.selectedMembers.map { it.memberId }

    fun loadComments(meetingId: String, itemId: String) {
        val meeting = meetingState.value?.takeIf { it.id == meetingId } ?: return
        launch {
            try {
                refreshComments.runBlocking(meeting).fold(LoadFailureHandler(this@CommentsViewModel, meetingId, itemId)) {
                    runQueuedCallbacks()
                    onRefreshCounts()
                }
            } catch (e: Exception) {
                LoadFailureHandler(this@CommentsViewModel, meetingId, itemId).invoke(apiErrorHandler.toFailure(e))
            }
        }
    }

    fun updateUnreadCounts(comments: List<Comment>) {
        unreadCount.postValue(comments.count { !it.isRead })
    }

    fun onRefreshCounts() {
        savedStateHandle.value?.let { updateUnreadCounts(it) }
    }

    fun startComment(editType: EditType) {
        commentAction.value = editType
        updateViewState()
    }

    fun submitContent(editType: EditType) {
        val text = editType.text?.toString() ?: return
        editType.state.value = EditType.EditState.Uploading
        launch { UploadCommentTask(editType, this@CommentsViewModel, text).invokeOnScope() }
    }

    fun abandonComment() {
        val editType = commentAction.value
        commentAction.value = null
        (editType as? EditType.AddCommentType)?.addComment?.commentAbandoned?.invoke()
        updateViewState()
    }

    /** Deletes the comment; also the retry of a failed delete. */
    fun refreshComment(commentId: String) {
        launch { DeleteCommentCoroutine(commentId, this@CommentsViewModel).runSuspend(this) }
    }

    fun resolveThread(threadId: String) {
        val action = Action.Resolve(threadId)
        setPendingAction(action)
        updateViewState()
        threadState.updateCommentThreadState(threadId, SyncCommentThreadState.CommentThreadState.Done) {
            it.fold(ResolveFailureHandler(this, action), ResolveDoneHandler(this))
        }
    }

    /** Adds the reaction, or takes it back when it is the user's own. */
    fun addReaction(commentId: String, reaction: String) {
        val meeting = meetingState.value ?: return
        val member = ownMember.value ?: return
        launch {
            commentReactions.toggleReaction(
                CommentsUserMember(member.memberId, member.name, member.lastName, null),
                commentId,
                meeting.id,
                reaction
            ).foldSuspend({ FailureSuspendHandler(this@CommentsViewModel, commentId, reaction).runSuspend(it) }, {})
        }
    }

    /** The meeting's reactions by comment id, as the rows show them. */
    fun observeReactions(meetingId: String, ownMemberId: String) = commentReactions.observeReactions(meetingId, ownMemberId)

    val supportedReactions: List<String>
        get() = commentReactions.getDefaultReactions()

    fun onActionFailure(action: Action, failure: Failure) {
        setPendingAction(null)
        commentError = CommentItemBuilder.CommentError(
            action,
            when (action) {
                is Action.Delete -> R.string.DELETE_TOAST
                is Action.Resolve -> R.string.RESOLVE_TOAST
            }
        )
        handleFailure(failure)
        updateViewState()
    }

    fun handleFailure(failure: Failure) {
        emitFailure(failure)
    }

    fun notifyFailure(failure: Failure) {
        handleFailure(failure)
    }

    /** isCreate marks a failure of the first load, which leaves no comments to show. */
    fun handleFailureWithRetry(failure: Failure, isCreate: Boolean, onRetry: () -> Unit) {
        if (isCreate) savedStateHandle.postValue(emptyList())
        handleFailure(failure.withContinuation(onRetry))
    }

    /** Keeps the callback until the next successful load, which shows the connection is back. */
    fun onQueueCallback(callback: () -> Unit) {
        queuedCallbacks += callback
    }

    private fun runQueuedCallbacks() {
        val callbacks = queuedCallbacks.toList()
        queuedCallbacks.clear()
        callbacks.forEach { it() }
    }

    /** The results of a successful response; a response that is not a success throws. */
    fun <T> handleResponse(response: BaseResponse<T>): T? {
        check(response.isSuccess) { response.message ?: response.status }
        return response.results
    }

    fun handlePostedComment(response: BaseResponse<*>) {
        handleResponse(response)
    }
}
