/*
 * Binds a task-and-decision history author entry into a member row. It sets the row's member data
 * and passes the member to an avatar manager, which is built lazily from the row's avatar binding.
 * release clears that manager after the base release.
 */
package app.listitem

import cybevel.ModelCreator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.taskhistory.TaskAndDecisionHistoryAuthorData
import app.ui.holders.BindingViewHolder
import ui.binding.MemberRowBinding

class DecisionItemViewHolder(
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
        val avatar = binding<MemberRowBinding>().avatarBinding
        avatarManagerFactory.create(avatar)
    }

    override fun release() {
        super.release()
        avatarManager.clear()
    }

    override fun bindData(data: Any) {
        // Any other data type throws ClassCastException.
        bindItem(data as TaskAndDecisionHistoryAuthorData)
    }

    fun bindItem(item: TaskAndDecisionHistoryAuthorData) {
        with(binding<MemberRowBinding>()) {
            setMember(item)
            avatarManager.bindItem(item.member)
        }
    }
}
