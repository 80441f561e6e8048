/*
 * Binds one filter row: it sets the filter's count and index on the row binding, shows a caption
 * that follows live counts, and passes taps to the FilterListener given at construction. bindData
 * casts to Data and calls bindItem, which sets up the click and then the caption.
 */
package ch.velsator.boardroom.feature.library.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.ui.holders.BindingViewHolder
import app.util.zipPair
import ch.velsator.boardroom.R
import ui.binding.InfoItemBinding

class FilterViewHolder(
        layoutId: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val filterListener: FilterListener,
) : BindingViewHolder(layoutId, inflater, parent) {

    /**
     * Holds the LiveData currently observed for the caption, so a recycled row can stop observing
     * the previous item's counts.
     */
    private var captionSource: LiveData<*>? = null

    override fun bindData(data: Any) {
        bindItem(data as Data)
    }

    fun bindItem(item: Data) {
        (binding as InfoItemBinding).setCount(item.filter.count)
        (binding as InfoItemBinding).setIndex(item.filter.index)
        (binding as InfoItemBinding).root.setOnClickListener { onFilterClicked(this, item, it) }
        bindCountText(item)
    }

    // Shows the count alone, or count and total when a total is given.
    private fun bindCountText(item: Data) {
        // Without this, an earlier item's counts would keep overwriting the caption after
        // rebinding.
        captionSource?.removeObservers(this)
        if (item.countAll == null) {
            item.count.also { captionSource = it }.observe(this) {
                (binding as InfoItemBinding).setCaption(it.toString())
            }
        } else {
            // With a count of 3 and a total of 10, 3 and 10 become the two format arguments of
            // text_font_caption.
            item.count.zipPair(item.countAll).also { captionSource = it }.observe(this) {
                (binding as InfoItemBinding).setCaption(
                        (binding as InfoItemBinding).root.resources.getString(
                                R.string.text_font_caption,
                                it.first, it.second
                        )
                )
            }
        }
    }

    private fun onFilterClicked(
            holder: FilterViewHolder,
            item: Data,
            view: View,
    ) {
        holder.filterListener.onFilterSelected(item.filter)
    }

    data class Data(val filter: CyveVio.FilterCriteria,
                    val count: LiveData<Int>,
                    val countAll: LiveData<Int>?,
    )

    interface FilterListener {
        fun onFilterSelected(filter: CyveVio.FilterCriteria)
    }
}
