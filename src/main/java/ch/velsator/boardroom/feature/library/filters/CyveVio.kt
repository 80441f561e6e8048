package ch.velsator.boardroom.feature.library.filters

import androidx.annotation.StringRes
import app.core.base.BaseViewModel
import app.factory.DocumentRepository
import app.library.LibraryViewModel.LibraryMode
import app.list.decor.ItemComparator
import app.list.decor.withData
import app.main.RoomListViewModel.RoomSelection
import app.room.RoomContext
import app.schedulers.SchedulerProvider
import app.state.Once
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * View model of the library filter selection: one row per [FilterCriteria] with the number of
 * documents it matches in the selected room (or group) and library mode. No room selected gives
 * no rows.
 */
class CyveVio(
    private val repository: DocumentRepository,
    private val roomContext: RoomContext,
    dispatchers: SchedulerProvider
) : BaseViewModel(dispatchers) {

    /**
     * The filters the library lists its documents by, each with its title; the filter row shows
     * [index] as a string resource (its value text) and tints its icon with [count].
     */
    enum class FilterCriteria(@StringRes val textRes: Int) {
        All(R.string.libraryAll),
        Unread(R.string.libraryUnread),
        RecentlyAdded(R.string.libraryRecentlyAdded),
        RecentlyView(R.string.libraryRecentlyViewed),
        Favorites(R.string.libraryFavorites),
        MyDocuments(R.string.libraryMyDocuments);

        val count: Int get() = textRes
        val index: Int get() = textRes
    }

    val libraryModeSelection = MutableStateFlow(LibraryMode.Corporate)
    val roomSelection: StateFlow<RoomSelection> = roomContext.selection

    private val loading = MutableStateFlow(false)
    private val failed = MutableStateFlow(false)

    val failures: Flow<Once<*>> = getEvents()

    val items: StateFlow<List<ItemComparator>> = combine(libraryModeSelection, roomSelection) { mode, room -> mode to room }
        .mapLatest { (mode, room) -> loadItems(mode, room) }
        .stateIn(this, SharingStarted.Eagerly, emptyList())

    val progressVisible: Flow<Boolean> = loading
    val errorVisible: Flow<Boolean> = failed
    val emptyVisible: Flow<Boolean> = combine(items, loading, failed) { list, isLoading, isFailed ->
        list.isEmpty() && !isLoading && !isFailed
    }

    private suspend fun loadItems(mode: LibraryMode, room: RoomSelection): List<ItemComparator> {
        val roomId = room.roomIdOrNull ?: return emptyList()
        val groupId = room.groupIdOrNull
        loading.value = true
        failed.value = false
        return try {
            val total = repository.searchFirst(mode, roomId, groupId, FilterCriteria.All)
            FilterCriteria.values().map { filter ->
                val count = if (filter == FilterCriteria.All) total else repository.searchFirst(mode, roomId, groupId, filter)
                // Unread shows its count out of all documents.
                FilterViewHolder.Data(filter, count, if (filter == FilterCriteria.Unread) total else null)
                    .withData(R.layout.item_library_filter)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failed.value = true
            emitFailure(Failure.ExceptionFailure(e))
            emptyList()
        } finally {
            loading.value = false
        }
    }
}
