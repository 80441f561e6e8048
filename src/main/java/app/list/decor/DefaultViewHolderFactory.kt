/*
 * Supplies a holder for any view type by building a SimpleBindingViewHolder from the type,
 * inflater and parent.
 */
package app.list.decor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.holders.ItemViewHolder
import app.ui.holders.SimpleBindingViewHolder

class DefaultViewHolderFactory : AutoFactory {
    override fun createHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return SimpleBindingViewHolder(viewType, inflater, parent)
    }
}
