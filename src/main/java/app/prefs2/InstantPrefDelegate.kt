package app.prefs2

import android.content.SharedPreferences
import time.DateTime
import kotlin.reflect.KProperty

class InstantPrefDelegate(
    private val prefs: SharedPreferences,
    private val defaultValue: DateTime = DateTime.ofEpochSecond(0L)
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DateTime {
        // Stored as epoch milliseconds in a Long under the property name.
        return DateTime.ofEpochMilli(prefs.getLong(property.name, defaultValue.toEpochMilli()))
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: DateTime) {
        val editor = prefs.edit()
        editor.putLong(property.name, value.toEpochMilli())
        editor.apply()
    }
}
