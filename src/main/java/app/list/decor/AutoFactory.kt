package app.list.decor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.holders.ItemViewHolder

/**
 * Creates the view holder of one view type for ViewHolderFactory.
 */
interface AutoFactory {
    fun createHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder
}
