/*
 * Shows an expandable row with an icon and a title, and passes its expand state and actions to an
 * ItemGroup of handlers. The init block adds a ChevronRotator on the image view to that group.
 * Binding a Data item sets the icon, title and click callback. It also sets the image rotation
 * from the item's expanded flag.
 */
package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.decor.Expandable
import app.list.decor.ExpandableHolder
import app.list.decor.ItemGroup
import app.ui.animation.ChevronRotator
import app.ui.holders.BindingViewHolder
import ui.binding.BaseImageTextBinding

class ChevronViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val expandHandlers: ItemGroup
) : BindingViewHolder(layoutId, inflater, parent), ExpandableHolder {

    /**
     * The group is filled once per holder, so every expand call reaches this rotator for the whole
     * life of the holder.
     */
    init {
        val chevron = (binding as BaseImageTextBinding).image
        expandHandlers.items += ChevronRotator(chevron)
    }

    override fun bindData(data: Any) = bind(data as Data)

    override fun setExpanded(isExpanded: Boolean) {
        expandHandlers.setExpanded(isExpanded)
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        expandHandlers.dispatchAction(action)
    }

    /**
     * The click listener only calls item.onExpand. The new expanded state reaches this row through
     * a later bind or through setExpanded.
     */
    fun bind(item: Data) = with(binding as BaseImageTextBinding) {
        // Sets the rotation directly, without going through expandHandlers. For example, an
        // expanded item shows the image turned by 180 degrees.
        image.rotation = if (item.isExpanded) 180f else 0f

        setDrawable(itemView.context.getDrawable(item.iconRes))
        setText(itemView.context.getString(item.titleRes))
        root.setOnClickListener { item.onExpand() }
    }

    data class Data(
        val iconRes: Int,
        val titleRes: Int,
        override val isExpanded: Boolean,
        val onExpand: () -> Unit,
    ) : Expandable
}
