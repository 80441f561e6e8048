package app.prefs2

import android.content.SharedPreferences

/**
 * Absent keys and null deserialize results both read as defaultValue. The setter always stores
 * serialize's string.
 */
class SerializedPrefDelegate(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: Any?,
    serialize: (Any?) -> String,
    deserialize: (String) -> Any?
) : SharedPreferenceState(
    sharedPreferences = sharedPreferences,
    key = key,
    getter = { updatedKey ->
        getString(updatedKey, null)?.let(deserialize) ?: defaultValue
    },
    setter = { updatedKey, newValue ->
        putString(updatedKey, serialize(newValue))
    }
)
