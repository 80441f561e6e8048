/*
 * Shows one meeting member as a summary row. The binding gets the member and a leader flag, and an
 * avatar manager draws the avatar. Each of the member's groups is built as a nested row through
 * the shared FactoryAdapter, bound at once and added as a plain child view of the container.
 * bindMember only appends these views, so release must run before a rebind; without it the old
 * group views would pile up.
 */
package cybevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL
import app.agenda.Member
import app.list.decor.DataListItem
import app.list.decor.FactoryAdapter
import app.list.decor.withData
import app.ui.holders.BindingViewHolder
import app.ui.holders.ItemViewHolder
import ch.velsator.boardroom.R
import ui.binding.SummaryRowBinding

class ParticipantsViewHolder(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup, avatarManagerFactory: ModelCreator, private val adapter: FactoryAdapter) : BindingViewHolder(layoutId, inflater, parent) {
    /**
     * Created once per holder for the binding's avatar view and reused on every bind.
     */
    private val avatarManager: UserAvatarManager = avatarManagerFactory.create((binding as SummaryRowBinding).memberAvatar)
    private fun addMemberViews(memberGroups: List<DataListItem>) {
        val binding = binding as SummaryRowBinding
        memberGroups.forEach {
            val view = createMemberView(it)
            binding.container.addView(view)
        }
    }

    private fun createMemberView(item: DataListItem): View {
        val binding = binding as SummaryRowBinding
        // Asks the adapter for a holder of the item's view type, binds it and keeps only its
        // itemView; the cast throws if the adapter returns a holder that is not an ItemViewHolder.
        val viewHolder = adapter.createViewHolder(binding.container, item.getViewType())
        ((viewHolder as ItemViewHolder)).bind(item)
        return (viewHolder).itemView
    }

    /**
     * Clears the avatar and drops every nested group view so the next bind starts from an empty
     * container.
     */
    override fun release() {
        val binding = binding as SummaryRowBinding
        super.release()
        avatarManager.clear()
        binding.container.removeAllViews()
    }

    public override fun bindData(data: Any) {
        bindMember((data as Data))
    }

    fun bindMember(item: Data) = with(binding as SummaryRowBinding) {
        setItemModel(item.member)
        setEnabled(item.isMeetingLeader)
        avatarManager.bindItem(item.member)
        // Every group must be non-null, or !! throws. Each group is tagged with the overview group
        // layout, and that layout becomes its view type.
        val memberGroups = item.member.groups.map { it!!.withData(R.layout.item_meeting_overview_group) }
        // More than two groups stack vertically: two groups sit side by side, while three go into
        // a column.
        if (memberGroups.size > NUMBER_OF_MEMBERS_TO_FIT_ON_ONE_LINE) {
            binding.container.orientation = VERTICAL
        } else {
            binding.container.orientation = HORIZONTAL
        }
        if ((item.hasDarkBackground)) {
            binding.root.setBackgroundColor(itemView.context.getColor(R.color.area_general_dark))
        } else {
            binding.root.setBackgroundColor(itemView.context.getColor(R.color.area_general_very_light))
        }
        addMemberViews(memberGroups)
    }

    data class Data(val member: Member, val hasDarkBackground: Boolean, val isMeetingLeader: Boolean)

    companion object {
        /**
         * Compared against the number of the member's groups.
         */
        private const val NUMBER_OF_MEMBERS_TO_FIT_ON_ONE_LINE = 2
    }
}
