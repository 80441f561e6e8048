/*
 * Sets each row's data as the layout's item variable; setVariable returns false and sets nothing
 * if the layout lacks it.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.BR

open class SimpleBindingViewHolder(@LayoutRes layoutId: Int, inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder(layoutId, inflater, parent) {

    override fun bindData(item: Any) {
        binding.setVariable(BR.item, item)
    }
}
