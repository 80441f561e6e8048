/*
 * Registers lifecycle observers that dismiss a popup window or popup menu whenever the lifecycle
 * pauses, and returns the receiver for chaining.
 */
package app.util

import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal fun PopupWindow.dismissPopupOnPause(lifecycle: Lifecycle): PopupWindow {
    runOnEvent(lifecycle, Lifecycle.Event.ON_PAUSE) { dismiss() }
    return this
}

internal fun PopupMenu.dismissListPopupOnPause(lifecycle: Lifecycle): PopupMenu {
    runOnEvent(lifecycle, Lifecycle.Event.ON_PAUSE) { dismiss() }
    return this
}

/**
 * The observer is never removed, so the action runs on every matching event, not only the first.
 */
private fun runOnEvent(
    lifecycle: Lifecycle,
    lifecycleEvent: Lifecycle.Event,
    action: () -> Unit
) = lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent2 ->
    if (lifecycleEvent2 == lifecycleEvent) {
        action()
    }
})
