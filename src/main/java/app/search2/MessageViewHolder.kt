package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.holders.BindingViewHolder
import ui.binding.CardItemBinding2

class MessageViewHolder(@LayoutRes layoutId: Int, inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder(layoutId, inflater, parent) {

    data class MessageItem(val title: String, val message: String)

    /**
     * The cast is unchecked. Any item other than MessageItem throws ClassCastException, as does a binding
     * other than CardItemBinding2.
     */
    override fun bindData(data: Any) {
        bind(data as MessageItem)
    }

    fun bind(item: MessageItem) {
        with(binding as CardItemBinding2) { setItem(item) }
    }
}
