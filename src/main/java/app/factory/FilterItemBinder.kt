/*
 * Binds a filter row's single label: bindData casts its argument to Data, and bind writes either
 * the placeholder format filled with the chosen filter's text or the all-files string into the
 * SingleFieldBinding.
 */
package app.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.R
import app.ui.holders.BindingViewHolder
import app.util.viewHolderContext
import ui.binding.SingleFieldBinding

class FilterItemBinder(modelId: Int, inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder(modelId, inflater, parent) {

    override fun bindData(data: Any) {
        bind(data as Data)
    }

    fun bind(item: Data) {
        (binding as SingleFieldBinding).setLabel(item.libraryFilterTextRes?.let {
            viewHolderContext.getString(
                item.placeholderTextRes,
                viewHolderContext.getString(it)
            )
        } ?: viewHolderContext.getString(R.string.all_files))
    }

    data class Data(
        @StringRes val libraryFilterTextRes: Int?,
        @StringRes val placeholderTextRes: Int
    )
}
