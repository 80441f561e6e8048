/*
 * Converts comment data between server JSON, flat model objects and the view types Comment,
 * CommentThread and CommentReaction. toCommentUpdate breaks each thread JSON into rows using
 * toCommentThreadData, toCommentData, toCommentReactionData and toReactionMemberData, all linked
 * by thread and comment ids. On the read side, groupCommentThreads numbers threads per document
 * and hands each one to toCommentThread, which maps its comments through toComment.
 */
package app.mapping

import app.comment.relation.CommentReactionWithReactionMemberRelationship
import app.comment.relation.CommentThreadWithMember
import app.comment.relation.CommentWithMemberRelationship
import app.comment.relation.MemberWithUser
import app.cache.CommentThreadMemberCrossRef
import app.comments.Comment
import app.comments.CommentReaction
import app.comments.CommentThread
import app.comments.CommentsUserMember
import app.comments.DocumentCoordinates
import app.comments.ThreadState2
import app.model.CommentModel
import app.model.CommentReactionMemberModel
import app.model.CommentReactionModel
import app.model.CommentThreadModel
import app.model.MemberModel
import app.util.firstCharOrEmpty
import app.util.toInstant2
import app.util2.NullSafe
import ch.velsator.boardroom.sync.api.models.CommentJson
import ch.velsator.boardroom.sync.api.models.CommentReactionJson
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import ch.velsator.boardroom.sync.api.models.ReactionMemberJson

/**
 * Builds a Comment for the given meeting and agenda item. If text, threadId or unread is null, its
 * !! throws NullPointerException. A null member leaves member null, and the backup name and
 * initials then identify the author.
 */
fun CommentWithMemberRelationship.toComment(
    eventId: String,
    agendaItemId: String?
): Comment {
    val comment = commentModel
    val id = comment.commentId
    val writer = member?.toProfile(emptyList())
    val body = comment.text!!
    val threadId = comment.threadId!!
    val isRead = !comment.unread!!
    val createdAt = comment.created?.toInstant2()

    // The space is always added, so "Ana" with no last name gives "Ana ", and two nulls give a
    // single space.
    val writerName = buildString {
        append(comment.authorName ?: "")
        append(' ')
        append(comment.authorLastName ?: "")
    }

    val writerInitials = comment.authorName.firstCharOrEmpty() + comment.authorLastName.firstCharOrEmpty()
    return Comment(
        id = id,
        meetingId = eventId,
        agendaItemId = agendaItemId,
        member = writer,
        body = body,
        isRead = isRead,
        date = createdAt,
        backupAuthorName = writerName,
        backupAuthorInitials = writerInitials,
        threadId = threadId
    )
}

/**
 * Copies the author's id and names from the nested member, so a missing member or user leaves
 * those fields null.
 */
fun CommentJson.toCommentData() = CommentModel(
    commentId = id,
    threadId = threadId,
    text = text,
    memberId = member?.id,
    authorName = member?.user?.firstName,
    authorLastName = member?.user?.lastName,
    unread = unread,
    created = created,
    modified = modified
)

fun CommentReactionWithReactionMemberRelationship.toCommentThreadItems(ownMemberId: String): CommentReaction {
    // Soft-deleted rows are dropped first, so a removed own reaction does not make isOwn true. The
    // remaining rows keep their stored order.
    val reactionMemberData = reactionMembers
        .filter { !it.softDeleted }
        .sortedBy { it.order }

    val text = commentReactionModel.text
    val isOwn = reactionMemberData.any { it.memberId == ownMemberId }
    val members = reactionMemberData.map { it.toCommentMember() }
    return CommentReaction(
        text = text,
        isOwn = isOwn,
        reactionMembers = members
    )
}

/**
 * order is the member's index in its reaction's member list, and toCommentThreadItems sorts by it.
 * The id joins the comment id and the reaction text, so comment "c1" with text "like" gives
 * "c1like".
 */
fun ReactionMemberJson.toReactionMemberData(
    order: Int,
    commentJson: CommentJson,
    reaction: CommentReactionJson
) = CommentReactionMemberModel(
    id = commentJson.id + reaction.text,
    commentId = commentJson.id,
    text = reaction.text,
    order = order,
    memberId = id,
    firstName = user.firstName ?: "",
    lastName = user.lastName ?: "",
    profilePicture = user.profilePicture,
    dirty = false,
    softDeleted = false
)

/**
 * Uses the same comment-id-plus-text id as the member rows. order is the reaction's index within
 * its comment, and meetingId is the enclosing thread's eventId.
 */
fun CommentReactionJson.toCommentReactionData(
    order: Int,
    commentJson: CommentJson,
    meetingId: String?
) = CommentReactionModel(
    id = commentJson.id + this.text,
    commentId = commentJson.id,
    meetingId = meetingId,
    text = this.text,
    order = order,
    dirty = false,
    softDeleted = false
)

/**
 * idx becomes meetingDocumentThreadIndex. It stays null unless groupCommentThreads passes a
 * number.
 */
