/*
 * Binds a TaskAndDecisionDetails row into a TwoTextBinding layout and turns a click into a
 * meeting-link request to the ScreenView handler passed in at construction.
 */
package app.mirira.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.selvenor.TaskAndDecisionDetails
import app.ui.holders.BindingViewHolder
import app.util2.NullSafe
import ui.binding.TwoTextBinding

class MeetingLinkViewHolder(
    @LayoutRes layout: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val taskAndDecisionMeetingLinkClickHandler: ScreenView
) : BindingViewHolder(layout, inflater, parent) {

    override fun bindData(data: Any) {
        bindItem(data as TaskAndDecisionDetails)
    }

    /**
     * The listener captures this item, so each rebind replaces it with one tied to the row now
     * shown.
     */
    fun bindItem(item: TaskAndDecisionDetails) {
        (binding as TwoTextBinding).setItem(item)
        (binding as TwoTextBinding).setClickListener { onMeetingLinkClick(item, it) }
    }

    private fun onMeetingLinkClick(item: TaskAndDecisionDetails, view: View) {
        // The handler is called from inside letTwoNonNull on meetingId and agendaItemId, while
        // mode and tasksAndDecisionItemId are passed as they are.
        NullSafe.letTwoNonNull(item.meetingId, item.agendaItemId) { safeMeetingId, safeAgendaItemId ->
            taskAndDecisionMeetingLinkClickHandler.onMeetingLinkClicked(safeMeetingId, safeAgendaItemId, item.mode, item.tasksAndDecisionItemId)
        }
    }
}
