package app.sync

import app.comment.relation.MemberWithUser
import app.comments2.CommentsRemoteSource
import app.mapping.toMemberProfile
import app.meeting.db.MemberDao
import app.members.MemberProfile
import app.schedulers.SchedulerProvider
import app.util.combineWithProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * Every call awaits the deferred DAO first, so it suspends until the DAO has been created.
 */
internal class MemberRepository(private val memberDao: Deferred<MemberDao>, private val dispatchersProvider: SchedulerProvider) : CommentsRemoteSource {

    override suspend fun fetchThreadsPage(roomId: String, pageToken: String): CommentPage? {
        return memberDao.await().fetchThreadsPage(roomId, pageToken)
    }

    override suspend fun fetchThreadDetails(roomId: String, threadId: String): MemberProfile? {
        // A null result from the DAO is passed on as null without mapping.
        val member = memberDao.await().fetchThreadDetails(roomId, threadId) ?: return null
        return toMemberProfile(member, emptyList())
    }

    override suspend fun fetchThread(threadId: String): MemberProfile? {
        val member = memberDao.await().fetchThread(threadId) ?: return null
        return toMemberProfile(member, emptyList())
    }

    override suspend fun fetchThreadsByIds(threadIds: List<String>): List<MemberProfile> {
        // Performing the initial query with too many threads can fail due to exceeding SQLite's bound
        // parameter limit, so the ids are queried in chunks.
        // The members of all queries are accumulated into the same list.
        val members: MutableList<MemberWithUser> = ArrayList()
        // For example, 2,500 ids run as three queries of 999, 999 and 502 ids. An empty id list
        // runs no query and returns an empty list.
        threadIds.chunked(999).forEach {
            members += memberDao.await().fetchThreadsByIds(it)
        }
        // As we manually break up the single query into several ones, we need to restore
        // the global order here: newest first, then by user.
        return members
            .sortedWith(compareByDescending<MemberWithUser> { it.member.createdAt }.thenBy { it.user.name })
            .map { toMemberProfile(it, emptyList()) }
    }

    override fun observeThreads(userId: String, roomId: String): Flow<List<MemberWithUser>> {
        return combineWithProvider(dispatchersProvider) {
            // The DAO is awaited inside the block because this function is not suspending and
            // cannot await it directly.
            memberDao.await().observeThreads(userId, roomId)
        }
    }
}
