package app.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of one-time events; post may be called from any thread.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
