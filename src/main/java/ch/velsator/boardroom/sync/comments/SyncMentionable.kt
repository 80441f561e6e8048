/*
 * Pages through the members who can be mentioned for a task's event and parent. For each batch it
 * looks up threads by member id and appends the results to a caller-supplied list.
 */
package ch.velsator.boardroom.sync.comments

import ch.velsator.boardroom.sync.api.models.MemberJson
import app.comments2.CommentsRemoteSource
import app.sync2.SyncEntities
import app.network.auth.FailureMapper
import sync.api.service.BoardroomService
import app.sync4.SyncTask

class SyncMentionable(
    private val syncService: BoardroomService,
    apiErrorHandler: FailureMapper,
    memberRepository: CommentsRemoteSource,
    private val storage: MutableList<Any>
) : SyncEntities<MemberJson, SyncTask.MentionableSyncTask>(
    getEntities = { task ->
        syncService.getMentionableMembers(task.eventId, task.parentId)
    },
    getNextEntities = { url ->
        syncService.getMentionableMembersFromUrl(url)
    },
    saveEntities = {
        storage.addAll(
            memberRepository.fetchThreadsByIds(it.mapNotNull { member ->
                member?.id
            })
        )
    }
) {
    // The error mapper is assigned to the base after construction.
    init {
        this.apiErrorHandler = apiErrorHandler
    }
}
