/*
 * Turns each tick of a change counter into a fresh read of one preference key and passes that read
 * downstream.
 */
package app.prefs2

import android.content.SharedPreferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceChangeCollector<T>(
	private val collector: FlowCollector<T>,
	private val getter: SharedPreferences.(String, T) -> T,
	private val preferences: SharedPreferences,
	private val key: String,
	private val defaultValue: T
) : FlowCollector<Int> {
	/**
	 * The counter value itself is unused; only its arrival matters.
	 */
	override suspend fun emit(value: Int) {
		val newValue = preferences.getter(key, defaultValue)
		collector.emit(newValue)
	}
}
