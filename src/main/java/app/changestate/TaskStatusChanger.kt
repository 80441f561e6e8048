/*
 * Changes the state of a task, an attached task or a decision on the server, saves the returned
 * item locally, and reports the outcome through a callback. changeState launches a coroutine that
 * first rejects a selection equal to the stored state. It then reports MiriRaExplanationNeeded
 * when remarks are empty and the room lookup returns true. Only after both checks does it send the
 * update request for the mode. processResponse turns each response into success or GeneralApiError
 * and passes the returned item to the matching repository save. Any thrown exception is mapped to
 * a Failure by apiErrorHandler.
 */
package app.changestate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.network.auth.FailureMapper
import app.schedulers.SchedulerProvider
import app.state.Either
import app.calsavo.SyncApi
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.sync.api.models.AttachedTaskJson
import ch.velsator.boardroom.sync.api.models.DecisionJson
import ch.velsator.boardroom.sync.api.models.DecisionState
import ch.velsator.boardroom.sync.api.models.DecisionStateUpdate
import ch.velsator.boardroom.sync.api.models.TaskJson
import ch.velsator.boardroom.sync.api.models.TaskState
import ch.velsator.boardroom.sync.api.models.TaskStateUpdate
import kotlin.coroutines.CoroutineContext
import sync.api.service.BoardroomService
import timber.log.Timber

class TaskStatusChanger(
    private val syncService: BoardroomService,
    val repository: SyncApi,
    val apiErrorHandler: FailureMapper,
    dispatchersProvider: SchedulerProvider
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later changeState calls
     * still run; work is dispatched on the provider's computation scheduler.
     */
    private val context: CoroutineContext = SupervisorJob() + dispatchersProvider.computationScheduler
    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * result is called from inside the launched coroutine, on the computation dispatcher, not on
     * the caller's thread.
     */
    fun changeState(changeStateInput: ChangeState, result: (Either<Failure, Unit>) -> Unit) {
        launch {
            try {
                val changeStateCount = updateStateForMode(changeStateInput)

                // True means the stored item already has selectedState, so no request is sent and
                // MiriRaStateNotChanged is reported.
                if(changeStateCount) {
                    result(Either.Failure(Failure.MiriRaStateNotChanged))
                } else {
                    // Checked only after the unchanged-state test; a true result stops before any
                    // network call.
                    if (validateExplanation(changeStateInput)) {
                        result(
                            Either.Failure(
                                Failure.MiriRaExplanationNeeded
                            )
                        )
                    } else {
                        when (changeStateInput.mode) {

                            MiriRaMode.Tasks -> {
                                // A non-null attachedItemId selects the attached-task endpoint,
                                // which additionally requires agendaItemId.
                                if (isNotNull(changeStateInput.attachedItemId)) {
                                    val response = updateAttachedTaskState(changeStateInput)
                                    processResponse(
                                        response,
                                        changeStateInput,
                                        result
                                    ) { attachedTaskJson: AttachedTaskJson ->
                                        repository.saveAttachedTask(attachedTaskJson)
                                    }
                                } else {
                                    val response = updateTaskState(changeStateInput)
                                    processResponse(
                                        response,
                                        changeStateInput,
                                        result
                                    ) { taskJson: TaskJson ->
                                        repository.saveTask(taskJson)
                                    }
                                }
                            }

                            MiriRaMode.Decisions -> {
                                val response =
                                    updateDecisionState(changeStateInput)
                                processResponse(
                                    response,
                                    changeStateInput,
                                    result
                                ) { decisionJson: DecisionJson ->
                                    repository.saveDecision(decisionJson)
                                }
                            }

                        }
                    }
                }

            } catch (e: Exception) {
                // Exceptions land here from repository reads, from enum parsing, from a missing
                // agenda item id or from the service call. The lambda passed to toFailure reruns
                // changeState with the same input and callback.
                result.invoke(
                    Either.Failure(
                        apiErrorHandler.toFailure(e) {
                            changeState(
                                changeStateInput,
                                result
                            )
                        }
                    )
                )
            }
        }
    }

    // Reports a failure unless the status is "success"; otherwise stores the returned item and reports success.
    private suspend fun <T> processResponse(
        response: BaseResponse<*>,
        input: ChangeState,
        result: (Either<Failure, Unit>) -> Unit,
        block: suspend (T) -> Unit
    ) {
        // A null status, or any status other than "success" (case ignored, so "SUCCESS" passes),
        // is reported as GeneralApiError, and nothing is saved.
        if (response.status?.equals("success", true) != true) {
            Timber.e("Change state: ${input.selectedState} for ${input.mode}: response error: ${response.code}: ${response.message}")
            result.invoke(Either.Failure(Failure.GeneralApiError()))
            return
        }

        // If results is null the save step is skipped, but success is still reported below.
        response.results?.let {
            block(it as T)
        }

        result(Either.Success(Unit))
    }

    private fun isNotNull(s: String?) = s != null

    private suspend fun validateExplanation(input: ChangeState): Boolean {
        // Non-empty remarks never require an explanation; with empty remarks the answer is
        // whatever fetchMeeting returns for the room.
        return if (input.remarks.isEmpty()) {
            repository.fetchMeeting(input.roomId)
        } else {
            false
        }

    }

    private suspend fun updateAttachedTaskState(input: ChangeState): BaseResponse<AttachedTaskJson> {
        // valueOf throws IllegalArgumentException when selectedState matches no TaskState name;
        // the catch in changeState maps it to a Failure.
        val status = TaskState.valueOf(input.selectedState)
        // Empty remarks are sent as null, so "" becomes null while "late" is sent unchanged.
        val remarks = with(input.remarks) { if (length > 0) this else null }
        return syncService.updateAttachedTaskState(
            input.itemId,
            input.agendaItemId
                ?: throw IllegalStateException("agenda item id cannot be null for attached task change status request"),
            TaskStateUpdate(status, remarks),
            input.roomId
        )
    }

    /**
     * Follows the same remarks rule as the task updates, but the state is parsed as DecisionState.
     */
    private suspend fun updateDecisionState(input: ChangeState): BaseResponse<DecisionJson> {
        val decisionState = DecisionState.valueOf(input.selectedState)
        val remarks = with(input.remarks) { if (length > 0) this else null }
        return syncService.updateDecisionState(
            input.itemId,
            DecisionStateUpdate(
                decisionState,
                remarks
            ), input.roomId
        )
    }

    private suspend fun updateTaskState(input: ChangeState): BaseResponse<TaskJson> {
        val status = TaskState.valueOf(input.selectedState)

        val remarks = with(input.remarks) { if (length > 0) this else null }
        // Plain tasks are addressed by item id and room only, with no agenda item id.
        return syncService.updateTaskState(
            input.itemId,
            TaskStateUpdate(status, remarks),
            input.roomId
        )
    }

    // True when the stored item already has the selected state.
    private suspend fun updateStateForMode(input: ChangeState): Boolean {
        // Which repository read supplies the stored state depends on the mode and on whether
        // attachedItemId is set; only its state property is compared.
        return when (input.mode) {
            MiriRaMode.Tasks -> {
                if (isNotNull(input.attachedItemId)) {
                    repository.deleteDecision(input.attachedItemId!!).state
                } else {
                    repository.fetchDecision(input.itemId).state
                }
            }
            MiriRaMode.Decisions -> {
                repository.fetchTask(input.itemId).state
            }
        }.let {
            input.selectedState == it
        }
    }
}
