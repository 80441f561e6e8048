/*
 * Observable Boolean setting for one key, pairing SharedPreferenceState with the Boolean getter
 * and setter.
 */
package app.prefs2

import android.content.SharedPreferences

class BooleanPreference(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) : SharedPreferenceState<Boolean>(sharedPreferences, key, BooleanPreferenceGetter(defaultValue), BooleanPreferenceSetter)
