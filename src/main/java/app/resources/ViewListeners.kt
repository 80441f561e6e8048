/*
 * Stores a listener registry and a checked flag on views as tags; the registry is created lazily
 * on first add or remove.
 */
package app.resources

import android.view.View
import androidx.core.view.ancestors

private val listenersTagKey = FocusResourceIds.secondId
private val checkedTagKey = FocusResourceIds.firstId

private fun View.getListenerRegistry(): ListenerRegistry {
    return getTag(listenersTagKey) as ListenerRegistry?
        ?: ListenerRegistry().also { setTag(listenersTagKey, it) }
}

fun View.addListener(listener: ViewListener) {
    getListenerRegistry().addListener(listener)
}

fun View.isChecked(): Boolean {
    // A missing or non-Boolean tag counts as unchecked.
    return getTag(checkedTagKey) as? Boolean ?: false
}

fun View.hasCheckedAncestor(): Boolean {
    // Walks the parent chain and skips any parent that is not a View.
    return ancestors.any { it is View && it.isChecked() }
}

fun View.removeListener(listener: ViewListener) {
    getListenerRegistry().removeListener(listener)
}
