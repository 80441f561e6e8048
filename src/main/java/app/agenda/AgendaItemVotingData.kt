package app.agenda

/**
 * Combined AgendaItem and Vote (if any, of own)
 */
data class AgendaItemVotingData(
		val title: String,
		val id: String,
		val remarks: String?,
		val allowedToVote: Boolean,
		val votingEnabledBefore: Boolean,
		val votingEnabledDuring: Boolean,
		val votingEnabledAfter: Boolean,
		val ownVote: VoteDecision,
		val votingDecision: VoteDecision,
		val allowedAbstain: Boolean,
		val allowedRequestOralDiscussion: Boolean,
		val votingSummary: VotingSummary?,
)
