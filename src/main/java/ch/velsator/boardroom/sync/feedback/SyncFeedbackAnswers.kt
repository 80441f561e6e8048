/*
 * Pulls feedback answers for one room from the server and passes setMembers as the save step. The
 * first request asks for up to 10000 answers, and any further pages are fetched from a URL.
 */
package ch.velsator.boardroom.sync.feedback

import ch.velsator.boardroom.sync.api.models.FeedbackAnswerResponseJson
import app.sync2.SyncEntities
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService
import app.sync4.SyncTask

/**
 * Before the response is returned, each answer is tagged with the roomId it was fetched for. When
 * rawResults is null, no tagging is done and the response still goes back unchanged.
 */
class SyncFeedbackAnswers(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore,
) : SyncEntities<FeedbackAnswerResponseJson, SyncTask.FeedbackAnswersSyncTask>(
    getEntities = { task ->
        val roomId = task.roomId
        syncService.getFeedbackAnswers(roomId, limit = 10000).also { response ->
            // Tag every answer with the room it was fetched for
            response.rawResults?.forEach { it.roomId = roomId }
        }
    },
    getNextEntities = { url -> syncService.getFeedbackAnswersFromUrl(url) },
    saveEntities = syncRepository::setMembers,
    getRoomId = { task -> task.roomId },
)
