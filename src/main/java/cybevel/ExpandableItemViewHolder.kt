/*
 * Binds a numbered expandable row to a DetailBinding3 layout. The index becomes the title text,
 * and the ExpandState and a string resource id go to the binding. Clicking the primary text runs
 * the item's onExpand callback. Expansion changes and actions are only forwarded to the ItemGroup
 * passed in.
 */
package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.list.decor.Expandable
import app.list.decor.ExpandableHolder
import app.list.decor.ItemGroup
import app.ui.holders.BindingViewHolder
import ui.binding.DetailBinding3

class ExpandableItemViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val expandHandlers: ItemGroup
) : BindingViewHolder(layoutRes, inflater, parent), ExpandableHolder {

    override fun setExpanded(expanded: Boolean) {
        expandHandlers.setExpanded(expanded)
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        expandHandlers.dispatchAction(action)
    }

    override fun bindData(data: Any) {
        bindItem(data as ExpandableItem)
    }

    private fun setupExpand(item: ExpandableItem) {
        (binding as DetailBinding3).primaryText.setOnClickListener {
            item.onExpand()
        }
    }

    /**
     * isExpanded is not read here. setCount receives a string resource id, not a number.
     */
    fun bindItem(item: ExpandableItem) {
        with(binding as DetailBinding3) {
            setTitle(item.index.toString())
            setItem(item.state)
            setCount(item.textRes)
        }
        setupExpand(item)
    }

    data class ExpandableItem(
        val index: Int,
        @StringRes val textRes: Int,
        val state: ExpandState,
        override val isExpanded: Boolean,
        val onExpand: () -> Unit
    ) : Expandable {
        override fun toString() =
            "Data(index=$index, textRes=$textRes, state=$state, isExpanded=$isExpanded, onExpand=$onExpand)"
    }

    /**
     * These values reach the layout through setItem.
     */
    enum class ExpandState
    {
        ACTIVE,
        DONE,
        INACTIVE
    }
}
