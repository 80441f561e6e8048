/*
 * Binds one room task or decision to a list row and wires the row's main and secondary clicks to
 * the navigator with the room, mode, title and attachment. When an unsent, unresolved item has a
 * due date, binding also starts a Timer that sets reminderSent to true at that date and rebinds
 * the row. The Timer's cancel is added to disposables so a pending reminder can be stopped.
 */
package app.calsavo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presentation.MiriRaNavigator
import app.ui.holders.BindingViewHolder
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import java.util.Timer
import java.util.TimerTask
import ui.binding.ListItemBinding2 as ListItemBinding

class TaskAndDecisionViewHolder(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup, private val miriRaFlowNavigator: MiriRaNavigator) : BindingViewHolder(layoutId, inflater, parent) {

    /**
     * Called from the Timer's background thread; it sets the flag on the shared item and rebinds
     * it so the row shows the change.
     */
    private fun markNotified(roomTaskItem: RoomTaskItem) {
        val taskAndDecision = roomTaskItem.taskAndDecision
        taskAndDecision.reminderSent = true
        (binding as ListItemBinding).setListItem(taskAndDecision)
    }

    fun bindItem(item: RoomTaskItem) {
        val taskAndDecision = item.taskAndDecision
        scheduleReminder(taskAndDecision, item)
        (binding as ListItemBinding).setListItem(taskAndDecision)
        (binding as ListItemBinding).setClickListener(View.OnClickListener {
            // With no attached person, both attachment arguments are passed as null.
            miriRaFlowNavigator.openItemDetails(item.roomId, item.mode, taskAndDecision.title, taskAndDecision.person?.attachedItemId, taskAndDecision.person?.attachedToAgendaItem)
        })
        (binding as ListItemBinding).setSecondaryClickListener(View.OnClickListener {
            miriRaFlowNavigator.openItemDetailsWithAction(item.roomId, item.mode, taskAndDecision.title, taskAndDecision.isEscalated, taskAndDecision.person?.attachedItemId, taskAndDecision.person?.attachedToAgendaItem)
        })
    }

    // Marks the item as notified once its due date is reached, unless it was already notified or is resolved.
    private fun scheduleReminder(taskAndDecision: TaskDecisionItem, roomTaskItem: RoomTaskItem) {
        val reminderTime = taskAndDecision.dueDate
        val reminderSent: Boolean? = taskAndDecision.reminderSent
        // A null reminderSent counts as not eligible, so only an explicit false schedules
        // anything; for example, an item with a due date but reminderSent still null is skipped.
        if (reminderSent == false && reminderTime != null && !taskAndDecision.isResolved) {
            Timer().run {
                val task = object : TimerTask() {
                    override fun run() {
                        markNotified(roomTaskItem)
                    }
                }
                // java.util.Timer runs a task whose date is already past at once, so an overdue
                // item is marked right away.
                schedule(task, reminderTime)
                disposables.add { this@run.cancel() }
            }
        }
    }

    override fun bindData(data: Any) {
        // Any other value makes the cast throw.
        bindItem(data as RoomTaskItem)
    }

    class RoomTaskItem(roomId: String, taskAndDecision: TaskDecisionItem, mode: MiriRaMode) {
        val roomId: String
        val mode: MiriRaMode
        val taskAndDecision: TaskDecisionItem

        init {
            this.roomId = roomId
            this.taskAndDecision = taskAndDecision
            this.mode = mode
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RoomTaskItem) {
                return false
            }
            if (roomId != other.roomId) {
                return false
            }
            if (taskAndDecision != other.taskAndDecision) {
                return false
            }
            return mode == other.mode
        }

        /**
         * Combines the three fields with factor 31, matching equals on roomId, taskAndDecision and
         * mode.
         */
        override fun hashCode(): Int {
            return (roomId.hashCode() * 31 + taskAndDecision.hashCode()) * 31 + mode.hashCode()
        }

        override fun toString(): String {
            return "Data(roomId=$roomId, taskAndDecision=$taskAndDecision, mode=$mode)"
        }
    }
}
