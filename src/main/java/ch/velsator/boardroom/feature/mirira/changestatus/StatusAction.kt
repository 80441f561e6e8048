/*
 * User actions from the status screen, posted to the view model's events.
 */
package ch.velsator.boardroom.feature.mirira.changestatus

sealed class StatusAction {
    class StatusSelected(val statusId: Int) : StatusAction()
    class RemarksEntered(val remarks: String) : StatusAction()
}
