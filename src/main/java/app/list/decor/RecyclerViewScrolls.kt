/*
 * Starts an OffsetSmoothScroller on a list's layout manager so the target item stops extraOffset
 * pixels below the list's start.
 */
package app.list.decor

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun LinearLayoutManager.startOffsetSmoothScroll(
    context: Context,
    position: Int,
    extraOffset: Int
) {
    val smoothScroller = OffsetSmoothScroller(
        context,
        position,
        extraOffset
    )
    startSmoothScroll(smoothScroller)
}

fun RecyclerView.smoothScrollWithOffset(position: Int, extraOffset: Int) {
    // Throws IllegalArgumentException when the layout manager is null or not a
    // LinearLayoutManager; subclasses such as GridLayoutManager pass the check.
    val layoutManager = this.layoutManager as? LinearLayoutManager
        ?: throw IllegalArgumentException("Only LinearLayoutManager is supported")

    layoutManager.startOffsetSmoothScroll(context, position, extraOffset)
}
