/*
 * Clears the model's selected file state by setting its value to null.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.CoroutineScope

internal class LiveDataResetter(private val model: CyveVelViewModel) {

  suspend operator fun invoke(scope: CoroutineScope) {
    val livedata = model.selectedFileState
    livedata.value = null
  }
}
