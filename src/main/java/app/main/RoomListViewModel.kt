/*
 * Tracks which room and group the user has picked and derives what the room list screen shows from
 * that choice: the room's colors and names, which bars are visible, a one-time ambassador prompt
 * and errors about rooms that disappeared. The selection lives in roomContext.selection and is
 * restored from statesSerializer before anything else is built, so every derived LiveData starts
 * from the saved choice. Rooms from syncRepository are cut down to the own member's groups in a
 * background job, and the result can auto-select a lone room. The init block assigns fields in
 * dependency order, and the two observers are started only after all fields exist.
 */
package app.main

import android.content.SharedPreferences
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.prefs.FeatureFlipperRepositoryApi
import app.prefs.ParticipantPreferences
import app.analytics.AnalyticsContext
import app.analytics.EventTracker
import app.auth.ApiService
import app.auth.StateHolder
import app.room.RoomContext
import app.core.base.BaseViewModel
import app.viewmodel.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import room.Room
import app.prefs2.EnumPrefDelegate
import app.prefs2.IntPrefDelegate
import app.state2.FlowStateStore
import app.schedulers.SchedulerProvider
import app.sync2.SyncAllWorkEnqueuer
import app.state.Once
import app.data.RoomListRepository
import app.sync.SyncModels
import app.sync.SyncStore
import app.ui.meetings.NameLookupUseCase
import app.ui.meetings.ProfileLookupUseCase
import app.ui.meetings.ValueLookupUseCase
import app.util.combineThreeTuples
import app.util.mapAsync
import app.util.pairwise
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.FullSyncStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * sharedPreferences, syncStatusRepository and dispatchersProvider are plain parameters, used only
 * by the preference delegates, the init block and the base class.
 */
