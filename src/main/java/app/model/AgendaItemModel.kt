/*
 * Maps a sync API TopicJson into a flat, immutable agenda item record that belongs to a meeting
 * whose id the caller passes in separately. The secondary constructor does all of the conversion.
 * Absent lists become empty, absent voting flags become true, and the voting summary is converted
 * to counts.
 */
package app.model

import app.agenda.VotingSummary
import app.mapping.toVotingCounts
import ch.velsator.boardroom.sync.api.models.TopicJson
import java.util.Date

/**
 * Apart from the two ids, the list fields and the three votingEnabled flags, every field may be
 * null when the JSON omits it, so readers must handle null for the other properties.
 */
data class AgendaItemModel(
    val agendaItemId: String,
    val parentMeetingId: String,
    val category: Int?,
    val level: Int?,
    val agendaTime: String?,
    val startsAt: Date?,
    val isMasked: Boolean?,
    val hasUniquePermissions: Boolean?,
    val duration: Int?,
    val order: Int?,
    val remarks: String?,
    val votingSummary: VotingSummary?,
    val isPublished: Boolean?,
    val presenter: String?,
    val votingDecision: Int?,
    val allowedVoteDecisions: List<Int>,
    val name: String?,
    val topics: List<String>,
    val agendaNumber: String?,
    val votingDecisionReason: String?,
    val allowedAttendees: List<String>,
    val allowedViewers: List<String>,
    val allowedToVote: Boolean?,
    val ownVote: Int?,
    val votingEnabledBefore: Boolean,
    val votingEnabledDuring: Boolean,
    val votingEnabledAfter: Boolean

) {
    /**
     * Topic references are reduced to their ids. If votingSummary is missing, both votingSummary
     * and ownVote stay null, and an empty votes list also leaves ownVote null. For example, JSON
     * with votingEnabledAfter absent, allowedViewers absent and topics [{id: "t1"}] yields
     * votingEnabledAfter = true, allowedViewers = [] and topics = ["t1"].
     */
    constructor(topicJson: TopicJson, meetingId: String) : this(
        agendaItemId = topicJson.id,
        parentMeetingId = meetingId,
        category = topicJson.category,
        level = topicJson.level,
        agendaTime = topicJson.agendaTime,
        startsAt = topicJson.startsAt,
        isMasked = topicJson.isMasked,
        hasUniquePermissions = topicJson.hasUniquePermissions,
        duration = topicJson.duration,
        order = topicJson.order,
        remarks = topicJson.remarks,
        votingSummary = topicJson.votingSummary?.toVotingCounts(),
        isPublished = topicJson.isPublished,
        presenter = topicJson.presenter,
        votingDecision = topicJson.votingDecision,
        allowedVoteDecisions = topicJson.allowedVoteDecisions ?: emptyList(),
        name = topicJson.name,
        topics = topicJson.topics?.map { it.id } ?: emptyList(),
        agendaNumber = topicJson.agendaNumber,
        votingDecisionReason = topicJson.votingDecisionReason,
        allowedAttendees = topicJson.allowedAttendees ?: emptyList(),
        allowedViewers = topicJson.allowedViewers ?: emptyList(),
        allowedToVote = topicJson.allowedToVote,
        // The user's own vote is the first vote listed in the voting summary
        ownVote = topicJson.votingSummary?.votes?.firstOrNull()?.decision,
        votingEnabledBefore = topicJson.votingEnabledBefore ?: true,
        votingEnabledDuring = topicJson.votingEnabledDuring ?: true,
        votingEnabledAfter = topicJson.votingEnabledAfter ?: true,
    )
}
