/*
 * Draws a thin vertical line beside the run of list items whose view type equals selectedId.
 * onDraw finds the first and last such item in the MultiTypeDiffAdapter's current list.
 * findIndicatorBounds then maps them to attached child views, and the line spans from the bottom
 * of the first to the top of the last, indicatorOffset from the list's left edge.
 */
package app.list.decor

import app.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.util.ColorUtils

class SelectionIndicatorDecoration(context: Context, private val selectedId: Int) : RecyclerView.ItemDecoration() {
    private val indicatorPaint by lazy {
        Paint().apply {
            color = context.getColor(R.color.branded_variant4_bright)
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }
    /**
     * Offset and width come from ColorUtils.dpToPx for 25 and 1; like the paint, they are created
     * on first use.
     */
    private val indicatorOffset by lazy { ColorUtils.dpToPx(25, context).toFloat() }
    private val indicatorWidth by lazy { ColorUtils.dpToPx(1, context) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? MultiTypeDiffAdapter
        val selectedIndex = adapter?.currentList?.indexOfFirst { it.getViewType() == selectedId }
        if (adapter == null || selectedIndex == null || selectedIndex == -1) return

        val currentList = adapter.currentList
        // Walks backwards from the end: previous() returns an element and nextIndex() then points
        // at it, so a match at index 3 in a list of 5 gives 3.
        val lastIndex = currentList.run {
            listIterator(size).run {
                var lastIndex = -1
                while (hasPrevious()) {
                    if (previous().getViewType() == selectedId) {
                        lastIndex = nextIndex()
                        break
                    }
                }
                lastIndex
            }
        }
        val (top, bottom) = findIndicatorBounds(parent, selectedIndex, lastIndex)

        drawIndicator(canvas, parent.left + indicatorOffset, top, bottom)
    }

    private fun findIndicatorBounds(
        view: RecyclerView,
        selectedIndex: Int,
        lastIndex: Int
    ): Pair<Float, Float> {
        var selectedView: View? = null
        var lastView: View? = null
        for (child in view.children) {
            // When the first and last match are the same item, the else-if leaves lastView null
            // and the bottom falls back to the list's bottom. An item with no attached view also
            // falls back to the list's top or bottom.
            val childIndex = view.getChildAdapterPosition(child)

            if (childIndex == selectedIndex)
                selectedView = child
            else if (childIndex == lastIndex) lastView = child
        }

        // Adding translationY makes the line follow items while they are translated.
        val top = selectedView?.let { it.bottom + it.translationY } ?: view.top.toFloat()
        val bottom = lastView?.let { it.top + it.translationY } ?: view.bottom.toFloat()
        return top to bottom
    }

    private fun drawIndicator(canvas: Canvas, left: Float, top: Float, bottom: Float) {
        canvas.drawRect(RectF(left, top, left + indicatorWidth, bottom), indicatorPaint)
    }
}
