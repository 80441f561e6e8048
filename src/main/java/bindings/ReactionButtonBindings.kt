package bindings

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt

/**
 * Tints the reaction button of a comment: highlighted while the reaction picker is open, neutral
 * otherwise.
 */
fun bindReactionButton(button: ImageView, @ColorInt color: Int) {
    button.imageTintList = ColorStateList.valueOf(color)
}
