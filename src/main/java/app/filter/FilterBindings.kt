/*
 * Binding adapter for filter radio buttons: Partial gets the semi-transparent accent tint and the
 * other states the full accent, and every state except Unchecked shows as checked.
 */
package app.filter

import android.content.res.ColorStateList
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import ch.velsator.boardroom.R

@BindingAdapter("bindFilterState")
fun RadioButton.bindFilterState(state: FilterState) {
    buttonTintList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context,
            if (state == FilterState.Partial) R.color.colorSemiTransparentAccent else R.color.colorAccent
        )
    )

    isChecked = state != FilterState.Unchecked
}
