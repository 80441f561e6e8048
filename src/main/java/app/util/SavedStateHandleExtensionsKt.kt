package app.util

import androidx.lifecycle.z_2

internal inline fun z_2.getRequired(key: String): Any {
    // Throws IllegalArgumentException naming key when f(key) returns null.
    return requireNotNull(f(key)) { "$key cannot be null" }
}
