/*
 * Row holder for a static layout: it inflates the view unattached and does nothing on bind or
 * release.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.list.decor.ItemComparator

class InflatedViewHolder(@LayoutRes layoutId: Int, inflater: LayoutInflater, parent: ViewGroup) :
    ItemViewHolder(inflater.inflate(layoutId, parent, false)) {
    override fun bind(item: ItemComparator) {
    }

    override fun release() {
    }
}