private fun CommentThreadWithMember.toCommentThread(
    idx: Int? = null
): CommentThread {
    val threadModel = commentThread
    val threadId = threadModel.commentThreadId
    val meetingId = threadModel.meetingId
    val agendaItemId = threadModel.agendaItemId
    val meetingDocumentId = threadModel.meetingDocumentId
    val documentPage = threadModel.meetingDocumentPage
    // The predicate ignores the comment and tests only the thread. A null meetingId drops every
    // comment, and a non-null one keeps them all, so meetingId!! runs only when meetingId is set.
    val comments = this.comments
        .filter { threadModel.meetingId != null }
        .map { it.toComment(eventId = meetingId!!, agendaItemId = agendaItemId) }
    val state = ThreadState2.fromLabel(threadModel.state)
    // A thread with no createdUTC throws NullPointerException here.
    val createdAt = threadModel.createdUTC!!.toInstant2()
    val isPublic = threadModel.isPublic ?: false
    // Collected into a set, so profiles that compare equal appear once.
    val allowedMembers = this.allowedMembers.map { it.toProfile(emptyList()) }.toSet()
    val documentCoordinates = NullSafe.letTwoNonNull(threadModel.meetingDocumentPageX, threadModel.meetingDocumentPageY) { x, y ->
        DocumentCoordinates(
            x,
            y
        )
    }

    return CommentThread(
        id = threadId,
        meetingId = meetingId,
        agendaItemId = agendaItemId,
        documentId = meetingDocumentId,
        documentPage = documentPage,
        comments = comments,
        state = state,
        created = createdAt,
        isPublic = isPublic,
        allowedMembers = allowedMembers,
        documentCoordinates = documentCoordinates,
        meetingDocumentThreadIndex = idx
    )
}

fun CommentThreadsJson.toCommentThreadData() = CommentThreadModel(
    commentThreadId = id,
    state = state,
    meetingId = eventId,
    roomId = roomId,
    agendaItemId = agendaItemId,
    meetingDocumentId = meetingDocumentId,
    meetingDocumentPage = meetingDocumentPage,
    unreadCommentsCount = unreadCommentsCount,
    commentsCount = commentsCount,
    createdUTC = created,
    modifiedUTC = modified,
    isPublic = permissions?.isPublic,
    meetingDocumentPageX = meetingDocumentPageX,
    meetingDocumentPageY = meetingDocumentPageY
)

/**
 * Groups threads by document id, with all threads that have no document sharing the null key.
 * Within each group, threads are sorted by createdUTC. Only threads with both page X and Y set are
 * numbered, starting at 1 in every group, so placed, unplaced, placed gives 1, null, 2. Groups
 * keep the order in which their first thread appears.
 */
fun List<CommentThreadWithMember>.groupCommentThreads(): Sequence<CommentThread> {
    return this
        .groupBy { it.commentThread.meetingDocumentId }
        .mapValues { group ->
            val threadsWithComments = group.value
                .sortedBy { it.commentThread.createdUTC }

            var index: Int? = 1

            threadsWithComments.map { threadWithComments ->
                // Only threads placed on the document get a running number.
                if (threadWithComments.commentThread.meetingDocumentPageX != null &&
                        threadWithComments.commentThread.meetingDocumentPageY != null) {
                    val thread = threadWithComments.toCommentThread(index)
                    index = index!!.plus(1)
                    thread
                } else {
                    threadWithComments.toCommentThread()
                }
            }
        }
        .values
        .toList()
        .flatten()
        .asSequence()
}

/**
 * Missing first or last names become empty strings.
 */
fun MemberWithUser.toMemberEntry() = CommentsUserMember(
    memberId = member.memberId,
    userFirstName = user.firstName ?: "",
    userLastName = user.lastName ?: "",
    userProfilePicture = user.profilePicture
)

private fun CommentReactionMemberModel.toCommentMember() = CommentsUserMember(
    memberId = memberId,
    userFirstName = firstName,
    userLastName = lastName,
    userProfilePicture = profilePicture
)

/**
 * A thread whose comments or permissions are null adds nothing to the lists built from them.
 * commentThreadsToDelete is passed through unchanged.
 */
fun List<CommentThreadsJson>.toCommentUpdate(
    commentThreadsToDelete: List<String> = emptyList()
): CommentUpdateContainer {
    // Allowed members from all threads are merged, and toSet drops equal entries before each is
    // wrapped in a MemberModel.
    val memberJsons = flatMap { it.permissions?.allowedMembers ?: emptyList() }
        .toSet()
        .map { MemberModel(it) }

    val commentThreads = map { it.toCommentThreadData() }

    val comments = flatMap { it.comments?.map { it.toCommentData() } ?: emptyList() }

    // Builds one cross-reference per thread and allowed member, with no removal of repeats. A
    // member allowed on two threads therefore yields two rows.
    val commentThreadsMembers = flatMap { json ->
        json.permissions?.allowedMembers?.map {
            CommentThreadMemberCrossRef(
                commentThreadId = json.id,
                memberId = it.id
            )
        } ?: emptyList()
    }

    val commentReactions = flatMap {
        it.comments?.flatMap { commentJson ->
            commentJson.reactions.mapIndexed { i, reactionJson ->
                reactionJson.toCommentReactionData(i, commentJson, it.eventId)
            }
        } ?: emptyList()
    }

    val reactionsMembers = flatMap {
        it.comments?.flatMap { commentJson ->
            commentJson.reactions.flatMap { reactionJson ->
                reactionJson.members.mapIndexed { i, reactionMemberJson ->
                    reactionMemberJson.toReactionMemberData(i, commentJson, reactionJson)
                }
            }
        } ?: emptyList()
    }

    return CommentUpdateContainer(
        commentThreadsToDelete = commentThreadsToDelete,
        allowedMembers = memberJsons,
        commentThreads = commentThreads,
        comments = comments,
        commentThreadMembers = commentThreadsMembers,
        commentReactions = commentReactions,
        reactionsMembers = reactionsMembers
    )
}
