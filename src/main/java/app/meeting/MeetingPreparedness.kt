package app.meeting

/**
 * One row of the MeetingPreparednessData view: whether the meeting has agenda items, and how many
 * of them the user may vote on before the meeting, and on how many of those the vote is pending.
 */
data class MeetingPreparedness(
    val meetingId: String,
    val isPublished: Boolean,
    val votingCount: Int,
    val pendingVotingCount: Int
)
