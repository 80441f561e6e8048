/*
 * Keeps a single token string in the settings record behind the SyncApi calls. Each call awaits
 * the deferred DAO, then reads the token, clears it to null, or overwrites it with the given id.
 */
package app.sync

import kotlinx.coroutines.Deferred
import app.meeting.db.SettingsDao
import sync3.SyncApi

class EntityRepository(private val dao: Deferred<SettingsDao>) : SyncApi {
    override suspend fun fetchChanges(): String? {
        val parameters = dao.await()
        val token = parameters.readCurrentSettings()
        // Null when no settings record is returned or its token is unset.
        return token?.elnoLorToken
    }

    override suspend fun fetchPending() {
        dao.await()
            .saveOrDefault { it.copy(elnoLorToken = null) }
    }

    override suspend fun fetchById(id: String) {
        dao.await()
            .saveOrDefault { it.copy(elnoLorToken = id) }
    }
}
