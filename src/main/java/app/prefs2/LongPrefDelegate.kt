/*
 * Property delegate that stores a Long in SharedPreferences under the property's name; an absent
 * key reads as the default value, which callers must pass.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class LongPrefDelegate(
    private val prefs: SharedPreferences,
    private val defaultValue: Long
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return prefs.getLong(property.name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        val editor = prefs.edit()
        editor.putLong(property.name, value)
        editor.apply()
    }
}
