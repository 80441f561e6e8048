/*
 * Holds view extensions for form fields and a tab image. They clear error display, bind a tab's
 * icon and tint, and switch a TextInputLayout between edit and read modes. setEditMode installs a
 * focus listener in edit mode and removes it otherwise.
 */
package app.ui.form

import android.content.res.ColorStateList
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.profile.ProfileTab
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Only turns error display off; passing true leaves the current error state untouched.
 */
fun TextInputLayout.updateErrorState(hasError: Boolean) {
    if (!hasError) {
        isErrorEnabled = false
    }
}

fun AppCompatImageView.bindImageState(tab: ProfileTab?) {
    tab?.iconRes?.let { setImageResource(it) }
    // titleRes goes to getColor, so it is resolved as a color resource for the tint.
    tab?.titleRes?.let { imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
    (drawable as? AnimatedVectorDrawable)?.start()
}

fun TextInputLayout.setEditMode(isEditMode: Boolean, isEditNotAllowed: Boolean) {
    if (isEditMode) {
        // Text fields get a clear button, any other edit view gets a dropdown arrow.
        endIconMode = if (editText is TextInputEditText) {
            TextInputLayout.END_ICON_CLEAR_TEXT
        } else {
            TextInputLayout.END_ICON_DROPDOWN_MENU
        }
        isEndIconVisible = true
        editText?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> onEditFocusChanged(this, hasFocus) }
        ContextCompat.getColorStateList(context, R.color.state_list_text_input_border_edit)
            ?.let { setBoxStrokeColorStateList(it) }
    } else {
        // Both read branches drop the icon and listener; they differ only in which border color
        // list is applied.
        if (isEditNotAllowed) {
            endIconMode = TextInputLayout.END_ICON_NONE
            editText?.onFocusChangeListener = null
            ContextCompat.getColorStateList(context, R.color.state_list_text_input_border_edit)
                ?.let { setBoxStrokeColorStateList(it) }
        } else {
            endIconMode = TextInputLayout.END_ICON_NONE
            editText?.onFocusChangeListener = null
            ContextCompat.getColorStateList(context, R.color.state_list_text_input_border_default)
                ?.let { setBoxStrokeColorStateList(it) }
        }
    }

    // The layout is disabled in both read branches, whatever isEditNotAllowed is.
    isEnabled = isEditMode
}

// Keeps the end icon shown once the field loses focus
private fun onEditFocusChanged(layout: TextInputLayout, hasFocus: Boolean) {
    if (!hasFocus) {
        layout.isEndIconVisible = true
    }
}
