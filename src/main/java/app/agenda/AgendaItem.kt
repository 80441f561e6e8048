/*
 * Holds one agenda item's display, voting and comment data as an immutable value. The extension
 * functions in this package derive its title, its icon and whether a vote is pending from type,
 * allowedToVote, votingEnabledBefore and ownVote.
 */
package app.agenda

import org.threeten.bp.Instant

/**
 * The type field comes from AgendaItemType, whose fromCode turns any unlisted code into Unknown
 * instead of failing.
 */
data class AgendaItem(
    val title: String,

    val id: String,

    val start: Instant?,

    val duration: Int,

    val presenter: String?,

    val type: AgendaItemType,

    val level: Int,

    val orderLabel: String,

    val remarks: String?,

    val documents: List<Document>,

    val category: Int?,

    val allowedToVote: Boolean,

    val votingEnabledBefore: Boolean,

    val votingEnabledDuring: Boolean,

    val votingEnabledAfter: Boolean,

    val ownVote: VoteDecision,

    val votingDecision: VoteDecision,

    val allowedAbstain: Boolean,

    val allowedRequestOralDiscussion: Boolean,

    val votingSummary: VotingSummary?,

    val commentsCount: Int,

    val unreadComments: Boolean,

    val commentsEnabled: Boolean,

    val committeeRun: List<Any?>,

    val notes: String?
)
