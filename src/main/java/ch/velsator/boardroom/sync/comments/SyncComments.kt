/*
 * Wires comment-thread syncing into SyncEntities. The first request takes the task's roomId, later
 * requests follow a URL, and each fetched batch is handed to setComments on the library store.
 */
package ch.velsator.boardroom.sync.comments

import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import app.sync2.SyncEntities
import app.planner.LibrarySyncStore
import sync.api.service.BoardroomService
import app.sync4.SyncTask

class SyncComments(
    private val syncService: BoardroomService,
    private val syncRepository: LibrarySyncStore
) : SyncEntities<CommentThreadsJson, SyncTask.CommentsSyncTask>(
    getEntities = { task ->
        syncService.getCommentThreads(task.roomId)
    },
    getNextEntities = { url ->
        syncService.getCommentThreadsFromUrl(url)
    },
    saveEntities = { commentsJson ->
        syncRepository.setComments(commentsJson)
    }
)
