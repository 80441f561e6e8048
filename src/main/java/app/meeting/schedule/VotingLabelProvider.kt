package app.meeting.schedule

import android.content.res.Resources
import app.agenda.AgendaItem
import app.agenda.Meeting
import app.agenda.isVotePending
import ch.velsator.boardroom.R

/** The text of an open vote's row: pending while voting runs ahead of the meeting, required once it runs; none for a user who may not vote. */
class VotingLabelProvider(private val resources: Resources) {

    operator fun invoke(agendaItem: AgendaItem, meeting: Meeting, hasRunningSpeaker: Boolean): String? = when {
        !agendaItem.allowedToVote -> null
        agendaItem.isVotePending && !hasRunningSpeaker -> resources.getString(R.string.vote_pending)
        else -> resources.getString(R.string.vote_required)
    }
}
