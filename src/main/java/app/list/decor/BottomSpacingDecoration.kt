/*
 * Gives each list item whose adapter view type equals the form_summary_element layout id a bottom
 * offset of spacingDp, converted once to pixels with the screen density.
 */
package app.list.decor

import app.R
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val context: Context, spacingDp: Float) : RecyclerView.ItemDecoration() {
    private val spacePx =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, context.resources.displayMetrics)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A negative adapter position, as for a view being removed, means the item gets no offset
        // from this decoration.
        val position = parent.getChildAdapterPosition(view).takeUnless { it < 0 } ?: return
        val adapterView = parent.adapter?.getItemViewType(position) ?: return

        if (adapterView == R.layout.form_summary_element) outRect.set(0, 0, 0, spacePx.toInt())
    }
}
