/*
 * Binds a ColoredItem to a LabelBinding5 layout by handing the whole item to setDetails. bindData
 * casts untyped list data, so any other type throws ClassCastException.
 */
package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.holders.BindingViewHolder
import ui.binding.LabelBinding5

class ColorItemViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : BindingViewHolder(layoutRes, inflater, parent) {

    override fun bindData(data: Any) {
        bindItem(data as ColoredItem)
    }

    fun bindItem(item: ColoredItem) {
        (binding as LabelBinding5).apply {
            setDetails(item)
        }
    }

    /**
     * Both properties are plain strings.
     */
    interface ColoredItem {
        val title: String
        val color: String
    }
}
