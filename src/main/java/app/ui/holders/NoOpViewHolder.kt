/*
 * Binding-backed row with its own lifecycle but no data: bind ignores the item and release has
 * nothing to free, so any item type is accepted.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.list.decor.ItemComparator

class NoOpViewHolder(binding: ViewDataBinding) : LifecycleBindingViewHolder(binding) {

    constructor(@LayoutRes layoutId: Int, inflater: LayoutInflater, parent: ViewGroup) : this(
        inflateBinding(layoutId, inflater, parent)
    )

    override fun bind(item: ItemComparator) {
    }

    override fun release() {
    }
}
