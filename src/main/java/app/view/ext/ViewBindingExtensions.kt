@file:JvmName("ViewExtensionsKt")
@file:JvmMultifileClass

package app.view.ext

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton

// The view setters that the layouts' bindings call; part of the same ViewExtensionsKt class as
// ViewExtensionsKt.kt.

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setShown(shown: Boolean) = setVisible(shown)

fun View.setVisibleIf(condition: Boolean) = setVisible(condition)

fun View.setVisibilityFlag(visible: Boolean) = setVisible(visible)

fun View.setActivated(activated: Boolean) {
    isActivated = activated
}

fun View.setActivatedState(activated: Boolean) {
    isActivated = activated
}

fun View.setSelectedState(selected: Boolean) {
    isSelected = selected
}

fun View.setSelectedVisual(selected: Boolean) {
    isSelected = selected
}

/** Shows the first view while loading and the two others when not. */
fun swapVisibility(loadingView: View, firstView: View, secondView: View, loading: Boolean) {
    loadingView.setVisible(loading)
    firstView.setVisible(!loading)
    secondView.setVisible(!loading)
}

/** The file viewer's name for [visibleWhenNoKeyboard]: with condition set, the view hides while the keyboard is open. */
fun View.setVisibleWhenKeyboardOpen(condition: Boolean) = visibleWhenNoKeyboard(condition)

fun View.bindText(text: CharSequence?) {
    (this as? TextView)?.text = text
}

/** The switch shows the state and reports each change; a tap on the label toggles it. */
fun bindCheckedLabel(toggle: CompoundButton, checked: Boolean, onChange: ((Boolean) -> Unit)?, label: View) {
    toggle.setOnCheckedChangeListener(null)
    toggle.isChecked = checked
    toggle.setOnCheckedChangeListener { _, isChecked -> onChange?.invoke(isChecked) }
    label.setOnClickListener { toggle.toggle() }
}

fun View.setBackgroundTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

/** The card's colour at the given alpha (0 to 255). */
fun CardView.setBlendedBackgroundTint(color: Int, alpha: Int) {
    setCardBackgroundColor(ColorUtils.setAlphaComponent(color, alpha))
}

fun MaterialButton.setIcon(iconRes: Int?) {
    if (iconRes == null || iconRes == 0) icon = null else setIconResource(iconRes)
}

fun MaterialButton.setIconTint(color: Int) {
    iconTint = ColorStateList.valueOf(color)
}

fun MaterialButton.setStrokeColor(color: Int) {
    strokeColor = ColorStateList.valueOf(color)
}

fun MaterialButton.setStrokeWidth(width: Int?) {
    strokeWidth = width ?: 0
}

fun ImageView.setImageRes(imageRes: Int?) {
    if (imageRes == null || imageRes == 0) setImageDrawable(null) else setImageResource(imageRes)
}

fun TextView.setTextColorRes(colorRes: Int) {
    if (colorRes != 0) setTextColor(ContextCompat.getColor(context, colorRes))
}
