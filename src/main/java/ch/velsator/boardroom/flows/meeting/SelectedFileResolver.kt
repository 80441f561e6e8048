/*
 * Sets the selected file state for each emitted pair. A false flag clears it to null, and a true
 * flag stores the file resolved for the paired item.
 */
package ch.velsator.boardroom.flows.meeting

import app.agenda.Meeting as ScreenViewItem
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedFileResolver(private val model: CyveVelViewModel) :
    FlowCollector<Pair<Boolean, ScreenViewItem>> {
    override suspend fun emit(value: Pair<Boolean, ScreenViewItem>) {
        resolve(value)
    }

    suspend fun resolve(pair: Pair<Boolean, ScreenViewItem>) = with(model) {
        val (waiting, item) = pair
        selectedFileState.value = if (!waiting) null else resolveSelectedFile(item)
    }
}
