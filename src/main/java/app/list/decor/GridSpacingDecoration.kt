/*
 * Adds horizontal spacing between grid columns for items whose view-type tag is in the chosen set,
 * optionally including the outer edges. It can also add an equal top and bottom inset.
 */
package app.list.decor

import app.R
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val edgeOffset: Int?,
    vararg viewTypes: Int
) :RecyclerView.ItemDecoration(){

    private val viewTypes = viewTypes


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Items without an Int tag under R.id.RV_ITEM_TAG get no offsets from this method.
        val viewType = view.getTag(R.id.RV_ITEM_TAG) as? Int ?: return
        if (viewType !in viewTypes) return
        // Requires a GridLayoutManager, because any other layout manager makes this cast throw.
        val manager = parent.layoutManager as GridLayoutManager

        val spanCount = manager.spanCount
        val spanIndex = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0
        // Integer division splits the spacing so that every column gets the same total inset. With
        // spacing 12 and 3 spans, the left/right insets are 12/4, 8/8 and 4/12 with edges, and
        // 0/8, 4/4 and 8/0 without them.
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)

            outRect.left = spacing - spanIndex * spacing / spanCount

            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (spanIndex + 1) * spacing / spanCount
            edgeOffset?.let {
                outRect.top = it
                outRect.bottom = it
            }
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = spanIndex * spacing / spanCount
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.right = spacing - (spanIndex + 1) * spacing / spanCount
            edgeOffset?.let {
                outRect.top = it
                outRect.bottom = it
            }
        }
    }

}
