/*
 * Serves a list of ItemComparator items through ListAdapter, so each submitted list is diffed
 * against the current one using the callbacks given to the constructor. Each item supplies its own
 * view type, which picks the holder the factory lambda builds, and binding hands the item to that
 * holder. Holder lifecycle is passed on: attaching calls onResume, detaching calls onPause and
 * recycling calls release. Each committed list change is reported to an optional listener.
 */
package app.list.decor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.holders.ItemViewHolder

/**
 * By default, two items count as the same item whenever their view types match, their contents
 * count as the same when the items are equal, and the payload is newItem.combine(oldItem).
 */
abstract class MultiTypeDiffAdapter(
    private val factory: (type: Int, inflater: LayoutInflater, parent: ViewGroup) -> ItemViewHolder,
    private val areItemsTheSame: (oldItem: ItemComparator, newItem: ItemComparator)
    -> Boolean = { oldItem, newItem -> oldItem.getViewType() == newItem.getViewType() },
    private val areContentsTheSame: (oldItem: ItemComparator, newItem: ItemComparator) -> Boolean = { oldItem, newItem -> oldItem == newItem },
    private val getChangePayload: ((oldItem: ItemComparator, newItem: ItemComparator) -> Any?)? =
        { oldItem, newItem -> newItem.combine(oldItem) },

) : ListAdapter<ItemComparator, ItemViewHolder>(object : DiffUtil.ItemCallback<ItemComparator>() {

    override fun areItemsTheSame(oldItem: ItemComparator, newItem: ItemComparator): Boolean {
        return areItemsTheSame.invoke(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: ItemComparator, newItem: ItemComparator): Boolean {
        return areContentsTheSame.invoke(oldItem, newItem)
    }

    override fun getChangePayload(oldItem: ItemComparator, newItem: ItemComparator): Any? {
        // Falls back to the DiffUtil default when no payload lambda is given or when the lambda
        // returns null.
        return getChangePayload?.invoke(oldItem, newItem) ?: super.getChangePayload(oldItem, newItem)
    }
}) {

    private var currentListChangedListener: ((previousList: List<ItemComparator>, currentList: List<ItemComparator>) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ItemComparator>,
        currentList: MutableList<ItemComparator>,
    ) {
        // Runs after ListAdapter commits a new list and receives the old and new lists. When no
        // listener is set, this does nothing.
        currentListChangedListener?.invoke(previousList, currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return factory(viewType, inflater, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onResume()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onPause()
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        holder.release()
    }

    fun setCurrentListChangedListener(listener: ((previousList: List<ItemComparator>, currentList: List<ItemComparator>) -> Unit)?) {
        currentListChangedListener = listener
    }
}
