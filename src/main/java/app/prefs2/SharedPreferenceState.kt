/*
 * Exposes one SharedPreferences key as observable live data, reading and writing the stored value
 * through functions supplied by the caller. While it has active observers it listens for changes
 * to that key and republishes them. setValue and postValue first write the value through to the
 * preferences with a blocking commit and then notify observers.
 */
package app.prefs2

import android.content.SharedPreferences
import app.viewmodel.MutableLiveData

/**
 * @param sharedPreferences - shared preference.
 * @param key - key of the setting.
 * @param getter - value getter from local shared preference.
 * @param setter - value setter to local shared preference.
 */
abstract class SharedPreferenceState<T : Any>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val getter: (SharedPreferences, String) -> T,
    private val setter: (SharedPreferences.Editor, String, T?) -> Unit,
) : MutableLiveData<T>() {

    private val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, s ->
            onPreferenceChanged(
                sharedPreferences,
                s
            )
        }

    private fun onPreferenceChanged(sharedPreferences: SharedPreferences, s: String?) {
        // Every key change in the file reaches this listener, so changes to other keys are ignored
        // here.
        if (s == key) {
            // Calling super.setValue skips this class's override, so the value just read is not
            // written back to storage.
            super.setValue(getter(sharedPreferences, key))
        }
    }

    override fun onActive() {
        super.onActive()
        val v = getter(sharedPreferences, key)
        if (value != v && v != null) {
            // Brings observers up to date with a change made while no listener was registered, and
            // does nothing when the held value already matches.
            super.postValue(v)
        }
        // The listener is registered only while active and removed in onInactive, so inactive
        // instances get no callbacks.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        super.onInactive()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun setValue(value: T) {
        // The disk write is skipped when storage already holds the value, but observers are still
        // notified below.
        if (getter(sharedPreferences, key) != value) {
            val p = sharedPreferences.edit()
            setter(p, key, value)
            p.commit()
        }
        super.setValue(value)
    }

    override fun postValue(value: T) {
        if (getter(sharedPreferences, key) != value) {
            val p = sharedPreferences.edit()
            setter(p, key, value)
            p.commit()
        }
        super.postValue(value)
    }
}
