/*
 * Sets a fixed label string, appending the count in parentheses unless it is zero, e.g. 3 gives "
 * (3)".
 */
package app.assignees

import android.widget.TextView
import ch.velsator.boardroom.R

internal fun TextView.setLabelWithCount(count: Int) {
    var label = context.getString(R.string.tp)
    if (count != 0) {
        label += " ($count)"
    }
    text = label
}
