/*
 * Turns fling gestures into swipe callbacks, using the paging touch slop and fling velocity limits
 * read once from ViewConfiguration. onFling picks the axis with the larger movement, checks
 * distance and speed on that axis, and invokes the callback for the direction. A swipe counts as
 * consumed only when that callback is set. All other gesture callbacks do nothing, and those that
 * return a value return false.
 */
package app.ui3

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class SwipeGestureListener (context: Context) : GestureDetector.OnGestureListener
{
    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    private var onSwipeLeft: (() -> Unit)? = null
    private var onSwipeRight: (() -> Unit)? = null

    private var onSwipeUp: (() -> Unit)? = null
    private var onSwipeDown: (() -> Unit)? = null

    init {
        with (ViewConfiguration.get(context)) {
            touchSlop = scaledPagingTouchSlop
            minFlingVelocity = scaledMinimumFlingVelocity
            maxFlingVelocity = scaledMaximumFlingVelocity
        }
    }

    fun setOnSwipeLeft (callback: (() -> Unit)?) { 
        onSwipeRight = callback
    }

    fun setOnSwipeRight (callback: (() -> Unit)?) { 
        onSwipeLeft = callback
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, 
        velocityX: Float, velocityY: Float): Boolean 
    {
        // The down event may be missing; its position then falls back to e2's
        val dX = e2.x - (e1?.x ?: e2.x)
        val dY = e2.y - (e1?.y ?: e2.y)

        val vX = abs(velocityX)
        val vY = abs(velocityY)

        val dXA = abs(dX)
        val dYA = abs(dY)

        // The horizontal axis wins only when its movement is strictly larger, so ties go to the
        // vertical branch; for example dX 120 and dY -40 is horizontal.
        if (dXA > dYA) {
            // The distance must exceed the slop, and the speed must lie strictly between the
            // minimum and maximum fling velocities.
            if (dXA > touchSlop && vX > minFlingVelocity && vX < maxFlingVelocity) {
                // A positive dX, a movement to the right, invokes onSwipeLeft.
                if (dX > 0) {
                    // invoke returns Unit, which is non-null, so let returns true whenever the
                    // callback is set; a null callback falls through to false.
                    onSwipeLeft?.invoke()?.let { return true }
                } else {
                    onSwipeRight?.invoke()?.let { return true }
                }
            }
        } else {
            // The vertical branch applies the same slop and velocity limits, and a positive dY
            // (downward) invokes onSwipeDown.
            if (dYA > touchSlop && vY > minFlingVelocity && vY < maxFlingVelocity) {
                if (dY > 0) {
                    onSwipeDown?.invoke()?.let { return true }
                } else {
                    onSwipeUp?.invoke()?.let { return true }
                }
            }
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, 
        distanceX: Float,  distanceY: Float): Boolean 
    {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

}
