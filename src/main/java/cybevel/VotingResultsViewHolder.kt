/*
 * Shows an agenda item's voting results. bindData casts to Data, and bindItem stores the item id
 * as title, sets the own-vote label, fills five result rows from the voting summary and feeds the
 * chart percentage and colour pairs. A row is visible only when its decision has an entry in the
 * summary counts. The chart takes only four decisions whose percentage is not "0%". release clears
 * the title.
 */
package cybevel

import ch.velsator.boardroom.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.agenda.AgendaItem
import app.agenda.VoteDecision
import app.agenda.VotingSummary
import app.agenda.getStatusLabelRes
import app.agenda.toValueString
import org.threeten.bp.Instant
import app.ui.holders.BindingViewHolder
import app.util.viewHolderContext
import ui.binding.ChartBinding
import ui.binding.ContactRowBinding2

class VotingResultsViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : BindingViewHolder(layoutRes, inflater, parent), HasTitle {
    companion object {
        const val ROW_COUNT = 8
    }

    override var title: String? = null

    private fun colorForVote(vote: String): Int = ContextCompat.getColor(viewHolderContext, vote.voteColorRes())

    /**
     * Any key outside the four listed decisions falls back to colorPrimaryDark.
     */
    private fun String.voteColorRes(): Int = when (this) {
        VoteDecision.NO.toValueString() -> R.color.litering_red
        VoteDecision.YES.toValueString() -> R.color.colorAccent
        VoteDecision.ABSTAIN.toValueString() -> R.color.openItemAttentionTextColor
        VoteDecision.ORAL_DISCUSSION.toValueString() -> R.color.httx_yellow
        else -> R.color.colorPrimaryDark
    }

    /**
     * Visibility is decided from summary, but this text comes from summaryPercent, so a counted
     * decision missing from summaryPercent shows "0%".
     */
    private fun VotingSummary.percentageText(voteDecision: VoteDecision) = summaryPercent[voteDecision.toValueString()] ?: "0%"

    private fun VotingSummary.countText(voteDecision: VoteDecision) = summary[voteDecision.toValueString()]?.toString() ?: "0"

    /**
     * A summary holding count 3 under YES's key gives a visible row with count "3"; a decision
     * with no count gives an invisible row with the defaults "0%" and "0".
     */
    private fun VotingSummary.rowData(voteDecision: VoteDecision) =
        if (summary[voteDecision.toValueString()] != null) {
            VotingResultRowData(
                isVisible = true,
                resultsPercentage = percentageText(voteDecision),
                resultsCount = countText(voteDecision)
            )
        } else VotingResultRowData(isVisible = false)

    // first is the vote key, second its percentage text such as "42%"
    private fun Pair<String, String>.parsePercentage(): Pair<Float, Int> {
        val percentage = second
        val vote = first
        // "42%" becomes 42.0f; text whose remainder is not a number makes toFloat throw
        // NumberFormatException.
        return Pair(percentage.removeSuffix("%").toFloat(), colorForVote(vote))
    }

    private fun VotingSummary.updateChart() {
        binding<ChartBinding>().chart.setValues(
            summaryPercent
                .asSequence()
                .filter {
                    // LACK_OF_DECISION gets a row but is never charted; only the exact text "0%"
                    // is dropped, so "0.0%" would still pass.
                    listOf(
                        VoteDecision.NO.toValueString(),
                        VoteDecision.YES.toValueString(),
                        VoteDecision.ORAL_DISCUSSION.toValueString(),
                        VoteDecision.ABSTAIN.toValueString()
                    ).contains(it.key)
                            && it.value != "0%"
                }.map { Pair(it.key, it.value) }
                .map { it.parsePercentage() }
                .toList()
        )
    }

    override fun release() {
        super.release()
        // Runs after super.release so the holder stops reporting the previous item's id.
        title = null
    }

    override fun bindData(data: Any) {
        bindItem(data as Data)
    }

    fun bindItem(item: Data) {
        // Set before any view work, so HasTitle reflects the current item.
        title = item.agendaItem.id

        val chartBinding = binding<ChartBinding>()

        chartBinding.setValue(item.agendaItem.ownVote.getStatusLabelRes())

        // With no summary, every row is hidden and the chart is emptied, so a recycled holder keeps
        // nothing of the item it showed before.
        val votingSummary = item.agendaItem.votingSummary ?: VotingSummary(emptyMap(), emptyMap())

        // Each decision goes to a fixed slot of ContactRowBinding2: YES to action, NO to row,
        // ABSTAIN to header, ORAL_DISCUSSION to footer, LACK_OF_DECISION to badge.
        chartBinding.summary.let { bindings: ContactRowBinding2 ->
            bindings.setActionItem(votingSummary.rowData(VoteDecision.YES))
            bindings.setRowItem(votingSummary.rowData(VoteDecision.NO))
            bindings.setHeaderItem(votingSummary.rowData(VoteDecision.ABSTAIN))
            bindings.setFooterItem(votingSummary.rowData(VoteDecision.ORAL_DISCUSSION))
            bindings.setBadgeItem(votingSummary.rowData(VoteDecision.LACK_OF_DECISION))
        }
        // Called on every bind, including the empty fallback summary, so setValues gets an empty
        // list rather than keeping old values.
        votingSummary.updateChart()
    }

    data class Data(
        val lastPublished: Instant?,
        val agendaItem: AgendaItem
    )

    data class VotingResultRowData(
        val isVisible: Boolean,
        val resultsPercentage: String = "0%",
        val resultsCount: String = "0"
    )
}
