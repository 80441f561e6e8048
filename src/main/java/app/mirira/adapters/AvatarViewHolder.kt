/*
 * Binds a TaskAndDecisionDetails row into an AbstractMemberBinding layout and shows the item's
 * assignee through a UserAvatarManager that the given factory builds from the binding's
 * memberAvatar view.
 */
package app.mirira.adapters

import cybevel.ModelCreator
import cybevel.UserAvatarManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.selvenor.TaskAndDecisionDetails
import app.ui.holders.BindingViewHolder
import ui.binding.AbstractMemberBinding

class AvatarViewHolder(
    @LayoutRes layout: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    avatarManagerFactory: ModelCreator
) : BindingViewHolder(layout, inflater, parent) {

    /**
     * The manager is built on first access from bindItem, so the factory runs at most once per
     * holder and later rebinds reuse the same manager.
     */
    private val avatarManagerDelegate = lazy {
        avatarManagerFactory.create((binding as AbstractMemberBinding).memberAvatar)
    }

    private val avatarManager: UserAvatarManager
        get() = avatarManagerDelegate.value

    override fun bindData(data: Any) {
        bindItem(data as TaskAndDecisionDetails)
    }

    fun bindItem(item: TaskAndDecisionDetails) {
        (binding as AbstractMemberBinding).setItem(item)
        avatarManager.showAssignee(item.assignee)
    }
}
