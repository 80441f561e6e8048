/*
 * Builds list items for an agenda item's voting area and results area. createVotingItems chooses a
 * branch from the allowance checker and two decided-checks, one on the voting decision and one on
 * the user's own vote. It wraps the action chosen by createRow in an action-button item.
 * createActionItems adds a results item only when the results policy accepts the voting summary.
 * No state is kept between calls.
 */
package welrozo

import ch.velsator.boardroom.R
import android.content.res.Resources
import app.agenda.AgendaItem
import app.agenda.Meeting
import app.agenda.getColorRes
import app.agenda.getStatusTextRes
import app.agenda.getTitleRes
import app.agenda.isDecided
import app.list.decor.DataListItem
import app.list.decor.KeyFactory
import app.meeting.schedule.VotingAllowanceChecker
import app.meeting.schedule.VotingLabelProvider
import app.meeting.schedule.VotingResultsPolicy
import cybevel.VoteItemViewHolder.VoteAction
import cybevel.VoteItemViewHolder.VoteAction.CountedVoteAction
import cybevel.VoteItemViewHolder.VoteAction.DelegatedVoteAction
import cybevel.VoteItemViewHolder.VoteAction.LabelVoteAction
import cybevel.VoteItemViewHolder.VoteAction.RangeVoteAction
import cybevel.VoteItemViewHolder.VoteAction.ResetVoteAction
import cybevel.VotingResultsViewHolder.Data as ResultsItem

class VotingItemFactory(
    private val getVotingLabelText: VotingLabelProvider,
    private val isAllowedToVoteAtCurrentTime: VotingAllowanceChecker,
    private val shouldShowVotingResults: VotingResultsPolicy,
    private val resources: Resources
) {

    /**
     * Reached only when the own vote is decided but the voting decision is not. The row carries
     * the own-vote status text resource.
     */
    private fun createResultsRow(agendaItem: AgendaItem): DelegatedVoteAction {
        val resultText: Int = agendaItem.ownVote.getStatusTextRes()
        return DelegatedVoteAction(agendaItem.id, resultText)
    }

    /**
     * A null label from the provider gives a ResetVoteAction instead of a label row.
     */
    private fun createLabelRow(agendaItem: AgendaItem, meeting: Meeting, hasRunningSpeaker: Boolean): VoteAction {
        val votingLabel: String? = getVotingLabelText(agendaItem, meeting, hasRunningSpeaker)
        return when (votingLabel) {
            null -> ResetVoteAction(agendaItem.id)
            else -> LabelVoteAction(agendaItem.id, votingLabel)
        }
    }

    /**
     * Used once the voting decision is decided. The row shows the decision's resources and adds
     * the own-vote status text only if the user's vote is also decided.
     */
    private fun createStatusRow(agendaItem: AgendaItem): VoteAction {
        val statusIcon: Int = agendaItem.votingDecision.getTitleRes()
        val statusColor: Int = agendaItem.votingDecision.getColorRes()
        return if (isVotingResultReady(agendaItem)) {
            val statusText: Int = agendaItem.ownVote.getStatusTextRes()
            CountedVoteAction(agendaItem.id, statusText, statusIcon, statusColor)
        } else {
            RangeVoteAction(agendaItem.id, statusIcon, statusColor)
        }
    }

    /**
     * The order of checks means an open vote wins over the other cases. For example, allowed with
     * both undecided gives a label row, and not allowed with the decision decided gives a status
     * row. A null result drops the item.
     */
    private fun createRow(agendaItem: AgendaItem, meeting: Meeting, hasRunningSpeaker: Boolean): VoteAction? {
        return when {
            isVotingAvailable(agendaItem, meeting, hasRunningSpeaker) -> createLabelRow(agendaItem, meeting, hasRunningSpeaker)
            isVotingClosed(agendaItem) -> createStatusRow(agendaItem)
            isVotingResultReady(agendaItem) -> createResultsRow(agendaItem)
            else -> null
        }
    }

    private fun isVotingClosed(agendaItem: AgendaItem): Boolean {
        return isDecided(agendaItem.votingDecision)
    }

    private fun isVotingResultReady(agendaItem: AgendaItem): Boolean {
        return isDecided(agendaItem.ownVote)
    }

    /**
     * Voting is open only while neither the own vote nor the decision is decided and the checker
     * allows voting now.
     */
    private fun isVotingAvailable(agendaItem: AgendaItem, meeting: Meeting, hasRunningSpeaker: Boolean): Boolean {
        return !isVotingResultReady(agendaItem) && !isVotingClosed(agendaItem)
                && isAllowedToVoteAtCurrentTime.isAllowed(agendaItem, meeting, hasRunningSpeaker)
    }

    /**
     * When voting is allowed or closed, the row becomes one action-button item or none. Otherwise
     * a decided own vote shows as a plain text label built from its status string.
     */
    fun createVotingItems(agendaItem: AgendaItem, meeting: Meeting, hasRunningSpeaker: Boolean): List<DataListItem> {
        return when {
            (isAllowedToVoteAtCurrentTime.isAllowed(agendaItem, meeting, hasRunningSpeaker) || isVotingClosed(agendaItem)) ->
                listOfNotNull(createRow(agendaItem, meeting, hasRunningSpeaker)?.let { KeyFactory.withData(it, R.layout.item_meeting_overview_action_button) })
            isVotingResultReady(agendaItem) -> listOf(KeyFactory.withData(
                resources.getString(R.string.label_your_voting,
                    resources.getString(agendaItem.ownVote.getStatusTextRes())), R.layout.item_meeting_overview_label))
            else -> emptyList()
        }
    }

    /**
     * Adds one results item, built from the meeting's last-published value, only when the policy
     * accepts the voting summary.
     */
    fun createActionItems(agendaItem: AgendaItem, meeting: Meeting): List<DataListItem> {
        return when {
            shouldShowVotingResults(agendaItem.votingSummary) -> listOf(
                KeyFactory.withData(ResultsItem(meeting.lastPublished, agendaItem), R.layout.item_voting))
            else -> emptyList()
        }
    }
}
