/*
 * Shows adapter items in one horizontal row, as many as fit the view's width, and ends with a more
 * view when some are left out. Layout runs after both the first pre-draw has happened and an
 * adapter has been set, whichever comes last. It adds item 0 to measure its width and divides the
 * available width by it. It then adds the remaining items and the more view.
 */
package ch.velsator.boardroom.feature.welrozo.views

import app.list.decor.FactoryAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import ch.velsator.boardroom.R
import app.util.inflate

class EllipsizeViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This field shadows View.measuredWidth inside this class, which is why measureWidth reads the
     * value through super.
     */
    private var measuredWidth: Int = 0
    private var itemWidth: Int = 0
    private var visibleItemCount = 0
    private var ready = false
    private lateinit var adapter: FactoryAdapter

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        doOnPreDraw {
            ready = true
            if (::adapter.isInitialized) updateLayout()
        }
    }

    private fun updateLayout() {
        prepareLayout()
        populateChildren()
    }

    // The first item is already added while measuring, so positions start at 1.
    private fun populateChildren() {
        // With a width of 500 and items 120 wide, 4 fit. With 10 items this keeps item 0, adds
        // items 1 and 2, and ends with the more view, so four slots are used. With one slot and
        // several items, item 0 is replaced by the more view alone.
        when {
            visibleItemCount == 0 -> removeAllViews()
            visibleItemCount == 1 -> {
                if (adapter.itemCount > 1) {
                    removeAllViews()
                    addView(createMoreView())
                }
            }
            visibleItemCount >= adapter.itemCount -> {
                (1 until adapter.itemCount).forEach { addView(createItemView(it)) }
            }
            else -> {
                (1 until visibleItemCount - 1).forEach { addView(createItemView(it)) }
                addView(createMoreView())
            }
        }
    }

    private fun hasMeasuredSize() = measuredWidth > 0 && itemWidth > 0

    private fun createItemView(position: Int): View {
        val type = adapter.getItemViewType(position)
        val holder = adapter.createViewHolder(this, type).apply {
            adapter.bindViewHolder(this, position)
        }

        return holder.itemView
    }

    private fun createMoreView() = inflate(R.layout.item_more)

    private fun measureFirstItem() {

        if (adapter.itemCount > 0) {
            val child = createItemView(0).apply { addView(this) }
            // Uses the declared layout width plus margins, not a measured width.
            itemWidth = child.layoutParams.width + child.marginStart + child.marginEnd
        }
    }

    private fun prepareLayout() {
        if (needsLayout()) {
            measureWidth()
            measureFirstItem()
            computeVisibleCount()
        }
    }

    private fun measureWidth() {
        measuredWidth = super.getMeasuredWidth()
    }

    private fun computeVisibleCount() {
        if (itemWidth != 0) visibleItemCount = measuredWidth / itemWidth
    }

    private fun isReady(): Boolean {
        return adapter.itemCount > 0 && ready
    }

    private fun needsLayout(): Boolean {
        return !hasMeasuredSize() && isReady()
    }

    fun setAdapter(adapter: FactoryAdapter) {
        // Only the first adapter is taken; later calls are ignored.
        if (!::adapter.isInitialized) {
            this.adapter = adapter
            if (ready) updateLayout()
        }
    }
}
