package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.list.decor.DataListItem
import app.list.decor.ItemComparator
import app.ui.holders.ItemViewHolder

/** The feedback sections' row that stands for a question type without answers (list_item_empty_data): the text its data names. */
class FeedbackEmptyViewHolder(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup) : ItemViewHolder(inflater.inflate(layoutId, parent, false)) {

    override fun bind(item: ItemComparator) = (itemView as TextView).setText((item as DataListItem).data as Int)

    override fun release() {}
}
