/*
 * Builds the ordered rows of a meeting's comment list as a coroutine task: `runTask` takes
 * `Params` and returns `Either.Success` holding header, comment, editor and divider rows. First it
 * filters the meeting's threads by view state and flow state, then groups them by what they are
 * attached to. It then writes the meeting-wide section, then each agenda item in meeting order
 * followed by that item's documents. The open `EditType` decides where an editor row replaces a
 * comment or is inserted. A `CommentError` or pending `Action` is matched to single comments
 * through `isActionApplicable`. Last, one trailing divider is dropped, and an empty-state row may
 * be added.
 */
package ch.velsator.boardroom.feature.comments

import app.agenda.AgendaItem
import app.agenda.Document
import app.agenda.Meeting
import app.agenda.Member
import app.comments.CommentReaction
import app.comments.CommentThread
import app.comments.ThreadState2
import app.coroutines.CoroutineRunner
import app.emptystate.EmptyStateController
import app.list.decor.DataListItem
import app.list.decor.withData
import app.state.Either
import app.util.withoutNullKeys
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.CommentEditViewHolder.EditType
import ch.velsator.boardroom.feature.comments.CommentsViewHolder.CommentsItem.AgendaItemHeader
import ch.velsator.boardroom.feature.comments.CommentsViewHolder.CommentsItem.DocumentPageHeader
import ch.velsator.boardroom.feature.comments.CommentsViewHolder.CommentsItem.MeetingHeader
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel

private const val LAYOUT_COMMENT = 2131558565
private const val LAYOUT_COMMENT_EDIT = 2131558566
private const val LAYOUT_EMPTY_COMMENTS = 2131558569
private const val LAYOUT_COMMENTS_HEADER = 2131558570

/**
 * `userPreference` is consulted only when the finished list is empty, to decide whether the
 * empty-state row appears.
 */
