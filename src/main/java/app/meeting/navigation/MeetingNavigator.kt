package app.meeting.navigation

import app.ralveren.VotingDirections
import app.navdrawer.NavigationFragmentDelegate
import app.navigation.AppKeyProvider
import app.navigation2.MeetingDirections

class MeetingNavigator(
    private val navController: AppKeyProvider
) : NavigationFragmentDelegate() {

    override fun provideNavController() = navController

    fun navigateToVoting(
        agendaItemId: String,
        meetingId: String,
        roomId: String
    ) {
        // Built from the meeting fragment, so it must be called while that destination is current.
        navigate(MeetingDirections.actionMeetingFragmentToVotingFragment(agendaItemId, meetingId, roomId))
    }

    fun navigateToNotAllowedToVote() {
        // Built from the voting fragment, so it is only valid after navigating to voting.
        navigate(VotingDirections.actionVotingFragmentToNotAllowedToVoteDialog())
    }

    fun navigateToAttendees() {
        navigate(MeetingDirections.actionMeetingFragmentToAttendeesFragment())
    }
}
