/*
 * Shows one label's name in a list row and sends the row's two action buttons to the delete and
 * edit callbacks of a LabelListener. bindData receives an untyped item, casts it to LabelItem and
 * binds it.
 */
package ch.velsator.boardroom.feature.library.labels.filterselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.holders.BindingViewHolder
import app.ui.items.LabelListener
import app.model.Label
import ui.binding.BaseActionBinding

class LabelFilterSelectionAdapter(layout: Int, inflater: LayoutInflater, parent: ViewGroup, private val listener: LabelListener) : BindingViewHolder(layout, inflater, parent) {

    /**
     * Two LabelItems are equal exactly when their labels are equal, and the hash comes from the
     * label alone, so the two always agree.
     */
    class LabelItem(val label: Label) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabelItem) return false

            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            return label.hashCode()
        }

        override fun toString(): String {
            return "Data(label=$label)"
        }
    }

    /**
     * Requires a LabelItem; any other type throws ClassCastException.
     */
    override fun bindData(data: Any) {
        bindItem(data as LabelItem)
    }

    fun bindItem(item: LabelItem) {
        // Assumes the inflated layout produces a BaseActionBinding; otherwise the cast throws.
        val binding = binding as BaseActionBinding
        binding.labelText = item.label.name
        // The first action deletes and the second edits. Both lambdas capture the current item, so
        // each rebind replaces the listeners set for the previous item.
        binding.setOnFirstClickListener { onDeleteClicked(this, item, it) }
        binding.setOnSecondClickListener { onEditClicked(this, item, it) }
    }

    companion object {
        private fun onDeleteClicked(holder: LabelFilterSelectionAdapter, item: LabelItem, view: View?) {
            holder.listener.onDeleteClicked(item.label)
        }

        private fun onEditClicked(holder: LabelFilterSelectionAdapter, item: LabelItem, view: View?) {
            holder.listener.onEditClicked(item.label)
        }
    }
}
