/*
 * Shows an expandable row with a member count and a group of member avatars. The init block adds a
 * ChevronRotator for the icon and a FadeAnimator for the avatar group to one ItemGroup. Expand
 * calls and actions are forwarded to that group. Binding pushes the item's expanded state to both
 * handlers and refills the shared adapter.
 */
package cybevel

import ch.velsator.boardroom.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.agenda.Member
import app.list.decor.Expandable
import app.list.decor.ExpandableHolder
import app.list.decor.FactoryAdapter
import app.list.decor.ItemGroup
import app.list.decor.KeyFactory
import app.ui.animation.ChevronRotator
import app.ui.animation.FadeAnimator
import app.ui.holders.BindingViewHolder
import ui.binding.EllipsizeItemBinding2

class MembersViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val expandHandlers: ItemGroup,
    private val adapter: FactoryAdapter
) : BindingViewHolder(layoutId, inflater, parent), ExpandableHolder {

    /**
     * Both handlers are added once per holder. After that, every setExpanded or dispatchAction
     * call reaches the chevron and the fade on the avatar group together.
     */
    init {
        val chevron_chevronRotator = (binding as EllipsizeItemBinding2).iconView
        expandHandlers.items += ChevronRotator(chevron_chevronRotator)

        val members_fadeAnimator = (binding as EllipsizeItemBinding2).ellipsizeGroup
        expandHandlers.items += FadeAnimator(members_fadeAnimator)
    }

    override fun bindData(data: Any) = bind(data as Data)

    override fun setExpanded(isExpanded: Boolean) {
        expandHandlers.setExpanded(isExpanded)
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        expandHandlers.dispatchAction(action)
    }

    fun bind(item: Data) = with(binding as EllipsizeItemBinding2) {
        // Brings both handlers in line with the model when a recycled holder is bound to a new
        // item.
        expandHandlers.setExpanded(item.isExpanded)

        // The displayed number is Data.quantity, not the size of the members list.
        setText(item.quantity.toString())

        layout.setOnClickListener { item.onExpand() }

        // members
        adapter.submitList(item.members.map { KeyFactory.withData(it, R.layout.member_avatar) })
        // Each member becomes a keyed entry that uses the member_avatar layout. The adapter gets
        // the new list and is set on the group again on every bind.
        ellipsizeGroup.setAdapter(adapter)
    }

    data class Data(
        override val isExpanded: Boolean,
        val onExpand: () -> Unit,
        val quantity: Int,
        val members: List<Member>
    ) : Expandable
}
