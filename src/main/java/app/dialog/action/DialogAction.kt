package app.dialog.action

/**
 * Class representing provided dialog actions.
 */
sealed class DialogAction(
    val target: ActionTarget = ActionTarget(
        positiveAction = {},
        negativeAction = {},
    ),
) {

    // Secondary constructor for variants that only supply a positive action, such as PositiveOnly,
    // RoomList, Acknowledge, Accept and UpdateAvailable. The negative action is always a no-op
    // lambda, so calling target.negativeAction on these variants does nothing rather than failing.
    // The objects Dismiss, Cancel, Back, Close, Ok, Done and Retry use the primary constructor's
    // default instead, where both actions are no-ops. Because they are singletons, each object's
    // one ActionTarget is shared by every use of it. NamedTarget and Fallback build their target
    // from action when it is not null and use a no-op otherwise, so a null action behaves the same
    // as the default. A caller passing an explicit actionTarget to either of those two bypasses
    // action entirely, because action is only read by the default argument.
    constructor(positiveAction: () -> Unit) : this(
        ActionTarget(
            positiveAction = positiveAction,
            negativeAction = {},
        )
    )

    /**
     * Dialog action implementation for dialogs with only the positive action
     * and the dialog target.
     */
    class TargetOnly(
        positiveAction: ActionTarget,
    ) : DialogAction(positiveAction)

    /**
     * Dialog action implementation to be used for dialogs with a configurable
     * positive action.
     */
    class PositiveOnly(
        positiveAction: () -> Unit,
    ) : DialogAction(positiveAction)

    /**
     * Dialog action implementation to be used for dialogs with configurable
     * positive and negative actions.
     */
    class PositiveNegative(
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
    ) : DialogAction(
        ActionTarget(
            positiveAction = positiveAction,
            negativeAction = negativeAction,
        )
    )

    /**
     * Dialog action implementation to be used for common dismiss dialogs.
     */
    object Dismiss : DialogAction()

    /**
     * Dialog action implementation to be used for common confirm/cancel dialogs.
     */
    class ConfirmCancel(
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
    ) : DialogAction(
        ActionTarget(
            positiveAction = positiveAction,
            negativeAction = negativeAction,
        )
    )

    /**
     * Dialog action implementation to be used for common cancel dialogs.
     */
    object Cancel : DialogAction()

    /**
     * Dialog action implementation for back actions.
     */
    object Back : DialogAction()

    /**
     * Dialog action implementation for close actions.
     */
    object Close : DialogAction()

    /**
     * Dialog action implementation to be used for common choice dialogs.
     */
    class Choice(
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
    ) : DialogAction(
        ActionTarget(
            positiveAction = positiveAction,
            negativeAction = negativeAction,
        )
    )

    /**
     * Dialog action implementation for dialogs with the dialog target
     * as the positive action.
     */
    class TargetPositive(
        positiveAction: ActionTarget,
    ) : DialogAction(positiveAction)

    /**
     * Dialog action implementation for a dialog with an optional named action
     * and a named target.
     */
    class NamedTarget(
        private val action: (() -> Unit)? = null,
        actionTarget: ActionTarget = ActionTarget(
            positiveAction = action ?: {},
            negativeAction = {},
        ),
    ) : DialogAction(actionTarget)

    /**
     * Dialog action implementation for "Ok" actions.
     */
    object Ok : DialogAction()

    /**
     * Dialog action implementation for "Done" actions.
     */
    object Done : DialogAction()

    /**
     * Dialog action implementation for fallback actions.
     */
    class Fallback(
        private val action: (() -> Unit)?,
        actionTarget: ActionTarget = ActionTarget(
            positiveAction = action ?: {},
            negativeAction = {},
        ),
    ) : DialogAction(actionTarget)

    /**
     * Dialog action implementation to be used for retry dialogs.
     */
    object Retry : DialogAction()

    /**
     * Dialog action implementation to be used for room list dialogs, particularly
     * for those displaying a list of rooms with a positive action.
     *
     * In practice, those dialogs are:
     *  - [CommonDialogs.showRoomsRemovedDialog]
     */
    class RoomList(positiveAction: () -> Unit, val roomNames: List<String>) : DialogAction(positiveAction)

    /**
     * Dialog action implementation to be used for message dialogs, particularly
     * those with a descriptive message and an action that depends on the caller.
     *
     * In practice, those dialogs are:
     *  - [CommonDialogs.showServerMaintenanceDialog]
     */
    class MessageTarget(
        actionTarget: ActionTarget = ActionTarget(
            positiveAction = {},
            negativeAction = {},
        ),
        val message: String,
    ) : DialogAction(actionTarget)

    /**
     * Dialog action implementation to be used for acknowledge dialogs.
     */
    class Acknowledge(positiveAction: () -> Unit) : DialogAction(positiveAction)

    /**
     * Dialog action implementation to be used for accept dialogs.
     */
    class Accept(positiveAction: () -> Unit) : DialogAction(positiveAction)

    /**
     * Dialog action implementation to be used for update available dialogs.
     */
    class UpdateAvailable(onUpdateClicked: () -> Unit) : DialogAction(onUpdateClicked)

    /**
     * Dialog action implementation with dialog target as positive and negative actions.
     */
    class ParamTarget(private val param: ActionTarget): DialogAction(param)

    /**
     * Opens the app's store listing, where the user can rate the app.
     */
    object RateApp : DialogAction()

    /**
     * Opens the support panel.
     */
    object ContactSupport : DialogAction()
}
