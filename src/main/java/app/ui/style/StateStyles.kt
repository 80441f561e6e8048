/*
 * Maps a preparedness level onto a status label and a background tint for views. High and Full
 * share the full label and the high color, while None and null fall back to the none variants.
 */
package app.ui.style

import app.R
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.preparedness.model.PreparednessLevel
import app.preparedness.model.PreparednessLevel.PreparednessLevelFull
import app.preparedness.model.PreparednessLevel.PreparednessLevelHigh
import app.preparedness.model.PreparednessLevel.PreparednessLevelLow
import app.preparedness.model.PreparednessLevel.PreparednessLevelMedium
import app.preparedness.model.PreparednessLevel.PreparednessLevelNone

/**
 * Low, Medium and High are matched by type and Full and None by equality, so the when covers every
 * case, including null.
 */
fun TextView.applyStateText(level: PreparednessLevel?) {
    setText(
        when (level) {
            is PreparednessLevelLow -> R.string.preparedness_level_status_label_low
            is PreparednessLevelMedium -> R.string.preparedness_level_status_label_medium
            is PreparednessLevelHigh, PreparednessLevelFull -> R.string.preparedness_level_status_label_full
            PreparednessLevelNone,
            null -> R.string.preparedness_level_status_label_none
        }
    )
}

fun View.applyBackgroundTint(level: PreparednessLevel?) {
    val context = this.context
    val colorRes = when (level) {
        is PreparednessLevelLow -> R.color.backpack_status_background_low
        is PreparednessLevelMedium -> R.color.backpack_status_background_medium
        is PreparednessLevelHigh, PreparednessLevelFull -> R.color.backpack_status_background_high
        PreparednessLevelNone,
        null -> R.color.backpack_status_background_none
    }

    // valueOf gives one color for every view state, resolved from the resource through the view's
    // context.
    backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context,
            colorRes
        )
    )
}
