/*
 * Turns each DialogAction variant into one call on the CommonDialogs handler it holds, which shows
 * a dialog or opens the store listing or support panel. handle is the only entry point. Where a
 * variant carries an ActionTarget, the handler receives it and runs the positive and negative
 * callbacks. MessageTarget also passes its message, and RoomList its room names.
 */
package app.dialog.action

/**
 * Class used to handle dialog actions.
 */
class DialogActionDispatcher(private val handler: CommonDialogs) {

    /**
     * Handle a [DialogAction].
     */
    fun handle(action: DialogAction) {
        // Each branch matches exactly one subclass. Several variants with no arguments, such as
        // Ok, Done, Dismiss and Retry, call handlers that take no target. For example,
        // RoomList(onOk, listOf("A", "B")) reaches showRoomsRemovedDialog with a target whose
        // positiveAction is onOk and whose negativeAction is the empty lambda set by the
        // single-callback constructor.
        when (action) {
            is DialogAction.Fallback -> handler.showNoConnectionDialog(action.target)
            is DialogAction.NamedTarget -> handler.showGeneralErrorDialog()
            is DialogAction.MessageTarget -> handler.showServerMaintenanceDialog(action.target, action.message)
            is DialogAction.Ok -> handler.showLowMemoryWarningDialog()
            is DialogAction.Done -> handler.showFileIntegrityErrorWithRestart()
            is DialogAction.Dismiss -> handler.showLowMemoryDialog()
            is DialogAction.TargetPositive -> handler.showFileIntegrityErrorDialog(action.target)
            is DialogAction.UpdateAvailable -> handler.showUpgradePlayServicesDialog(action.target)
            is DialogAction.TargetOnly -> handler.showAskToJoinMeetingDialog(action.target)
            is DialogAction.Retry -> handler.showPresentationNotAvailableDialog()
            is DialogAction.PositiveNegative -> handler.showPresentationStartDialog(action.target)
            is DialogAction.PositiveOnly -> handler.showPresentationEndDialog(action.target)
            is DialogAction.ParamTarget -> handler.showWrongUserLoggedDialog(action.target)
            is DialogAction.Accept -> handler.showUpdateRequiredDialog(action.target)
            is DialogAction.Acknowledge -> handler.showUpdateAvailableDialog(action.target)
            is DialogAction.RoomList -> handler.showRoomsRemovedDialog(action.target, action.roomNames)
            is DialogAction.Back -> handler.showFeedbackInfoDialog(action.target)
            is DialogAction.ConfirmCancel -> handler.showFeedbackDeactivationDialog(action.target)
            is DialogAction.Choice -> handler.showFeedbackUnsentFormDialog(action.target)
            is DialogAction.Close -> handler.showFeedbackSendEmptyFormDialog(action.target)
            is DialogAction.Cancel -> handler.showFeedbackDisabledErrorDialog(action.target)
            is DialogAction.RateApp -> handler.openStoreListing()
            is DialogAction.ContactSupport -> handler.openSupport()
        }
    }
}
