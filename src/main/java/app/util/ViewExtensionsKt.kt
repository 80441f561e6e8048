/*
 * Extension helpers for views: theme backgrounds and tints, keyboard-aware and animated padding,
 * measuring, ancestor lookup and Glide request managers. The padding helpers write all four sides
 * through setPadding and keep the sides they don't target.
 */
package app.util

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import app.glide.AppRequestManager
import app.glide.GlideViews
import timber.log.Timber

fun View.setSelectableBackground() {
    val outValue = TypedValue()
    // Follows theme references so that resourceId holds the borderless ripple drawable.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun View.adjustBottomPaddingToKeyboard(bottomBar: View) {
    setOnApplyWindowInsetsListener { _, windowInsets ->
        val keyboardHeight = windowInsets.systemWindowInsetBottom
        with(this@adjustBottomPaddingToKeyboard) {
            // A visible bottom bar already covers part of the keyboard inset: an inset of 800 with
            // a bar of 120 gives a padding of 680.
            val bottomPadding = if (keyboardHeight > 0 && bottomBar.visibility == View.VISIBLE) {
                keyboardHeight - bottomBar.height
            } else {
                keyboardHeight
            }
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
        windowInsets
    }
}

fun View.animateBottomPadding(bottomPadding: Int, animationDuration: Long = 200) {
    // Animates from the current bottom padding to the target, updating the padding on every frame.
    val valueAnimator = ValueAnimator.ofInt(paddingBottom, bottomPadding)
    valueAnimator.addUpdateListener { setPadding(paddingLeft, paddingTop, paddingRight, it.animatedValue as Int) }
    valueAnimator.duration = animationDuration
    valueAnimator.start()
}

fun View?.findDrawerLayout(): DrawerLayout? {
    // Logs and returns null when no DrawerLayout ancestor exists or the receiver is null.
    var parent = this?.parent
    while (parent != null) {
        if (parent is DrawerLayout) return parent
        parent = parent.parent
    }
    Timber.e("Cannot find Drawer layout for $this")
    return null
}

/**
 * Uses the laid-out height when it is nonzero, and otherwise measures the view unconstrained.
 */
fun View.measureHeight() = if (height != 0) height else {
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    measuredHeight
}

fun View.measureSize(): Pair<Int, Int> {
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return measuredWidth to measuredHeight
}

val View.screenLocation get() = IntArray(2).also { getLocationOnScreen(it) }.identity()

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // Passing attachToRoot as false applies this parent's layout params without adding the view to
    // it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

val View.isVisible get() = visibility == View.VISIBLE

/**
 * Throws when the parent isn't a ViewGroup, including when the view has no parent.
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this) ?: throw UnsupportedOperationException("Parent view of $this is not ViewGroup. It's type is ${parent}")
}

/**
 * Returns null when the view is null or isContextDestroyed reports its context.
 */
fun View?.toDelegateOrNull(): AppRequestManager? = if (this == null || isContextDestroyed(context)) null else GlideViews.getRequestManager(this)

fun View.setBlendedBackgroundTint(@ColorInt first: Int, @ColorInt second: Int) {
    // compositeColors draws first over second.
    backgroundTintList = ColorStateList.valueOf(ColorUtils.compositeColors(first, second))
}

fun View.addPadding(@Px left: Int, @Px top: Int, @Px right: Int, @Px bottom: Int) {
    // Adds to the existing padding; negative values shrink it.
    with(this) {
        setPadding(
            paddingLeft + left, paddingTop + top,
            paddingRight + right, paddingBottom + bottom
        )
    }
}

fun View.show() {
    visibility = View.VISIBLE
}
