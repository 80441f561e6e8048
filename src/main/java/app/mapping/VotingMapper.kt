/*
 * Builds agenda item objects for voting and derives the same voting flags in two places.
 * toVotingSummary combines an agenda item with its documents, committee runs, notes and the
 * comments of matching threads, which filterThreads finds. toVotingItem maps the same voting
 * fields from a bare AgendaItemModel, and toVotingCounts replaces null summary maps with empty
 * ones.
 */
package app.mapping

import app.agenda.AgendaItem
import app.agenda.AgendaItemType
import app.agenda.AgendaItemVotingData
import app.agenda.CommitteeInfo
import app.agenda.VoteDecision
import app.agenda.VotingSummary
import app.comment.relation.AgendaItemWithDocuments
import app.comments.Comment
import app.comments.CommentThread
import app.model.AgendaItemModel
import app.util.toInstant2
import app.util.toLocalDate2
import ch.velsator.boardroom.sync.api.models.VotingSummaryJson

/**
 * The receiver is an agenda item id. Keeps the threads whose agendaItemId equals it and flattens
 * their comments in thread order. The result is a lazy sequence, so both any and count below rerun
 * the filter.
 */
fun String.filterThreads(
    commentThreads: Sequence<CommentThread>
): Sequence<Comment> {
    return commentThreads
        .filter { it.agendaItemId == this }
        .flatMap { it.comments.asSequence() }
}

fun AgendaItemWithDocuments.toVotingSummary(
    commentsEnabled: Boolean,
    commentThreads: Sequence<CommentThread>
): AgendaItem {
    val item = this.agendaItem
    val filteredThreads = item.agendaItemId.filterThreads(commentThreads)

    val hasUnreadComments = filteredThreads.any { !it.isRead }

    // Counts every comment of the matching threads, read or unread, and the value goes to
    // commentsCount.
    val unreadCommentsCount = filteredThreads.count()

    val title = item.name ?: ""
    val agendaItemId = item.agendaItemId
    val startsAt = item.startsAt?.toInstant2()
    val duration = item.duration ?: 0
    val presenter = item.presenter
    val isMasked = item.isMasked == true
    val categoryCode = item.category
    // A masked item is NoAccess whatever its category, and a null category reaches fromCode as -1.
    val type = if (isMasked) AgendaItemType.NoAccess else AgendaItemType.fromCode(categoryCode ?: -1)
    val level = item.level ?: -1
    val agendaNumber = item.agendaNumber ?: ""
    val remarks = item.remarks
    val documents = this.documents.map { it.toMeetingDocument() }
    val allowedToVote = item.allowedToVote == true
    val isVotingEnabledBefore = item.votingEnabledBefore
    val isVotingEnabledDuring = item.votingEnabledDuring
    val isVotingEnabledAfter = item.votingEnabledAfter
    val ownVote = VoteDecision.fromValue(item.ownVote)
    val votingDecision = VoteDecision.fromValue(item.votingDecision ?: -1)
    // Abstain and oral discussion are allowed only when their decision values appear in
    // allowedVoteDecisions.
    val isAbstainAllowed = item.allowedVoteDecisions.contains(VoteDecision.ABSTAIN.getValue())
    val isOralDiscussionAllowed = item.allowedVoteDecisions.contains(VoteDecision.ORAL_DISCUSSION.getValue())
    val votingSummary = item.votingSummary

    // Builds one CommitteeInfo per committee run, and a missing date stays null.
    val committeeRun = this.committeeRun.map { c ->
        CommitteeInfo(
            committee = c.committee,
            type = AgendaItemType.fromCode(c.category),
            date = c.date?.toLocalDate2()
        )
    }
    val notes = this.notes

    return AgendaItem(
        title = title,
        id = agendaItemId,
        start = startsAt,
        duration = duration,
        presenter = presenter,
        type = type,
        level = level,
        orderLabel = agendaNumber,
        remarks = remarks,
        documents = documents,
        category = categoryCode,
        allowedToVote = allowedToVote,
        votingEnabledBefore = isVotingEnabledBefore,
        votingEnabledDuring = isVotingEnabledDuring,
        votingEnabledAfter = isVotingEnabledAfter,
        ownVote = ownVote,
        votingDecision = votingDecision,
        allowedAbstain = isAbstainAllowed,
        allowedRequestOralDiscussion = isOralDiscussionAllowed,
        votingSummary = votingSummary,
        commentsCount = unreadCommentsCount,
        unreadComments = hasUnreadComments,
        commentsEnabled = commentsEnabled,
        committeeRun = committeeRun,
        notes = notes
    )
}


/**
 * Null summary or percent maps become empty maps, so callers never receive null here.
 */
fun VotingSummaryJson.toVotingCounts(): VotingSummary = VotingSummary(
    summary = summary ?: emptyMap<String, Int>(),
    summaryPercent = summaryPercent ?: emptyMap<String, String>()
)

/**
 * Each local below shadows the receiver property of the same name. A local is not in scope in its
 * own initializer, so ownVote on the right still reads the model's property. Unlike
 * toVotingSummary, this includes no comments, documents or committee data.
 */
fun AgendaItemModel.toVotingItem(): AgendaItemVotingData {
    val title = name ?: ""
    val agendaItemId = agendaItemId
    val remarks = remarks
    val allowedToVote = allowedToVote == true
    val isVotingEnabledBefore = votingEnabledBefore
    val isVotingEnabledDuring = votingEnabledDuring
    val isVotingEnabledAfter = votingEnabledAfter
    val ownVote = VoteDecision.fromValue(ownVote)
    val votingDecision = VoteDecision.fromValue(votingDecision ?: -1)
    val isAbstainAllowed = allowedVoteDecisions.contains(VoteDecision.ABSTAIN.getValue())
    val isOralDiscussionAllowed = allowedVoteDecisions.contains(VoteDecision.ORAL_DISCUSSION.getValue())
    val votingSummary = votingSummary

    return AgendaItemVotingData(
        title = title,
        id = agendaItemId,
        remarks = remarks,
        allowedToVote = allowedToVote,
        votingEnabledBefore = isVotingEnabledBefore,
        votingEnabledDuring = isVotingEnabledDuring,
        votingEnabledAfter = isVotingEnabledAfter,
        ownVote = ownVote,
        votingDecision = votingDecision,
        allowedAbstain = isAbstainAllowed,
        allowedRequestOralDiscussion = isOralDiscussionAllowed,
        votingSummary = votingSummary
    )
}
