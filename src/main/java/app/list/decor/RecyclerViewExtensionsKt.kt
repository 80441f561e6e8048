package app.list.decor

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun LinearLayoutManager.startSmoothScrollWithOffset(context: Context, targetPosition: Int, offset: Int) {
    startSmoothScroll(OffsetSmoothScroller2(context, targetPosition, offset))
}

fun RecyclerView.smoothScrollWithOffset(targetPosition: Int, offset: Int) {
    // Throws IllegalArgumentException for other layout managers. GridLayoutManager subclasses
    // LinearLayoutManager, so it is accepted.
    val layoutManager = (layoutManager as? LinearLayoutManager) ?: throw IllegalArgumentException("Only LinearLayoutManager is supported")
    layoutManager.startSmoothScrollWithOffset(context, targetPosition, offset)
}
