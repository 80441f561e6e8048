/*
 * Property delegate that stores an Instant in SharedPreferences as epoch milliseconds under the
 * property's name, with the epoch as the default.
 */
package app.prefs2

import android.content.SharedPreferences
import org.threeten.bp.Instant
import kotlin.reflect.KProperty

class InstantPrefDelegate(
    private val prefs: SharedPreferences,
    private val defaultValue: Instant = Instant.ofEpochSecond(0L)
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Instant {
        // Only millisecond precision survives the round trip, so nanoseconds below one millisecond
        // are dropped when the value is stored.
        return Instant.ofEpochMilli(prefs.getLong(property.name, defaultValue.toEpochMilli()))
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Instant) {
        val editor = prefs.edit()
        editor.putLong(property.name, value.toEpochMilli())
        editor.apply()
    }
}
