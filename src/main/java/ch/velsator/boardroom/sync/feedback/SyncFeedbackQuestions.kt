/*
 * Syncs feedback questions through the same paged base class and saves them with setDrafts. The
 * first request takes no room or limit, and later pages come from URLs.
 */
package ch.velsator.boardroom.sync.feedback

import ch.velsator.boardroom.sync.api.models.FeedbackQuestionJson
import app.sync2.SyncEntities
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService
import app.sync4.SyncTask

/**
 * The task is unused when fetching, and no getRoomId is passed, so the base class's default is
 * used.
 */
class SyncFeedbackQuestions(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore,
) : SyncEntities<FeedbackQuestionJson, SyncTask.FeedbackQuestionsSyncTask>(
    getEntities = { syncService.getFeedbackQuestions() },
    getNextEntities = { url -> syncService.getFeedbackQuestionsFromUrl(url) },
    saveEntities = syncRepository::setDrafts,
)
