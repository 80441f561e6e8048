package app.ralveren;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.velsator.boardroom.R;

/**
 * The voting screen's actions; the one it has carries no arguments.
 */
public abstract class VotingDirections {
    public static NavDirections actionVotingFragmentToNotAllowedToVoteDialog() {
        return new ActionOnlyNavDirections(R.id.action_votingFragment_to_notAllowedToVoteDialog);
    }
}
