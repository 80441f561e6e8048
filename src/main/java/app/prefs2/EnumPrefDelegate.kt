/*
 * Stores an enum property in SharedPreferences as the constant's name, under a key equal to the
 * delegated property's name.
 */
package app.prefs2

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

open class EnumPrefDelegate<T : Enum<T>>(
	private val preferences: SharedPreferences,
	private val enumClass: Class<T>,
	private val defaultValue: T
) {

	/**
	 * A missing key reads as defaultValue's name. A stored name that matches no constant makes the
	 * !! throw.
	 */
	operator fun getValue(
		thisRef: Any?,
		property: KProperty<*>
	): T =
		preferences
			.getString(property.name, defaultValue.name)
			.let { value -> enumClass.enumConstants.firstOrNull { it.name == value }!! }

	operator fun setValue(
		thisRef: Any?,
		property: KProperty<*>,
		value: T
	) {
		preferences.edit {
			putString(property.name, value.name)
		}
	}
}
