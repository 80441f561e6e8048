/*
 * Extension helpers that push optional values and resource ids into views: visibility, padding,
 * margins, tints, compound drawables, constraints, spinner items and check state. Most setters
 * return without change on null, so callers can pass optional values straight through.
 * onCheckChange keeps a CompoundButton and its label in step and hands the caller an UncheckAction
 * that can revert the toggle. A MaterialButton's left drawable colour is animated from its current
 * filter colour when one is set. Fling listeners go through one gesture detector, built by the
 * WeakLazy initializer, which installs itself as the view's touch listener.
 */
@file:JvmName("ViewExtensionsKt")
@file:JvmMultifileClass

package app.view.ext

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import app.R
import app.util2.NullSafe
import app.util2.WeakLazy
import app.ui3.SwipeGestureListener
import app.list.decor.ItemComparator
import app.list.decor.MultiTypeDiffAdapter
import app.profile.SpinnerItemAdapter
import app.util.dpToPx

import ch.velsator.boardroom.core.views.materialspinner.MaterialSpinner

import com.google.android.material.button.MaterialButton

/**
 * true inflates fade_in_up and starts it on this view, false calls clearAnimation, and null leaves
 * the view untouched.
 */
fun View.toggleAnimation(boolean: Boolean?) {
    when (boolean) {
        true -> {
            val set = AnimatorInflater.loadAnimator(
                context, R.animator.fade_in_up
            ) as AnimatorSet
            set.setTarget(this)
            set.start()
        }

        false -> clearAnimation()
        null -> {
        }
    }
}

fun TextView.setLeftDrawableTint(color: Int) {
    val drawables = this.compoundDrawables
    // Index 0 is the left slot; color is a colour resource id resolved here, and a missing left
    // drawable means nothing is tinted.
    drawables.getOrNull(0)?.setTint(ContextCompat.getColor(context, color))
}

fun MaterialButton.setIconResX(pIconRes: Int) {
    setIconResource(pIconRes)
}

/**
 * iconColor is treated as a colour resource id; null keeps the current tint.
 */
fun MaterialButton.setIconTintX(iconColor: Int?) {
    iconColor?.let {
        setIconTintResource(it)
    }
}

fun setImageResX(imageView: ImageView, @DrawableRes imageRes: Int?) {
    imageRes?.let {
        imageView.setImageResource(it)
    }
}

fun RecyclerView.submitList(items: List<Any>?) {
    // The adapter must be a MultiTypeDiffAdapter or the cast throws ClassCastException; the items
    // are expected to be ItemComparator instances.
    NullSafe.letTwoNonNull(adapter, items) { adapter, listItems ->
        (adapter as MultiTypeDiffAdapter).submitList(listItems as List<ItemComparator>)
    }
}

/**
 * A bias of exactly 0 hides the view with GONE; any other value shows it and sets its vertical
 * bias, e.g. 0.5f centres it between its constraints. The layout params must be
 * ConstraintLayout.LayoutParams.
 */
fun View.setVisibilityAndBias(bias: Float) {
    visibility = if (bias == 0f) View.GONE else View.VISIBLE
    updateLayoutParams<ConstraintLayout.LayoutParams> {
        verticalBias = bias
    }
}

fun View.setHeight(height: Float?) {
    // height is in pixels and toInt truncates, so 48.9f becomes 48; reassigning layoutParams makes
    // the new height take effect.
    if (height != null) {
        layoutParams = layoutParams.also {
            it.height = height.toInt()
        }
    }
}

fun View.setBottomPaddingDp(paddingDp: Int) {
    // Converts dp to pixels with dpToPx and keeps the other three paddings.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingDp.dpToPx(context))
}

fun View.setRightPaddingDp(paddingDp: Int) {
    setPadding(paddingLeft, paddingTop, paddingDp.dpToPx(context), paddingBottom)
}

fun View.setTopPaddingDp(paddingDp: Int) {
    setPadding(paddingLeft, paddingDp.dpToPx(context), paddingRight, paddingBottom)
}

