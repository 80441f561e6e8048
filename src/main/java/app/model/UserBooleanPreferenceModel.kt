/*
 * Pairs a string key with a boolean value; data class equality compares both.
 */
package app.model

data class UserBooleanPreferenceModel(val key: String, val value: Boolean)
