/*
 * Turns a meeting's preparation tasks into a PreparednessLevel, either from an agenda preview or
 * from the full meeting model. Each path counts every task that needs attention as the total and
 * the still-unhandled tasks as pending. toProgressState then passes the handled share, 1 -
 * pending/total, to PreparednessLevel.fromValue. For example, 4 tasks with 1 pending give 0.75.
 */
package meeting.progress

import app.agenda.Meeting as MeetingPreview
import app.agenda.isVotePending
import app.meeting.model.Meeting
import app.preparedness.model.PreparednessLevel

class MeetingProgressCalculator {

    /**
     * Pending tasks are unread documents that have no replaceAt, items with unread comments, items
     * with a vote pending, and one more if agenda approval was requested but not yet given.
     */
    private fun MeetingPreview.countPendingAgendaItems(): Int {
        return agendaItems.sumOf { agenda ->
            agenda.documents.count { it.isUnread() && it.replaceAt == null }
        } + agendaItems.count { it.unreadComments } +
            agendaItems.count { it.isVotePending } +
            if (agendaApproveRequested && !agendaApproved) 1 else 0
    }

    /**
     * Pending counterpart of countMissingDetails, built from the model's precomputed unread and
     * pending-vote counters plus the open agenda approval.
     */
    private fun Meeting.countMeetingDetails(): Int {
        return unreadDocumentsCount + unreadDocumentsGroupCount + pendingVotingCount +
            if (approveAgendaRequested && !agendaApproved) 1 else 0
    }

    // Share of items already handled; with nothing to prepare the level is full.
    private fun toProgressState(total: Int, count: () -> Int): PreparednessLevel {
        // Without this guard a total of 0 would divide by zero; the count lambda is not even
        // called in that case.
        return if (total > 0) {
            PreparednessLevel.fromValue(1 - (count().toFloat() / total))
        } else {
            PreparednessLevel.PreparednessLevelFull
        }
    }

    /**
     * Counts documents without replaceAt whether or not they are read, so the pending count for
     * the same items should not exceed this total.
     */
    private fun MeetingPreview.countMissingAgendaItems(): Int {
        return agendaItems.sumOf { it.documents.count { it.replaceAt == null } } +
            agendaItems.count { it.commentsCount > 0 } +
            agendaItems.count { it.allowedToVote && it.votingEnabledBefore } +
            if (agendaApproveRequested) 1 else 0
    }

    private fun Meeting.countMissingDetails(): Int {
        return documentsCount + visibleDocumentsCount + votingCount + if (approveAgendaRequested) 1 else 0
    }

    fun getSummaryProgress(meeting: MeetingPreview): PreparednessLevel {
        return toProgressState(meeting.countMissingAgendaItems()) { meeting.countPendingAgendaItems() }
    }

    fun getMeetingProgress(meeting: Meeting): PreparednessLevel {
        return toProgressState(meeting.countMissingDetails()) { meeting.countMeetingDetails() }
    }
}
