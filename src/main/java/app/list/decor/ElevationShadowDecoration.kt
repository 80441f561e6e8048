/*
 * Draws a faint two-band shadow under an item when three things hold: the next item's holder
 * exists, it has the same elevation, and both items' view types are in the chosen set. The bands
 * start at the item's bottom plus its vertical translation and are inset from the left. No offsets
 * are reserved, so the bands are drawn on top of whatever lies just below the item.
 */
package app.list.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.util.ColorUtils

class ElevationShadowDecoration(context: Context,
                                  vararg viewTypes: Int) :RecyclerView.ItemDecoration() {
    private val viewTypes = viewTypes

    private val paint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }

    /**
     * These are the band height and the left inset in pixels, taken from ColorUtils.dpToPx with 1
     * and 4.
     */
    private val shadowHeight = ColorUtils.dpToPx(1, context)
    private val shadowOffset = ColorUtils.dpToPx(4, context)

    private fun drawShadow(view: View, canvas: Canvas) {
        val left = view.left.toFloat() + shadowOffset
        val right = view.right.toFloat()
        val top = view.bottom.toFloat() + view.translationY

        // The first band is darker (alpha 40) and shadowHeight tall. The second band is alpha 20
        // and 0.75 × shadowHeight tall, so with a shadowHeight of 4 the bands cover 4 and 3
        // pixels.
        paint.alpha = 40
        canvas.drawRect(
            // sharp
            RectF(
                left,
                top,
                right,
                top + shadowHeight
            ),
            paint
        )

        paint.alpha = 20
        canvas.drawRect(
            // intermediate
            RectF(
                left,
                top + shadowHeight,
                right,
                top + (shadowHeight * 1.75f)
            ),
            paint
        )
    }

    /**
     * Returns -1f when no view holder exists for the next adapter position, for example when that
     * item is off screen.
     */
    private fun getElevationOfNext(view: RecyclerView, position: Int) =
        view.findViewHolderForAdapterPosition(position + 1)?.itemView?.elevation ?: -1f

    /**
     * A null adapter yields type -1, which matches only if -1 was passed as one of the view types.
     */
    private fun matchesTypeAt(view: RecyclerView, position: Int) =
        (view.adapter?.getItemViewType(position) ?: -1) in viewTypes

    private fun matchesNextTypeAt(view: RecyclerView, position: Int) =
        (view.adapter?.getItemViewType(position + 1) ?: -1) in viewTypes


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(0, 0 , 0, 0)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView,
                            state: RecyclerView.State) {


        parent.children.forEach { view ->
            val position = parent.getChildAdapterPosition(view)

            // Views without an adapter position are skipped, and so is the last item, because it
            // has no next item to compare with.
            if (position == RecyclerView.NO_POSITION) {
                return@forEach
            } else if (position >= state.itemCount - 1) {
                return@forEach
            }

            if (view.elevation != getElevationOfNext(parent, position)) {
                return@forEach
            }

            if (matchesTypeAt(parent, position) && matchesNextTypeAt(parent, position)) {
                drawShadow(view, c)
            }
        }

    }
}
