/*
 * Property delegate that stores an Int in SharedPreferences under the property's name and returns
 * the default, zero unless one is given, when the key is absent.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class IntPrefDelegate(private val prefs: SharedPreferences, private val defaultValue: Int = 0) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return prefs.getInt(property.name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        val editor = prefs.edit()
        editor.putInt(property.name, value)
        editor.apply()
    }
}
