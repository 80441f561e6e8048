/*
 * Property delegate that keeps a byte array in SharedPreferences as a hex string, under the given
 * key or, when no key is given, under the property's name.
 */
package app.prefs2

import android.content.SharedPreferences
import app.util.charsToString
import app.util.hexToBytes
import app.util.toHexChars
import kotlin.reflect.KProperty

class ByteArrayPrefDelegate(
    private val prefs: SharedPreferences,
    private val key: String? = null
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ByteArray? {
        // A missing entry yields null, not an empty array.
        return prefs.getString(key ?: property.name, null)?.hexToBytes()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: ByteArray?) {
        val editor = prefs.edit()
        // A null value is written as a null string, so there is no hex conversion.
        editor.putString(key ?: property.name, value?.toHexChars()?.charsToString())
        editor.apply()
    }
}
