/*
 * Collects comment threads for a single meeting into a caller-supplied list rather than a store,
 * and pages by URL after the first request.
 */
package ch.velsator.boardroom.sync.comments

import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import app.sync2.SyncEntities
import app.network.auth.FailureMapper
import sync.api.service.BoardroomService
import app.sync4.SyncTask

class SyncForMeetingComments(
    private val syncService: BoardroomService,
    apiErrorHandler: FailureMapper,
    private val storage: MutableList<CommentThreadsJson>
) : SyncEntities<CommentThreadsJson, SyncTask.MeetingCommentsSyncTask>(
    getEntities = { task ->
        syncService.getCommentThreads(
            task.roomId,
            events = listOf(task.meetingId)
        )
    },
    getNextEntities = { url ->
        syncService.getCommentThreadsFromUrl(url)
    },
    saveEntities = { storage.addAll(it.requireNoNulls()) }
) {
    // The FailureMapper is set on the base class after construction, so it applies to this
    // instance's requests.
    init {
        this.apiErrorHandler = apiErrorHandler
    }
}
