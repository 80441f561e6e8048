package app.util

import androidx.lifecycle.SavedStateHandle

internal inline fun <T> SavedStateHandle.getRequired(key: String): T {
    // Throws IllegalArgumentException naming key when get(key) returns null.
    return requireNotNull(get<T>(key)) { "$key cannot be null" }
}
