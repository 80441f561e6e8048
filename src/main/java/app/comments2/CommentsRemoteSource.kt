/*
 * Declares thread lookups that answer with Member values: the single lookups may give null, the
 * batch lookup gives a list, and observeThreads streams MemberWithUser lists for one user and
 * room.
 */
package app.comments2

import app.agenda.Member
import app.comment.relation.MemberWithUser
import kotlinx.coroutines.flow.Flow

/**
 * fetchThread and fetchThreadsByIds need no room id.
 */
interface CommentsRemoteSource {
    suspend fun fetchThreadDetails(roomId: String, threadId: String): Member?

    suspend fun fetchThread(threadId: String): Member?

    suspend fun fetchThreadsByIds(threadIds: List<String>): List<Member>

    fun observeThreads(userId: String, roomId: String): Flow<List<MemberWithUser>>
}