class RoomListViewModel(
    private val getRoomColor: ProfileLookupUseCase,
    private val getRoomName: ValueLookupUseCase,
    private val getGroupName: NameLookupUseCase,
    private val ownRoomMember: RoomMemberIdentity,
    private val syncRepository: RoomListRepository,
    private val ambassadorRepository: FeatureFlipperRepositoryApi,
    private val setupRepository: ApiService,
    private val ambassadorPreferences: ParticipantPreferences,
    private val analyticsContext: AnalyticsContext,
    private val startElnoLorTask: SyncAllWorkEnqueuer,
    private val roomContext: RoomContext,
    private val analytics: EventTracker,
    private val statesSerializer: FlowStateStore,
    private val authStateManager: StateHolder,
    sharedPreferences: SharedPreferences,
    syncStatusRepository: SyncStore,
    dispatchersProvider: SchedulerProvider,
) : BaseViewModel(dispatchersProvider) {

    companion object

    /**
     * Both counters are backed by sharedPreferences, so they outlive this view model; in this
     * class the drawer count is only written and the unlock count is only read by the ambassador
     * check.
     */
    private var numberOfLeftDrawerOpenings: Int by IntPrefDelegate(sharedPreferences)
    private val numberOfUnlocks: Int by IntPrefDelegate(sharedPreferences)
    /**
     * Defaults to OFF when nothing is stored; observeSyncStatus starts a sync only when it reads
     * URGENT.
     */
    var fullSyncStatus: FullSyncStatus by EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
        private set

    sealed class RoomSelection {
        object NoSelection : RoomSelection()
        class GroupSelection(val roomId: String, val groupId: String) : RoomSelection()
        class RoomOnly(val roomId: String) : RoomSelection()

        /**
         * Null only for NoSelection, which lets callers compare room ids without a type check.
         */
        val roomIdOrNull: String? get() = when (this) {
            is GroupSelection -> roomId
            is RoomOnly -> roomId
            NoSelection -> null
        }
        val groupIdOrNull: String? get() = (this as? GroupSelection)?.groupId
        // Throws for NoSelection
        fun requireRoomId(): String = when (this) {
            is GroupSelection -> roomId
            is RoomOnly -> roomId
            // Every caller in this class rules out NoSelection first, either through a when branch
            // or through the early return in the ambassador check.
            NoSelection -> throw IllegalStateException()
        }
    }

    sealed class RoomListState {
        object Idle : RoomListState()
        object Library : RoomListState()
        object Meetings : RoomListState()
        object MiriRa : RoomListState()
    }

    sealed class Action {
        object ShowAmbassadorPrompt : Action()
    }

    /**
     * What the room list shows for the selection: the room's groups, the selection bar, and
     * whether a group is selected.
     */
    data class ScreenState(val showGroups: Boolean, val showSelection: Boolean, val isGroupSelected: Boolean)

    /**
     * None is emitted when the room list becomes empty, while a null emission from errorSignal
     * means there is nothing to report.
     */
    sealed class Error {
        object None : Error()
        data class SomeRoomsRemoved(val names: List<String>) : Error()
        data class SomeRoomsRemovedWithAllRooms(val names: List<String>) : Error()
    }

    /**
     * The synchronous reads of value in errorSignal, onCancelClicked and selectSingleRoom depend
     * on this LiveData staying observed, which the collector in observeRoomContext does for the
     * life of the view model.
     */
    private val currentProjectState: LiveData<RoomSelection> = roomContext.selection.asLiveData()

    private val _selectedRoomColorState: LiveData<ResourceValue>
    private val _selectedRoomNameState: LiveData<String?>
    private val _selectedGroupNameState: LiveData<String?>
    private val _mainStateFlow: MutableLiveData<RoomListState>
    private val _mainStateFlowFlow: LiveData<RoomListState>
    private val _filteredGroups = MediatorLiveData<List<Room>>()
    private val _screenState: LiveData<ScreenState>

    private val _ambassadorStatus: LiveData<Once<Action>?>

    /**
     * Each pair holds the previous room list, which is null on the first emission, and the current
     * one.
     */
    private val roomsWithPrevious: Flow<Pair<List<Room>?, List<Room>>>

    /**
     * Holds the latest filter run so that a newer room list can cancel a run that is still working
     * on an older one.
     */
    private var filterJob: Job? = null

    val errorSignal: Flow<Error?>

    init {
        // This must run before the mapAsync sources below are created, so that their first values
        // reflect the saved selection.
        roomContext.selection.value = statesSerializer.getRoomSelectorFilter()

        _selectedRoomColorState = mapAsync(currentProjectState) { rs ->
            val color = when (rs) {
                RoomSelection.NoSelection -> null
                is RoomSelection.GroupSelection, is RoomSelection.RoomOnly -> getRoomColor.runBlocking(rs.requireRoomId()).getSuccessOrNull()
            }
            // The lookup pair is swapped into ResourceValue; with NoSelection or a failed lookup
            // the result is ResourceValue(Color.WHITE, Color.BLACK).
            ResourceValue(color?.second ?: Color.WHITE, color?.first ?: Color.BLACK)
        }

        _selectedRoomNameState = mapAsync(currentProjectState) { rs ->
            when (rs) {
                RoomSelection.NoSelection -> null
                is RoomSelection.GroupSelection, is RoomSelection.RoomOnly -> getRoomName.runBlocking(rs.requireRoomId()).getSuccessOrNull()
            }
        }

        _selectedGroupNameState = mapAsync(currentProjectState) { rs ->
            when (rs) {
                RoomSelection.NoSelection -> null
                is RoomSelection.GroupSelection -> getGroupName.runBlocking(rs.groupId).getSuccessOrNull()
                is RoomSelection.RoomOnly -> null
            }
        }

        // The collector also receives the restored value and writes it back once, and after that
        // every value passed to setState is persisted.
        _mainStateFlow = MutableLiveData<RoomListState>().also { state ->
            state.value = statesSerializer.getMainFlow()
            launch {
                state.asFlow().collect {
                    statesSerializer.saveMainFlow(it)
                }
            }
        }
        _mainStateFlowFlow = _mainStateFlow

        // Each room emission restarts filterGroups, and the filtered list arrives later from that
        // job rather than from this callback.
        _filteredGroups.addSource(syncRepository.rooms()) { groups ->
            filterGroups(groups)
        }
        // Each filtered list gives selectSingleRoom a chance to pick the room when there is
        // exactly one.
        launch {
            _filteredGroups.asFlow().collect { groups ->
                selectSingleRoom(groups)
            }
        }

        // Here groups is the filtered room list. For example, RoomOnly with state Meetings and
        // three rooms gives ScreenState(true, true, false), while with one room showGroups is
        // false. The null branch covers the time before the selection has a value.
        _screenState = mapAsync(combineThreeTuples(currentProjectState, _filteredGroups, _mainStateFlowFlow)) { (rs, groups, state) ->
            when (rs) {
                is RoomSelection.GroupSelection -> ScreenState(true, true, true)
                is RoomSelection.RoomOnly -> ScreenState(
                    state != null
                        && state != RoomListState.Library
                        && state != RoomListState.MiriRa
                        && groups != null
                        && groups.size != 1,
                    true,
                    false
                )
                is RoomSelection.NoSelection -> ScreenState(
                    false,
                    !(state == RoomListState.Library || state == RoomListState.MiriRa),
                    false
                )
                null -> ScreenState(false, false, false)
            }
        }

        // Offers the ambassador prompt once the room, the preferences and the unlock count allow it
        _ambassadorStatus = mapAsync(currentProjectState) { rs ->
            if (rs == RoomSelection.NoSelection) return@mapAsync null
            // All checks must pass; for example, a count of three unlocks returns null, so the
            // prompt needs at least four.
            if (!ambassadorRepository.isPioneersTeaserEnabled(rs.requireRoomId())
                || !ambassadorPreferences.hasStoredFlags
                || ambassadorPreferences.velsatorPioneer
                || ambassadorPreferences.velsatorAmbassador
                || numberOfUnlocks <= 3
            ) return@mapAsync null
            // Without a stored profile there is no id to ask about, so no prompt is offered.
            val setupId = setupRepository.getProfile() ?: return@mapAsync null
            if (ambassadorRepository.shouldShowPioneersTeaser(setupId)) Once(Action.ShowAmbassadorPrompt) else null
        }

        // The LiveData distinctUntilChanged drops equal consecutive lists, so each pair reflects a
        // real change in the rooms.
        roomsWithPrevious = syncRepository.rooms().distinctUntilChanged().pairwise().asFlow()

        // Reports rooms that disappeared after a sync and clears a selection that pointed to one of them
        errorSignal = syncStatusRepository.observeSyncStatus()
            .filter { syncStatus -> syncStatus != SyncModels.SYNC_NOT_DONE_YET }
            .combine(roomsWithPrevious) { _, (previousRooms, rooms) ->
                val roomIds = rooms.map { it.id }
                // The removed rooms are computed lazily, only when the list is not empty. A null
                // previous list, as on the first pair, yields null here and no error.
                val removedRooms by lazy { previousRooms?.filter { !roomIds.contains(it.id) } }
                // With no rooms left, the selection is cleared without naming the rooms that were
                // removed.
                if (rooms.isEmpty()) {
                    // The selection and the state are changed on the main scheduler, because the
                    // combine block may run elsewhere.
                    withContext(dispatchersProvider.mainScheduler) {
                        roomContext.selection.value = RoomSelection.NoSelection
                    }
                    Error.None
                } else if (removedRooms?.map { it.id }?.contains(currentProjectState.value?.roomIdOrNull) == true) {
                    withContext(dispatchersProvider.mainScheduler) {
                        roomContext.selection.value = RoomSelection.NoSelection
                        setState(RoomListState.Meetings)
                    }
                    Error.SomeRoomsRemovedWithAllRooms(removedRooms!!.map { it.name })
                } else if (!removedRooms.isNullOrEmpty()) {
                    Error.SomeRoomsRemoved(removedRooms!!.map { it.name })
                } else {
                    null
                }
            }
            .distinctUntilChanged()
            .shareIn(this, SharingStarted.Eagerly)

        // These are started last because their coroutines read fields assigned above.
        observeSyncStatus()
        observeRoomContext()
    }

    private fun observeRoomContext() {
        launch {
            // If the upstream fails, the analytics room name is cleared and collection ends.
            currentProjectState.asFlow()
                .catch { analyticsContext.clearRoomName() }
                .collect { rs ->
                    when (rs) {
                        RoomSelection.NoSelection -> analyticsContext.setAllRoomsName()
                        else -> analyticsContext.setRoomName(rs.roomIdOrNull ?: "")
                    }
                }
        }
    }

    // Starts a smart sync when a full sync is urgent; a precautionary refresh retries it
    private fun observeSyncStatus() {
        launch {
            // The sync check waits until the auth state is available.
            authStateManager.getState().await()
            if (fullSyncStatus != FullSyncStatus.URGENT) return@launch
            // Success is ignored. A NeedRefreshPrecautious failure is re-emitted with a callback
            // that reruns the task once, and any failure from that retry is emitted unchanged.
            startElnoLorTask.runInDefaultScope().fold({ failure ->
                emitFailure(
                    if (failure is Failure.NeedRefreshPrecautious) {
                        Failure.NeedRefreshPrecautious {
                            launch {
                                startElnoLorTask.runInDefaultScope().fold({ emitFailure(it as Failure) }, {})
                            }
                        }
                    } else {
                        failure as Failure
                    }
                )
            }, {})
        }
    }

    // Keeps in each room only the groups the own member belongs to, sorted by name
    private fun filterGroups(rooms: List<Room>) {
        // Cancelling the previous run keeps a slower, stale run from overwriting a newer result.
        filterJob?.cancel()
        filterJob = launch {
            val filtered = rooms.map { room ->
                if (room.groups.isEmpty()) {
                    room
                } else {
                    val memberId = ownRoomMember.getMemberId(room.id)
                    room.copy(groups = room.groups.filter { it.membersIdList.contains(memberId) }.sortedBy { it.name })
                }
            }
            // MediatorLiveData values must be set on the main thread.
            withContext(Dispatchers.Main) {
                _filteredGroups.value = filtered
            }
        }
    }

    fun onCancelClicked() {
        trackScreenView()
        // Cancel steps back one level: a group selection becomes RoomOnly for its room, and any
        // other selection becomes NoSelection.
        val rs = currentProjectState.value
        if (rs is RoomSelection.GroupSelection) {
            setRoomSelection(RoomSelection.RoomOnly(rs.roomId))
        } else {
            setRoomSelection(RoomSelection.NoSelection)
        }
    }

    private fun trackScreenView() {
        analytics.track(EventTracker.Event.DismissedEvent)
    }

    fun openSelectProjectsPage() {
        analytics.track(EventTracker.Event.SelectRoomsOpenedEvent)
    }

    fun incrementLeftDrawerOpenings() {
        // The increment is persisted, and the same event is tracked as in openSelectProjectsPage.
        numberOfLeftDrawerOpenings = numberOfLeftDrawerOpenings + 1
        analytics.track(EventTracker.Event.SelectRoomsOpenedEvent)
    }

    val mainState: LiveData<RoomListState>
        get() = _mainStateFlowFlow

    val selectedRoomColorState: LiveData<ResourceValue> get() = _selectedRoomColorState
    val selectedRoomNameState: LiveData<String?> get() = _selectedRoomNameState
    val selectedGroupNameState: LiveData<String?> get() = _selectedGroupNameState
    val screenState: LiveData<ScreenState> get() = _screenState

    val ambassadorStatus: LiveData<Once<Action>?> get() = _ambassadorStatus

    val filteredGroups: LiveData<List<Room>> get() = _filteredGroups

    val currentRoomSelectionLiveData: LiveData<RoomSelection> get() = currentProjectState

    fun setState(state: RoomListState) {
        // The collector set up in init persists every state set here.
        _mainStateFlow.value = state
    }

    fun setRoomSelection(`new`: RoomSelection) {
        roomContext.selection.value = `new`
    }

    // Selects the only room automatically when nothing is selected yet
    private fun selectSingleRoom(rooms: List<Room>?) {
        // A null list or a list whose size is not one leaves the selection unchanged.
        if (rooms?.size != 1) return
        // Only an empty selection is replaced, so a choice the user already made is kept.
        if (currentProjectState.value != RoomSelection.NoSelection) return
        roomContext.selection.value = RoomSelection.RoomOnly(rooms.first().id)
    }
}
