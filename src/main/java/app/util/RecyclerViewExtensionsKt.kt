/*
 * Sets a RecyclerView's adapter or item animator and clears it to null when the lifecycle owner is
 * destroyed, through runOnceOnLifecycleEvent.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.bindAdapter(adapter: RecyclerView.Adapter<*>, lifecycleOwner: LifecycleOwner) {
    this.adapter = adapter
    lifecycleOwner.runOnceOnLifecycleEvent { this.adapter = null }
}

internal fun RecyclerView.bindItemAnimator(animator: RecyclerView.ItemAnimator, lifecycleOwner: LifecycleOwner) {
    this.itemAnimator = animator
    lifecycleOwner.runOnceOnLifecycleEvent { itemAnimator = null }
}
