/*
 * Turns one SharedPreferences key into a Flow. A change listener bumps a MutableStateFlow counter,
 * and PreferenceChangeCollector maps each counter value, including the initial 0 a collector first
 * receives, to a fresh getter read. onCompletion unregisters the listener once a collection ends.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion

fun <T> SharedPreferences.observePreference(
	key: String,
	getter: SharedPreferences.(String, T) -> T,
	defaultValue: T
): Flow<T> {
	// Bumping the counter makes collectors re-read the value for the key.
	val flow = MutableStateFlow(0)
	val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, updatedKey ->
		if (updatedKey == key || updatedKey == null) {
			flow.value += 1
		}
	}

	// The listener is registered when the Flow is built and again each time it is collected.
	this.registerOnSharedPreferenceChangeListener(listener)

	return object : Flow<T> {
		override suspend fun collect(collector: FlowCollector<T>) {
			this@observePreference.registerOnSharedPreferenceChangeListener(listener)
			// StateFlow collection never completes normally, so onCompletion runs only on
			// cancellation or a downstream failure.
			flow.collect(
				PreferenceChangeCollector(
					collector,
					getter,
					this@observePreference,
					key,
					defaultValue,
				),
			)
		}
	}.onCompletion {
		this@observePreference.unregisterOnSharedPreferenceChangeListener(listener)
	}
}

fun SharedPreferences.observeIntPreference(key: String, defaultValue: Int): Flow<Int> =
	observePreference(key, SharedPreferences::getInt, defaultValue)

fun SharedPreferences.observeStringSetPreference(
	key: String,
	defaultValue: Set<String>
): Flow<Set<String>?> =
	observePreference(key, SharedPreferences::getStringSet, defaultValue)
