/*
 * Pins a copy of the header that governs the topmost visible item over the top of a RecyclerView,
 * with an optional gradient shadow beneath it. Each draw pass walks back from the top item with
 * isHeader and keeps a detached holder created and bound for that header. It draws that header
 * either fixed at the top or pushed up by the next header touching its bottom edge. A full adapter
 * data change or any layout change drops that holder, so the next pass rebuilds it. Touches
 * starting over the pinned header are intercepted and, with single-tap handling on, turned into
 * header clicks.
 */
package app.list.decor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.R
import app.util.ColorUtils
import java.lang.ref.WeakReference

class StickyHeaderDecoration(
    private val parentRecycler: RecyclerView,
    private val hasShadow: Boolean = true,
    private val shadowSizeDp: Int = 5,
    handleSingleTap: Boolean = false,
    private val isHeader: (adapterPosition: Int) -> Boolean,
) : RecyclerView.ItemDecoration() {
    /**
     * In-list holder of the incoming header, keyed by adapter position and elevated while cached;
     * the recycler owns it, so it is held weakly.
     */
    private var cachedHeader: Pair<Int, WeakReference<ViewHolder>>? = null
    /**
     * Detached holder drawn as the pinned header, with its adapter position; reused while both
     * position and view type still match.
     */
    private var currentHeader: Pair<Int, ViewHolder>? = null

    private fun clearCurrentHeader() {
        currentHeader = null
        clearCachedHeader()
    }

    private fun clearCachedHeader() {
        cachedHeader?.second?.get().let { (it as? ElevatableHolder)?.setElevated(false) }
        cachedHeader = null
    }

    private val shadowHeight by lazy {
        ColorUtils.convertToPx(shadowSizeDp, parentRecycler.context).toFloat()
    }

    private val shadowPaint: Paint by lazy {
        Paint().apply {
            shader = LinearGradient(
                0f,
                0f,
                0f,
                shadowHeight,
                ContextCompat.getColor(parentRecycler.context, R.color.shadow),
                Color.TRANSPARENT,
                Shader.TileMode.MIRROR,
            )
        }
    }

    /**
     * A clickable header view gets callOnClick; otherwise each clickable direct child whose bounds
     * contain the tap gets performClick, and deeper descendants are not searched.
     */
    private val onHeaderClick: (MotionEvent) -> Unit = { motionEvent ->
        fun isInside(motionEvent: MotionEvent, view: View): Boolean {
            val hitArea = Rect().apply(view::getDrawingRect)
            (view.parent as ViewGroup).offsetDescendantRectToMyCoords(view, hitArea)
            return hitArea.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
        }

        currentHeader?.second?.itemView?.let { currentHeaderView ->
            if (currentHeaderView.isClickable) {
                currentHeaderView.callOnClick()
            } else {
                (currentHeaderView as? ViewGroup)?.let { currentViewGroup ->
                    for (index in 0 until currentViewGroup.childCount) {
                        val child = currentViewGroup.getChildAt(index)
                        if (child.isClickable && isInside(motionEvent, child)) {
                            child.performClick()
                        }
                    }
                }
            }
        }
    }

    init {
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                clearCurrentHeader()
            }
        }

        // The observer is registered only when an adapter is already set here, and both it and the
        // attach listener are removed once the recycler detaches from the window.
        parentRecycler.adapter?.let { adapter ->
            adapter.registerAdapterDataObserver(observer)
            parentRecycler.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) = Unit

                override fun onViewDetachedFromWindow(view: View) {
                    parentRecycler.removeOnAttachStateChangeListener(this)
                    adapter.unregisterAdapterDataObserver(observer)
                }
            })
        }

        val gestureHelper = if (handleSingleTap) GestureDetectorCompat(parentRecycler.context, SingleTapListener(onHeaderClick)) else null
        parentRecycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                clearCurrentHeader()
            }
        })
        parentRecycler.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
                gestureHelper?.onTouchEvent(motionEvent)
            }

            // Claims a gesture starting at or above the pinned header's bottom: for a 120 px
            // header, a down at y=80 is taken and one at y=150 passes on.
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) =
                motionEvent.action == MotionEvent.ACTION_DOWN && motionEvent.y <= (currentHeader?.second?.itemView?.bottom ?: 0)

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })
    }

    private fun drawStickyHeader(c: Canvas, headerView: View) {
        c.save()
        c.translate(0f, 0f)
        headerView.draw(c)
        if (hasShadow) {
            c.translate(0f, headerView.height.toFloat())
            c.drawRect(0f, 0f, c.width.toFloat(), shadowHeight, shadowPaint)
        }
        c.restore()
    }

    /**
     * Shifts the header so its bottom meets the next header's top: height 100 with the next top at
     * 60 gives an offset of -40, leaving 60 px visible. The shadow then lands at 60 plus the next
     * header's height, under the next header.
     */
    private fun drawPushedHeader(c: Canvas, headerView: View, nextHeaderView: View) {
        c.save()
        c.translate(0f, (nextHeaderView.top - headerView.height).toFloat())
        headerView.draw(c)
        if (hasShadow) {
            c.translate(0f, headerView.height.toFloat() + nextHeaderView.height)
            c.drawRect(0f, 0f, c.width.toFloat(), shadowHeight, shadowPaint)
        }
        c.restore()
    }

    /**
     * Measures the detached header against the recycler's width less horizontal padding and an
     * open height unless its layout params fix one. It then lays the header out at the origin, so
     * its bottom equals its measured height.
     */
    private fun layoutHeader(parent: ViewGroup, header: View) {
        val widthSpec = MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)
        header.measure(childWidthSpec, childHeightSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    /**
     * Returns the first child whose decorated bounds, margins included, satisfy top <= y < bottom;
     * with bounds 0..100 and 100..180, y=100 picks the second.
     */
    private fun findChildCrossingY(recyclerView: RecyclerView, y: Int): View? {
        val topChildRect = Rect()
        for (index in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(index).also { childView ->
                recyclerView.getDecoratedBoundsWithMargins(childView, topChildRect)
                if (topChildRect.bottom > y && topChildRect.top <= y) return childView
            }
        }

        return null
    }

    /**
     * Walks back from position until isHeader accepts one, or returns -1 once it passes 0; with
     * headers at 0 and 5, position 7 checks 7, 6, 5 and returns 5.
     */
    private fun findHeaderPosition(position: Int): Int {
        var headerPosition = position
        while (!isHeader(headerPosition)) {
            headerPosition -= 1
            if (headerPosition < 0) return -1
        }

        return headerPosition
    }

    /**
     * Reuses the pinned holder while position and type match; otherwise creates one through the
     * adapter, binds, elevates and lays it out, and makes it current.
     */
    private fun getHeaderView(position: Int, parent: RecyclerView): View? {
        if (parent.adapter == null) return null

        val headerPosition = findHeaderPosition(position)
        if (headerPosition < 0) return null
        val headerType = parent.adapter?.getItemViewType(headerPosition) ?: return null

        var headerHolder: ViewHolder?
        with(currentHeader) {
            if (this != null && this.first == headerPosition && this.second.itemViewType == headerType) {
                headerHolder = this.second
            } else {
                headerHolder = parent.adapter?.createViewHolder(parent, headerType)
                headerHolder?.let { holder ->
                    parent.adapter?.onBindViewHolder(holder, headerPosition)
                    (holder as? ElevatableHolder)?.setElevated(true)
                    layoutHeader(parent, holder.itemView)
                    currentHeader = headerPosition to holder
                }
            }
        }
        return headerHolder?.itemView
    }

    private fun cacheHeader(headerPosition: Int) {
        if (cachedHeader?.first != headerPosition) {
            parentRecycler.findViewHolderForAdapterPosition(headerPosition)?.let { holder ->
                (holder as? ElevatableHolder)?.setElevated(true)
                cachedHeader = headerPosition to WeakReference(holder)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Takes the child under the top-left corner, or the first child when none is there, and
        // pins the header for its position.
        val currentChild = parent.findChildViewUnder(0f, 0f) ?: parent.getChildAt(0) ?: return
        val adapterPosition = parent.getChildAdapterPosition(currentChild)
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val headerView = getHeaderView(adapterPosition, parent) ?: return
        // The child straddling the pinned header's bottom edge decides the mode: another header
        // pushes the pinned one up, while anything else leaves it fixed and releases the cached
        // pusher.
        val childInContact = findChildCrossingY(parent, headerView.bottom) ?: return
        val nextAdapterPosition = parent.getChildAdapterPosition(childInContact)
        if (isHeader(nextAdapterPosition)) {
            cacheHeader(nextAdapterPosition)
            (parent.findViewHolderForLayoutPosition(nextAdapterPosition) as? ElevatableHolder)?.setElevated(true)
            drawPushedHeader(c, headerView, childInContact)
        } else {
            clearCachedHeader()
            drawStickyHeader(c, headerView)
        }
    }

    /**
     * Height of the pinned header, or else of the header at position 0, which is built and kept as
     * a side effect; null when isHeader rejects 0 or there is no adapter.
     */
    fun getHeaderHeight(): Int? {
        return currentHeader?.second?.itemView?.height ?: getHeaderView(0, parentRecycler)?.height
    }

    /**
     * Holder must be marked as clickable to handle clicks on it.
     */
    class SingleTapListener(private val clickHandler: (MotionEvent) -> Unit) : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
            clickHandler(motionEvent)
            return super.onSingleTapConfirmed(motionEvent)
        }
    }

    @Suppress("unused")
    interface ElevatableHolder {
        fun setElevated(elevated: Boolean)
    }
}
