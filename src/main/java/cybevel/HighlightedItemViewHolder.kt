/*
 * Binds a Pair of group and flag: the group goes into the selection binding, and the flag picks
 * the row background, light gray when true and white when false.
 */
package cybevel

import app.agenda.Group
import android.view.LayoutInflater
import android.view.ViewGroup
import ch.velsator.boardroom.R
import ui.binding.SelectionBinding
import app.ui.holders.BindingViewHolder

internal class HighlightedItemViewHolder(layoutResId: Int, inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder(layoutResId, inflater, parent) {

    override fun bindData(data: Any) {
        // The cast is unchecked at runtime, so a Pair with other element types fails only when its
        // values are used.
        val item = data as Pair<Group, Boolean>
        bindHighlight(item)
    }

    fun bindHighlight(item: Pair<Group, Boolean>) {
        (binding as SelectionBinding).setSelection(item.first)
        if (item.second) {
            binding.root.setBackgroundColor(itemView.context.getColor(R.color.lightgray))
        } else {
            binding.root.setBackgroundColor(itemView.context.getColor(R.color.white))
        }
    }
}
