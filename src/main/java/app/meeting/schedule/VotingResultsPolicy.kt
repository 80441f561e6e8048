package app.meeting.schedule

import app.agenda.VotingSummary

/** The results of an agenda item's vote show once it has a summary with at least one vote counted. */
class VotingResultsPolicy {

    operator fun invoke(votingSummary: VotingSummary?): Boolean = votingSummary != null && votingSummary.summary.values.sum() > 0
}
