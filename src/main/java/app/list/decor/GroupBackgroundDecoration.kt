/*
 * Draws a rounded outline around each run of consecutive visible items, with runs split by items
 * whose view type is the empty-item layout. Each pass walks the children in order and collects
 * non-separator views into a shared list. It strokes a run when the caller's predicate accepts its
 * holders, then reports whether any run was drawn.
 */
package app.list.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R

class GroupBackgroundDecoration(
    context: Context,
    strokeWidthDp: Float,
    cornerRadiusDp: Float,
    private val shouldDrawForGroup: (holders: List<RecyclerView.ViewHolder>) -> Boolean,
    private val onDrawFinished: ((anyGroupDrawn: Boolean) -> Unit)? = null,
) : RecyclerView.ItemDecoration() {
    /**
     * Dimensions are converted from dp to pixels once, using the display metrics at construction.
     */
    private val strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        strokeWidthDp,
        context.resources.displayMetrics,
    )
    private val cornerRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        cornerRadiusDp,
        context.resources.displayMetrics,
    )
    private val paint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(R.color.lightSeparatorColor)
        style = Paint.Style.STROKE
        strokeWidth = this@GroupBackgroundDecoration.strokeWidth
    }

    private val rect = RectF()
    /**
     * Holds the current run only during onDrawOver, which clears it after each run and at the end.
     */
    private val groupViews = ArrayList<View>()

    private fun drawGroupBackground(parent: RecyclerView, canvas: Canvas): Boolean {
        if (groupViews.isNotEmpty()) {
            val holders = groupViews.map(parent::getChildViewHolder)
            if (shouldDrawForGroup(holders)) {
                val first = groupViews.first()
                val last = groupViews.last()
                // The outline takes the first view's horizontal bounds and runs from its top to
                // the last view's bottom, with translations added so it follows moving views.
                rect.left = first.left + first.translationX
                rect.top = first.top + first.translationY
                rect.right = first.right + first.translationX
                rect.bottom = last.bottom + last.translationY
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
                return true
            }
        }
        return false
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var anyGroupDrawn = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            // Children with no adapter position neither join nor split a run.
            if (childPosition >= 0) {
                val viewType = parent.adapter?.getItemViewType(childPosition)
                if (viewType == R.layout.item_empty) {
                    if (drawGroupBackground(parent, c)) {
                        anyGroupDrawn = true
                    }
                    groupViews.clear()
                } else {
                    groupViews += child
                }
            }
        }
        if (drawGroupBackground(parent, c)) {
            anyGroupDrawn = true
        }
        groupViews.clear()
        onDrawFinished?.invoke(anyGroupDrawn)
    }
}
