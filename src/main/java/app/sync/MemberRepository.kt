package app.sync

import app.comment.relation.MemberWithUser
import app.comments2.CommentsRemoteSource
import app.agenda.Member
import app.mapping.toProfile
import app.meeting.db.MemberDao
import app.schedulers.SchedulerProvider
import app.util.combineWithProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * Every call awaits the deferred DAO first, so it suspends until the DAO has been created.
 */
class MemberRepository(private val memberDao: Deferred<MemberDao>, private val dispatchersProvider: SchedulerProvider) : CommentsRemoteSource {

    override suspend fun fetchThreadDetails(roomId: String, threadId: String): Member? {
        // A null result from the DAO is passed on as null without mapping.
        val member = memberDao.await().fetchThreadDetails(roomId, threadId) ?: return null
        return member.toProfile(emptyList())
    }

    override suspend fun fetchThread(threadId: String): Member? {
        val member = memberDao.await().fetchThread(threadId) ?: return null
        return member.toProfile(emptyList())
    }

    override suspend fun fetchThreadsByIds(threadIds: List<String>): List<Member> {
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
            .sortedWith(compareByDescending<MemberWithUser> { it.member.created }.thenBy { it.user.lastName })
            .map { it.toProfile(emptyList()) }
    }

    override fun observeThreads(userId: String, roomId: String): Flow<List<MemberWithUser>> {
        return dispatchersProvider.combineWithProvider {
            // The DAO is awaited inside the block because this function is not suspending and
            // cannot await it directly.
            memberDao.await().observeThreads(userId, roomId)
        }
    }
}
