/*
 * Maps a nullable String property onto SharedPreferences, using the delegated property's name as
 * the key.
 */
package app.prefs2

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class PrefStringDelegate(
	private val preferences: SharedPreferences,
	private val defaultValue: String? = null
) {

	operator fun getValue(
		thisRef: Any?,
		property: KProperty<*>
	): String? = preferences.getString(property.name, defaultValue)

	operator fun setValue(
		thisRef: Any?,
		property: KProperty<*>,
		value: String?
	) {
		preferences.edit {
			// putString runs only for non-null values. Assigning null removes the key, so the next
			// read returns defaultValue.
			if (value == null || putString(property.name, value) == null) {
				remove(property.name)
			}
		}
	}
}
