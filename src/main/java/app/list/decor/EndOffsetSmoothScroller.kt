package app.list.decor

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class EndOffsetSmoothScroller(
    context: Context, targetPosition: Int,
    private val offset: Int
) : LinearSmoothScroller(context) {


    init {
        this.targetPosition = targetPosition
    }

    /**
     * boxEnd is pulled in by offset, so the item's end stops offset pixels short of the
     * container's end. With boxEnd 1000 and offset 200, it ends at 800.
     */
    override fun calculateDtToFit(
        viewStart: Int, viewEnd: Int, boxStart: Int,
        boxEnd: Int, snapPreference: Int,
    ): Int {
        // Here, we don't use the given snapPreference because, we want our item to
// show up at the END of the container
        return super.calculateDtToFit(
            viewStart, viewEnd, boxStart,
            boxEnd - offset, LinearSmoothScroller.SNAP_TO_END)

        }


}
