package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The state a view model publishes: set on the main thread with value, or from any thread with
 * update.
 */
open class StateLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(initialValue: T) : super(initialValue)

    fun update(state: T) = postValue(state)
}
