/*
 * Binds a clickable text row whose click calls listener.onItemClicked(). The bound item is
 * ignored.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.holders.BindingViewHolder
import ui.binding.ClickableTextBinding

class ClickableItemViewHolder(
    id: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: ItemClickListener
) : BindingViewHolder(id, inflater, parent) {

    override fun bindData(item: Any) {
        // The cast throws if the layout is not ClickableTextBinding.
        val binding = binding as ClickableTextBinding
        binding.setClickListener { listener.onItemClicked() }
    }
}
