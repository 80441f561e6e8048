/*
 * Paints a solid bar of the given color and height along the top edge of each visible item whose
 * view type is in the chosen set. It is drawn over the item after the item renders. No space is
 * reserved for the bar, so it covers the top of the item's content. It moves with the item's
 * vertical translation and fades with the item's alpha.
 */
package app.list.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class ColoredDividerDecoration(private val color: Int,
                                 private val height: Int,
                               vararg viewTypes: Int) :RecyclerView.ItemDecoration() {
    private val viewTypes = viewTypes

    private val paint = Paint().apply {
            color = this@ColoredDividerDecoration.color
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.setEmpty()
    }



    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { view ->
            val position = parent.getChildAdapterPosition(view)
            // Skips views that have no adapter position and any position at or beyond the current
            // item count.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount) return@forEach
            val viewType = parent.adapter?.getItemViewType(position) ?: -1
            if (viewType !in viewTypes) return@forEach
            // The bar fades with the item: a view alpha of 0.5 gives a paint alpha of 127.
            paint.alpha = (255 * view.alpha).toInt()

            c.drawRect(
                RectF(
                    view.left.toFloat(),
                    view.top.toFloat() + view.translationY,
                    view.right.toFloat(),
                    view.top + view.translationY + height
                ),
                this.paint
            )
        }

    }
}
