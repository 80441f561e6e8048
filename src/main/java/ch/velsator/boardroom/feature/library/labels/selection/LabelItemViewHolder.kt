/*
 * Binds one label row in a selectable list, showing its name and checked state and passing taps to
 * the owner's listener. bindData is the untyped entry point and hands its argument to bind.
 */
package ch.velsator.boardroom.feature.library.labels.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.holders.BindingViewHolder
import app.model.Label
import ui.binding.IconLabelBinding

class LabelItemViewHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: OnLabelClickListener
) : BindingViewHolder(layoutId, inflater, parent) {

    /**
     * Data used to bind the view
     */
    data class Data(val label: Label, val selected: Boolean)

    /**
     * Callback for the bound view
     */
    interface OnLabelClickListener {

        fun onLabelClick(label: Label)
    }

    private fun onItemClick(item: Data, v: View) {
        listener.onLabelClick(item.label)
    }

    override fun bindData(data: Any) {
        // Any argument that is not a Data throws ClassCastException here.
        bind(data as Data)
    }

    fun bind(item: Data) {
        (binding as IconLabelBinding).run {
            checked = item.selected
            setText(item.label.name)
            // The click handler is replaced on every bind, so a recycled row reports the label it
            // was most recently bound to.
            root.setOnClickListener {
                onItemClick(item, it)
            }
        }
    }
}
