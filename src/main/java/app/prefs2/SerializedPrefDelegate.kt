/*
 * Persists any value as a string through the caller's serialize and deserialize functions, using
 * SharedPreferenceState's getter and setter hooks.
 */
package app.prefs2

import android.content.SharedPreferences

/**
 * An absent key reads as defaultValue. A null newValue passes null to putString.
 */
class SerializedPrefDelegate<T : Any>(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: T,
    serialize: (T) -> String,
    deserialize: (String) -> T
) : SharedPreferenceState<T>(
    sharedPreferences = sharedPreferences,
    key = key,
    getter = { prefs, updatedKey ->
        prefs.getString(updatedKey, null)?.let(deserialize) ?: defaultValue
    },
    setter = { editor, updatedKey, newValue ->
        editor.putString(updatedKey, newValue?.let(serialize))
    }
)
