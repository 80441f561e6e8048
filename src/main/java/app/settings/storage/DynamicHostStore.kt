/*
 * Persists one host string under a single preference key with synchronous commits, and getAddress
 * returns an empty string until setAddress has stored a value.
 */
package app.settings.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.util.getNonNullString
import ch.velsator.boardroom.core.endpoint.EndpointAddressHolder

class DynamicHostStore(private val storage: SharedPreferences) : EndpointAddressHolder {

    override fun getAddress(): String = storage.getNonNullString(DYNAMIC_HOST, "")

    override fun setAddress(host: String) {
        storage.edit(commit = true) { putString(DYNAMIC_HOST, host) }
    }

    companion object {
        private const val DYNAMIC_HOST = "dynamic_host"
    }
}
