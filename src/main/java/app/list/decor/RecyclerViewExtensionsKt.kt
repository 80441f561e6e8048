package app.list.decor

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Starts a smooth scroll that brings targetPosition to the container's end, stopping offset pixels
 * short of that end.
 */
fun LinearLayoutManager.startSmoothScrollWithOffset(context: Context, targetPosition: Int, offset: Int) {
    startSmoothScroll(EndOffsetSmoothScroller(context, targetPosition, offset))
}
