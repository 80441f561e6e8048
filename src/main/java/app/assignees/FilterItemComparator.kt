/*
 * Decides, by the new row's layout, whether two filter-list rows are the same item and whether
 * their contents match. Each check unwraps the row's data with safe casts, so a row of the wrong
 * shape yields null and compares unequal instead of throwing. Any view type not listed always
 * returns false.
 */
package app.assignees

import app.filterlist.FilterData
import app.list.decor.DataListItem
import app.list.decor.ItemComparator
import app.util2.NullSafe
import ch.velsator.boardroom.R

class FilterItemComparator {

    /**
     * Checkbox and radio rows match only when id, text, resource and checked state all agree;
     * label rows also need the same collapsed flag.
     */
    fun areItemsTheSame(oldItem: ItemComparator, newItem: ItemComparator): Boolean {
        when (newItem.getViewType()) {
            R.layout.item_filter_checkbox, R.layout.item_filter_radiobutton -> {
                return compareMemberData(oldItem, newItem)
            }
            R.layout.item_filter_no_results, R.layout.item_filter_show_more -> {
                return oldItem.getViewType() == newItem.getViewType()
            }
            R.layout.item_tasks_and_decisions_filter_label -> {
                return extractLabel(oldItem) == extractLabel(newItem) && extractFilterCollapsed(oldItem) == extractFilterCollapsed(newItem)
            }
        }
        return false
    }

    /**
     * If either row lacks FilterData, the elvis turns the missing result into false.
     */
    private fun compareMemberData(oldItem: ItemComparator, newItem: ItemComparator): Boolean =
            NullSafe.letTwoNonNull(extractMemberData(oldItem), extractMemberData(newItem)) { oldData, newData ->
                oldData.itemId == newData.itemId &&
                        oldData.filterString == newData.filterString &&
                        oldData.filterRes == newData.filterRes &&
                        oldData.isChecked == newData.isChecked
            } ?: false

    /**
     * Checkbox and radio rows compare only by itemId here, so two rows that both lack FilterData
     * count as equal because null == null.
     */
    fun areContentsTheSame(oldItem: ItemComparator, newItem: ItemComparator): Boolean {
        when (newItem.getViewType()) {
            R.layout.item_filter_checkbox, R.layout.item_filter_radiobutton -> {
                return extractMemberData(oldItem)?.itemId == extractMemberData(newItem)?.itemId
            }
            R.layout.item_filter_no_results, R.layout.item_filter_show_more -> {
                return oldItem.getViewType() == newItem.getViewType()
            }
            R.layout.item_tasks_and_decisions_filter_label -> {
                return extractLabel(oldItem) == extractLabel(newItem)
            }
        }
        return false
    }

    /**
     * Returns null unless the row is a DataListItem holding FilterData; the two helpers below do
     * the same with FilterLabelData.
     */
    private fun extractMemberData(z: ItemComparator) = (z as? DataListItem)?.data as? FilterData

    private fun extractLabel(z: ItemComparator) = ((z as? DataListItem)?.data as? FilterLabelData)?.label

    private fun extractFilterCollapsed(z: ItemComparator) = ((z as? DataListItem)?.data as? FilterLabelData)?.isFilterSectionCollapsed
}
