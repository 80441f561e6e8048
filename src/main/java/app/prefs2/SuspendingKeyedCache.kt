/*
 * Memoizes ownRoomMember fetches by key in a HashMap; a null key shares the entry of the
 * empty-string key, and a null result counts as a miss, so it is fetched again.
 */
package app.prefs2

import app.main.RoomMemberIdentity

class SuspendingKeyedCache(private val ownRoomMember: RoomMemberIdentity) {

    private val cache = HashMap<String, Any?>()

    suspend fun getOrFetch(key: String?): Any? {
        val k = key ?: ""
        var v = cache[k]
        return if (v != null) {
            v
        } else {
            v = ownRoomMember.fetch(k)
            cache[k] = v
            v
        }
    }
}
