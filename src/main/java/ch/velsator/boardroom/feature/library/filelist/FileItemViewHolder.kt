/*
 * Binds a Label into a card layout: bindData casts the untyped item to Label, and bind writes its
 * name as the card title and wires a tap on the card to report that label to the listener.
 */
package ch.velsator.boardroom.feature.library.filelist

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.CardTitleBindingBase
import app.model.Label
import app.ui.holders.BindingViewHolder

class FileItemViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: OnFileClickListener
) : BindingViewHolder(layoutId, inflater, parent) {

    override fun bindData(data: Any) {
        bind(data as Label)
    }

    fun bind(item: Label) {
        (binding as CardTitleBindingBase).apply {
            title = item.name
            // The lambda captures this item, and setting a new listener on rebind replaces the one
            // for the previous label.
            root.setOnClickListener { listener.onFileClick(item) }
        }
    }

    fun interface OnFileClickListener {
        fun onFileClick(label: Label)
    }
}
