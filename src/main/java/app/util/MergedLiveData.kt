package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

open class MergedLiveData(
    first: LiveData<*>,
    second: LiveData<*>,
    builder: (Any?, Any?) -> Any?,
) : MediatorLiveData<Any?>() {

    /**
     * Each source's change is combined with the other's latest value, possibly null.
     */
    init {
        addSource(first) { setValue(builder(it, second.value)) }
        addSource(second) { setValue(builder(first.value, it)) }
    }
}
