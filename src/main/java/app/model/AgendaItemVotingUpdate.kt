/*
 * Extracts only the voting-related fields of an agenda item from a TopicJson, keyed by the item id
 * alone with no meeting id.
 */
package app.model

import app.agenda.VotingSummary
import app.mapping.toVotingCounts
import ch.velsator.boardroom.sync.api.models.TopicJson

data class AgendaItemVotingUpdate(
    val agendaItemId: String,
    val votingSummary: VotingSummary?,
    val votingDecision: Int?,
    val allowedVoteDecisions: List<Int>,
    val votingDecisionReason: String?,
    val allowedToVote: Boolean?,
    val votingEnabledBefore: Boolean,
    val votingEnabledDuring: Boolean,
    val votingEnabledAfter: Boolean,
    val ownVote: Int?,
) {
    /**
     * Applies the same conversions and defaults as AgendaItemModel's TopicJson constructor, so
     * both give matching voting values for the same JSON. Absent enabled flags become true, an
     * absent allowedVoteDecisions becomes an empty list, and a missing or empty votes list leaves
     * ownVote null.
     */
    constructor(agendaItemJson: TopicJson) : this(
        agendaItemId = agendaItemJson.id,
        votingSummary = agendaItemJson.votingSummary?.toVotingCounts(),
        votingDecision = agendaItemJson.votingDecision,
        allowedVoteDecisions = agendaItemJson.allowedVoteDecisions ?: emptyList(),
        votingDecisionReason = agendaItemJson.votingDecisionReason,
        allowedToVote = agendaItemJson.allowedToVote,
        votingEnabledBefore = agendaItemJson.votingEnabledBefore ?: true,
        votingEnabledDuring = agendaItemJson.votingEnabledDuring ?: true,
        votingEnabledAfter = agendaItemJson.votingEnabledAfter ?: true,
        // The user's own vote is the first vote listed in the voting summary
        ownVote = agendaItemJson.votingSummary?.votes?.firstOrNull()?.decision
    )
}
