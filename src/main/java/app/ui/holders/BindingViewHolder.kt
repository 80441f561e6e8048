/*
 * Base row holder whose bind accepts only DataListItem wrappers: it hands their data to the
 * subclass's bindData, then flushes pending bindings at once so the row shows current values
 * before layout. Any other item throws IllegalArgumentException.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.list.decor.DataListItem
import app.list.decor.ItemComparator

abstract class BindingViewHolder(binding: ViewDataBinding) : LifecycleBindingViewHolder(binding) {
    constructor(
        @LayoutRes layoutId: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : this(inflateBinding(layoutId, inflater, parent))

    /**
     * Subclasses add cleanup lambdas here; release runs and then clears them, so each runs once
     * per registration.
     */
    protected val disposables = mutableListOf<() -> Unit>()

    final override fun bind(item: ItemComparator) {
        if (item is DataListItem) {
            bindData(item.data)
            if (binding.hasPendingBindings())
                binding.executePendingBindings()
        } else {
            throw IllegalArgumentException("trying to bind wrong item to ViewHolder ${javaClass.name}!")
        }
    }


    override fun release() {
        disposables.forEach { it() }
        disposables.clear()
    }

    abstract fun bindData(data: Any)
}
