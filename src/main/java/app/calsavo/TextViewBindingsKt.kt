/*
 * Binding helper that sets a TextView's title from the current MiriRaMode.
 */
package app.calsavo

import android.widget.TextView
import androidx.lifecycle.LiveData
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode

fun TextView.setModeText(mode: LiveData<MiriRaMode>) {
    val stringId =
        when (mode.value) {
            MiriRaMode.Decisions -> R.string.decisions_title_filter
            MiriRaMode.Tasks -> R.string.tasks_title_filter
            else -> null
        }
    // When the LiveData has no value yet, the existing text is left unchanged.
    stringId?.let {
        text = context.getText(it)
    }
}
