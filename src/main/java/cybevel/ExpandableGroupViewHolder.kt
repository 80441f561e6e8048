/*
 * Binds an expandable group row that shows the first group and a quantity, and lists every group
 * in a tag strip. The constructor adds a chevron rotator for the avatar and a fade animator for
 * the tag group to the shared ItemGroup, so setExpanded and dispatchAction reach both animators
 * through it. Each bind first applies the item's expanded state and then sends row taps to the
 * item's own onExpand callback. Every group is then submitted to the given adapter, which is
 * attached to the tag group.
 */
package cybevel

import app.agenda.Group
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.animation.ChevronRotator
import app.ui.animation.FadeAnimator
import ch.velsator.boardroom.R
import ui.binding.EllipsizeItemBinding
import app.list.decor.Expandable
import app.list.decor.ExpandableHolder
import app.list.decor.FactoryAdapter
import app.list.decor.ItemGroup
import app.list.decor.KeyFactory
import app.ui.holders.BindingViewHolder

internal class ExpandableGroupViewHolder(
    layoutResId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val expandHandlers: ItemGroup,
    private val adapter: FactoryAdapter
) :
    BindingViewHolder(layoutResId, inflater, parent), ExpandableHolder {

    init {
        val binding = binding as EllipsizeItemBinding
        // Each constructed holder appends these two handlers to expandHandlers; nothing here
        // removes them.
        expandHandlers.items.add(ChevronRotator(binding.avatar))
        expandHandlers.items.add(FadeAnimator(binding.tagGroup))
    }

    private fun onExpandClicked(item: Data, view: View) {
        item.onExpand.invoke()
    }

    override fun setExpanded(isExpanded: Boolean) {
        expandHandlers.setExpanded(isExpanded)
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        expandHandlers.dispatchAction(action)
    }

    override fun bindData(data: Any) {
        val item = data as Data
        bindGroup(item)
    }

    fun bindGroup(item: Data) {
        val binding = binding as EllipsizeItemBinding
        expandHandlers.setExpanded(item.isExpanded)
        binding.apply {
            // Only the first group is shown in the header, so an empty groups list makes this
            // index throw.
            setItem(item.groups[0])
            setTitle(item.quantity.toString())
            root.setOnClickListener { view -> onExpandClicked(item, view) }
        }
        // Each group is wrapped with the abbreviation layout key, so the adapter inflates that
        // layout for every tag.
        adapter.submitList(item.groups.map { KeyFactory.withData(it, R.layout.item_meeting_overview_group_abbreviation) })
        binding.tagGroup.setAdapter(adapter)
    }

    data class Data(
        override val isExpanded: Boolean,
        val onExpand: () -> Unit,
        val quantity: Int,
        val groups: List<Group>
    ) : Expandable
}
