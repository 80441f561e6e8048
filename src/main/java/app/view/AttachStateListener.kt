package app.view

import android.view.View

/**
 * A View.OnAttachStateChangeListener that runs onDetached when the view leaves the window.
 */
class AttachStateListener(
    private val onDetached: (View) -> Unit,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        onDetached(v)
    }
}
