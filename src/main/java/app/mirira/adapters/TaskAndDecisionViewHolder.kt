/*
 * Binds a TaskAndDecisionDetails row into an ItemTextBinding layout and, on click, asks the
 * MiriRaNavigator to open that item's details with its room, mode, id, editor access and
 * attachment data.
 */
package app.mirira.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.presentation.MiriRaNavigator
import app.selvenor.TaskAndDecisionDetails
import app.ui.holders.BindingViewHolder
import ui.binding.ItemTextBinding

class TaskAndDecisionViewHolder(
    @LayoutRes layout: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val miriRaFlowNavigator: MiriRaNavigator
) : BindingViewHolder(layout, inflater, parent) {

    override fun bindData(data: Any) {
        bindItem(data as TaskAndDecisionDetails)
    }

    /**
     * Setting the listener on every bind keeps the click tied to the item currently shown.
     */
    fun bindItem(item: TaskAndDecisionDetails) {
        (binding as ItemTextBinding).setItemInfo(item)
        (binding as ItemTextBinding).setItemClickListener { onNavigateClick(item, it) }
    }

    /**
     * When item.attached is null, both the attached item id and the agenda flag are passed as
     * null.
     */
    private fun onNavigateClick(item: TaskAndDecisionDetails, view: View) {
        miriRaFlowNavigator.openItemDetailsWithAction(
            item.roomId,
            item.mode,
            item.tasksAndDecisionItemId,
            item.hasEditorAccess,
            item.attached?.attachedItemId,
            item.attached?.attachedToAgendaItem
        )
    }
}
