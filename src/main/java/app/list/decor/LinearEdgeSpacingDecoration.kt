package app.list.decor

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Edge spacing decoration for RecyclerViews with linear layout (horizontal and vertical)
 * It adds space between items but the edge items have no space to the edge of the RecyclerView
 */
class LinearEdgeSpacingDecoration(@Px private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        // A null or non-linear layout manager throws here; subclasses of LinearLayoutManager pass
        // this check.
        if (layoutManager !is LinearLayoutManager) {
            throw java.lang.IllegalArgumentException("this decorator supports only Linear layout decorator")
        } else if (layoutManager.orientation == LinearLayoutManager.VERTICAL && !layoutManager.reverseLayout) {
            // Only the leading side gets spacing, so the first item sits flush with the edge and
            // each gap is exactly one spacing wide.
            if (position == 0) outRect.top = 0 else outRect.top = spacing
        } else if (layoutManager.orientation == LinearLayoutManager.VERTICAL && layoutManager.reverseLayout) {
            // In reversed layouts the first adapter position sits at the bottom edge, so it is the
            // one exempted.
            if (position == 0) outRect.bottom = 0 else outRect.bottom = spacing
        } else if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL && !layoutManager.reverseLayout) {
            if (position == 0) outRect.left = 0 else outRect.left = spacing
        } else if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL && layoutManager.reverseLayout) {
            if (position == state.itemCount - 1) outRect.right = 0 else outRect.right = spacing
        }

    }

}
