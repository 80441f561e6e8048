/*
 * Kotlin property delegate that keeps a Boolean in SharedPreferences under the property's own name
 * and returns the given default when the key is absent.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class BooleanPrefDelegate(
    private val prefs: SharedPreferences,
    private val defaultValue: Boolean
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return prefs.getBoolean(property.name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(property.name, value)
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
