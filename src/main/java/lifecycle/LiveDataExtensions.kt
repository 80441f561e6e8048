package lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Forwards every non-null value of this LiveData except the first one.
 */
fun <T> LiveData<T>.skipInitialValue(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this, object : Observer<T?> {
        private var initialized = false

        override fun onChanged(value: T?) {
            // Null values are dropped and do not count as the first value.
            value ?: return
            // The first non-null value only sets the flag and is never forwarded.
            if (initialized) result.value = value
            if (!initialized) initialized = true
        }
    })

    return result
}
