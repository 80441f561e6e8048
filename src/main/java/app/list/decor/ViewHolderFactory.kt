/*
 * Builds view holders by looking up an AutoFactory for each view type; a type missing from the map
 * yields null instead of throwing.
 */
package app.list.decor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.holders.ItemViewHolder

class ViewHolderFactory(private val creators: Map<Int, AutoFactory>) {

    fun createViewHolder(itemType: Int, inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder? {
        val factory = creators[itemType]
        return factory?.createHolder(itemType, inflater, parent)
    }

}
