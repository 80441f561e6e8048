/*
 * Gives a form summary item a bottom offset of spacing pixels only when neither the item just
 * before it nor the one just after has a view type in excludedTypes. For example, with
 * excludedTypes holding type A, a summary followed by an A item gets no spacing.
 */
package app.list.decor

import app.R
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExcludingSpacingDecoration(private val spacing: Int, private vararg val excludedTypes: Int) :
    RecyclerView.ItemDecoration() {
    private fun isNextExcluded(view: RecyclerView, position: Int) =
        position != view.adapter?.itemCount?.minus(1)
                && (view.adapter?.getItemViewType(position + 1) ?: -1) in excludedTypes

    /**
     * Position 0 has no previous item, and a position at or past itemCount is not looked up, so
     * both give false.
     */
    private fun isPreviousExcluded(view: RecyclerView, position: Int) =
        position != 0 && view.adapter?.itemCount?.run { this > position } == true
                && (view.adapter?.getItemViewType(position - 1) ?: -1) in excludedTypes

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view).takeUnless { it < 0 } ?: return
        val adapterView = parent.adapter?.getItemViewType(position) ?: return

        if (adapterView == R.layout.form_summary_element
            && !isPreviousExcluded(parent, position)
            && !isNextExcluded(parent, position)
        ) outRect.set(0, 0, 0, spacing)
    }
}
