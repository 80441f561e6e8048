/*
 * Wraps meeting-screen navigation so callers never build directions themselves. Three methods pass
 * directions to the inherited navigate. openSettings goes through the inherited navigator instead.
 * The NavController is held as a Lazy, so it is only resolved when first needed.
 */
package app.meeting.navigation

import app.ralveren.VotingDirections
import app.navdrawer.FlowCoordinator
import app.navdrawer.NavigationFragmentDelegate
import androidx.navigation.ActionOnlyNavDirections
import ch.velsator.boardroom.R
import androidx.navigation.NavController
import dagger.Lazy
import app.navigation2.MeetingDirections

class MeetingNavigator(
    override val navController: Lazy<NavController>
) : NavigationFragmentDelegate() {

    fun provideNavController() = navController

    fun navigateToVoting(
        agendaItemId: String,
        meetingId: String,
        roomId: String
    ) {
        navigate(MeetingDirections.toVoting(agendaItemId, meetingId, roomId))
    }

    fun navigateToNotAllowedToVote() {
        navigate(VotingDirections.actionVotingFragmentToNotAllowedToVoteDialog())
    }

    fun navigateToAttendees() {
        navigate(ActionOnlyNavDirections(R.id.action_meetingFragment_to_attendeesFragment))
    }

    /**
     * Switches to a whole flow through the navigator property rather than following an action in
     * this graph.
     */
    fun openSettings() = navigator.navigateToFlow(FlowCoordinator.Flow.SettingsFlow)
}
