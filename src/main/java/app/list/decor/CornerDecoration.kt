/*
 * Rounds the top and bottom corners of list items by masking their already drawn pixels with a
 * corner bitmap in onDrawOver. The constructor switches the list to a hardware layer and gives the
 * paint a DST_IN transfer mode, so stamping the bitmap keeps existing pixels only where the bitmap
 * is opaque. For each attached child, shouldDrawCorners picks the edges to round, and the same
 * bitmap is then stamped, rotated, into both corners of each chosen edge. Form summary items and
 * view types in excludedIdsFromRounding are not rounded.
 */
package app.list.decor

import app.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

class CornerDecoration(
    private val parent: RecyclerView,
    private val context: Context,
    private val excludedIdsFromRounding: List<Int>
) : RecyclerView.ItemDecoration() {
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.spacing_xl)
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cornerBitmap: Bitmap

    init {
        parent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.rectangle_skip)) {
            "drawable cannot be null"
        }
        // The bitmap is a cornerRadius by cornerRadius square, so each stamp covers exactly one
        // corner.
        cornerBitmap = drawable.toBitmap(cornerRadius, cornerRadius)
        cornerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    // First item rounds its top, last item its bottom; neighbours of a form summary round where they border it.
    private fun shouldDrawCorners(
        child: View,
        adapterView: Int?,
        position: Int,
        parent: RecyclerView
    ): Pair<Boolean, Boolean> = if (adapterView in excludedIdsFromRounding) {
        false to false
    } else {
        val itemCount = parent.adapter?.itemCount ?: 0
        var previousViewIsForm = false
        var nextViewIsForm = false
        // A single item matches both checks, so it gets top and bottom corners.
        if (position == 0) previousViewIsForm = true
        if (position == itemCount - 1) nextViewIsForm = true
        if (position != 0 && parent.adapter?.getItemViewType(position - 1) == R.layout.form_summary_element) {
            // With a form summary just above, the top is rounded only if findChildViewUnder
            // returns this child at its own top-left point, meaning no later child covers that
            // point; the bottom check below does the same at the last pixel row.
            previousViewIsForm = parent.findChildViewUnder(child.x, child.y) == child
        }
        if (position != itemCount - 1 && parent.adapter?.getItemViewType(position + 1) == R.layout.form_summary_element) {
            nextViewIsForm = parent.findChildViewUnder(child.x, child.y + child.height - 1) == child
        }

        previousViewIsForm to nextViewIsForm
    }

    private fun drawBottomCorners(canvas: Canvas, child: View) {
        canvas.save()
        // The bitmap's origin sits on the corner and the rotation makes the square grow into the
        // item. After -90 degrees at bottom-left it extends up and right. The next translate moves
        // along the rotated axis by the width to bottom-right, where the total of -180 degrees
        // makes it extend up and left.
        canvas.translate(child.x, child.y + child.height)
        canvas.rotate(-90f)
        canvas.drawBitmap(cornerBitmap, 0f, 0f, cornerPaint)
        canvas.translate(0f, child.width.toFloat())
        canvas.rotate(-90f)
        canvas.drawBitmap(cornerBitmap, 0f, 0f, cornerPaint)
        canvas.restore()
    }

    private fun drawTopCorners(canvas: Canvas, child: View) {
        canvas.save()
        canvas.translate(child.x, child.y)
        canvas.drawBitmap(cornerBitmap, 0f, 0f, cornerPaint)
        // At top-right, the 90 degree rotation makes the bitmap extend down and left from the
        // corner.
        canvas.translate(child.width.toFloat(), 0f)
        canvas.rotate(90f)
        canvas.drawBitmap(cornerBitmap, 0f, 0f, cornerPaint)
        canvas.restore()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child).takeUnless { it < 0 } ?: continue
            val adapterView = parent.adapter?.getItemViewType(position)
            if (adapterView == R.layout.form_summary_element) continue
            val (drawTop, drawBottom) = shouldDrawCorners(child, adapterView, position, parent)

            if (drawTop) drawTopCorners(canvas, child)
            if (drawBottom) drawBottomCorners(canvas, child)
        }

        super.onDrawOver(canvas, parent, state)
    }
}
