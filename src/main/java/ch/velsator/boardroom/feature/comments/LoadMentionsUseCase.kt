/*
 * Loads mentionable entries for a meeting and optional agenda by running a sync task that fills a
 * list. The status callback records an error, and the result is Failure if one was reported,
 * otherwise the filled list.
 */
package ch.velsator.boardroom.feature.comments

import app.coroutines.CoroutineRunner
import app.state.Either
import data.MentionsSync
import app.sync4.SuspendInvoker
import app.sync4.SyncState
import app.sync4.SyncTask
import ch.velsator.boardroom.core.exception.Failure

class LoadMentionsUseCase(private val sync: MentionsSync) : CoroutineRunner<LoadMentionsUseCase.Params, Either<Failure, List<Any>>>() {
    override suspend fun runTask(params: Params): Either<Failure, List<Any>> {
        return loadMentions(params)
    }

    suspend fun loadMentions(params: Params): Either<Failure, List<Any>> {
        val items = ArrayList<Any>()
        // The mentionable executor writes into items, which is the list returned on success.
        val mentionable = sync.createMentionable(items)
        var failure: Failure? = null
        // Only Error states are recorded, and a later error overwrites an earlier one.
        val executor = SuspendInvoker { syncState, _ ->
            when (syncState) {
                is SyncState.Error ->
                    failure = syncState.failure
                else -> {}
            }
        }
        SyncTask.MentionableSyncTask(
            eventId = params.meetingId,
            parentId = params.agendaId,
            onStatusUpdated = executor,
            executor = mentionable
        ).execute()
        // Any recorded failure wins, even if items were partly filled.
        return failure?.let { Either.Failure(it) } ?: Either.Success(items)
    }

    data class Params(val meetingId: String, val agendaId: String?)
}
