/*
 * Drives the label filter screen by combining the room selection, selected label ids, library mode
 * and filter mode into one InternalState, which exists only when every input has a value. Each new
 * state loads labels from the repository and maps them to list rows. In Selection mode these are
 * selectable rows with a selected flag; in Edit mode they are editable rows headed by an add-new
 * row. Public methods toggle labels and modes, or launch repository calls to create, rename and
 * delete labels. Edit-mode loading also caches the labels, which validateLabelName uses to reject
 * duplicate names.
 */
package ch.velsator.boardroom.feature.library.labels.filterselection

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics.EventTracker
import app.core.base.BaseViewModel
import app.factory.DocumentRepository
import app.library.LibraryViewModel.LibraryMode
import app.list.decor.DataListItem
import app.list.decor.KeyFactory
import app.main.RoomListViewModel
import app.room.RoomContext
import app.util.combineThreeTuples
import app.util.combineWith
import app.util.hasNullField
import app.util.liveDataOf
import app.util.mapAsync
import app.util.switchMap
import app.viewmodel.MutableLiveData
import ch.velsator.boardroom.R
import kotlinx.coroutines.launch
import app.model.Label
import timber.log.Timber

class LabelFilterViewModel(
    private val libraryRepository: DocumentRepository,
    private val analytics: EventTracker,
    private val roomContext: RoomContext,
    private val context: Context
) : BaseViewModel() {

    val selectedLabelIds = MutableLiveData<List<String>>()
    val availableLabels = MutableLiveData<LibraryMode>()
    val mode = MutableLiveData<FilterMode>().apply { value = FilterMode.Selection }

    private var labels: List<Label> = emptyList()

    /**
     * The state is null while the tuple or mode is null or any tuple field is null, which includes
     * the time before selectedLabelIds and availableLabels, both created without a value, are
     * first set.
     */
    private val internalState = combineThreeTuples(roomContext.selection.asLiveData(), selectedLabelIds, availableLabels)
        .combineWith(mode) { tuple, filterMode ->
            if (tuple != null && !tuple.hasNullField() && filterMode != null) {
                InternalState(
                    roomSelectorFilter = tuple.first!!,
                    selectedLabels = tuple.second!!,
                    libraryMode = tuple.third!!,
                    state = filterMode
                )
            } else {
                null
            }
        }

    /**
     * A null state maps to an empty list; otherwise the rows come from loadLabels for that state.
     */
    val uiState: LiveData<List<DataListItem>> = switchMap(internalState) { state ->
        if (state == null) liveDataOf(emptyList<DataListItem>()) else loadLabels(state)
    }

    /**
     * RoomOnly and GroupSelection both load by room id and library mode, then map per filter mode.
     * NoSelection has no room id, so it logs and yields an empty list instead of calling
     * requireRoomId.
     */
    private suspend fun loadLabels(state: InternalState): LiveData<List<DataListItem>> =
        when (state.roomSelectorFilter) {
            is RoomListViewModel.RoomSelection.RoomOnly,
            is RoomListViewModel.RoomSelection.GroupSelection -> {
                mapAsync(libraryRepository
                    .loadWithSort(state.roomSelectorFilter.requireRoomId(), state.libraryMode)) {
                        when (state.state) {
                            FilterMode.Selection -> createSelectionItems(it, state.selectedLabels, state.roomSelectorFilter)
                            FilterMode.Edit -> createEditItems(it)
                        }
                    }
            }
            RoomListViewModel.RoomSelection.NoSelection -> {
                Timber.e("Incorrect state during loading labels - cant access roomId")
                liveDataOf(emptyList<DataListItem>())
            }
        }

    /**
     * Caching here is a side effect, so validateLabelName only checks duplicates against labels
     * loaded while in Edit mode.
     */
    private fun createEditItems(labels: List<Label>): List<DataListItem> {
        this.labels = labels
        // The add-new row always comes first, ahead of one editable row per label.
        val addNewLabelItem = KeyFactory.withData(Unit, R.layout.item_label_add_new)
        return listOf(
            addNewLabelItem,
            *labels.map { KeyFactory.withData(LabelFilterSelectionAdapter.LabelItem(it), R.layout.item_label_selection_editable) }.toTypedArray()
        )
    }

    /**
     * Each row carries the room selection so the view holder can load its count with the same
     * filter; selected is true when the label's id is in selectedLabelIds.
     */
    private fun createSelectionItems(labels: List<Label>, selectedLabelIds: List<String>, roomSelector: RoomListViewModel.RoomSelection): List<DataListItem> =
        labels.map { label ->
            KeyFactory.withData(
                LabelFilterViewHolder.Data(label, roomSelector, selectedLabelIds.contains(label.id)),
                R.layout.item_label_selection_selectable
            )
        }

    fun renameLabel(label: Label, newName: String) {
        launch {
            libraryRepository.loadPair(label.id, newName)
        }
    }

    private fun logLabelToggle(labelId: String, enabled: Boolean) {
        val event =
            if (enabled) EventTracker.Event.CorporateLabelSelectedEvent(labelId)
            else EventTracker.Event.CorporateLabelDeselectedEvent(labelId)

        analytics.track(event)
    }

    /**
     * Starting from [a, b], toggling b posts [a] and logs a deselect, while toggling c posts [a,
     * b, c] and logs a select. With a null or empty list, any id posts [id] and logs a select.
     */
    fun toggleLabel(labelId: String) {
        val labels = selectedLabelIds.value
        selectedLabelIds.postValue(
            if (!labels.isNullOrEmpty()) {
                if (labels.contains(labelId)) {
                    labels.toMutableList().also {
                        logLabelToggle(labelId, false)
                        it.remove(labelId)
                    }
                } else {
                    labels.toMutableList().also {
                        logLabelToggle(labelId, true)
                        it.add(labelId)
                    }
                }
            } else {
                logLabelToggle(labelId, true)
                listOf(labelId)
            }
        )
    }

    /**
     * Mode starts as Selection, so the first call switches to Edit; a null mode falls back to
     * Selection.
     */
    fun toggleMode() {
        mode.value = when (mode.value) {
            FilterMode.Selection -> FilterMode.Edit
            FilterMode.Edit -> FilterMode.Selection
            null -> FilterMode.Selection
        }
    }

    /**
     * Returns null when the name is acceptable, otherwise an error message. The checks run in
     * order: empty or null, longer than MAX_LABEL_NAME characters, then an exact match with a
     * cached label name.
     */
    fun validateLabelName(newLabelName: String?): String? =
        when {
            newLabelName.isNullOrEmpty() -> context.getString(R.string.library_labels_add_new_name_empty_error)
            newLabelName.length > MAX_LABEL_NAME -> context.getString(R.string.library_labels_add_new_name_too_long_error)
            labels.any { label -> label.name == newLabelName } -> context.getString(R.string.library_labels_already_exists)
            else -> null
        }

    fun createLabel(labelName: String) {
        // The current room selection may not provide a room id
        val roomId = try {
            roomContext.selection.value.requireRoomId()
        } catch (ignore: IllegalStateException) {
            null
        }
        if (roomId != null) {
            launch {
                libraryRepository.loadSorted(labelName, roomId)
            }
        }
    }

    fun deleteLabel(label: Label) {
        launch {
            libraryRepository.loadOne(label.id)
        }
    }

    /**
     * Every field is non-null here, because the combiner builds this only after checking all
     * inputs.
     */
    data class InternalState(
        val roomSelectorFilter: RoomListViewModel.RoomSelection,
        val selectedLabels: List<String>,
        val libraryMode: LibraryMode,
        val state: FilterMode
    )

    enum class FilterMode {
        Selection, Edit
    }

    companion object {
        /**
         * Length limit in characters for validateLabelName; a name of exactly 50 characters
         * passes.
         */
        private const val MAX_LABEL_NAME = 50
    }

}
