/*
 * View holder for a filter summary row. Each bind hands the item to the summary binding. It also
 * observes the item's applied filters for the holder's lifecycle owner.
 */
package app.filterlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.assignees.FilterLabelData
import app.ui.holders.BindingViewHolder
import ui.binding.SummaryItemBinding

class FilterItemViewHolder(
		layoutId: Int,
		inflater: LayoutInflater,
		parent: ViewGroup,
		private val lifecycleOwner: LifecycleOwner
)
	: BindingViewHolder(layoutId, inflater, parent){
	override fun bindData(data: Any) {
		bind(data as FilterLabelData)
	}
	fun bind(item : FilterLabelData) {
		// Every bind registers the same shared observer instance, whose handler does nothing with
		// the value it receives.
		item.appliedFilters.observe(lifecycleOwner, SelectionObserver.INSTANCE)

		(binding as SummaryItemBinding).setSummary(item)
	}

	private class SelectionObserver : Observer<Int?> {
		override fun onChanged(it: Int?) {
			onValueChanged(it)
		}

		fun onValueChanged(filter: Int?){
			// No-op observer.
		}

		companion object {
			val INSTANCE = SelectionObserver()
		}
	}

}
