/*
 * String helpers for first character, HTML formatting, web-URL matching and hex decoding.
 */
package app.util

import android.util.Patterns
import androidx.core.text.HtmlCompat
import java.util.regex.Pattern

fun CharSequence?.firstCharOrEmpty() = this?.firstOrNull()?.toString() ?: ""

fun String.formatHtml(vararg args: Any?): CharSequence = HtmlCompat.fromHtml(format(*args), HtmlCompat.FROM_HTML_MODE_COMPACT)

fun webUrlPattern(): Pattern = Patterns.WEB_URL

fun String.hexToBytes(): ByteArray {
	val bytes = ByteArray(length / 2)
	var i = 0
	while (i < length) {
		// Each pair of hex digits becomes one byte, high nibble first, in either case: "a3" gives
		// 10 shl 4 or 3 = 163, stored as -93.
		bytes[i shr 1] = (HEX_DIGITS.indexOf(this[i].uppercaseChar()) shl 4 or HEX_DIGITS.indexOf(this[i + 1].uppercaseChar())).toByte()
		i += 2
	}
	return bytes
}

fun String?.isWebUrl() = this != null && webUrlPattern().matcher(this).matches()

private const val HEX_DIGITS = "0123456789ABCDEF"
