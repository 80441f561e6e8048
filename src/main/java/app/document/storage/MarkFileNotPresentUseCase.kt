package app.document.storage

import app.planner.SyncDao
import app.state.Either
import app.coroutines.CoroutineRunner
import app.sync.task.Document2
import app.sync.task.DownloadStatus
import ch.velsator.boardroom.core.exception.Failure

class MarkFileNotPresentUseCase(
    private val repository: SyncDao
) : CoroutineRunner<Document2, Either<Failure, Unit>>() {

    /**
     * Overwrites the stored task as FAILED and keeps its retry count. Any exception comes back as
     * Either.Failure instead of being thrown.
     */
    override suspend fun runTask(task: Document2): Either<Failure, Unit> {
        return try {
            repository.insertRoom(
                task.copy(
                    status = DownloadStatus.FAILED,
                    failCode = "file not found"
                )
            )
            Either.Success(Unit)
        } catch (e: Exception) {
            Either.Failure(Failure.ExceptionFailure(e))
        }
    }
}
