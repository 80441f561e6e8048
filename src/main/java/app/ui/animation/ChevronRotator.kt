/*
 * Rotates a chevron to show the expand state, with 180 degrees for expanded and 0 for collapsed.
 */
package app.ui.animation

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.list.decor.Expandable
import app.list.decor.ExpandableHolder

class ChevronRotator(private val chevron: View) : ExpandableHolder {

    override fun setExpanded(expanded: Boolean) {
        chevron.rotation = if (expanded) 180f else 0f
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        // Setting the start angle first makes each animation cover the full half-turn, even if an
        // earlier one was cut short.
        chevron.rotation = if (action == Expandable.ExpandAction.Expand) 0f else 180f
        chevron.animate()
            .rotation(if (action == Expandable.ExpandAction.Expand) 180f else 0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}
