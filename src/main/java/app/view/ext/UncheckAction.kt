/*
 * Callable that unchecks a button and resets its label to the unchecked text; passed to
 * check-change callbacks.
 */
package app.view.ext

import android.widget.CompoundButton
import android.widget.TextView

class UncheckAction(val button: CompoundButton, val label: TextView) : () -> Unit {
    fun uncheckAndHideLabel() {
        button.isChecked = false
        label.setBooleanLabel(false)
    }

    override fun invoke() {
        uncheckAndHideLabel()
    }
}
