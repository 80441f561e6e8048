/*
 * Resolves the room id from a room selection, loads that room's labels from the repository in the
 * order set by the library mode, and maps each emitted list into selectable label items.
 */
package labels

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.library.labels.selection.LabelItemViewHolder
import app.list.decor.ItemComparator
import app.list.decor.KeyFactory
import app.model.Label
import app.factory.DocumentRepository
import app.library.LibraryViewModel
import app.main.RoomListViewModel
import timber.log.Timber
import app.util.liveDataOf

/**
 * Loads the labels of the selected room and maps them to selection items,
 * marking the ones contained in [selectedLabels] as selected.
 */
object LabelSelections {
suspend fun loadLabels(
    roomSelection: RoomListViewModel.RoomSelection,
    selectedLabels: List<String>,
    mode: LibraryViewModel.LibraryMode,
    repo: DocumentRepository
): LiveData<List<ItemComparator>> {
    val roomId = when (roomSelection) {
        is RoomListViewModel.RoomSelection.RoomOnly -> roomSelection.roomId
        is RoomListViewModel.RoomSelection.GroupSelection -> roomSelection.roomId
        is RoomListViewModel.RoomSelection.NoSelection -> {
            Timber.e("Incorrect state during loading labels - cant access roomId")
            return liveDataOf(emptyList())
        }
    }

    return repo.loadWithSort(roomId, mode).map { labels -> buildSelectionItems(labels, selectedLabels) }
}
}

private fun buildSelectionItems(labels: List<Label>, selectedLabels: List<String>): List<ItemComparator> =
    labels.map {
        // A label is selected when its id is in selectedLabels; with labels A and B and only B's
        // id listed, A gets false and B gets true.
        val data = LabelItemViewHolder.Data(it, selected = selectedLabels.contains(it.id))
        KeyFactory.withData(data, R.layout.item_label_selectable)
    }
