/*
 * Reads a string preference as non-null, throwing if getString returns null.
 */
package app.util

import android.content.SharedPreferences

fun SharedPreferences.getNonNullString(name: String, defValue: String) = getString(name, defValue)!!
