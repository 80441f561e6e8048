/*
 * Binds a query string into a BaseImageButtonBinding row and routes taps to the StringCallback. A
 * tap on the row calls showError with the query; a tap on the button calls showMessage.
 */
package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.holders.BindingViewHolder
import ui.binding.BaseImageButtonBinding

class SearchQueryViewHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val handler: StringCallback
) : BindingViewHolder(layoutId, inflater, parent) {

    data class Data(val query: String)

    override fun bindData(data: Any) {
        bind(data as Data)
    }

    fun bind(item: Data) {
        with(binding as BaseImageButtonBinding) {
            text = item.query
            // Listeners are replaced on each bind, so a recycled holder reports its latest query.
            root.setOnClickListener {
                handler.showError(item.query)
            }
            button.setOnClickListener {
                handler.showMessage(item.query)
            }
        }
    }
}
