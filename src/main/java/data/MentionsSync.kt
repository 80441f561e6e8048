package data

import app.comments2.CommentsRemoteSource
import app.network.auth.FailureMapper
import ch.velsator.boardroom.sync.comments.SyncMentionable
import sync.api.service.BoardroomService

/**
 * Makes the sync of the members that may be mentioned, storing what it finds in the given list.
 */
class MentionsSync(
    private val syncService: BoardroomService,
    private val apiErrorHandler: FailureMapper,
    private val memberRepository: CommentsRemoteSource
) {
    fun createMentionable(storage: MutableList<Any>) =
        SyncMentionable(syncService, apiErrorHandler, memberRepository, storage)
}
