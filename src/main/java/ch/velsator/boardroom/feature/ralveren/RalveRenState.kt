/*
 * Two screen states: ViewUpdate carries UI flags and the option to check, with nothing shown or
 * selected by default, and VotingLoaded wraps a loaded voting item.
 */
package ch.velsator.boardroom.feature.ralveren

import app.agenda.VoteDecision
import app.voting.VotingItem

sealed class RalveRenState {
    data class ViewUpdate(
        val loadingVisible: Boolean = false,
        val voteCast: Boolean = false,
        val noOptionSelectedError: Boolean = false,
        val voteOptionChecked: VoteDecision? = null
    ) : RalveRenState()

    class VotingLoaded(val votingItem: VotingItem) : RalveRenState()
}
