/*
 * Forwards RecyclerView child attach and detach events to optional callbacks, and does nothing for
 * a null callback; the detach callback is the first constructor parameter.
 */
package app.list.decor

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChildAttachListener(
    private val detachAction: ((View) -> Unit)? = null,
    private val attachAction: ((View) -> Unit)? = null,
) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        attachAction?.invoke(view)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        detachAction?.invoke(view)
    }
}
