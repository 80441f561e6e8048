/*
 * Stores the selected Endpoint by its constant name and reads it back through valueOf. It falls
 * back to PROD when nothing is stored, both for one-off reads and for the Flow from
 * getConnectionState.
 */
package app.settings.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.prefs2.observePreference
import ch.velsator.boardroom.core.endpoint.Endpoint
import ch.velsator.boardroom.core.endpoint.EndpointHolder
import kotlinx.coroutines.flow.Flow

class EndpointStore(private val storage: SharedPreferences) : EndpointHolder {

    override fun getEndpoint(): Endpoint =
        storage.getString(ENDPOINT, null)?.let { Endpoint.valueOf(it) } ?: Endpoint.PROD

    override fun setEndpoint(endpoint: Endpoint) {
        storage.edit(commit = true) { putString(ENDPOINT, endpoint.name) }
    }

    override fun getConnectionState(): Flow<Endpoint?> =
        storage.observePreference(ENDPOINT, EndpointReader, Endpoint.PROD)

    /**
     * Does the same parsing as getEndpoint, as a function object that observePreference calls with
     * the key and the PROD default.
     */
    private object EndpointReader : (SharedPreferences, String, Endpoint) -> Endpoint {
        override operator fun invoke(preferences: SharedPreferences, key: String, def: Endpoint): Endpoint =
            preferences.getString(key, null)?.let { Endpoint.valueOf(it) } ?: def
    }

    companion object {
        private const val ENDPOINT = "endpoint"
    }
}