class CommentItemBuilder(private val userPreference: EmptyStateController) :
    CoroutineRunner<CommentItemBuilder.Params, Either<Any, List<DataListItem>>>() {

    /**
     * Reaction settings copied onto every comment row; `meetingReactions` is keyed by comment id,
     * and a comment with no entry gets an empty list.
     */
    data class Reactions(
        val areReactionsEnabled: Boolean,
        val supportedReactions: List<String>,
        val meetingReactions: Map<String, List<CommentReaction>>
    )

    /**
     * `commentAction` is the editor currently open (edit, thread reply or new comment);
     * `commentError` and `onCommentAction` are matched to individual comments while rows are
     * built.
     */
    data class Params(
        val meeting: Meeting,
        val state: CommentsViewModel.CommentsViewState,
        val flowState: CyveVelViewModel.CyveVelState,
        val commentAction: EditType?,
        val commentError: CommentError?,
        val onCommentAction: Action?,
        val ownMember: Member,
        val reactions: Reactions
    )

    /**
     * `bodyRes` is passed unchanged as the error of the one comment row the `action` applies to.
     */
    data class CommentError(val action: Action, val bodyRes: Int)

    /**
     * Removes at most one row, and only when the last row is a divider, so the list does not end
     * on a separator; dividers between sections stay.
     */
    private fun removeTrailingDivider(list: MutableList<DataListItem>) {
        val lastCommentAddItem = list.lastOrNull()

        if (lastCommentAddItem != null && lastCommentAddItem.getViewType() == R.layout.row_comment_divider) {
            list.removeAt(list.lastIndex)
        }
    }

    /**
     * Turns one thread into rows: each comment becomes a comment row, or an editor row if it is
     * being edited; a reply editor follows when the open reply targets this thread; a divider
     * closes the thread. Example: 3 comments with a reply open on this thread give 3 comment rows,
     * an editor row and a divider.
     */
    private fun buildCommentItems(
        commentThread: CommentThread,
        commentAction: EditType?,
        ownMember: Member,
        commentError: CommentError?,
        onCommentAction: Action?,
        hasWritePermission: Boolean,
        reactions: Reactions
    ): List<DataListItem> {
        val items = mutableListOf<DataListItem>()
        // True when the open editor is a reply to this thread; any other editor type casts to null
        // and does not match a thread id.
        val isThreadReply = (commentAction as? EditType.ThreadReplyType)?.threadId == commentThread.id

        commentThread.comments.forEachIndexed { index, comment ->
            val isUserEdited = (commentAction as? EditType.EditCommentType)?.commentId == comment.id
            val isFirstComment = index == 0
            val isLastComment = index == commentThread.comments.lastIndex
            // With a reply editor following, the final comment is not flagged as last, because the
            // editor row comes after it.
            val withDivider = isLastComment && !isThreadReply
            val isResolved = commentThread.state == ThreadState2.DONE
            val isUserAuthor = comment.member?.userId == ownMember.userId
            // Feeds `hasOwnMention`: true when the comment body contains the own member id,
            // ignoring case.
            val isVelsatorAuthor = comment.body.contains(ownMember.memberId, true)
            // The error is shown only on the comment its action targets; a Resolve error can only
            // land on the thread's first comment.
            val error = commentError
                ?.takeIf { it.action.isActionApplicable(commentThread.id, comment.id, isFirstComment) }
                ?.bodyRes
            // Uses the same matching rule as the error; false when no action is pending.
            val hasActionInProgress =
                onCommentAction?.isActionApplicable(commentThread.id, comment.id, isFirstComment) ?: false

            val item = if (isUserEdited) {
                // The comment being edited is replaced by an editor row at its own position
                // instead of being shown read-only.
                CommentEditViewHolder.CommentEditData(commentAction, ownMember).withData(LAYOUT_COMMENT_EDIT)
            } else {
                CommentViewHolder.CommentData(
                    comment = comment,
                    isFirst = isFirstComment,
                    isLast = withDivider,
                    isDone = isResolved,
                    isOwn = isUserAuthor,
                    hasOwnMention = isVelsatorAuthor,
                    error = error,
                    onAction = hasActionInProgress,
                    action = onCommentAction,
                    commentThreadId = commentThread.id,
                    isEditor = hasWritePermission,
                    isPublic = commentThread.isPublic,
                    participants = commentThread.allowedMembers.filterNotNull().toSet(),
                    meetingDocumentThreadIndex = if (isFirstComment) commentThread.meetingDocumentThreadIndex else null,
                    areReactionsEnabled = reactions.areReactionsEnabled,
                    ownMemberId = ownMember.memberId,
                    supportedReactions = reactions.supportedReactions,
                    reactions = reactions.meetingReactions[comment.id].orEmpty()
                ).withData(LAYOUT_COMMENT)
            }

            items.add(item)
        }

        // The null check narrows `commentAction` so that it can be handed to the editor row as a
        // non-null value.
        if (isThreadReply && commentAction != null) {
            items.add(CommentEditViewHolder.CommentEditData(commentAction, ownMember).withData(LAYOUT_COMMENT_EDIT))
        }

        // Closes the thread with a divider; `removeTrailingDivider` later removes the divider of
        // the final thread in the list.
        if (items.isNotEmpty()) {
            items.add(Unit.withData(R.layout.row_comment_divider))
        }

        return items
    }

    /**
     * A Resolve targets a whole thread and applies only to its first comment; a Delete targets one
     * comment by id.
     */
    private fun Action.isActionApplicable(threadId: String?, commentId: String?, first: Boolean) = when (this) {
        is Action.Resolve -> getTargetId() == threadId && first
        is Action.Delete -> getTargetId() == commentId
    }

    override suspend fun runTask(params: Params): Either<Any, List<DataListItem>> {
        // Write permission means the own member id appears in `meeting.allEditors`; it is passed
        // to every comment row as `isEditor`.
        val hasWritePermission = params.ownMember.memberId in params.meeting.allEditors
        val commentAction = params.commentAction
        val addCommentAction = commentAction as? EditType.AddCommentType
        val items = mutableListOf<DataListItem>()
        // Maps each anchor to its visible threads; threads without a meeting id are dropped during
        // grouping and never appear.
        val commentItems = params.meeting.commentThreads.asSequence()
            .filterVisible(params.state, params.flowState)
            .groupByAnchor()
        // Meeting-wide threads come first under the meeting header; when there are none, no
        // meeting header is added.
        commentItems[CommentHeader.NoHeader]?.addFileSection(
            MeetingHeader(meeting = params.meeting),
            items,
            commentAction,
            params.ownMember,
            params.commentError,
            params.onCommentAction,
            hasWritePermission,
            params.reactions
        )

        // Agenda items are walked in the meeting's order. An item without threads gets rows only
        // when a new comment is being added to the item itself, with no document.
        for (agendaItem in params.meeting.agendaItems) {
            val agendaItemComments = commentItems[CommentHeader.AgendaItemHeader(agendaItem.id)]

            if (agendaItemComments != null) {
                agendaItemComments.addFileSection(
                    AgendaItemHeader(params.meeting, agendaItem.id),
                    items,
                    commentAction,
                    params.ownMember,
                    params.commentError,
                    params.onCommentAction,
                    hasWritePermission,
                    params.reactions
                )
            } else {
                items.addOptionalRow(
                    agendaItem.id,
                    commentAction,
                    params.ownMember,
                    { AgendaItemHeader(params.meeting, agendaItem.id).withData(LAYOUT_COMMENTS_HEADER) }
                )
            }

            // Documents follow their agenda item. Documents with threads are laid out by page;
            // otherwise only a pending new comment for this exact document adds rows.
            for (document in agendaItem.documents) {
                val documentComments = commentItems[CommentHeader.DocumentHeader(document.id)]

                if (documentComments != null) {
                    documentComments.addFileCommentGroup(
                        agendaItem,
                        document,
                        items,
                        commentAction,
                        params.commentError,
                        params.onCommentAction,
                        params.ownMember,
                        hasWritePermission,
                        params.reactions
                    )
                } else {
                    items.addCommentRows(addCommentAction, params.ownMember, agendaItem, document)
                }
            }
        }

        // The trailing divider must be removed before the emptiness check, so a list that held
        // only a divider does not count as empty.
        removeTrailingDivider(items)
        items.addPromptIfNeeded()
        return Either.Success(items)
    }

    /**
     * Used for documents without visible threads. It emits a page header, an editor and a divider
     * only when the new comment targets this agenda item and this document; the header's page may
     * be null.
     */
    private fun MutableList<DataListItem>.addCommentRows(
        addCommentType: EditType.AddCommentType?,
        ownMember: Member,
        agendaItem: AgendaItem,
        document: Document
    ) {
        if (addCommentType == null) return
        val addComment = addCommentType.addComment

        if (addComment.agendaItemId == agendaItem.id && addComment.documentId == document.id) {
            this += DocumentPageHeader(
                agendaItemId = agendaItem.id,
                agendaIndex = agendaItem.orderLabel,
                document = document,
                page = addComment.page
            ).withData(LAYOUT_COMMENTS_HEADER)

            this += CommentEditViewHolder.CommentEditData(
                addCommentType,
                ownMember
            ).withData(LAYOUT_COMMENT_EDIT)

            this += Unit.withData(R.layout.row_comment_divider)
        }
    }

    /**
     * Places the editor for a new comment on the agenda item itself (`documentId` null). The
     * header is optional because `addFileSection` has already written one when threads exist.
     */
    private fun MutableList<DataListItem>.addOptionalRow(
        agendaId: String,
        commentActionType: EditType?,
        ownMember: Member,
        headerProvider: (() -> DataListItem)? = null
    ) {
        val addCommentType = commentActionType as? EditType.AddCommentType

        if (addCommentType != null && addCommentType.addComment.agendaItemId == agendaId && addCommentType.addComment.documentId == null) {
            headerProvider?.invoke()?.let { add(it) }
            this += CommentEditViewHolder.CommentEditData(
                commentActionType,
                ownMember
            ).withData(LAYOUT_COMMENT_EDIT)

            this += Unit.withData(R.layout.row_comment_divider)
        }
    }

    /**
     * Writes the section header, then the threads ordered by `created` ascending with their rows
     * flattened. For agenda item sections, an item-level new-comment editor follows the threads;
     * the meeting section never gets one.
     */
    private fun List<CommentThread>.addFileSection(
        item: CommentsViewHolder.CommentsItem,
        items: MutableList<DataListItem>,
        commentActionType: EditType?,
        ownMember: Member,
        commentError: CommentError?,
        onCommentAction: Action?,
        hasWritePermission: Boolean,
        reactions: Reactions
    ) {
        items.add(item.withData(LAYOUT_COMMENTS_HEADER))

        items.addAll(
            asSequence()
                .sortedBy { it.created }
                .map { commentThread ->
                    buildCommentItems(
                        commentThread,
                        commentActionType,
                        ownMember,
                        commentError,
                        onCommentAction,
                        hasWritePermission,
                        reactions
                    )
                }
                .flatten()
        )

        if (item is AgendaItemHeader) {
            // A null `agendaItemId` skips the editor check entirely.
            item.agendaItemId?.let { agendaId ->
                items.addOptionalRow(agendaId, commentActionType, ownMember)
            }
        }
    }

    /**
     * Lays out one document's threads grouped by page and places the new-comment editor among
     * them. `lastPage` is the page of the latest page header (-1 for none or null), and
     * `adjustedPage` is the page of the latest thread or early editor.
     */
    private fun List<CommentThread>.addFileCommentGroup(
        agendaItem: AgendaItem,
        document: Document,
        items: MutableList<DataListItem>,
        commentActionType: EditType?,
        commentError: CommentError?,
        onCommentAction: Action?,
        ownMember: Member,
        hasWritePermission: Boolean,
        reactions: Reactions
    ) {
        var lastPage = -1
        var adjustedPage: Int? = -1

        val addCommentType = commentActionType as? EditType.AddCommentType

        // A page header is added whenever the page changes or is unknown
        fun addPageHeader(page: Int?) {
            // A null page always gets its own header and resets `lastPage` to -1. Example: pages
            // 2, 2, 5 give headers for 2 and 5 only, while two null-page threads get one header
            // each.
            if (page == null || lastPage != page) {
                items += DocumentPageHeader(
                    agendaItemId = agendaItem.id,
                    agendaIndex = agendaItem.orderLabel,
                    document = document,
                    page = page
                ).withData(LAYOUT_COMMENTS_HEADER)
                lastPage = page ?: -1
            }
        }

        fun addEditRows(addCommentAction: EditType.AddCommentType?) {
            if (addCommentAction != null) {
                addPageHeader(addCommentAction.addComment.page)
                items += CommentEditViewHolder.CommentEditData(addCommentAction, ownMember).withData(LAYOUT_COMMENT_EDIT)
                items += Unit.withData(R.layout.row_comment_divider)
            }
        }

        // Orders threads by page, then by `created`; `compareValues` treats null as smaller, so
        // threads without a page come first.
        val sortedThreads = sortedWith { thread, comparedTo ->
            if (thread.documentPage == comparedTo.documentPage) {
                compareValues(thread.created, comparedTo.created)
            } else {
                compareValues(thread.documentPage, comparedTo.documentPage)
            }
        }

        // The new comment goes after the last thread of its page, else after the last thread of an earlier page
        val addCommentKey = addCommentType?.addComment?.let { addComment ->
            val isSameDocument = addComment.agendaItemId == agendaItem.id && addComment.documentId == document.id
            // Example with threads on pages 1, 3 and 3: a new comment on page 3 anchors to the
            // later page-3 thread, and page 2 anchors to the page-1 thread. Null-page threads
            // count as -1, so a page-0 comment can anchor after them.
            val page = addComment.page
            (sortedThreads.lastOrNull { isSameDocument && page != null && page == it.documentPage }
                ?: sortedThreads.lastOrNull { isSameDocument && page != null && page > (it.documentPage ?: -1) })
                ?.id
        }

        // When no thread anchors the new comment but it has a page and targets this document, its
        // rows are placed before every thread.
        if (addCommentKey == null && addCommentType != null &&
            addCommentType.addComment.page != null && addCommentType.addComment.documentId != null &&
            addCommentType.addComment.agendaItemId == agendaItem.id && addCommentType.addComment.documentId == document.id
        ) {
            // Writing the editor here also sets `lastPage` through its page header. `adjustedPage`
            // records the same page for the final check below.
            addEditRows(addCommentType)
            adjustedPage = addCommentType.addComment.page
        }

        sortedThreads.forEach { commentThread ->
            addPageHeader(commentThread.documentPage)
            items.addAll(
                buildCommentItems(
                    commentThread,
                    commentActionType,
                    ownMember,
                    commentError,
                    onCommentAction,
                    hasWritePermission,
                    reactions
                )
            )

            // The editor follows the anchor thread's divider. The page header is skipped when the
            // anchor is on the same page, and a new header is added when the anchor is on an
            // earlier page.
            if (addCommentKey == commentThread.id) {
                addEditRows(addCommentType)
            }

            adjustedPage = commentThread.documentPage
        }

        val addComment = addCommentType?.addComment
        val page = addComment?.page
        // Last fallback: the editor goes at the end only when its page is later than both the last
        // header page and the last thread's page.
        if (addComment != null && addComment.agendaItemId == agendaItem.id && addComment.documentId == document.id &&
            page != null && page > lastPage && page > (adjustedPage ?: -1)
        ) {
            addEditRows(addCommentType)
        }
    }

    /**
     * Keeps threads that have comments, that match the current flow and, in OPEN mode, that are in
     * the open state.
     */
    private fun Sequence<CommentThread>.filterVisible(
        state: CommentsViewModel.CommentsViewState,
        flowState: CyveVelViewModel.CyveVelState
    ): Sequence<CommentThread> {
        // Decides which threads the current `CyveVelState` shows: all of them, those of one agenda
        // item, or those of one document.
        fun matchesCyveVel(
            thread: CommentThread,
            currentFlow: CyveVelViewModel.CyveVelState
        ): Boolean = when (currentFlow) {
            is CyveVelViewModel.CyveVelState.WelroZo -> true
            is CyveVelViewModel.CyveVelState.AgendaItemView -> thread.agendaItemId == currentFlow.id
            is CyveVelViewModel.CyveVelState.FileView -> thread.documentId == currentFlow.documentId
            is CyveVelViewModel.CyveVelState.MeetingInvitation,
            CyveVelViewModel.CyveVelState.MeetingPreparednessItemView -> true
        }

        fun matchesViewState(thread: CommentThread, viewState: CommentsViewModel.CommentsViewState): Boolean =
            when (viewState) {
                CommentsViewModel.CommentsViewState.ALL -> true
                CommentsViewModel.CommentsViewState.OPEN -> thread.state == ThreadState2.OPEN
            }

        return filter { it.comments.isNotEmpty() }
            .filter { matchesCyveVel(it, flowState) }
            .filter { matchesViewState(it, state) }
    }

    // Threads without a meeting get no section
    private fun Sequence<CommentThread>.groupByAnchor() = groupBy { thread ->
        when {
            // A thread counts as a document thread only when page, document, agenda item and
            // meeting are all set. A thread that has a document but no page falls through to its
            // agenda item.
            thread.documentPage != null && thread.documentId != null && thread.agendaItemId != null && thread.meetingId != null ->
                CommentHeader.DocumentHeader(thread.documentId)
            thread.agendaItemId != null && thread.meetingId != null -> CommentHeader.AgendaItemHeader(thread.agendaItemId)
            thread.meetingId != null -> CommentHeader.NoHeader
            else -> null
        }
    }.withoutNullKeys()

    /**
     * Runs after divider removal. The added row's data is the builder itself, and it is added only
     * when the list is empty and the preference allows it.
     */
    private suspend fun MutableList<DataListItem>.addPromptIfNeeded() {
        if (!isEmpty()) return
        if (userPreference.shouldShowEmptyState()) {
            add(this@CommentItemBuilder.withData(LAYOUT_EMPTY_COMMENTS))
        }
    }
}
