/*
 * One item to vote on, with flags for requesting discussion and abstaining, plus the holder's own
 * VoteDecision.
 */
package app.voting

import app.agenda.VoteDecision

data class VotingItem(
    val title: String,
    val remarks: String?,
    val isRequestDiscussionAvailable: Boolean,
    val isAbstainOptionAvailable: Boolean,
    val ownVote: VoteDecision,
)
