/*
 * Adds spacing to RecyclerView children whose adapter view type appears in the vararg list, and
 * requires a LinearLayoutManager.
 */
package app.list.decor

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Class for spacing the items based on it's type
 *
 * @param spacing spacing value
 * @param itemTypes item types for which will be adding spacing
 */
class LinearTypedSpacingDecoration(
    @Px private val spacing: Int,
    private vararg val itemTypes: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Returns early for the first position and for RecyclerView.NO_POSITION (-1), so the
        // leading item never gets spacing even when its type matches.
        if (position <= 0) return

        val itemType = parent.adapter?.getItemViewType(position)
        // With no adapter the type is null, and the offsets stay unchanged.
        if (itemType == null || !itemTypes.contains(itemType)) return

        val layoutManager = parent.layoutManager
        // The check runs only for matching items after the first, so a non-linear layout manager
        // throws only once such an item is measured.
        if (layoutManager !is LinearLayoutManager) {
            throw java.lang.IllegalArgumentException("this decorator supports only Linear layout decorator")
        } else if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = spacing
            outRect.bottom = spacing
        } else if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }

}
