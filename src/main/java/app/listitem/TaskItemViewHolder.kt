/*
 * Binds a task-and-decision history assigned entry into a detail row. It sets the row data and
 * shows the assignee through an avatar manager, which is built lazily from the row's member-info
 * binding. release clears that manager after the base release.
 */
package app.listitem

import cybevel.ModelCreator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.taskhistory.TaskAndDecisionHistoryAssignedData
import app.ui.holders.BindingViewHolder
import ui.binding.DetailRowsBinding

class TaskItemViewHolder(
    layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    avatarManagerFactory: ModelCreator
) : BindingViewHolder(layoutRes, inflater, parent) {

    /**
     * Built on first access, so calling release on a holder that was never bound creates the
     * manager only to clear it.
     */
    private val avatarManager by lazy {
        val avatar = binding<DetailRowsBinding>().memberInfo
        avatarManagerFactory.create(avatar)
    }

    override fun release() {
        super.release()
        avatarManager.clear()
    }

    override fun bindData(data: Any) {
        // Any other data type throws ClassCastException.
        bindItem(data as TaskAndDecisionHistoryAssignedData)
    }

    fun bindItem(item: TaskAndDecisionHistoryAssignedData) {
        with(binding<DetailRowsBinding>()) {
            setRow(item)
            avatarManager.showAssignee(item.assignee)
        }
    }
}
