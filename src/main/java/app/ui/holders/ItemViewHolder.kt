/*
 * Base RecyclerView holder: subclasses bind an ItemComparator and free resources in release;
 * resume and pause hooks do nothing by default.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.decor.ItemComparator

abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: ItemComparator)

    abstract fun release()

    open fun onResume() {}

    open fun onPause() {}
}
