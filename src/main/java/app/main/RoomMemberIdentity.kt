package app.main

import app.agenda.Member
import app.auth.ApiService
import app.mapping.toProfile
import app.meeting.db.MemberDao
import kotlinx.coroutines.Deferred

/**
 * Looks up the own member of a room: the member row of the signed-in user (the profile id) in
 * that room. Null when no user is signed in or the user has no member in the room.
 */
class RoomMemberIdentity(
    private val setupRepository: ApiService,
    private val memberDao: Deferred<MemberDao>,
) {

    suspend fun memberOf(roomId: String): Member? {
        val userId = setupRepository.getProfile() ?: return null
        return memberDao.await().fetchThreadDetails(roomId, userId)?.toProfile(emptyList())
    }

    suspend fun getMemberId(roomId: String): String? = memberOf(roomId)?.memberId

    // The other names the callers use for the same lookup; the non-null ones give "" for none.
    suspend fun fetch(roomId: String): String? = getMemberId(roomId)

    suspend fun fetchOwnMemberId(roomId: String): String? = getMemberId(roomId)

    suspend fun memberIdIn(roomId: String): String? = getMemberId(roomId)

    suspend fun memberIdForRoom(roomId: String): String? = getMemberId(roomId)

    suspend fun identityFor(roomId: String): String = getMemberId(roomId).orEmpty()

    suspend fun memberIdOf(roomId: String): String = getMemberId(roomId).orEmpty()
}
