/*
 * Builds the detail screen rows for a task or decision. buildItems resolves the user's member id
 * in the input's room. It sends that id and the input to the sync API call picked by mode and by
 * whether an attached item id is set. It then formats the returned due date and wraps the details
 * in a fixed sequence of layout rows.
 */
package app.selvenor

import org.threeten.bp.format.DateTimeFormatter
import app.list.decor.DataListItem
import app.list.decor.KeyFactory
import app.main.RoomMemberIdentity
import app.calsavo.SyncApi
import time.Clock
import org.threeten.bp.Instant
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode

class MiriRaItemFactory(
    private val ownRoomMember: RoomMemberIdentity,
    private val miriRaRepository: SyncApi,
    private val formatter: DateTimeFormatter,
    private val utcClock: Clock
) {
    /**
     * Mutates the receiver in place and returns it; a null date leaves dateText null.
     */
    private fun TaskAndDecisionDetails.withDueText(): TaskAndDecisionDetails {
        dateText = date?.formatDueDate()
        return this
    }

    private fun TaskAndDecisionDetails.buildCheckItem(): DataListItem {
        // Picks the meeting row layout by hasMeetingAccess; both variants carry the details as
        // their data.
        return if (hasMeetingAccess) {
            KeyFactory.withData(this, R.layout.item_tasks_and_decisions_details_meeting)
        } else {
            KeyFactory.withData(this, R.layout.item_tasks_and_decisions_details_meeting_no_access)
        }
    }

    /**
     * Suspends while the current user's member id for this input's room is looked up.
     */
    private suspend fun MiriRaInput.resolveMember(): String {
        return ownRoomMember.memberIdOf(roomId)
    }

    suspend fun MiriRaInput.buildItems(): List<DataListItem> {
        // In Tasks mode, an attached item id selects updateTask and its absence selects
        // updateDecision; Decisions mode always uses updateField.
        val tasksAndDecisionDetails: TaskAndDecisionDetails = when (miriRaMode) {
            MiriRaMode.Tasks -> {
                if (hasAssignee) {
                    miriRaRepository.updateTask(this, resolveMember())
                } else {
                    miriRaRepository.updateDecision(this, resolveMember())
                }
            }

            MiriRaMode.Decisions -> {
                miriRaRepository.updateField(this, resolveMember())
            }
        }
        // withDueText runs before the rows are built so the date row sees formatted text; the two
        // label rows carry string resources instead of the details.
        tasksAndDecisionDetails.withDueText().apply {
            return listOf(
                KeyFactory.withData(this, R.layout.item_tasks_and_decisions_details_status),
                KeyFactory.withData(R.string.task_and_decisions_empty_item, R.layout.item_tasks_and_decisions_details_label),
                KeyFactory.withData(this, R.layout.item_tasks_and_decisions_details_text),
                KeyFactory.withData(this, R.layout.item_tasks_and_decisions_details_assignee),
                KeyFactory.withData(this, R.layout.item_tasks_and_decisions_details_remarks),
                KeyFactory.withData(this, R.layout.item_tasks_and_decisions_details_agenda),
                KeyFactory.withData(this, R.layout.item_tasks_and_decisions_details_date),
                buildCheckItem(),
                KeyFactory.withData(R.string.task_and_decisions_needs_refresh_item, R.layout.item_tasks_and_decisions_details_label),
            )
        }
    }

    /**
     * True whenever an attached item id is set, whatever its value.
     */
    private val MiriRaInput.hasAssignee: Boolean get() = tasksAndDecisionAttachedItemId != null

    /**
     * Converts the instant to a calendar date in the clock's zone, so an instant near midnight can
     * show a different day in another zone.
     */
    private fun Instant.formatDueDate(): String = atZone(utcClock.zone).toLocalDate().format(formatter)
}
