package app.meeting.db

import app.comment.relation.MemberWithUser
import app.model.MemberModel
import kotlinx.coroutines.flow.Flow

/**
 * Reads room members (MemberModel) together with their user (UserModel).
 */
interface MemberDao {
    /** The member of [userId] in [roomId], or null. */
    suspend fun fetchThreadDetails(roomId: String, userId: String): MemberWithUser?

    suspend fun fetchThread(memberId: String): MemberWithUser?

    /** The members with these ids; the caller keeps the list within SQLite's parameter limit. */
    suspend fun fetchThreadsByIds(memberIds: List<String>): List<MemberWithUser>

    /** The members of [roomId] other than the one of [userId], re-emitted when members or users change. */
    fun observeThreads(userId: String, roomId: String): Flow<List<MemberWithUser>>

    /** The members with these ids, like [fetchThreadsByIds]. */
    suspend fun deleteByIds(memberIds: List<String>): List<MemberWithUser>

    /** Stores the members of a sync, updating the stored rows with the same id. */
    suspend fun saveMembers(members: List<MemberModel>)

    /** Removes the members with these ids (deleted on the server). */
    suspend fun removeMembers(memberIds: List<String>)
}
