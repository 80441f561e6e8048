/*
 * Pairs the callbacks for a dialog's positive and negative buttons.
 */
package app.dialog.action

open class ActionTarget(
    val positiveAction: () -> Unit,
    val negativeAction: () -> Unit
)
