/*
 * Reads the Boolean stored under the key passed at call time, falling back to the default fixed at
 * construction.
 */
package app.prefs2

import android.content.SharedPreferences

internal class BooleanPreferenceGetter(private val defaultValue: Boolean) :
    Function2<SharedPreferences, String, Boolean> {
    // Reading preference value from shared preference.
    override fun invoke(preference: SharedPreferences, updatedKey: String): Boolean {
        return preference.getBoolean(updatedKey, defaultValue)
    }
}
