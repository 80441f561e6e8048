/*
 * Drives a two-mode screen (Tasks and Decisions) in which each mode keeps its own filter, search
 * query, loading flag and sort order, and modeState picks which set is live. Room selections flow
 * through itemsFlow, which combines two repository flows per room into RoomData. uiState joins
 * mode, room data, filter and sort, then shows a placeholder, an empty section or the loader's
 * stream. Each distinct room selection resets the search query and both loading flags through
 * observeRoomChanges, which init starts. Sorting arrow clicks log analytics, then write the new
 * order into the current mode's sort LiveData, which feeds uiState again.
 */
package app.calsavo

import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.analytics.EventTracker
import app.analytics.EventTracker.Event
import app.core.base.BaseViewModel
import app.main.RoomListViewModel.RoomSelection
import app.main.RoomMemberIdentity
import app.presentation.MiriRaFilter
import app.room.RoomContext
import app.schedulers.SchedulerProvider
import app.ui3.SortingOrder
import app.util.combineFourTuples
import app.util.filterNotNull
import app.util.liveDataOf
import app.util.switchMap
import app.util.switchMapOn
import app.viewmodel.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import ch.velsator.boardroom.core.views.SortingArrow
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.feature.mirira.MiriRaMode.Decisions
import ch.velsator.boardroom.feature.mirira.MiriRaMode.Tasks
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@FlowPreview
@ExperimentalCoroutinesApi
class MiriRaViewModel(
    private val stateProvider: MiriRaSections,
    loader: MiriRaLoader,
    private val analytics: EventTracker,
    private val miriRaRepository: SyncApi,
    roomContext: RoomContext,
    ownRoomMember: RoomMemberIdentity,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    /**
     * Every per-mode source below switches on this value; a null mode selects no filter or sort
     * source.
     */
    val modeState = MutableLiveData<MiriRaMode?>()

    val tasksState = MutableLiveData<MiriRaFilter?>()
    val decisionsState = MutableLiveData<MiriRaFilter?>()

    /**
     * Returns the filter LiveData of the current mode, or no source when the mode is null or
     * unmatched.
     */
    private val modeSortLiveData = modeState.switchMap {
        when (it) {
            Tasks -> tasksState
            Decisions -> decisionsState
            else -> null
        }
    }

    private val tasksSearch = MutableLiveData("")
    private val decisionsSearch = MutableLiveData("")

    /**
     * Decisions reads decisionsSearch; any other mode, null included, falls back to tasksSearch.
     */
    val searchQuery = switchMapOn(dispatchersProvider, modeState) {
        when (it) {
            Decisions -> decisionsSearch
            else -> tasksSearch
        }
    }

    private val tasksLoading = MutableStateFlow(false)
    private val decisionsLoading = MutableStateFlow(false)

    /**
     * transformLatest cancels the previous emitAll on each mode change, so only the current mode's
     * flag is forwarded; a null mode forwards tasksLoading.
     */
    val loadingState = modeState.asFlow()
        .transformLatest {
            emitAll(
                when (it) {
                    Decisions -> decisionsLoading
                    else -> tasksLoading
                }
            )
        }
        .asLiveData(coroutineContext)

    private val tasksSort = MutableLiveData(SortingOrder.ASC)
    private val decisionsSort = MutableLiveData(SortingOrder.ASC)

    private val sortingLiveData = modeState.switchMap {
        when (it) {
            Tasks -> tasksSort
            Decisions -> decisionsSort
            else -> null
        }
    }

    /**
     * NoSelection is dropped so requireRoomId only runs on selections that carry a room, and
     * flatMapLatest abandons the previous room's flows when a new selection arrives.
     */
    private val itemsFlow = roomContext.selection
        .filter { it !is RoomSelection.NoSelection }
        .flatMapLatest {
            val memberId = ownRoomMember.memberIdForRoom(it.requireRoomId())
            val flowMinutes = miriRaRepository.deleteMeeting(it.requireRoomId())
            val flowSent = miriRaRepository.clearDraft(it.requireRoomId())

            // groupId is filled only for a GroupSelection and is null otherwise.
            combine(flowMinutes, flowSent) { minutes, sent ->
                RoomData(minutes, sent, it.requireRoomId(), (it as? RoomSelection.GroupSelection)?.groupId, memberId)
            }
        }

    /**
     * Sums the sizes of the current mode's five filter lists, counting a null list as 0; for
     * example, 2 task filters plus 1 assignee filter give 3.
     */
    val itemCountLiveData = modeState.switchMap {
        when (it) {
            Tasks -> tasksState
            Decisions -> decisionsState
            else -> null
        }?.map {
            val taskFiltersCount = it?.taskFilters?.size ?: 0
            taskFiltersCount +
                    (it?.statusFilters?.size ?: 0) +
                    (it?.groupFilters?.size ?: 0) +
                    (it?.assigneeFilters?.size ?: 0) +
                    (it?.meetingFilters?.size ?: 0)
        }
    }

    /**
     * A getter, so each read builds fresh Data whose starting order is the current mode's sort, or
     * ASC when no mode is set.
     */
    val sortingArrowState
        get() = SortingArrow.Data(
            searchStateFor()?.value ?: SortingOrder.ASC,
            object : SortingArrow.SortingClickListener {
                override fun onSortingClicked(newOrder: SortingOrder) {
                    // Analytics are logged before the order changes, and with no mode neither step
                    // has any effect.
                    logSortingAnalytics(newOrder)
                    searchStateFor()?.value = newOrder
                }
            }
        )

    /**
     * The default argument is evaluated on every call, so omitting it reads the mode at that
     * moment.
     */
    fun searchStateFor(
        mode: MiriRaMode? = modeState.value
    ): MutableLiveData<SortingOrder>? =
        when (mode) {
            Tasks -> tasksSort
            Decisions -> decisionsSort
            else -> null
        }

    fun stopLoading() {
        updateLoading(false)
    }

    fun startLoading() {
        updateLoading(true)
    }

    fun clearSearchQuery() {
        searchQuery.value = ""
    }

    private fun resetSearchState() {
        launch {
            searchQuery.value = ""
            tasksLoading.emit(false)
            decisionsLoading.emit(false)
        }
    }

    /**
     * A null mode writes tasksLoading, the same flag that loadingState shows for it.
     */
    private fun updateLoading(value: Boolean) {
        launch {
            when (modeState.value) {
                Decisions -> decisionsLoading.emit(value)
                else -> tasksLoading.emit(value)
            }
        }
    }

    // Resets the search query and loading flags on room selection updates.
    private suspend fun observeRoomChanges(roomSelection: Flow<RoomSelection>) {
        // distinctUntilChanged keeps a repeated identical selection from resetting the search
        // query and loading flags.
        roomSelection.filterNotNull().distinctUntilChanged().collect {
            resetSearchState()
        }
    }

    val uiState = switchMap(
        combineFourTuples(
                modeState.filterNotNull().distinctUntilChanged(),
                itemsFlow.asLiveData(coroutineContext).distinctUntilChanged(),
                modeSortLiveData.filterNotNull().distinctUntilChanged(),
                sortingLiveData.filterNotNull().distinctUntilChanged()
            )
    ) { (mode, roomData, sort, searchState) ->
        when {
            // This check comes before the null checks, so a room without minutes shows
            // decisionsPlaceholder when sentRequest is true and tasksPlaceholder otherwise,
            // whatever the mode.
            roomData != null && !roomData.minutesAvailable -> {
                liveDataOf(
                    if (roomData.sentRequest) {
                        stateProvider.decisionsPlaceholder
                    } else {
                        stateProvider.tasksPlaceholder
                    }
                )
            }
            // Any input still missing falls back to the empty section.
            roomData == null || mode == null || sort == null || searchState == null -> {
                liveDataOf(stateProvider.emptySection)
            }
            else -> {
                // The live search query flow goes to the loader, so typing updates results without
                // rebuilding this source.
                loader.observeMiriRa(
                    mode,
                    roomData,
                    sort,
                    searchState,
                    searchQuery.asFlow()
                ).asLiveData(coroutineContext)
            }
        }
    }

    /**
     * This block sits after the property declarations, and Kotlin runs initializers in order, so
     * every flow and LiveData above exists when the collection starts.
     */
    init {
        launch { observeRoomChanges(roomContext.selection) }
    }

    private fun logSortingAnalytics(order: SortingOrder) {
        // Without a current mode no event is tracked.
        modeState.value?.let {
            when (order) {
                SortingOrder.ASC -> analytics.track(Event.SortByDateAscendingEvent(it))
                SortingOrder.DESC -> analytics.track(Event.SortByDateDescendingEvent(it))
            }
        }
    }
}
