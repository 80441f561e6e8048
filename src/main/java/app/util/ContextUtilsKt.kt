/*
 * Helpers on Context for the soft keyboard, free cache-directory space and whether a context's
 * Activity is gone; the space checks log via Timber and answer false on SecurityException.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import timber.log.Timber

fun Context.hideKeyboard(view: View) {
	val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.isLowStorage(): Boolean {
	return try {
		// Integer division floors to whole megabytes, e.g. 104,857,599 bytes gives 99, which is
		// below the 100 MB limit.
		val freeMbStorage = cacheDir.usableSpace / (1024 * 1024)
		val isCriticalStorageAvailable = freeMbStorage < 100
		if (isCriticalStorageAvailable) {
			Timber.e("Critical Low memory - $freeMbStorage MB")
		}
		isCriticalStorageAvailable
	} catch (e: SecurityException) {
		Timber.e("Can't access free storage due to SecurityException for critical storage")
		false
	}
}

/**
 * Null counts as destroyed; wrappers are unwrapped through baseContext until an Activity or a
 * plain context is reached.
 */
fun isContextDestroyed(context: Context?): Boolean {
	if (context != null) {
		if (context is Activity && (context.isFinishing || context.isDestroyed)) {
			return true
		}
		if (context is ContextWrapper && context.baseContext != null) {
			return isContextDestroyed(context.baseContext)
		}
		return false
	}
	return true
}

fun Context.isLowMemory(): Boolean {
	return try {
		val blankSpaces = cacheDir.usableSpace
		val availablePercents = (blankSpaces * 100 / cacheDir.totalSpace)
		val freeMbPrivateStorage = blankSpaces / (1024 * 1024)
		// Both conditions must hold: e.g. 5% free but 3000 MB free is not low.
		val isLow = (availablePercents < 10 && freeMbPrivateStorage < 2000)
		Timber.w("Checking for low memory: free $availablePercents% freeMB: $freeMbPrivateStorage")
		isLow
	} catch (e: SecurityException) {
		Timber.e("Can't access free storage due to SecurityException")
		false
	}
}

fun Context.showKeyboard(view: View) {
	// Focus comes first so the input method has a target.
	view.requestFocus()
	val inputMethodManager =
		getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
