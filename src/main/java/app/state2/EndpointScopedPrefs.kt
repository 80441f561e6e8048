/*
 * Stores string values in SharedPreferences under keys scoped to the current endpoint, and next to
 * each value a last-write time in epoch millis under the same key prefixed with
 * "last_update_millis_". Every read, write and clear first passes the key through scopedKey.
 * Values written under one endpoint are therefore not seen under another, and clear removes a
 * value together with its timestamp.
 */
package app.state2

import android.content.SharedPreferences
import androidx.core.content.edit
import ch.velsator.boardroom.core.endpoint.Endpoint
import ch.velsator.boardroom.core.endpoint.EndpointHolder
import org.threeten.bp.Instant

open class EndpointScopedPrefs(
    private val sharedPreferences: SharedPreferences,
    private val endpointRepository: EndpointHolder,
) {

    // Keys of non-production endpoints get the endpoint name as suffix
    private fun scopedKey(key: String): String {
        val endpoint = endpointRepository.endpoint
        // Example: key "RoomList" under a non-PROD endpoint named QA becomes "RoomList_QA", and
        // its timestamp key becomes "last_update_millis_RoomList_QA".
        return if (endpoint != Endpoint.PROD) "${key}_${endpoint.name}" else key
    }

    fun clear(key: String) {
        val scoped = scopedKey(key)
        sharedPreferences.edit {
            remove(scoped)
            remove("last_update_millis_${scoped}")
        }
    }

    /**
     * When no timestamp is stored, for example after clear, the default 0 yields Instant.EPOCH.
     */
    fun lastUpdated(key: String): Instant = Instant.ofEpochMilli(sharedPreferences.getLong("last_update_millis_${scopedKey(key)}", 0))

    fun restoreState(key: String, defaultValue: String? = null): String? = sharedPreferences.getString(scopedKey(key), defaultValue)

    fun write(key: String, value: String) {
        sharedPreferences.edit {
            putString(scopedKey(key), value)
            putLong("last_update_millis_${scopedKey(key)}", Instant.now().toEpochMilli())
        }
    }

    companion object
}
