/*
 * Forwards an enabled flag to the model's initial presentation event trigger.
 */
package ch.velsator.boardroom.flows.meeting

internal class InitialPresentationTrigger(private val model: CyveVelViewModel) {

  suspend fun invoke(enabled: Boolean): Unit = model.triggerInitialPresentationEvent(enabled)
}
