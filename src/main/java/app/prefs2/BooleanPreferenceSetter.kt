/*
 * Puts a Boolean into an open editor that the caller then commits; a null or non-Boolean value
 * throws at the cast.
 */
package app.prefs2

import android.content.SharedPreferences

// Writing preference value to shared preference.
internal object BooleanPreferenceSetter : Function3<SharedPreferences.Editor, String, Any?, Unit> {
    override fun invoke(preference: SharedPreferences.Editor, updatedKey: String, v: Any?) {
        preference.putBoolean(updatedKey, v as Boolean)
    }
}
