/*
 * Fetches task or decision history from the sync service and maps it into list rows, returning the
 * result as an Either. Tasks use the attached-history endpoint when both attachment ids are
 * present and the plain endpoint otherwise. A thrown exception becomes Failure2, while a
 * non-success status or a missing or empty result becomes Failure(Idle).
 */
package app.mirira.history

import app.result.Outcome
import app.state.Either
import app.selvenor.MiriRaInput
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import ch.velsator.boardroom.sync.api.models.HistoryResult
import sync.api.service.SyncService
import app.list.decor.ItemComparator

class MiriRaFetcher(
    private val syncService: SyncService,
    private val mapMiriRaHistory: HistoryItemMapper
) {
    suspend fun fetch(input: MiriRaInput): Either<Outcome, List<ItemComparator>> {
        return try {
            when (input.miriRaMode) {
                MiriRaMode.Tasks -> {
                    val response =
                        if (input.taskAndDecisionAttachedAgendaItemId.bothPresent(input.tasksAndDecisionAttachedItemId)) {
                            syncService.getAttachedTaskHistory(
                                agendaItemId = input.taskAndDecisionAttachedAgendaItemId!!,
                                taskId = input.tasksAndDecisionItemId,
                                roomId = input.roomId
                            )
                        } else {
                            syncService.getTaskHistory(input.tasksAndDecisionItemId)
                        }
                    response.toResult { with(mapMiriRaHistory) { it.mapTasks() } }
                }
                MiriRaMode.Decisions -> {
                    syncService.getDecisionHistory(input.tasksAndDecisionItemId).toResult { with(mapMiriRaHistory) { it.mapDecisions() } }
                }
            }
        } catch (t: Exception) {
            Either.Failure(Outcome.Failure2(t))
        }
    }

    /**
     * This succeeds only when status matches "success" ignoring case and results are non-null and
     * non-empty. For example, status "SUCCESS" with zero results gives Failure(Idle), not an empty
     * list.
     */
    private fun <S, T> BaseResponse<List<HistoryResult<S>>>.toResult(mapping: (List<HistoryResult<S>>) -> List<T>): Either<Outcome, List<T>> =
        results?.takeIf { status.equals("success", true) && it.isNotEmpty() }
            ?.let { Either.Success(mapping(it)) } ?: Either.Failure(Outcome.Idle)

    private fun String?.bothPresent(other: String?) = (this != null && other != null)
}
