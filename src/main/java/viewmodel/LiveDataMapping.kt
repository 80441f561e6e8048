package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The first item of each emitted list, mapped by [mapper]; an empty list emits null.
 */
fun <T, R> LiveData<List<T>>.mapLiveData(mapper: (T) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { list -> result.value = list.firstOrNull()?.let(mapper) }
    return result
}
