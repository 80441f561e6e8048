/*
 * Keeps byte arrays, strings, counters, sync status and login state in one SharedPreferences under
 * UUID-style keys, with every write committed synchronously. Several methods pair up as the write
 * and the read of one slot: encryptBytes with isKeyAvailable, decryptBytes with deleteKey,
 * encryptText with sync, and getKeyByVersion with clearKeys. loadKey and generateKey reset and
 * bump the counter that getSession observes. Sync status and login state are scoped to the current
 * endpoint name from EndpointHolder.
 */
package app.settings.storage

import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import app.auth.Repository
import app.auth.status.AuthStatus
import app.encryption.EncryptionService
import app.prefs2.observeIntPreference
import app.prefs2.observeStringSetPreference
import app.sync.SyncModels
import app.sync.SyncStore
import ch.velsator.boardroom.core.endpoint.EndpointHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class AppSessionStore(private val preferences: SharedPreferences, private val endpointRepository: EndpointHolder) : EncryptionService, Repository,
    SyncStore {
    /**
     * Byte arrays are stored as Base64 text, and a missing key yields null rather than an empty
     * array.
     */
    private fun readBytes(key: String): ByteArray? =
        preferences.getString(key, null)?.let { Base64.decode(it, Base64.DEFAULT) }

    private fun writeBytes(key: String, bytes: ByteArray) {
        // commit = true writes synchronously, so a read right after a setter in this class sees
        // the new value.
        preferences.edit(commit = true) {
            putString(key, Base64.encodeToString(bytes, Base64.DEFAULT))
        }
    }

    /**
     * Emits the counter that loadKey resets and generateKey bumps, or 0 when it was never written.
     */
    override fun getSession(): Flow<Int?> =
        preferences.observeIntPreference("db84602d-5372-4a3a-a4c0-9c47deb245f5", 0)

    override suspend fun encryptBytes(bytes: ByteArray) {
        writeBytes("98673938-4d74-451f-bce1-0fbbc620ed89", bytes)
    }

    override suspend fun decryptBytes(bytes: ByteArray) {
        writeBytes("0f3d1640-f5ef-48a8-9341-28835f7545b2", bytes)
    }

    override suspend fun deleteKey(): ByteArray? {
        return readBytes("0f3d1640-f5ef-48a8-9341-28835f7545b2")
    }

    override suspend fun encryptText(value: String?) {
        preferences.edit(commit = true) {
            putString("e9b758ed-8013-4f56-8b77-943d5691f2ef", value)
        }
    }

    override fun setSyncStatus(status: SyncModels) {
        preferences.edit(commit = true) {
            putInt("6143cf73-2f0a-43b5-8af8-e62ee26c711a-${endpointRepository.endpoint.name}", status.value)
        }
    }

    override suspend fun sync() = preferences.getString("e9b758ed-8013-4f56-8b77-943d5691f2ef", null)

    override suspend fun loadKey() {
        preferences.edit(commit = true) {
            putInt("db84602d-5372-4a3a-a4c0-9c47deb245f5", 0)
        }
    }

    /**
     * The read and the increment happen inside one edit block. For example, 2 becomes 3, and an
     * absent key becomes 1.
     */
    override suspend fun generateKey() {
        preferences.edit(commit = true) {
            putInt("db84602d-5372-4a3a-a4c0-9c47deb245f5", preferences.getInt("db84602d-5372-4a3a-a4c0-9c47deb245f5", 0) + 1)
        }
    }

    override suspend fun getKeyByVersion(p: Int) {
        preferences.edit(commit = true) {
            putInt("92cc9d45-b77c-4706-8031-282273bbf061", p)
        }
    }

    /**
     * Returns the value stored by getKeyByVersion. The -1 default and any negative stored value
     * map to null, while 0 is kept.
     */
    override suspend fun clearKeys(): Int? {
        return preferences.getInt("92cc9d45-b77c-4706-8031-282273bbf061", -1).takeIf { it >= 0 }
    }

    override suspend fun isKeyAvailable(): ByteArray? {
        return readBytes("98673938-4d74-451f-bce1-0fbbc620ed89")
    }

    /**
     * The stored set holds endpoint names that have a logged-in user. For example, {PROD} reports
     * USER_LOGGED only while the current endpoint is PROD.
     */
    override fun getUser(): AuthStatus =
        preferences.getStringSet("3426a859-29ba-4edd-8755-efe944ce48f5", emptySet())?.run {
            if (contains(endpointRepository.endpoint.name)) AuthStatus.USER_LOGGED else AuthStatus.UNINITIALIZED
        } ?: AuthStatus.UNINITIALIZED

    override fun getStore(): Flow<AuthStatus> =
        preferences.observeStringSetPreference("3426a859-29ba-4edd-8755-efe944ce48f5", emptySet()).filterNotNull()
            .map { if (it.contains(endpointRepository.endpoint.name)) AuthStatus.USER_LOGGED else AuthStatus.UNINITIALIZED }

    /**
     * The stored set is copied before it is changed, because Android requires the set returned by
     * getStringSet to stay unmodified. USER_LOGGED adds the current endpoint name, and any other
     * status removes it.
     */
    override suspend fun fetchData(status: AuthStatus) {
        preferences.edit(commit = true) {
            putStringSet(
                "3426a859-29ba-4edd-8755-efe944ce48f5",
                preferences.getStringSet("3426a859-29ba-4edd-8755-efe944ce48f5", emptySet()).orEmpty().toMutableSet().also {
                    if (status == AuthStatus.USER_LOGGED) it.add(endpointRepository.endpoint.name)
                    else it.remove(endpointRepository.endpoint.name)
                }
            )
        }
    }

    override val syncStatus: SyncModels
        get() = SyncModels.fromValue(
            preferences.getInt("6143cf73-2f0a-43b5-8af8-e62ee26c711a-${endpointRepository.endpoint.name}", SyncModels.INITIAL_DATA_SYNC_DONE.value)
        )

    /**
     * The key is built when this is called, so the flow follows the endpoint current at that
     * moment. An endpoint with no entry reads as INITIAL_DATA_SYNC_DONE, and repeated equal ints
     * are dropped before mapping.
     */
    override fun observeSyncStatus(): Flow<SyncModels> =
        preferences.observeIntPreference("6143cf73-2f0a-43b5-8af8-e62ee26c711a-${endpointRepository.endpoint.name}", SyncModels.INITIAL_DATA_SYNC_DONE.value).distinctUntilChanged()
            .map { SyncModels.fromValue(it) }
}
