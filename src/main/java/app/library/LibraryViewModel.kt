/*
 * Keeps the library screen's filter choices (mode, file filter and selected labels) and merges
 * them with the current room selection into a single filter-state LiveData. Mode and file filter
 * are stored in the SavedStateHandle, so they are restored after process recreation. In init, a
 * permanent observer of room plus mode switches Private back to Corporate when the repository
 * check for the room returns false. Labels are cleared when the room group changes or when the
 * mode changes. removeLabel removes one label and reports the deselection to analytics.
 */
package app.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.analytics.EventTracker
import app.core.base.BaseViewModel
import app.factory.DocumentRepository
import app.library.LibraryViewModel.LibraryMode.Corporate
import app.library.LibraryViewModel.LibraryMode.Private
import app.main.RoomListViewModel.RoomSelection
import app.main.RoomListViewModel.RoomSelection.NoSelection
import app.room.RoomContext
import app.schedulers.SchedulerProvider
import app.util.combineWith
import app.util.pairwise
import app.util.zipPair
import ch.velsator.boardroom.feature.library.filters.CyveVio.FilterCriteria
import kotlinx.coroutines.launch
import app.model.Label

class LibraryViewModel(
	private val analytics: EventTracker,
	private val libraryRepository: DocumentRepository,
	roomContext: RoomContext,
	dispatchersProvider: SchedulerProvider,
	savedStateHandle: SavedStateHandle
) : BaseViewModel(dispatchersProvider) {

	/**
	 * The shared room selection as LiveData; it feeds both the filter state and the label reset
	 * below.
	 */
	private val rooms = roomContext.selection.asLiveData()

	/**
	 * Restored under LIB_MODE_TAG and defaults to Corporate when nothing was saved.
	 */
	val libraryMode: MutableLiveData<LibraryMode> = savedStateHandle.getLiveData(LIB_MODE_TAG, Corporate)
	val libraryFileFilter: MutableLiveData<FilterCriteria> =
		savedStateHandle.getLiveData(LIB_FILE_FILTER_TAG, FilterCriteria.All)
	/**
	 * Holds the IDs of the selected labels, which are compared against Label.id in removeLabel.
	 */
	val labels: MediatorLiveData<List<String>> = MediatorLiveData()

	/**
	 * Each step after the first copies its value into the previous state, so a null state stays
	 * null.
	 */
	val filterState: LiveData<LibraryFilterState> = rooms
		.combineWith(libraryMode) { room, mode ->
			LibraryFilterState(
				roomFilter = room,
				libraryMode = mode
			)
		}
		.combineWith(libraryFileFilter) { state, filter -> state?.copy(libraryFilter = filter) }
		.combineWith(labels) { state, labels -> state?.copy(libraryLabels = labels) }

	init {
		val roomsAndMode = rooms.zipPair(libraryMode)
		val roomsAndModeObserver = Observer<Pair<RoomSelection?, LibraryMode?>> {
			val (roomSelection, mode) = it
			val roomId: String? = roomSelection?.roomIdOrNull

			// The check runs only when the mode is Private and the room has an ID.
			if (mode == Private && roomId != null) {
				launch {
					val hasAccess = libraryRepository.loadById(roomId)
					// postValue may be called from any thread, so this works whatever thread the
					// coroutine runs on.
					if (!hasAccess) libraryMode.postValue(Corporate)
				}
			}
		}
		// observeForever has no lifecycle owner, so the observer stays until the closeable below
		// removes it.
		roomsAndMode.observeForever(roomsAndModeObserver)
		// Removed when the view model is cleared, so that the app-wide room selection lets go of it.
		addCloseable { roomsAndMode.removeObserver(roomsAndModeObserver) }

		// Selected labels are reset whenever the room group changes
		labels.addSource(rooms.pairwise()) {
			val (previousRoom, currentRoom) = it

			// For example, moving between two rooms with the same group ID keeps the labels, while
			// moving to or from NoSelection always clears them.
			if (previousRoom is NoSelection || currentRoom is NoSelection ||
				previousRoom?.groupIdOrNull != currentRoom?.groupIdOrNull
			) {
				labels.value = emptyList()
			}
		}

		// Each value libraryMode delivers clears the labels, even when the same mode is set again.
		labels.addSource(libraryMode) { labels.value = emptyList() }
	}

	fun removeLabel(item: Label) {
		val labels = labels.value

		if (labels != null && labels.contains(item.id)) {
			with(this.labels) {
				// postValue is asynchronous, so labels.value still holds the old list until the
				// main thread applies the update.
				postValue(labels - item.id)
			}

			analytics.track(EventTracker.Event.CorporateLabelDeselectedEvent(item.id))
		}
	}

	data class LibraryFilterState(
		val roomFilter: RoomSelection? = null,
		val libraryMode: LibraryMode? = null,
		val libraryFilter: FilterCriteria? = null,
		val libraryLabels: List<String>? = null
	) {
		/**
		 * Labels aren't required, so a state is complete once room, mode and file filter are all
		 * set.
		 */
		fun isComplete(): Boolean {
			return roomFilter != null && libraryMode != null && libraryFilter != null
		}
	}

	enum class LibraryMode {
		Corporate,
		Private
	}

	companion object {
		/**
		 * These are SavedStateHandle keys, so renaming one loses the values saved under the old
		 * key.
		 */
		private const val LIB_MODE_TAG = "LibraryMode"
		private const val LIB_FILE_FILTER_TAG = "LibraryFileFilter"
	}
}