fun View.alignTopAndBottom(primaryView: View, secondaryView: View, alignTop: Boolean) {
    // Returns without change unless the parent is a ConstraintLayout.
    val constraintLayout = this.parent as? ConstraintLayout ?: return
    val constraints = ConstraintSet()
    // Cloning copies the current constraints, so only the two connections below change.
    constraints.clone(constraintLayout)
    // Both edges of this view are tied to the same target view's top and bottom, bounding it
    // vertically by that view.
    val target = if (alignTop) primaryView.id else secondaryView.id
    constraints.connect(id, ConstraintSet.TOP, target, ConstraintSet.TOP)
    constraints.connect(id, ConstraintSet.BOTTOM, target, ConstraintSet.BOTTOM)
    constraints.applyTo(constraintLayout)
}

fun MaterialButton.setRippleColorRes(colorRes: Int?) {
    colorRes?.let {
        setRippleColorResource(colorRes)
    }
}

fun ImageView.setImageDrawableAndStart(drawable: Drawable) {
    this.setImageDrawable(drawable)

    (drawable as? Animatable)?.start()
}

fun MaterialButton.setStrokeColorRes(colorRes: Int) {
    strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun View.setTopMargin(marginTop: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = marginTop
}

fun View.setVisibleOrInvisible(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.INVISIBLE
}

fun View.setVisibleOrGone(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * true hides the view whenever insets show a keyboard; false removes the listener and forces the
 * view visible.
 */
fun View.visibleWhenNoKeyboard(condition: Boolean) {
    if (condition) {
        setOnApplyWindowInsetsListener { _, insets ->
            this.visibility = if (isKeyboardVisible(insets)) View.GONE else View.VISIBLE
            // Returning the insets unchanged lets them continue to the rest of the hierarchy.
            insets
        }
    } else {
        setOnApplyWindowInsetsListener(null)
        visibility = View.VISIBLE
    }
}

fun View.setVisibleIfNotBlank(text: String?) {
    // A whitespace-only string such as "  " also hides the view.
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

fun TextView.setBooleanLabel(boolean: Boolean) {
    setYesNoText(boolean)
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun MaterialSpinner.setSpinnerItems(items: List<String>?) {
    // A null list keeps whatever adapter is already set.
    items ?: return
    setAdapter(SpinnerItemAdapter(context, items))
}

fun TextView.setLeftDrawableRes(@DrawableRes drawable: Int) {
    // A resource id of 0 clears the left slot; the top, right and bottom drawables are kept.
    val leftDrawable = if (drawable != 0) {
        context.getDrawable(drawable)
    } else null

    this.setCompoundDrawablesWithIntrinsicBounds(
        leftDrawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

fun TextView.setLeftDrawableTinted(@DrawableRes drawable: Int, tint: Int?) {
    val leftDrawable = if (drawable != 0) {
        context.getDrawable(drawable)?.apply {
            // Unlike setLeftDrawableTint, tint here is a colour int passed directly to setTint;
            // null leaves the drawable untinted.
            tint?.let { this.setTint(tint) }
        }
    } else null

    this.setCompoundDrawablesWithIntrinsicBounds(
        leftDrawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

// Compares the bottom insets to detect the on-screen keyboard
private fun isKeyboardVisible(insets: WindowInsets): Boolean {
    val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
    // A navigation bar alone gives equal values, e.g. 126 and 126, so false; an open keyboard
    // raises the system bottom inset, e.g. 900 against 126, so true.
    return insetsCompat.systemWindowInsets.bottom > insetsCompat.stableInsets.bottom
}

val View.flingGestureDetector: Pair<GestureDetector, SwipeGestureListener> by WeakLazy {
    // The delegate passes the receiver as it, so it is cast to View.
    it as View
    val listener = SwipeGestureListener(it.context)
    val detector = GestureDetector(it.context.applicationContext, listener)
    // This replaces any existing touch listener on the view.
    it.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    detector to listener
}

fun MaterialButton.setLeftDrawableColor(colorRes: Int) {
    // 0 means no colour and leaves the drawable untouched.
    if (colorRes == 0) return
    val newColor = ContextCompat.getColor(context, colorRes)
    val currentColor = (getLeftGradientDrawable(this)?.colorFilter as? BlendModeColorFilter)?.color

    // Without an existing BlendModeColorFilter colour there is nothing to fade from, so the new
    // colour is applied at once.
    if (currentColor != null && currentColor != 0) {
        leftDrawableColorTransition(currentColor, newColor)
    } else { // No current color to animate from
        applyLeftDrawableColor(newColor)
    }
}

private fun MaterialButton.leftDrawableColorTransition(oldColor: Int, newColor: Int) {
    ValueAnimator.ofFloat(0f, 1f).setDuration(500)
        .apply {
            addUpdateListener {
                // Each frame blends by the animated fraction over 500 ms; from opaque red to
                // opaque blue, a fraction of 0.5 gives roughly equal red and blue.
                applyLeftDrawableColor(ColorUtils.blendARGB(oldColor, newColor, it.animatedFraction))
            }
        }.start()
}

private fun getLeftGradientDrawable(materialButton: MaterialButton) =
    materialButton.compoundDrawables[0] as? GradientDrawable

private fun MaterialButton.applyLeftDrawableColor(color: Int) {
    // mutate keeps the filter off other drawables sharing the same state; SRC_ATOP paints the
    // colour over the drawable's visible pixels only.
    getLeftGradientDrawable(this)?.mutate()?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
}

fun CompoundButton.onCheckChange(
    checked: Boolean,
    onCheckedChange: (Boolean, () -> Unit) -> Unit,
    label: TextView,
) {
    // State and label are set before the new listener is attached, so this initial assignment is
    // not reported through it.
    isChecked = checked
    label.setYesNoText(checked)

    setOnCheckedChangeListener { _, isChecked ->
        label.setYesNoText(isChecked)
        // The UncheckAction sets isChecked to false, which runs this listener again with false
        // when the button was checked.
        onCheckedChange(isChecked, UncheckAction(this, label))
    }
}

// String resources shown for the checked and the unchecked state
private fun TextView.setYesNoText(value: Boolean) {
    setText(if (value) 2131952936 else 2131952935)
}

fun View.addFlingListener(listener: () -> Unit) =
    flingGestureDetector.second.setOnSwipeLeft(listener)

fun View.removeFlingListener(listener: () -> Unit) =
    flingGestureDetector.second.setOnSwipeRight(listener)

fun View.setBackgroundTintString(colorString: String?) {
    colorString?.let {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for strings it cannot read.
        backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorString))
    }
}

fun View.setSelectedIfChanged(oldValue: Any?, newValue: Any?, selectedValue: Any?, currentValue: Any?) {
    // With selectedValue "A", an oldValue of "A" leaves selection unchanged; with oldValue "B" the
    // view is selected only if currentValue is "A".
    if (oldValue == selectedValue) return
    this.isSelected = currentValue == selectedValue
}

fun View.setBackgroundRes(backgroundRes: Int?) {
    backgroundRes?.let {
        // backgroundRes is a drawable resource id; null keeps the current background.
        background = ContextCompat.getDrawable(context, backgroundRes)
    }
}

fun View.setBackgroundTintRes(@ColorRes backgroundTint: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundTint))
}

fun TextView.setTopDrawableRes(@DrawableRes drawable: Int) {
    // 0 clears the top slot; the left, right and bottom drawables are kept.
    val topDrawable = if (drawable != 0) {
        context.getDrawable(drawable)
    } else null

    this.setCompoundDrawablesWithIntrinsicBounds(
        compoundDrawables[0],
        topDrawable,
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

fun View.setEnabledIfNotNull(enabled: Boolean?) {
    // null leaves the enabled state unchanged.
    enabled?.let {
        this.isEnabled = it
    }
}
