/*
 * Draws a shared path near the top-right corner of each visible item that the supplied predicate
 * accepts. The dp sizes are converted to pixels once, and the path is built from them once. For
 * each draw, the canvas is translated to the item's corner, following the item's translation, and
 * then the path is drawn.
 */
package app.list.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class CornerMarkDecoration(
    context: Context,
    arrowWidthDp: Float,
    arrowHeightDp: Float,
    color: Int,
    private val shouldDrawForPosition: (holder: RecyclerView.ViewHolder) -> Boolean
) : RecyclerView.ItemDecoration() {
    private val arrowWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, arrowWidthDp, context.resources.displayMetrics
    )
    private val arrowHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, arrowHeightDp, context.resources.displayMetrics
    )

    private val path: Path = createArrowPath(arrowWidth, arrowHeight)

    private val paint = Paint().apply {
            isAntiAlias = true
            // The color argument is used as a color resource id and resolved through the context,
            // not as a packed color value.
            this@apply.color = context.getColor(color)
        }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { child ->
            if (parent.getChildAdapterPosition(child) < 0) return@forEach
            // Views without an adapter position are skipped before the predicate sees their
            // holder.
            if (shouldDrawForPosition(parent.getChildViewHolder(child)).not()) return@forEach
            // Calculate the left and top position of the arrow
            val left = child.right.toFloat() + child.translationX  - arrowWidth
            val top = child.top.toFloat() + child.translationY  - (arrowHeight)
            // Saving and restoring the canvas keeps each child's translation from adding up across
            // the loop.
            canvas.save()
            // Translate the canvas to the arrow's position
            canvas.translate(left + arrowHeight / 2, top + arrowHeight / 2)
            // Draw the arrow
            canvas.drawPath(path, paint)
            canvas.restore()
        }
    }



}
