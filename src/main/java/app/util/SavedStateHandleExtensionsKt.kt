package app.util

import androidx.lifecycle.SavedStateHandle

internal inline fun SavedStateHandle.getRequired(key: String): Any {
    // Throws IllegalArgumentException naming key when get(key) returns null.
    return requireNotNull(get<Any>(key)) { "$key cannot be null" }
}
