/*
 * Reruns builder whenever either source emits, pairing the new value with the other source's
 * current value, which is null if unset.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

open class MergedLiveData<A, B, R>(
    first: LiveData<out A>,
    second: LiveData<out B>,
    builder: (A?, B?) -> R,
) : MediatorLiveData<R>() {

    init {
        addSource(first) { setValue(builder(it, second.value)) }
        addSource(second) { setValue(builder(first.value, it)) }
    }
}
