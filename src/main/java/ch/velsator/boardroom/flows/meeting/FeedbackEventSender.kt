/*
 * Navigates to the feedback route, then clears the selected file state.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.CoroutineScope
import model.Destination

internal class FeedbackEventSender(private val model: CyveVelViewModel) {

  suspend operator fun invoke(scope: CoroutineScope) {
    // send may suspend until the channel accepts the command, so the reset below waits for it.
    model.commandChannel.send(CyveVelViewModel.Command.Navigate(Destination.Feedback.route()))
    model.selectedFileState.value = null
  }
}
