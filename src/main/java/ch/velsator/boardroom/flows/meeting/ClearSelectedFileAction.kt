/*
 * Suspending action that resets the view model's selected file state to null whenever it is
 * invoked.
 */
package ch.velsator.boardroom.flows.meeting

import kotlinx.coroutines.CoroutineScope

internal class ClearSelectedFileAction(private val model: CyveVelViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.selectedFileState.value = null
    }
}
