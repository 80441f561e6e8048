/*
 * Drives a screen for changing the status of a task or decision. Route arguments from the saved
 * state seed `input`, and the `selectedItem` mediator reacts to it by loading the item and
 * building the selectable state options. The same mediator also reacts to `events`: a status pick
 * replaces the selected item, and entered remarks submit the change through `TaskStatusChanger`.
 * Success is signalled on `saved`; a failure goes to `emitFailure`. Analytics events are built as
 * functions of the current mode.
 */
package ch.velsator.boardroom.feature.mirira.changestatus

import app.analytics.EventTracker
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.base.BaseViewModel
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.sync.api.models.DecisionState
import ch.velsator.boardroom.sync.api.models.TaskState
import app.changestate.ChangeState
import changestate.MeetingFilterData
import app.changestate.StateData
import app.changestate.TaskStatusChanger
import kotlinx.coroutines.launch
import app.mapping.decisionStateColorRes
import app.mapping.decisionStateLabelRes
import app.mapping.taskStateColorRes
import app.mapping.taskStateLabelRes
import app.calsavo.SyncApi
import app.util.getRequired
import app.schedulers.SchedulerProvider
import app.state.Either
import app.util2.NullSafe
import app.util2.jsonName

internal class ChangeMiriRaStatusViewModel(
    private val miriRaRepository: SyncApi,
    private val changeMiriRaStatus: TaskStatusChanger,
    private val analytics: EventTracker,
    dispatchersProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchersProvider) {

    /**
     * Built once from the saved state. The first four keys go through `getRequired`, while the two
     * attached ids are read directly and stay null when absent.
     */
    private val input = MutableLiveData(
        MeetingFilterData(
            roomId = savedStateHandle.getRequired("roomId"),
            mode = savedStateHandle.getRequired("mode"),
            itemId = savedStateHandle.getRequired("itemId"),
            hasEditorAccess = savedStateHandle.getRequired("hasEditorAccess"),
            attachedItemId = savedStateHandle["attachedItemId"],
            attachedAgendaItemId = savedStateHandle["attachedAgendaItemId"]
        )
    )

    val events = MutableLiveData<StatusAction>()

    val selectedItem = MediatorLiveData<StateData>()

    val saved = MediatorLiveData<Unit>()

    /**
     * On failure it passes the `Failure` to `emitFailure`. On success it posts `Unit` to `saved`,
     * so observers can tell the change completed.
     */
    private val resultHandler: (Either<Failure, Unit>) -> Unit = { result ->
        result.fold(::emitFailure) {
            saved.postValue(Unit)
        }
    }

    /**
     * Maps option id to option. It is only assigned by the load functions, so it must be filled
     * before a `StatusSelected` event is handled.
     */
    lateinit var stateOptions: Map<Int, StateData>

    init {
        selectedItem.apply {
            // Mediator sources fire only while `selectedItem` has an active observer. Loading
            // therefore starts with the initial input once the screen observes it.
            addSource(input) {
                loadItems(it)
            }
            addSource(events) {
                handleEvent(it)
            }
        }
    }

    private fun loadItems(input: MeetingFilterData) {
        launch {
            val item =
                when (input.mode) {
                    // A non-null `attachedItemId` picks the `loadTask` path; otherwise the item is
                    // looked up by `itemId`.
                    MiriRaMode.Tasks ->
                        if (input.attachedItemId.isPresent()) loadTask(
                            input.attachedItemId,
                            input.hasEditorAccess
                        )
                        else loadAttachedTask(input.itemId, input.hasEditorAccess)

                    MiriRaMode.Decisions -> loadDecision(input.itemId)
                }
            selectedItem.value = item
        }
    }

    private fun String?.isPresent(): Boolean = this != null

    private suspend fun loadTask(taskId: String?, hasEditorAccess: Boolean): StateData {
        val task = miriRaRepository.deleteDecision(taskId!!)
        return applyTaskStateOptions(task, hasEditorAccess)
    }

    private suspend fun loadAttachedTask(decisionId: String, hasEditorAccess: Boolean): StateData {
        val decision = miriRaRepository.fetchDecision(decisionId)
        return applyTaskStateOptions(decision, hasEditorAccess)
    }

    private suspend fun loadDecision(decisionId: String): StateData {
        val task = miriRaRepository.fetchTask(decisionId)
        // Decision options get ids from their list position, so `Open` is 0 and `Reviewed` is 1.
        stateOptions = decisionStates().mapIndexed { index, state ->
            val option = StateData(
                textRes = decisionStateLabelRes(state),
                colorRes = decisionStateColorRes(state),
                id = index,
                state = state.name,
                jsonName = state.jsonName
            )
            option.id to option
        }.toMap()
        return task
    }

    // Fills the task state options keyed by their id and hands the loaded item back unchanged.
    private fun applyTaskStateOptions(item: StateData, hasEditorAccess: Boolean): StateData {
        stateOptions = taskStates(hasEditorAccess).mapIndexed { index, state ->
            val option = StateData(
                textRes = taskStateLabelRes(state),
                colorRes = taskStateColorRes(state),
                id = index,
                state = state.name,
                jsonName = state.jsonName
            )
            option.id to option
        }.toMap()
        return item
    }

    /**
     * The order fixes the option ids: `Open` is 0, `InProgress` 1 and `Done` 2, plus `Accepted` 3
     * only when editor access is granted.
     */
    private fun taskStates(hasEditorAccess: Boolean) = buildList {
        add(TaskState.Open)
        add(TaskState.InProgress)
        add(TaskState.Done)
        if (hasEditorAccess) {
            add(TaskState.Accepted)
        }
    }

    private fun decisionStates() = listOf(
        DecisionState.Open,
        DecisionState.Reviewed
    )

    private fun handleEvent(action: StatusAction) {
        when (action) {
            is StatusAction.StatusSelected -> {
                // An unknown status id is ignored. An option without a `jsonName` is still
                // selected, but no select event is tracked for it.
                stateOptions[action.statusId]?.also { option ->
                    option.jsonName?.also {
                        sendEvent(selectEvent(it))
                    }
                    selectedItem.value = option
                }
            }

            is StatusAction.RemarksEntered -> changeStatus(action.remarks)
        }
    }

    /**
     * Tracks nothing while `input` or its mode is null. Otherwise the factory receives the current
     * mode, for example `cancelEvent()` produces `ChangeStatusCancelEvent(mode)`.
     */
    fun sendEvent(event: (MiriRaMode) -> EventTracker.Event) {
        input.value?.mode?.also { analytics.track(event(it)) }
    }

    private fun changeStatus(comment: String) {
        // Submits only when both the input and the selected state are non-null. The remarks are
        // trimmed first, so "  ok " is sent as "ok", and the outcome goes to `resultHandler`.
        NullSafe.letTwoNonNull(input.value, selectedItem.value?.state) { input, state ->
            changeMiriRaStatus.changeState(
                ChangeState(
                    input.roomId,
                    input.mode,
                    input.itemId,
                    input.attachedItemId,
                    input.attachedAgendaItemId,
                    state,
                    comment.trim()
                ),
                resultHandler
            )
        }
    }

    /**
     * Defers building the event until `sendEvent` supplies the mode, pairing it with the chosen
     * state's `jsonName`.
     */
    private fun selectEvent(state: String): (MiriRaMode) -> EventTracker.Event =
        { mode -> EventTracker.Event.ChangeStatusSelectEvent(mode, state) }

    fun cancelEvent(): (MiriRaMode) -> EventTracker.Event =
        { mode -> EventTracker.Event.ChangeStatusCancelEvent(mode) }

    fun doneEvent(): (MiriRaMode) -> EventTracker.Event =
        { mode -> EventTracker.Event.ChangeStatusDoneEvent(mode) }

    fun selectionClickEvent(): (MiriRaMode) -> EventTracker.Event =
        { mode -> EventTracker.Event.ChangeStatusOpenEvent(mode) }
}
