/*
 * Fades a view out as its section expands and back in as it collapses, so alpha is the inverse of
 * the expanded state.
 */
package app.ui.animation

import android.view.View
import app.list.decor.Expandable
import app.list.decor.ExpandableHolder

class FadeAnimator(private val view: View) : ExpandableHolder {

    override fun setExpanded(expanded: Boolean) {
        view.alpha = if (expanded) 0f else 1f
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        when (action) {
            Expandable.ExpandAction.Expand -> {
                // Resetting alpha first makes the fade start from fully visible, even
                // mid-animation.
                view.alpha = 1f
                view.animate().alpha(0f).start()
            }
            Expandable.ExpandAction.Collapse -> {
                view.alpha = 0f
                view.animate().alpha(1f).start()
            }
        }
    }
}
