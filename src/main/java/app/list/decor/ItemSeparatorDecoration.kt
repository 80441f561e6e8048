/*
 * Puts a colored separator of the given height between two consecutive items when both of their
 * view types are in the chosen set. getItemOffsets reserves the gap below the upper item, and
 * onDraw fills that gap beneath the item content, following the upper item's translation and
 * alpha. The last item never gets a separator.
 */
package app.list.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class ItemSeparatorDecoration(private val color: Int,
                         private val height: Int,
                              vararg viewTypes: Int
) :RecyclerView.ItemDecoration() {
    private val viewTypes = viewTypes

    private val paint = Paint().apply {
        color = this@ItemSeparatorDecoration.color
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
    }



    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val size = parent.adapter?.itemCount
        // Returns without offsets in three cases: the view has no adapter position, there is no
        // adapter, or the position is past the adapter's count.
        if (position < 0 || size == null || position >= size) return
        val viewType = parent.adapter?.getItemViewType(position) ?: 0
        if (viewType !in viewTypes ||
            position == state.itemCount - 1 ) return
        // Only the bottom inset grows, so the gap opens between the pair. The bound check protects
        // the lookup of the next item's type.
        if (position + 1 < size && (parent.adapter?.getItemViewType(position + 1) ?: -1) in viewTypes) outRect.set(0, 0 , 0, height)

    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { child ->
            val position = parent.getChildAdapterPosition(child)

            when {

                position < 0  -> return@forEach
                position == state.itemCount - 1 ||
                        (parent.adapter?.getItemViewType(position) ?: -1) !in viewTypes -> return@forEach
                (parent.adapter?.getItemViewType(position + 1) ?: -1) in viewTypes -> {
                    // This branch is reached only for a matching item whose next item also
                    // matches. The last position was excluded earlier, so position + 1 is in
                    // range. The alpha follows the item, so 0.5 gives 127.
                    paint.alpha = (255 * child.alpha).toInt()
                    val top = child.bottom + child.translationY
                    val bottom = top + height
                    canvas.drawRect(
                        RectF(
                            child.left.toFloat(),
                            top,
                            child.right.toFloat(),
                            bottom
                        ),
                        this.paint
                    )
                }
            }
        }
    }
}
