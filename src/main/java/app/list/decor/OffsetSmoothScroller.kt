/*
 * Smooth-scrolls to targetPosition so the target view's start lands extraOffset pixels past the
 * list's start, whatever snap preference is asked. It takes 2/densityDpi milliseconds per pixel,
 * about 0.0048 ms at 420 dpi.
 */
package app.list.decor

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class OffsetSmoothScroller(
    context: Context,
    targetPosition: Int,
    private val extraOffset: Int
) : LinearSmoothScroller(context) {
    init {
        this.targetPosition = targetPosition
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int = super.calculateDtToFit(viewStart, viewEnd, boxStart + extraOffset, boxEnd, SNAP_TO_START)

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 2f / displayMetrics.densityDpi
}
