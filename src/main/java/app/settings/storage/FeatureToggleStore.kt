/*
 * Persists boolean feature toggles with a separate value per endpoint, and a toggle that was never
 * set reads as false.
 */
package app.settings.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.featuretoggles.FeatureToggle
import app.featuretoggles.ToggleStore
import ch.velsator.boardroom.core.endpoint.EndpointHolder

class FeatureToggleStore(private val storage: SharedPreferences, private val endpointRepository: EndpointHolder) : ToggleStore {

    /**
     * Prefixes the toggle key with the current endpoint alias. For example, alias a and key k give
     * a/k, so changing endpoints switches to another set of values.
     */
    private fun FeatureToggle.resolveKey(): String {
        return "${endpointRepository.endpoint.alias}/${key}"
    }

    override fun setToggle(toggle: FeatureToggle, value: Boolean) {
        storage.edit(commit = true) {
            putBoolean(toggle.resolveKey(), value)
        }
    }

    override fun isToggleEnabled(toggle: FeatureToggle): Boolean {
        return storage.getBoolean(toggle.resolveKey(), false)
    }
}
